/*
 * Only passes onCreate on to BaseSplashActivity; resetHomeActivity starts it as a new task root
 * when is_tablet is false.
 */
package cat.bcn.born3d.activities.phone;

import android.os.Bundle;

import cat.bcn.born3d.activities.BaseSplashActivity;

public class PhoneSplashActivity extends BaseSplashActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
