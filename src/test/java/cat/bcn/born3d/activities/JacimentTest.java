/*
 * Robolectric tests of the screens behind the btn_jaciment menu: the menu's buttons, the explore
 * map, and the facades list with its detail screen. On the explore map a section button ticks that
 * section's layer boxes, fills the legend and draws the layers onto the map, and only one section
 * is open at a time. Tests reach each screen with App.launch, App.open and App.follow, and check
 * intents that were asked for through App.next without starting them. They read results through
 * the helpers below: checked for boxes, legend for the legend adapter and drawn for the layers
 * recorded on the map bitmap.
 */
package cat.bcn.born3d.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import cat.bcn.born3d.App;
import cat.bcn.born3d.R;
import cat.bcn.born3d.activities.phone.PhoneExploreActivity;
import cat.bcn.born3d.activities.phone.PhoneFacanesActivity;
import cat.bcn.born3d.utils.ActivityUtil;
import cat.bcn.born3d.utils.Legend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JacimentTest {

    @Test
    public void menuOpensExploreNavigateFacadesAndImage() {
        Activity jaciment = App.open(App.launch(), R.id.btn_jaciment);

        App.tap(jaciment.findViewById(R.id.btn_explora));
        assertEquals(PhoneExploreActivity.class.getName(), App.next(jaciment).getComponent().getClassName());
        App.tap(jaciment.findViewById(R.id.btn_navega));
        Intent navigate = App.next(jaciment);
        assertEquals(UnityPlayerActivity.class.getName(), navigate.getComponent().getClassName());
        // The navigate screen gets 1 in its "which" extra; the default of 0 makes a missing extra
        // fail the check.
        assertEquals(1, navigate.getIntExtra("which", 0));
        App.tap(jaciment.findViewById(R.id.btn_facanes));
        assertEquals(PhoneFacanesActivity.class.getName(), App.next(jaciment).getComponent().getClassName());
        App.tap(jaciment.findViewById(R.id.img_project));
        Intent image = App.next(jaciment);
        assertEquals(BaseImageViewActivity.class.getName(), image.getComponent().getClassName());
        // "args.img" carries the drawable the photo screen shows; 0 names no resource, so a
        // missing extra fails.
        assertEquals(R.drawable.jaciment, image.getIntExtra("args.img", 0));
    }

    @Test
    public void sectionButtonChecksItsBoxesFillsLegendAndDrawsOverlays() {
        Activity explore = openExplore();
        App.tap(explore.findViewById(R.id.btn_aigua));
        assertTrue(checked(explore, R.id.ck_aigua_urbana) && checked(explore, R.id.ck_aigua_domestica));
        // The twelve entries must appear in exactly this order, since assertEquals compares the
        // lists element by element.
        List<String> expected = new ArrayList<String>();
        for (int entry : new int[] {R.string.explore_clavegueres, R.string.explore_rec_comptal, R.string.explore_merdancar,
                R.string.explore_safareigs, R.string.explore_diposits, R.string.explore_recollida, R.string.explore_batiports,
                R.string.explore_pous_morts, R.string.explore_baixants, R.string.explore_pous, R.string.explore_latrines,
                R.string.explore_clavegueres_domestiques}) {
            expected.add(explore.getString(entry));
        }
        assertEquals(expected, legend(explore));
        assertTrue(drawn(explore, R.drawable.planol_aigua_urbana));
        assertTrue(drawn(explore, R.drawable.planol_aigua_domestica));

        // A second tap on the open section's button closes it: its boxes are unticked, the legend
        // empties and the overlay is no longer drawn.
        App.tap(explore.findViewById(R.id.btn_aigua));
        assertFalse(checked(explore, R.id.ck_aigua_urbana) || checked(explore, R.id.ck_aigua_domestica));
        assertTrue(legend(explore).isEmpty());
        assertFalse(drawn(explore, R.drawable.planol_aigua_urbana));
    }

    @Test
    public void anotherSectionClosesTheOpenOne() {
        Activity explore = openExplore();
        App.tap(explore.findViewById(R.id.btn_aigua));
        // Opening the guerra section closes the aigua one, so the legend holds only the guerra
        // section's five entries and only its info button is enabled.
        App.tap(explore.findViewById(R.id.btn_guerra));
        assertFalse(checked(explore, R.id.ck_aigua_urbana) || checked(explore, R.id.ck_aigua_domestica));
        assertTrue(checked(explore, R.id.ck_guerra_armament) && checked(explore, R.id.ck_guerra_conflicte));
        assertEquals(5, legend(explore).size());
        assertFalse(explore.findViewById(R.id.btn_info_aigua).isEnabled());
        assertTrue(explore.findViewById(R.id.btn_info_guerra).isEnabled());
    }

    @Test
    public void infoButtonsAnswerOnlyWhileShown() {
        Activity explore = openExplore();
        // touch is used because these info buttons are disabled while their sections are closed,
        // and performClick would call their listeners anyway.
        touch(explore.findViewById(R.id.btn_info_joc));
        touch(explore.findViewById(R.id.btn_info_oficis));
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        App.tap(explore.findViewById(R.id.btn_joc));
        touch(explore.findViewById(R.id.btn_info_joc));
        Dialog info = ShadowDialog.getLatestDialog();
        // Once the joc section is open, its info button answers with a dialog titled with the
        // section's name and holding its info text.
        assertEquals(explore.getString(R.string.explore_joc), text(info.findViewById(R.id.dialog_title_tv)));
        assertEquals(explore.getString(R.string.explore_joc_info), text(info.findViewById(R.id.dialog_body_tv)));

        App.tap(explore.findViewById(R.id.ck_habitants));
        App.tap(explore.findViewById(R.id.ck_establiments));
        touch(explore.findViewById(R.id.btn_info_oficis));
        // With both inhabitants and establishments ticked, the trades info button opens nothing,
        // so the latest dialog is still the joc one.
        assertSame(info, ShadowDialog.getLatestDialog());
    }

    @Test
    public void baseLayerTappedAgainIsCleared() {
        Activity explore = openExplore();
        View streets = explore.findViewById(R.id.ck_nom_carrers);
        App.tap(streets);
        assertTrue(drawn(explore, R.drawable.planol_carrers));
        // A radio button that is already checked stays checked on a plain click, so a real touch
        // is sent; the group must then report -1, RadioGroup's id for no selection.
        touch(streets);
        assertEquals(-1, ((RadioGroup) explore.findViewById(R.id.text_btn_cont)).getCheckedRadioButtonId());
        assertFalse(drawn(explore, R.drawable.planol_carrers));
    }

    @Test
    public void openSectionComesBackAfterRecreation() {
        Activity jaciment = App.open(App.launch(), R.id.btn_jaciment);
        App.tap(jaciment.findViewById(R.id.btn_explora));
        // App.start yields a controller for the explore activity that jaciment asked for, so that
        // recreate can rebuild it later as a configuration change does.
        ActivityController<Activity> controller = App.start(jaciment);
        App.tap(controller.get().findViewById(R.id.btn_comerc));
        // Recreation goes through the saved-instance-state round trip; the open comerc section
        // must come back with its boxes, six legend entries and an enabled info button.
        Activity explore = controller.recreate().get();
        assertTrue(checked(explore, R.id.ck_comerc_moda) && checked(explore, R.id.ck_comerc_monedes));
        assertEquals(6, legend(explore).size());
        assertTrue(explore.findViewById(R.id.btn_info_comerc).isEnabled());
    }

    @Test
    public void facadesListOpensTheTappedFacadesDetail() {
        Activity jaciment = App.open(App.launch(), R.id.btn_jaciment);
        Activity facanes = App.open(jaciment, R.id.btn_facanes);
        GridView grid = (GridView) facanes.findViewById(R.id.facanes_grid);
        // The list holds two facades, ventres first and esquirol second.
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(facanes.getString(R.string.facana_ventres), text(grid.getAdapter().getView(0, null, grid)));
        assertEquals(facanes.getString(R.string.facana_esquirol), text(grid.getAdapter().getView(1, null, grid)));

        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        // The tapped position reaches the detail screen as EXTRA_INDEX; -1 is no valid index, so a
        // missing extra fails.
        assertEquals(1, App.next(facanes).getIntExtra(ActivityUtil.EXTRA_INDEX, -1));
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        Activity detail = App.follow(facanes);
        // The detail screen for index 1 takes the esquirol facade's name as its title.
        assertEquals(detail.getString(R.string.facana_esquirol), detail.getTitle().toString());
    }

    @Test
    public void facadeLegendElementOpensItsDetail() {
        Activity detail = openFacade();
        // The legend is a column of rows, and the first child of the first row is the element that
        // the dialog below describes.
        ViewGroup row = (ViewGroup) ((ViewGroup) detail.findViewById(R.id.legend)).getChildAt(0);
        App.tap(row.getChildAt(0));
        Dialog element = ShadowDialog.getLatestDialog();
        assertEquals(detail.getString(R.string.facana_porta), text(element.findViewById(R.id.dialog_title_tv)));
        assertEquals(detail.getString(R.string.facana_esquirol_porta), text(element.findViewById(R.id.dialog_body_tv)));
        assertEquals(View.GONE, element.findViewById(R.id.viewmore_btn).getVisibility());
    }

    @Test
    public void facadeImageOpensTheFacadeDialogWhoseImageOpensThePhoto() {
        Activity detail = openFacade();
        App.tap(detail.findViewById(R.id.img_facana));
        Dialog facade = ShadowDialog.getLatestDialog();
        assertEquals(detail.getString(R.string.facana_esquirol), text(facade.findViewById(R.id.dialog_title_tv)));
        // The facade dialog's body is the date, a blank line and then the description, joined by
        // two newlines.
        assertEquals(detail.getString(R.string.facana_esquirol_date) + "\n\n" + detail.getString(R.string.facana_esquirol_desc),
                text(facade.findViewById(R.id.dialog_body_tv)));
        App.tap(facade.findViewById(R.id.img_empty));
        // The dialog's image opens the photo screen with the facade's own drawable.
        assertEquals(R.drawable.facana_esquirol, App.next(detail).getIntExtra("args.img", 0));
    }

    private static Activity openExplore() {
        return App.open(App.open(App.launch(), R.id.btn_jaciment), R.id.btn_explora);
    }

    /**
     * Opens the detail screen of the second facade, esquirol, through the same click the list test
     * makes.
     */
    private static Activity openFacade() {
        Activity facanes = App.open(App.open(App.launch(), R.id.btn_jaciment), R.id.btn_facanes);
        GridView grid = (GridView) facanes.findViewById(R.id.facanes_grid);
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        return App.follow(facanes);
    }

    /**
     * A finger's tap, which unlike performClick passes over a disabled view.
     */
    private static void touch(View view) {
        // The down and the up share one time and a point one pixel in from the view's corner,
        // which makes the pair a tap on the view.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        // A view posts its click on ACTION_UP rather than running it at once, so the looper is
        // idled to let the listener run before the test looks.
        App.idle();
    }

    private static boolean checked(Activity activity, int id) {
        return ((CheckBox) activity.findViewById(id)).isChecked();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * The explore legend's entries, in the order given to it.
     */
    private static List<String> legend(Activity explore) {
        List<String> entries = new ArrayList<String>();
        // adapter is read straight from BaseExploreActivity, which this test reaches because it
        // shares the package; each item is a Legend whose text is taken.
        for (int i = 0; i < ((BaseExploreActivity) explore).adapter.getCount(); i++) {
            entries.add(((Legend) ((BaseExploreActivity) explore).adapter.getItem(i)).getText());
        }
        return entries;
    }

    /**
     * Whether the overlay was drawn onto the map, as Robolectric's graphics record it.
     */
    private static boolean drawn(Activity explore, int overlay) {
        Bitmap map = ((BitmapDrawable) ((ImageView) explore.findViewById(R.id.planol)).getDrawable()).getBitmap();
        // Robolectric's shadow bitmap keeps a description with one line per bitmap drawn onto it,
        // naming a decoded resource by its full name, such as "Bitmap for
        // resource:cat.bcn.born3d:drawable/planol_carrers".
        String layer = "Bitmap for resource:" + explore.getResources().getResourceName(overlay);
        // Matching whole lines keeps one overlay's name from matching inside a longer one.
        return Arrays.asList(shadowOf(map).getDescription().split("\n")).contains(layer);
    }
}
