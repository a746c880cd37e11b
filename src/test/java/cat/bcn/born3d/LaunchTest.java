/*
 * Checks the screen the launch routes to and what each main menu entry starts. The sw600dp
 * qualifier gives Robolectric a tablet-width screen, so the same launch must end on the tablet
 * splash. assertStarts only taps and reads the started intent, never creating the target, so every
 * entry can be tapped on one splash.
 */
package cat.bcn.born3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cat.bcn.born3d.activities.phone.PhoneComeActivity;
import cat.bcn.born3d.activities.phone.PhoneInfoActivity;
import cat.bcn.born3d.activities.phone.PhoneJacimentActivity;
import cat.bcn.born3d.activities.phone.PhoneMarketActivity;
import cat.bcn.born3d.activities.phone.PhoneProjectActivity;
import cat.bcn.born3d.activities.phone.PhoneSplashActivity;
import cat.bcn.born3d.activities.phone.PhoneTimelineActivity;
import cat.bcn.born3d.activities.tablet.TabletSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void phoneLaunchEndsOnPhoneSplash() {
        assertTrue(App.launch() instanceof PhoneSplashActivity);
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void tabletLaunchEndsOnTabletSplash() {
        assertTrue(App.launch() instanceof TabletSplashActivity);
    }

    @Test
    public void eachMainMenuEntryStartsItsScreen() {
        Activity splash = App.launch();
        assertStarts(splash, R.id.btn_project, PhoneProjectActivity.class);
        assertStarts(splash, R.id.btn_timeline, PhoneTimelineActivity.class);
        assertStarts(splash, R.id.btn_jaciment, PhoneJacimentActivity.class);
        assertStarts(splash, R.id.btn_market, PhoneMarketActivity.class);
        assertStarts(splash, R.id.btn_born, PhoneComeActivity.class);
        // The about bar's text also works as an entry and must start the info screen.
        assertStarts(splash, R.id.about_bar_text, PhoneInfoActivity.class);
    }

    private static void assertStarts(Activity splash, int entry, Class<?> screen) {
        App.tap(splash.findViewById(entry));
        // App.next removes the intent it returns, so each check sees only the intent started by
        // its own tap.
        assertEquals(screen.getName(), App.next(splash).getComponent().getClassName());
    }
}
