/*
 * Startup screen that applies the app's chosen language, then hands off to the phone or tablet
 * splash screen. On first creation it sets the default and resource locale from UIUtil.getLanguage
 * and recreates itself. onSaveInstanceState stores the flag as true, so the recreated instance
 * skips that step, picks a splash by the is_tablet resource and finishes.
 */
package cat.bcn.born3d.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

import cat.bcn.born3d.R;
import cat.bcn.born3d.activities.phone.PhoneSplashActivity;
import cat.bcn.born3d.activities.tablet.TabletSplashActivity;
import cat.bcn.born3d.utils.UIUtil;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import java.util.Locale;

public class SelectorActivity extends Activity {

    private boolean dontRecreate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Crash reporting is set up on every pass through onCreate, including the recreated one.
        Fabric.with(this, new Crashlytics());
        if (savedInstanceState != null) {
            dontRecreate = savedInstanceState.getBoolean("recreate");
        }
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = new Configuration();
        Locale locale = new Locale(UIUtil.getLanguage(this));
        Locale.setDefault(locale);
        conf.locale = locale;
        res.updateConfiguration(conf, dm);
        if (!dontRecreate) {
            // Recreate once so the new locale is applied to the resources
            dontRecreate = true;
            recreate();
        } else {
            if (getResources().getBoolean(R.bool.is_tablet)) {
                startActivity(new Intent(this, TabletSplashActivity.class));
            } else {
                startActivity(new Intent(this, PhoneSplashActivity.class));
            }
            // Finishing removes this screen from the back stack, so Back from the splash does not
            // return here.
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // recreate() triggers this, carrying true into the new instance's savedInstanceState.
        outState.putBoolean("recreate", dontRecreate);
    }
}
