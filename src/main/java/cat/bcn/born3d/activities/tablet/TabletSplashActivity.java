/*
 * Only passes onCreate on to BaseSplashActivity; resetHomeActivity starts it as a new task root
 * when is_tablet is true.
 */
package cat.bcn.born3d.activities.tablet;

import android.os.Bundle;

import cat.bcn.born3d.activities.BaseSplashActivity;

public class TabletSplashActivity extends BaseSplashActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
