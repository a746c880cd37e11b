/*
 * Only passes onCreate on to BaseJacimentActivity; ActivityUtil starts it for a result when
 * is_tablet is true.
 */
package cat.bcn.born3d.activities.tablet;

import android.os.Bundle;

import cat.bcn.born3d.activities.BaseJacimentActivity;

public class TabletJacimentActivity extends BaseJacimentActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
