/*
 * Only passes onCreate on to BaseTimelineActivity; ActivityUtil starts it for a result when
 * is_tablet is false.
 */
package cat.bcn.born3d.activities.phone;

import android.os.Bundle;

import cat.bcn.born3d.activities.BaseTimelineActivity;

public class PhoneTimelineActivity extends BaseTimelineActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
