/*
 * Only passes onCreate on to BaseJacimentActivity; ActivityUtil starts it for a result when
 * is_tablet is false.
 */
package cat.bcn.born3d.activities.phone;

import android.os.Bundle;

import cat.bcn.born3d.activities.BaseJacimentActivity;

public class PhoneJacimentActivity extends BaseJacimentActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
