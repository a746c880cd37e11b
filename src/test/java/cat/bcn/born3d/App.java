/*
 * Drives activities through Robolectric as the system would. launchController clears UIUtil's
 * cached preferences, sets up SelectorActivity and then starts the intent it fired. start, follow
 * and open turn the last started intent into a class by name and set it up with that intent. tap
 * and idle run the work posted to the main looper.
 */
package cat.bcn.born3d;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import cat.bcn.born3d.activities.SelectorActivity;
import cat.bcn.born3d.utils.UIUtil;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Drives the app as the device would: launches it and brings up each activity that it starts.
 */
public final class App {

    private App() {
    }

    /**
     * Launches SelectorActivity, as a new process would, and follows it to the screen it routes
     * to.
     */
    public static <T extends Activity> T launch() {
        return App.<T>launchController().get();
    }

    public static <T extends Activity> ActivityController<T> launchController() {
        try {
            // UIUtil caches its preferences in the static field sprefs. Nulling it makes each
            // launch read the current test's stored values, as a fresh process would, rather than
            // those cached by an earlier test.
            Field prefs = UIUtil.class.getDeclaredField("sprefs");
            prefs.setAccessible(true);
            prefs.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return start(Robolectric.buildActivity(SelectorActivity.class).setup().get());
    }

    /**
     * Brings up the activity that was started last, with its intent, as the device would.
     */
    public static <T extends Activity> T follow(Activity from) {
        return App.<T>start(from).get();
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> start(Activity from) {
        Intent intent = next(from);
        try {
            // The class comes from the intent's component, so an intent without one, or no started
            // intent at all, throws NullPointerException here.
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The intent of the activity started last, or null.
     */
    public static Intent next(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /**
     * Taps the view and lets the main thread run what the tap posted.
     */
    public static void tap(View view) {
        view.performClick();
        idle();
    }

    public static <T extends Activity> T open(Activity from, int viewId) {
        tap(from.findViewById(viewId));
        return follow(from);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
