/*
 * Gives every screen the same resume behaviour. onResume reports the name from getAnalyticsTag
 * through the application's shared tracker. It then puts the stored language on the resources and
 * the default Locale, and restarts the screen if that language differs from the one recorded in
 * onCreate. Subclasses supply only the tag. In the menu, up maps to back and the info item goes to
 * ActivityUtil.startInfoActivity.
 */
package cat.bcn.born3d.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;

import cat.bcn.born3d.BornApp;
import cat.bcn.born3d.R;
import cat.bcn.born3d.utils.ActivityUtil;
import cat.bcn.born3d.utils.UIUtil;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.Locale;

/**
 * Base of the screens with an action bar: the up button goes back, the menu's info item opens the
 * info screen, and each resume sends the screen view and applies the stored language.
 */
public abstract class BaseActivity extends ActionBarActivity {

    /**
     * Language at creation time, compared in onResume to detect a change made elsewhere.
     */
    private String lang;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recorded once per instance; a restarted instance records the new language, so the check
        // in onResume does not fire again.
        lang = UIUtil.getLanguage(this);
        // Needs a theme that provides an action bar; without one getSupportActionBar returns null
        // and this line throws.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cast holds only while the process's application object is a BornApp; otherwise it
        // throws ClassCastException.
        BornApp application = (BornApp) getApplication();
        Tracker t = application.getDefaultTracker();
        t.setScreenName(getAnalyticsTag());
        t.send(new HitBuilders.ScreenViewBuilder().build());

        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        // Runs on every resume, not only after a change, so strings looked up from here on follow
        // the stored language; views inflated earlier keep their text, hence the restart below.
        Configuration conf = new Configuration();
        Locale locale = new Locale(UIUtil.getLanguage(this));
        Locale.setDefault(locale);
        conf.locale = locale;
        res.updateConfiguration(conf, dm);

        // If the language changed while the screen was away, it restarts with the same intent so
        // the layout is inflated in the new language.
        if (!lang.equalsIgnoreCase(UIUtil.getLanguage(this))) {
            // The intent is kept before finish so the new instance gets the same extras, for
            // example the facade index of a detail screen.
            Intent intent = getIntent();
            finish();
            startActivity(intent);
        }
    }

    /**
     * Screen name sent to analytics on each resume.
     */
    protected abstract String getAnalyticsTag();

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.info:
                ActivityUtil.startInfoActivity(this);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
