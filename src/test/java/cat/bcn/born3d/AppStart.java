/*
 * Runs a single Robolectric test that launches the app through App.launch and prints the class,
 * title and visible texts of the screen it lands on. It asserts nothing. texts walks the view tree
 * depth first from the window's decor view.
 */
package cat.bcn.born3d;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in Robolectric, its host here: launches SelectorActivity, follows the activities
 * it starts as the device would and prints the screen it ends on. Not part of the test run; see
 * the README for the command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        Activity screen = App.launch();
        StringBuilder out = new StringBuilder("Screen: " + screen.getClass().getName()
                + "\nTitle: " + screen.getTitle() + "\nTexts:");
        texts(screen.getWindow().getDecorView(), out);
        System.out.println(out);
    }

    private static void texts(View view, StringBuilder out) {
        // A hidden view ends the walk for its whole subtree, since isShown is false for every
        // descendant of a hidden view.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
