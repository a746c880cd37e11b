/*
 * Exercises each phone screen through the App helper: taps views, reads the intent a tap started
 * and, where needed, builds the next activity from it. Screen views are checked through the lines
 * Robolectric captures under the Analytics log tag. Images are checked through the resource id
 * their drawable was created from. The private helpers hold the shared checks: the splash's final
 * layout, a page or photo opened with the right extras, a year kept across recreation and a detail
 * text's expand and collapse.
 */
package cat.bcn.born3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cat.bcn.born3d.activities.BaseImageViewActivity;
import cat.bcn.born3d.activities.BaseVideoWebActivity;
import cat.bcn.born3d.activities.BaseWebActivity;
import cat.bcn.born3d.activities.phone.PhoneInfoActivity;
import cat.bcn.born3d.activities.phone.PhoneSplashActivity;
import cat.bcn.born3d.utils.ActivityUtil;
import cat.bcn.born3d.utils.UIUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void mainMenuIntroEndsWithEverythingInPlaceAndLogsItsView() {
        Activity splash = App.launch();
        assertFinalLayout(splash);
        // The splash must have sent its screen view under this name by the time setup has resumed
        // it.
        assertTrue(logged("Menú principal"));
    }

    @Test
    public void homeRestartedWithoutAnimationShowsTheFinalLayoutAtOnce() {
        Activity splash = App.launch();
        ActivityUtil.resetHomeActivity(splash);
        // The restarted home screen is only created, never started or resumed, so its final
        // positions must already be in place after onCreate.
        Activity home = Robolectric.buildActivity(PhoneSplashActivity.class, App.next(splash)).create().get();
        assertFinalLayout(home);
    }

    @Test
    public void projectButtonsOpenTheirPagesAndTheInfoItemIsHidden() {
        Activity project = App.open(App.launch(), R.id.btn_project);
        assertOpensPage(project, R.id.btn_project, R.string.project_url_project, R.string.project_btn_project);
        assertOpensPage(project, R.id.btn_objectives, R.string.project_url_objectives, R.string.project_btn_objectives);
        assertOpensPage(project, R.id.btn_contents, R.string.project_url_contents, R.string.project_btn_contents);
        assertOpensPage(project, R.id.btn_team, R.string.project_url_team, R.string.project_btn_team);
        // The documentary opens the video page screen; only its class is checked, not its extras.
        App.tap(project.findViewById(R.id.btn_documentary));
        assertEquals(BaseVideoWebActivity.class.getName(), App.next(project).getComponent().getClassName());
        assertOpensPhoto(project, R.id.img_project, R.drawable.project);

        // RoboMenu gives onCreateOptionsMenu a menu to fill without an action bar, so the info
        // item's visibility can be read straight after it.
        Menu menu = new RoboMenu(project);
        project.onCreateOptionsMenu(menu);
        assertFalse(menu.findItem(R.id.info).isVisible());
    }

    @Test
    public void timelineShowsTheChosenYearAndExpandsItsText() {
        Activity timeline = App.open(App.launch(), R.id.btn_timeline);
        assertEquals(timeline.getString(R.string.text_inici), text(timeline, R.id.txt_title_detail));
        // Before any year is chosen there is no long text, so the expand button stays fully
        // transparent.
        assertEquals(0f, timeline.findViewById(R.id.btn_desplegar).getAlpha(), 0f);

        App.tap(timeline.findViewById(R.id.btn_1717));
        assertEquals(timeline.getString(R.string.title_1717), text(timeline, R.id.txt_title_detail));
        assertShows(timeline, R.id.primary_year_image, R.drawable.map_1717);
        // The indicator moves in slots of one thirteenth of the screen width, in whole pixels.
        // With 1080 pixels a slot is 1080 / 13 = 83, and slot 4 puts it at 332.
        int slot = timeline.getResources().getDisplayMetrics().widthPixels / 13;
        assertEquals(slot * 4, timeline.findViewById(R.id.indicator).getTranslationX(), 0f);
        assertExpandsAndCollapses(timeline, timeline.getString(R.string.text_1717));
        assertOpensPhoto(timeline, R.id.primary_year_image, R.drawable.map_1717);
    }

    @Test
    public void timelineKeepsTheChosenYearWhenRecreated() {
        // Recreation must keep a year other than the start one; see
        // assertKeepsTheYearWhenRecreated.
        assertKeepsTheYearWhenRecreated(R.id.btn_timeline, R.id.btn_1848, R.string.title_1848);
    }

    @Test
    public void marketShowsTheChosenYearAndExpandsItsText() {
        Activity market = App.open(App.launch(), R.id.btn_market);
        assertEquals(market.getString(R.string.market_inici_txt), text(market, R.id.txt_title_detail));
        assertEquals(0f, market.findViewById(R.id.btn_desplegar).getAlpha(), 0f);

        App.tap(market.findViewById(R.id.ck_market_1921));
        assertEquals(market.getString(R.string.market_1921_title), text(market, R.id.txt_title_detail));
        // The market shows its year in detail_year_image, where the timeline uses
        // primary_year_image.
        assertShows(market, R.id.detail_year_image, R.drawable.market_1921);
        assertExpandsAndCollapses(market, market.getString(R.string.market_1921_txt));
        assertOpensPhoto(market, R.id.detail_year_image, R.drawable.market_1921);
    }

    @Test
    public void marketKeepsTheChosenYearWhenRecreated() {
        assertKeepsTheYearWhenRecreated(R.id.btn_market, R.id.ck_market_1876, R.string.market_1876_title);
    }

    @Test
    public void infoChecksTheStoredLanguage() {
        // The language is written before App.launch. The launch only drops UIUtil's cached
        // preferences, so the value is read back from storage.
        UIUtil.setLanguage(Robolectric.setupActivity(Activity.class), "fr");
        Activity info = App.open(App.launch(), R.id.about_bar_text);
        assertTrue(((RadioButton) info.findViewById(R.id.btn_lang_fr)).isChecked());
        assertEquals("Information", info.getTitle().toString());
    }

    @Test
    @Config(qualifiers = "es")
    public void infoUsesTheDeviceLanguageWhenNoneIsStored() {
        Activity info = App.open(App.launch(), R.id.about_bar_text);
        assertTrue(((RadioButton) info.findViewById(R.id.btn_lang_es)).isChecked());
    }

    @Test
    public void choosingALanguageShowsTheAppInIt() {
        // Controllers are kept rather than bare activities so the splash can be paused and resumed
        // later in the test.
        ActivityController<Activity> splash = App.launchController();
        App.tap(splash.get().findViewById(R.id.about_bar_text));
        ActivityController<Activity> info = App.start(splash.get());
        // The tap must store the language and update this same info instance: its title and
        // checked button change without a new activity.
        App.tap(info.get().findViewById(R.id.btn_lang_es));
        assertEquals("es", UIUtil.getLanguage(info.get()));
        assertEquals("Información", info.get().getTitle().toString());
        assertTrue(((RadioButton) info.get().findViewById(R.id.btn_lang_es)).isChecked());

        // After the splash pauses, resumes and runs its posted work, its menu must show the
        // Spanish text, so returning to it picks up the new language.
        splash.pause().resume();
        App.idle();
        assertEquals("El proyecto", text(splash.get(), R.id.btn_project));
    }

    @Test
    public void infoSharesOpensTheSiteAndTheGlossary() {
        Activity info = App.open(App.launch(), R.id.about_bar_text);
        // The share must go through a chooser wrapping the real intent; only the start of its text
        // is compared, so anything appended after share_text is allowed.
        App.tap(info.findViewById(R.id.btn_share));
        Intent chooser = App.next(info);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(info.getString(R.string.share_text)));

        App.tap(info.findViewById(R.id.btn_gotoweb));
        Intent site = App.next(info);
        // The site opens through an implicit view intent to help_url_site, while the glossary
        // below opens in BaseWebActivity with its url extra.
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals(info.getString(R.string.help_url_site), site.getDataString());

        App.tap(info.findViewById(R.id.btn_glossari));
        Intent glossary = App.next(info);
        assertEquals(BaseWebActivity.class.getName(), glossary.getComponent().getClassName());
        assertEquals(info.getString(R.string.url_glossari), glossary.getStringExtra("args.url"));
    }

    @Test
    public void screenMenuOpensInfoUpGoesBackAndResumeLogsTheView() {
        ActivityController<Activity> splash = App.launchController();
        App.tap(splash.get().findViewById(R.id.btn_jaciment));
        ActivityController<Activity> jaciment = App.start(splash.get());
        // App.start sets the screen up, which resumes it and sends its tag.
        assertTrue(logged("Yacimiento - Menú"));

        // clickMenuItem dispatches the item as a selection, so the info item goes through
        // BaseActivity's info branch.
        shadowOf(jaciment.get()).clickMenuItem(R.id.info);
        assertEquals(PhoneInfoActivity.class.getName(), App.next(jaciment.get()).getComponent().getClassName());
        // Changing the stored language after creation and then pausing and resuming runs
        // BaseActivity's restart. The screen finishes and starts an intent for its own component.
        UIUtil.setLanguage(jaciment.get(), "fr");
        jaciment.pause().resume();
        assertTrue(jaciment.get().isFinishing());
        assertEquals(jaciment.get().getComponentName(), App.next(jaciment.get()).getComponent());

        Activity market = App.open(splash.get(), R.id.btn_market);
        // Up maps to onBackPressed, which must finish the screen.
        shadowOf(market).clickMenuItem(android.R.id.home);
        assertTrue(market.isFinishing());
    }

    /**
     * The splash's bars and menu must sit at their end offsets from the dimens, with the about bar
     * opaque and no leftover top margins. The expected values therefore follow the qualifiers the
     * test runs with.
     */
    private static void assertFinalLayout(Activity splash) {
        Resources res = splash.getResources();
        assertEquals(res.getDimension(R.dimen.title_anim), splash.findViewById(R.id.title_bar).getTranslationY(), 0f);
        assertEquals(res.getDimension(R.dimen.menu_translation), splash.findViewById(R.id.menu_parent).getTranslationY(), 0f);
        assertEquals(res.getDimension(R.dimen.about_anim), splash.findViewById(R.id.about_bar).getTranslationY(), 0f);
        assertEquals(1f, splash.findViewById(R.id.about_bar).getAlpha(), 0f);
        assertEquals(0f, splash.findViewById(R.id.title_bar_up).getTranslationX(), 0f);
        assertEquals(0f, splash.findViewById(R.id.title_bar_down).getTranslationX(), 0f);
        for (int id : new int[] {R.id.title_bar_text, R.id.menu_cont, R.id.subtitle, R.id.about_bar_text}) {
            assertEquals(0, ((RelativeLayout.LayoutParams) splash.findViewById(id).getLayoutParams()).topMargin);
        }
    }

    /**
     * Chooses a year on a freshly opened screen, then recreates it through the controller, which
     * saves and restores its instance state; the detail title must still be that year's.
     */
    private static void assertKeepsTheYearWhenRecreated(int entry, int year, int title) {
        Activity splash = App.launch();
        App.tap(splash.findViewById(entry));
        ActivityController<Activity> screen = App.start(splash);
        App.tap(screen.get().findViewById(year));
        assertEquals(screen.get().getString(title), text(screen.recreate().get(), R.id.txt_title_detail));
    }

    /**
     * The page must open in BaseWebActivity with both extras it reads, url and title.
     */
    private static void assertOpensPage(Activity from, int button, int url, int title) {
        App.tap(from.findViewById(button));
        Intent page = App.next(from);
        assertEquals(BaseWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(from.getString(url), page.getStringExtra("args.url"));
        assertEquals(from.getString(title), page.getStringExtra("args.title"));
    }

    private static void assertOpensPhoto(Activity from, int image, int drawable) {
        View view = from.findViewById(image);
        // A down event at (1, 1) goes to the view before the click, as a real tap would deliver,
        // and idle runs what the tap posted before the started intent is read.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.performClick();
        App.idle();
        Intent photo = App.next(from);
        assertEquals(BaseImageViewActivity.class.getName(), photo.getComponent().getClassName());
        // A missing extra reads as 0, which no resource id equals, so it fails the check.
        assertEquals(drawable, photo.getIntExtra("args.img", 0));
    }

    /**
     * Robolectric's ViewAnimator shadow keeps a current child of its own, so ImageSwitcher fills
     * the same one of its two views each time: the drawable is looked for in both.
     */
    private static void assertShows(Activity activity, int switcher, int drawable) {
        ViewGroup views = (ViewGroup) activity.findViewById(switcher);
        for (int i = 0; i < views.getChildCount(); i++) {
            Drawable shown = ((ImageView) views.getChildAt(i)).getDrawable();
            // A child not yet filled holds no drawable, hence the null check before asking the
            // shadow.
            if (shown != null && shadowOf(shown).getCreatedFromResId() == drawable) {
                return;
            }
        }
        fail("not shown: " + activity.getResources().getResourceName(drawable));
    }

    /**
     * The first tap shows the long text and turns the button to a cross; the second folds both
     * back.
     */
    private static void assertExpandsAndCollapses(Activity activity, String longText) {
        View button = activity.findViewById(R.id.btn_desplegar);
        assertEquals(1f, button.getAlpha(), 0f);
        App.tap(button);
        // The expanded text ends with a newline that the screen adds. Collapsing empties the text
        // rather than hiding the view.
        assertEquals(longText + "\n", text(activity, R.id.txt_detail));
        assertEquals(45f, button.getRotation(), 0f);
        App.tap(button);
        assertEquals("", text(activity, R.id.txt_detail));
        assertEquals(0f, button.getRotation(), 0f);
    }

    /**
     * Assumes the id names a TextView present in the activity; a missing id throws
     * NullPointerException.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean logged(String screen) {
        // Relies on the analytics library writing each hit to the log under the Analytics tag.
        // Matching the end of the message accepts any earlier text and any number of views of the
        // same screen.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
            if (item.msg.endsWith("screenview: " + screen)) {
                return true;
            }
        }
        return false;
    }
}
