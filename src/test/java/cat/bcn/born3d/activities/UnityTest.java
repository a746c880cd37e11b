/*
 * Robolectric tests of UnityPlayerActivity in its two scenes: the site, reached through
 * btn_navega, and the quarter, reached through btn_born and btn_come. The UnityPlayer stub logs
 * each message sent to the engine under the tag "Unity", so sent() and last() read back from
 * ShadowLog what the activity told the engine. The stub answers LoadScene by calling loadedScene
 * and then isReady once the main looper runs. givenSensorsAndGps sets up the sensors and GPS
 * provider that geolocation checks for, and App.idle runs work left queued on the main looper.
 */
package cat.bcn.born3d.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import cat.bcn.born3d.App;
import cat.bcn.born3d.R;
import cat.bcn.born3d.activities.phone.PhoneSplashActivity;
import cat.bcn.born3d.utils.ActivityUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The tests play the engine's other part by calling the activity's callbacks, as Unity does.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityTest {

    @Test
    public void siteSceneLoadsEnablesItsMenuWhenReadyAndHearsItsControls() {
        Activity jaciment = App.open(App.launch(), R.id.btn_jaciment);
        App.tap(jaciment.findViewById(R.id.btn_navega));
        // Clearing the log first leaves in sent() only what the new activity says from its
        // creation on.
        ShadowLog.clear();
        // Only onCreate has run here, so the stub's posted scene callbacks are still waiting in
        // the looper.
        ActivityController<UnityPlayerActivity> controller =
                Robolectric.buildActivity(UnityPlayerActivity.class, App.next(jaciment)).create();
        UnityPlayerActivity unity = controller.get();
        // Creation sends the loading text and then the site scene's load request, in that order
        // and nothing else.
        assertEquals(Arrays.asList("Canvas_api.setLoading(" + unity.getString(R.string.loading) + ")",
                "SceneManager.LoadScene(Jaciment)"), sent());
        assertEquals(unity.getString(R.string.navigate), unity.getTitle().toString());
        // Scene controls stay disabled until the engine reports the scene ready.
        assertFalse(unity.findViewById(R.id.ck_volumes).isEnabled());

        controller.start().postCreate(null).resume().visible();
        // Idling runs the stub's posted loadedScene and isReady, after which every scene control
        // is enabled.
        App.idle();
        for (int control : new int[] {R.id.btn_show_markers, R.id.iv_puntos_interes, R.id.ck_volumes, R.id.ck_guided}) {
            assertTrue(unity.findViewById(control).isEnabled());
        }
        App.tap(unity.findViewById(R.id.btn_show_markers));
        App.tap(unity.findViewById(R.id.ck_volumes));
        // Each control's new state goes to the engine as 0 or 1; containsAll ignores the order and
        // any other messages.
        assertTrue(sent().containsAll(Arrays.asList("Canvas_api.showMarkers(0)", "Canvas_api.setAlzados(1)")));
    }

    @Test
    public void guidedVisitHoldsTheOtherControlsUntilTheCameraFinishes() {
        UnityPlayerActivity unity = openSite();
        App.tap(unity.findViewById(R.id.ck_volumes));
        CheckBox guided = (CheckBox) unity.findViewById(R.id.ck_guided);
        App.tap(guided);
        // Starting the guided visit turns markers and volumes off in the engine and starts the
        // automatic camera.
        assertTrue(sent().containsAll(Arrays.asList("Canvas_api.showMarkers(0)", "Canvas_api.setAlzados(0)",
                "Canvas_api.setAutoCam(1)")));
        assertFalse(((CheckBox) unity.findViewById(R.id.ck_volumes)).isChecked());
        for (int control : new int[] {R.id.btn_show_markers, R.id.iv_puntos_interes, R.id.ck_volumes}) {
            assertFalse(unity.findViewById(control).isEnabled());
        }
        // While the guided visit runs, its own box is relabelled as the way to cancel it.
        assertEquals(unity.getString(R.string.jaciment_cancel_guided), guided.getText().toString());

        // The test calls autocamIsFinish as the engine would when the camera finishes; it undoes
        // every change the guided visit made and tells the engine to stop the automatic camera.
        unity.autocamIsFinish();
        assertTrue(unity.findViewById(R.id.ck_volumes).isEnabled());
        assertFalse(guided.isChecked());
        assertEquals(unity.getString(R.string.jaciment_guided), guided.getText().toString());
        assertEquals("Canvas_api.setAutoCam(0)", last());
    }

    @Test
    public void sitePoiListGoesToTheTappedPoi() {
        UnityPlayerActivity unity = openSite();
        App.tap(unity.findViewById(R.id.iv_puntos_interes));
        Dialog list = ShadowDialog.getLatestDialog();
        GridView grid = (GridView) list.findViewById(R.id.dialog_grid);
        // The list dialog is built with DialogTheme; the site offers twenty points in three
        // columns.
        assertEquals(R.style.DialogTheme, ((ContextThemeWrapper) list.getContext()).getThemeResId());
        assertEquals(3, grid.getNumColumns());
        assertEquals(20, grid.getAdapter().getCount());
        tapItem(grid, 5);
        // The tapped position is the point index sent to the engine, so item 5 gives goToPOI(5);
        // the dialog then closes and the list box is unticked.
        assertEquals("Canvas_api.goToPOI(5)", last());
        assertFalse(list.isShowing());
        assertFalse(((CheckBox) unity.findViewById(R.id.iv_puntos_interes)).isChecked());
    }

    @Test
    public void markerLabelOpensItsGlossaryPageAndPhotoAndATouchHidesIt() throws InterruptedException {
        final UnityPlayerActivity unity = openSite();
        // The engine names the marker by its number as a string; marker 3 brings up the merdancar
        // label, glossary page and photo.
        unity.showMarkerInfo("3");
        View label = unity.findViewById(R.id.poi_view);
        assertEquals(View.VISIBLE, label.getVisibility());
        assertEquals(unity.getString(R.string.jaciment_merdancar),
                ((TextView) unity.findViewById(R.id.poi_label)).getText().toString());

        App.tap(unity.findViewById(R.id.poi_btn));
        Intent page = App.next(unity);
        assertEquals(BaseWebActivity.class.getName(), page.getComponent().getClassName());
        // The glossary web page gets its URL through the "args.url" extra.
        assertEquals(unity.getString(R.string.url_glossari_merdançar), page.getStringExtra("args.url"));
        App.tap(unity.findViewById(R.id.poi_dialog_img));
        assertEquals(R.drawable.poi_merdancar, App.next(unity).getIntExtra("args.img", 0));

        long now = SystemClock.uptimeMillis();
        // Any touch on the engine's view hides the marker label, so the test dispatches one
        // straight to mUnityPlayer.
        unity.mUnityPlayer.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(View.GONE, label.getVisibility());

        // A marker with no image shows its label without one.
        unity.showMarkerInfo("2");
        assertEquals(View.GONE, unity.findViewById(R.id.poi_dialog_img).getVisibility());

        // The engine hides the label from its own thread, and the view changes on the main one.
        Thread engine = new Thread(new Runnable() {
            public void run() {
                unity.hideMarkerInfo();
            }
        });
        engine.start();
        engine.join();
        // join waits until the thread has ended, yet the label stays visible until the main looper
        // runs what hideMarkerInfo queued.
        assertEquals(View.VISIBLE, label.getVisibility());
        App.idle();
        assertEquals(View.GONE, label.getVisibility());
    }

    @Test
    public void comeScreenOpensTheQuarterWhosePlacesGoToTheirPoi() {
        Activity come = App.open(App.launch(), R.id.btn_born);
        assertEquals(come.getString(R.string.come_here), come.getTitle().toString());
        ShadowLog.clear();
        UnityPlayerActivity unity = App.open(come, R.id.btn_come);
        // The come screen asks for the quarter scene by putting RIBERA in "which".
        assertEquals(UnityPlayerActivity.RIBERA, unity.getIntent().getIntExtra("which", 0));
        // The quarter scene sends two settings after its load request, all in this exact order.
        assertEquals(Arrays.asList("Canvas_api.setLoading(" + unity.getString(R.string.loading) + ")",
                "SceneManager.LoadScene(Barri)", "Canvas_api.setBarHeight(56)",
                "Canvas_api.setMinutesString( minuts)"), sent());

        App.tap(unity.findViewById(R.id.iv_puntos_interes));
        GridView grid = (GridView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_grid);
        // The quarter offers thirteen places.
        assertEquals(13, grid.getAdapter().getCount());
        tapItem(grid, 4);
        Dialog place = ShadowDialog.getLatestDialog();
        assertEquals(unity.getString(R.string.comehere_peixateria),
                ((TextView) place.findViewById(R.id.dialog_title_tv)).getText().toString());
        // Without geolocation, the place dialog's button offers a 3D visit rather than a trip.
        assertEquals(unity.getString(R.string.comehere_dialog_3dvisit),
                ((TextView) place.findViewById(R.id.txt_btn_gotopoi)).getText().toString());
        App.tap(place.findViewById(R.id.gotopoi));
        assertTrue(sent().containsAll(Arrays.asList("Canvas_api.goToPOI(4)",
                "Canvas_api.setDestName(" + unity.getString(R.string.comehere_peixateria) + ")")));
        assertFalse(place.isShowing());
        // Going to a place without geolocation starts no route, so the cancel-route button stays
        // hidden.
        assertEquals(View.GONE, unity.findViewById(R.id.btn_cancel_route).getVisibility());
    }

    @Test
    public void geolocationWithoutSensorsSaysSo() {
        UnityPlayerActivity unity = openQuarter();
        App.tap(unity.findViewById(R.id.ck_geolocated));
        // Robolectric's SensorManager has no sensors unless a test adds them, so geolocation
        // refuses with a toast and the box stays unticked.
        assertEquals(unity.getString(R.string.no_sensors), ShadowToast.getTextOfLatestToast());
        assertFalse(((CheckBox) unity.findViewById(R.id.ck_geolocated)).isChecked());
    }

    @Test
    public void geolocationWithGpsOffOffersTheLocationSettings() {
        UnityPlayerActivity unity = openQuarter();
        givenSensorsAndGps(unity, false);
        App.tap(unity.findViewById(R.id.ck_geolocated));
        // With the sensors present but GPS off, the box still stays unticked and a dialog offers
        // the location settings.
        assertFalse(((CheckBox) unity.findViewById(R.id.ck_geolocated)).isChecked());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        App.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // The dialog's positive button opens the system's location settings.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, App.next(unity).getAction());
    }

    @Test
    public void geolocationOnStartsGpsModeAndItsRouteCanBeCancelled() {
        UnityPlayerActivity unity = openQuarter();
        givenSensorsAndGps(unity, true);
        App.tap(unity.findViewById(R.id.ck_geolocated));
        CheckBox markers = (CheckBox) unity.findViewById(R.id.btn_show_markers);
        // GPS mode turns the markers off and locks their button.
        assertFalse(markers.isEnabled() || markers.isChecked());
        Dialog progress = ShadowDialog.getLatestDialog();
        // A progress dialog stays up until the engine calls gpsError.
        assertTrue(progress.isShowing());
        assertTrue(sent().containsAll(Arrays.asList("Canvas_api.showMarkers(0)", "Canvas_api.setGPSMode(1)")));

        // Code "0" closes the progress dialog and opens the places list instead of showing a
        // toast, unlike codes "2" and "3" below.
        unity.gpsError("0");
        App.idle();
        assertFalse(progress.isShowing());
        Dialog list = ShadowDialog.getLatestDialog();
        assertTrue(list.isShowing());
        tapItem((GridView) list.findViewById(R.id.dialog_grid), 8);
        Dialog place = ShadowDialog.getLatestDialog();
        assertEquals(unity.getString(R.string.comehere_dialog_start_travel),
                ((TextView) place.findViewById(R.id.txt_btn_gotopoi)).getText().toString());
        App.tap(place.findViewById(R.id.gotopoi));
        View cancelRoute = unity.findViewById(R.id.btn_cancel_route);
        // A started route shows the cancel-route button.
        assertEquals(View.VISIBLE, cancelRoute.getVisibility());

        App.tap(cancelRoute);
        assertEquals("Canvas_api.cancelRoute()", last());
        assertEquals(View.GONE, cancelRoute.getVisibility());
    }

    @Test
    public void gpsErrorsSayWhyAndTurnGpsModeOff() {
        UnityPlayerActivity unity = openQuarter();
        givenSensorsAndGps(unity, true);
        App.tap(unity.findViewById(R.id.ck_geolocated));
        unity.gpsError("2");
        // Codes "2" and "3" each give their own toast and turn GPS mode off, bringing the markers
        // back and unticking the geolocation box.
        assertEquals(unity.getString(R.string.timeout), ShadowToast.getTextOfLatestToast());
        assertEquals("Canvas_api.setGPSMode(0)", last());
        assertTrue(((CheckBox) unity.findViewById(R.id.btn_show_markers)).isChecked());
        assertFalse(((CheckBox) unity.findViewById(R.id.ck_geolocated)).isChecked());

        // The box is ticked again because the previous error unticked it.
        App.tap(unity.findViewById(R.id.ck_geolocated));
        unity.gpsError("3");
        assertEquals(unity.getString(R.string.notinborn), ShadowToast.getTextOfLatestToast());
        assertEquals("Canvas_api.setGPSMode(0)", last());
    }

    @Test
    public void backAndHomeRestartTheHomeScreenAsANewTask() {
        UnityPlayerActivity unity = openSite();
        // A back key press alone, with no key up, is enough to leave.
        unity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertRestartsHome(App.next(unity));
        // android.R.id.home is the action bar's up item.
        shadowOf(unity).clickMenuItem(android.R.id.home);
        assertRestartsHome(App.next(unity));
    }

    private static void assertRestartsHome(Intent home) {
        assertEquals(PhoneSplashActivity.class.getName(), home.getComponent().getClassName());
        // assertEquals on getFlags fails if any other flag is set; NEW_TASK with CLEAR_TASK
        // empties the task, so the splash screen becomes its root.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        assertTrue(home.getBooleanExtra(ActivityUtil.NO_ANIM, false));
    }

    private static UnityPlayerActivity openSite() {
        return App.open(App.open(App.launch(), R.id.btn_jaciment), R.id.btn_navega);
    }

    private static UnityPlayerActivity openQuarter() {
        return App.open(App.open(App.launch(), R.id.btn_born), R.id.btn_come);
    }

    /**
     * Adds a gyroscope, an accelerometer and a magnetic field sensor, and sets whether the GPS
     * provider reports enabled.
     */
    private static void givenSensorsAndGps(Activity activity, boolean gps) {
        SensorManager sensors = (SensorManager) activity.getSystemService(Activity.SENSOR_SERVICE);
        for (int type : new int[] {Sensor.TYPE_GYROSCOPE, Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD}) {
            shadowOf(sensors).addSensor(ShadowSensor.newInstance(type));
        }
        LocationManager location = (LocationManager) activity.getSystemService(Activity.LOCATION_SERVICE);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, gps);
    }

    /**
     * Clicks a grid item with the adapter's own id, as a real tap does, then idles the looper
     * before the test reads the result.
     */
    private static void tapItem(GridView grid, int position) {
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position,
                grid.getAdapter().getItemId(position));
        App.idle();
    }

    /**
     * What the activity told the engine, in order.
     */
    private static List<String> sent() {
        List<String> messages = new ArrayList<String>();
        // getLogsForTag keeps only the "Unity" entries, in the order they were logged.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static String last() {
        List<String> messages = sent();
        // An empty log makes this throw, since the index is then -1.
        return messages.get(messages.size() - 1);
    }
}
