/*
 * Hosts a Unity player inside a native screen and links it with Android controls. onCreate picks
 * one of two scenes from the "which" intent extra (JACIMENT, the default, or any other value). It
 * inflates the matching layout, injects the views, embeds the player and sends Unity the loading
 * text and the scene name; isJaciment re-reads the same extra wherever behaviour differs. Native
 * toggles and dialogs push state to Unity through UnitySendMessage on "Canvas_api", while public
 * methods such as showMarkerInfo, loadedScene, isReady, autocamIsFinish and gpsError are grouped
 * as callbacks from Unity and hop to the UI thread before touching views. Lifecycle and input
 * events are forwarded to the player, and every exit path quits it.
 */
package cat.bcn.born3d.activities;

import android.animation.Animator;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Optional;

import cat.bcn.born3d.BornApp;
import cat.bcn.born3d.R;
import cat.bcn.born3d.utils.ActivityUtil;
import cat.bcn.born3d.utils.UIUtil;
import cat.bcn.born3d.view.BarriPOIDialog;
import cat.bcn.born3d.view.GridDialog;
import cat.bcn.born3d.view.ProgressDialog;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.unity3d.player.UnityPlayer;

import java.util.Locale;

/**
 * Acts as the item-click listener for the point-of-interest grid (this activity is passed to
 * GridDialog) and as the touch listener on the Unity view.
 */
public class UnityPlayerActivity extends ActionBarActivity
        implements AdapterView.OnItemClickListener, View.OnTouchListener{

    /**
     * Created in onCreate and used by almost every method; quit is called on finish, destroy,
     * home-up, back and goBack.
     */
    protected UnityPlayer mUnityPlayer;

    @InjectView(R.id.fake_view)
    @Optional
    View fakeView;

    @InjectView(R.id.ck_volumes)
    @Optional
    CheckBox ckVolumes;

    @InjectView(R.id.unity_menu)
    View unityMenu;

    @InjectView(R.id.btn_show_markers)
    CheckBox ckShowMarkers;

    @InjectView(R.id.iv_puntos_interes)
    CheckBox btnPOIList;

    @InjectView(R.id.unity_container)
    FrameLayout unityContainer;

    @InjectView(R.id.btn_cancel_route)
    @Optional
    Button cancelRoute;

    @InjectView(R.id.ck_guided)
    @Optional
    CheckBox btnGuided;

    @InjectView(R.id.poi_label)
    @Optional
    TextView poiLabel;

    @InjectView(R.id.poi_dialog_img)
    @Optional
    ImageView poiImage;

    @InjectView(R.id.poi_btn)
    @Optional
    View poiButton;

    @InjectView(R.id.poi_view)
    @Optional
    View poiDialog;

    @InjectView(R.id.ck_geolocated)
    @Optional
    CheckBox btnGeoLocated;

    @InjectView(R.id.toolbar)
    Toolbar toolbar;

    @InjectView(R.id.toolbar_cont)
    RelativeLayout toolbarCont;

    /**
     * Assigned on the UI thread when turnLocationOnOff(true) shows the progress dialog, and
     * dismissed when Unity reports back through gpsError.
     */
    AlertDialog pd;
    /**
     * Language captured at creation; onResume compares it with the current one to decide whether
     * to restart.
     */
    String lang;

    /**
     * Checked state of the guided toggle as of its last click; autocamIsFinish reads it to pick
     * the button label.
     */
    boolean autoRoute;
    /**
     * True while the toolbar and bottom menu are slid off screen; setFullScreen flips it, and the
     * player's focus listener sets it to true whenever the player gains focus.
     */
    boolean isABHidden = false;
    /**
     * Set by the toggle animations so that setFullScreen ignores calls while a slide is running.
     */
    boolean isAnimating = false;

    /**
     * True after Unity reports GPS success (code 0) and false after location is turned off; POI
     * selections show the cancel-route button only while it is true.
     */
    boolean geo;

    /**
     * Values of the "which" extra; a missing extra counts as JACIMENT.
     */
    public static final int JACIMENT = 1;
    public static final int RIBERA = 2;

    @Override protected void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        lang = UIUtil.getLanguage(this);

        getWindow().takeSurface(null);
        getWindow().setFormat(PixelFormat.RGBX_8888);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        mUnityPlayer = new UnityPlayer(this);
        mUnityPlayer.setOnTouchListener(this);
        mUnityPlayer.setBackgroundColor(Color.WHITE);
        // Only the gain of focus is handled; losing focus leaves isABHidden unchanged.
        mUnityPlayer.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    isABHidden = true;
                }
            }
        });

        // The same test as isJaciment: any value other than JACIMENT, for example RIBERA (2),
        // takes the else branch and loads the "Barri" scene.
        if(getIntent().getIntExtra("which", JACIMENT) == JACIMENT) {
            setTitle(R.string.navigate);
            View layout = LayoutInflater.from(this).inflate(R.layout.unity_jaciment_layout, null);
            setContentView(layout);

            // inject must follow setContentView because the views are looked up in the content
            // just set, and unityContainer must be bound before the player is added to it.
            ButterKnife.inject(this);

            unityContainer.addView(mUnityPlayer);
            mUnityPlayer.requestFocus();
            // The loading text is sent before LoadScene, so the canvas can show it while the scene
            // loads.
            UnityPlayer.UnitySendMessage("Canvas_api", "setLoading", getString(R.string.loading));
            UnityPlayer.UnitySendMessage("SceneManager", "LoadScene", "Jaciment");

            // Keeps the volumes checkbox from saving its checked state with the view hierarchy,
            // which fits with onRestoreInstanceState doing nothing.
            ckVolumes.setSaveFromParentEnabled(false);
        } else {
            setTitle(R.string.come_here);
            View layout = LayoutInflater.from(this).inflate(R.layout.unity_vineborn_layout, null);
            setContentView(layout);

            ButterKnife.inject(this);

            unityContainer.addView(mUnityPlayer);
            mUnityPlayer.requestFocus();
            UnityPlayer.UnitySendMessage("Canvas_api", "setLoading", getString(R.string.loading));
            UnityPlayer.UnitySendMessage("SceneManager", "LoadScene", "Barri");
        }

        // toolbar is a required binding in both branches, so it is set by this point whichever
        // layout was inflated.
        setSupportActionBar(toolbar);
        getSupportActionBar().setShowHideAnimationEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.white_shape));
    }

    // Skip restoring saved view state
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {}

    /**
     * Only the GPS provider is checked, so a device with network location alone reports false.
     */
    private boolean isLocationActive() {
        LocationManager service = (LocationManager) getSystemService(LOCATION_SERVICE);
        return service.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    // Quit Unity
    @Override protected void onDestroy ()
    {
        // The player is quit before the activity's own teardown runs.
        mUnityPlayer.quit();
        super.onDestroy();
    }

    // Pause Unity
    @Override protected void onPause()
    {
        super.onPause();
        mUnityPlayer.pause();
    }

    // Resume Unity
    @Override protected void onResume()
    {
        super.onResume();
        mUnityPlayer.resume();

        // A screen-view hit with the scene-specific name is sent on every resume, not only on
        // first show.
        BornApp application = (BornApp) getApplication();
        Tracker tracker = application.getDefaultTracker();
        tracker.setScreenName(getAnalyticsTag());
        tracker.send(new HitBuilders.ScreenViewBuilder().build());

        // Reapplies the app's chosen language to the resources on each resume; Locale.setDefault
        // also changes the default locale for the whole process.
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = new Configuration();
        Locale locale = new Locale(UIUtil.getLanguage(this));
        Locale.setDefault(locale);
        conf.locale = locale;
        res.updateConfiguration(conf, dm);

        // If the language changed since onCreate, the activity is restarted with the same intent
        // so the title and layout are rebuilt in the new language; finish also quits the player
        // through the override below.
        if(!lang.equalsIgnoreCase(UIUtil.getLanguage(this))) {
            Intent intent = getIntent();
            finish();
            startActivity(intent);
        }
    }

    public String getAnalyticsTag() {
        // The screen name reported to analytics depends only on which scene was chosen.
        return isJaciment()? "Yacimiento" : "Born";
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Home-up quits the player and returns to the home activity, and the info item opens the info
     * screen; both report the event as handled.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = false;
        if (item.getItemId() == android.R.id.home) {
            runOnUiThread(new Runnable() {
                public void run() {
                    mUnityPlayer.quit();
                    ActivityUtil.resetHomeActivity(UnityPlayerActivity.this);
                }
            });
            ret = true;
        } else if(item.getItemId() == R.id.info) {
            ActivityUtil.startInfoActivity(this);
            ret = true;
        }
        // super is consulted only for items that neither branch handled.
        return ret ? ret : super.onOptionsItemSelected(item);
    }

    @Override
    public void finish() {
        // Every finishing path, including the language restart in onResume, quits the player
        // first.
        mUnityPlayer.quit();
        super.finish();
    }

    @Override public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    // Pass any events not handled by (unfocused) views straight to UnityPlayer
    @Override public boolean dispatchKeyEvent(KeyEvent event)
    {
        // Back is consumed here and treated like home-up, so it never reaches super or Unity;
        // ACTION_MULTIPLE key events go straight to the player.
        if(event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            runOnUiThread(new Runnable() {
                public void run() {
                    mUnityPlayer.quit();
                    ActivityUtil.resetHomeActivity(UnityPlayerActivity.this);
                }
            });
            return true;
        } else if(event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }
    /**
     * Key, touch and generic motion events that no view handled go to the player, and its result
     * is returned as the handled flag.
     */
    @Override public boolean onKeyUp(int keyCode, KeyEvent event)   { return mUnityPlayer.injectEvent(event); }
    @Override public boolean onKeyDown(int keyCode, KeyEvent event) { return mUnityPlayer.injectEvent(event); }
    @Override public boolean onTouchEvent(MotionEvent event)        { return mUnityPlayer.injectEvent(event); }
    /*API12*/ public boolean onGenericMotionEvent(MotionEvent event) { return mUnityPlayer.injectEvent(event); }

    public void showMarkerInfo(final String id) {
        // In the JACIMENT scene the volumes box is unchecked and the inline label is filled; in
        // the other scene a POI dialog opens instead. Both paths go through runOnUiThread because
        // they touch views.
        if(isJaciment()) {
            runOnUiThread(new Runnable() {
                public void run() {
                    ckVolumes.setChecked(false);
                    showMarkerLabel(id);
                }
            });
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showBarriPOIDialog(id);
                }
            });
        }
    }

    /*******************************************************************************************
     * CALLS BACK FROM UNITY
     ******************************************************************************************/

    public void hideMarkerInfo() {
        // Hides the inline POI panel; onTouch and onAutoRouteClicked call this in the JACIMENT
        // scene.
        runOnUiThread(new Runnable() {
            public void run() {
                poiDialog.setVisibility(View.GONE);
            }
        });
    }

    public void loadedScene() {
        // Only the non-JACIMENT scene is sent the bottom bar height, converted to whole pixels
        // from the dimension, and the minutes label, lowercased with a leading space.
        if(!isJaciment()) {
            UnityPlayer.UnitySendMessage("Canvas_api", "setBarHeight", Integer.toString((int)getResources().getDimension(R.dimen.unity_menu_height)));
            UnityPlayer.UnitySendMessage("Canvas_api", "setMinutesString", " " + getString(R.string.comehere_minutes).toLowerCase());
        }
    }

    public void isReady() {
        // Unity signals readiness and the menu controls are enabled for the current scene.
        enableMenu();
    }

    public void autocamIsFinish() {
        enableMenu();

        runOnUiThread(new Runnable() {
            public void run() {
                btnGuided.setChecked(false);
                // The label depends on the current autoRoute flag: with autoRoute true, !autoRoute
                // is false, so the label becomes jaciment_guided; Unity is then told autocam is
                // off (0).
                btnGuided.setText(!autoRoute ? R.string.jaciment_cancel_guided : R.string.jaciment_guided);
                UnityPlayer.UnitySendMessage("Canvas_api", "setAutoCam", Integer.toString(0));
            }
        });
    }

    /**
     * Same effect as home-up, but runs on the calling thread without runOnUiThread.
     */
    public void goBack() {
        mUnityPlayer.quit();
        ActivityUtil.resetHomeActivity(this);
    }

    public void setFullScreen() {
        // Hiding slides the menu down by its own height and the toolbar container up by the
        // toolbar's height; showing moves both back to 0. The flag flips as soon as the animations
        // start, not when they end.
        if(!isAnimating) {
            if (isABHidden) {
                unityMenu.animate().translationY(0).setListener(getToggleListener());
                toolbarCont.animate().translationY(0).setListener(getToggleListener());
            } else {
                unityMenu.animate().translationY(unityMenu.getHeight()).setListener(getToggleListener());
                toolbarCont.animate().translationY(-toolbar.getHeight()).setListener(getToggleListener());
            }
            isABHidden = !isABHidden;
        }
    }

    public void showPuntInteresDetail(int id) {
        UIUtil.showPuntInteresDetail(this, R.string.project_title, R.string.project_text, R.drawable.market, "http://google.es", true);
    }

    /*******************************************************************************************
     * AUX METHODS
     ******************************************************************************************/

    private void showMarkerLabel(String id) {
        // The image view's tag keeps the image resource id for onPoiImageClicked, and the button's
        // tag keeps a string resource id that onPOIDialogClick resolves with getString.
        GridDialog.GridDialogItem item = GridDialog.getItem(GridDialog.Type.jaciment, id);
        poiLabel.setText(item.getName());
        poiImage.setImageResource(item.getImage());
        poiImage.setTag(item.getImage());
        poiButton.setTag(item.getUrl());
        // An image id of -1 means the item has no picture, so the image view is hidden.
        poiImage.setVisibility(item.getImage() == -1? View.GONE : View.VISIBLE);
        poiDialog.setVisibility(View.VISIBLE);
    }

    private void showBarriPOIDialog(String id) {
        // The click listener reads the POI id and name from the clicked view's tags, asks Unity to
        // go there and set the destination name, and shows the cancel-route button only in GPS
        // mode.
        BarriPOIDialog.showPOIDialog(this, id, geo, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UnityPlayer.UnitySendMessage("Canvas_api", "goToPOI", (String) v.getTag(R.string.tag_barri_poi_id));
                UnityPlayer.UnitySendMessage("Canvas_api", "setDestName", (String) v.getTag(R.string.tag_barri_poi_name));
                if(geo) {
                    cancelRoute.setEnabled(true);
                    cancelRoute.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public void gpsError(String errorId) {
        // errorId is parsed as an int, so a non-numeric value throws; codes 1 and 2 both mean
        // timeout, and codes outside 0 to 3 only dismiss the progress dialog.
        pd.dismiss();

        switch(Integer.parseInt(errorId)) {
            case 0:
                geo = true;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On success (code 0) GPS mode is kept on and the POI list opens as if the
                        // user had tapped its button.
                        btnPOIList.performClick();
                    }
                });
                break;
            case 1:
            case 2:
                showGPSErrorToast(R.string.timeout);
                turnLocationOnOff(false);
                break;
            case 3:
                showGPSErrorToast(R.string.notinborn);
                turnLocationOnOff(false);
                break;
        }
    }

    private void showGPSErrorToast(final int errorString) {
        runOnUiThread(new Runnable() {
            public void run() {
                // Also unchecks the geolocation toggle, so every error path, including the
                // missing-sensor case, leaves it off.
                btnGeoLocated.setChecked(false);
                Toast.makeText(UnityPlayerActivity.this, errorString, Toast.LENGTH_LONG).show();
            }
        });
    }

    /*******************************************************************************************
     * OVERRIDES
     ******************************************************************************************/

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        btnPOIList.setChecked(false);

        // The tapped item's GridDialogItem is stored in the view's tag, and its id is sent to
        // Unity as a string.
        String sId = String.valueOf(((GridDialog.GridDialogItem)view.getTag(R.string.tag_grid_item)).getId());

        if(isJaciment()) {
            if (ckVolumes.isChecked()) {
                // performClick rather than setChecked, so onVolumesClick runs and also tells Unity
                // to hide the volumes before the camera moves.
                ckVolumes.performClick();
            }

            UnityPlayer.UnitySendMessage("Canvas_api", "goToPOI", sId);
            return;
        } else {
            btnPOIList.setChecked(false);
            showBarriPOIDialog(sId);
            return;
        }

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(isJaciment()) {
            hideMarkerInfo();
        }
        // Returning false lets the touch carry on to the player after the marker label is hidden.
        return false;
    }

    /*******************************************************************************************
     * VIEW INJECTION
     ******************************************************************************************/

    @Optional
    @OnClick(R.id.btn_cancel_route)
    public void onCancelRouteClicked(View v) {
        // Tells Unity to drop the route, then hides and disables the button until a new POI is
        // chosen in GPS mode.
        UnityPlayer.UnitySendMessage("Canvas_api", "cancelRoute", "");
        cancelRoute.setEnabled(false);
        cancelRoute.setVisibility(View.GONE);
    }

    @Optional
    @OnClick(R.id.ck_geolocated)
    public void onGeoClicked(View v) {
        SensorManager sm = (SensorManager) getSystemService(SENSOR_SERVICE);
        // GPS mode needs a gyroscope, an accelerometer and a magnetometer; if any is missing the
        // toggle is unchecked through the error toast.
        if (sm.getDefaultSensor(Sensor.TYPE_GYROSCOPE) != null &&
            sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null  &&
            sm.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) != null) {
            if (isLocationActive()) {
                // The checkbox has already changed state by the time the click arrives, so
                // isChecked is the state the user wants.
                boolean turningOn = ((CheckBox)v).isChecked();
                turnLocationOnOff(turningOn);
            } else {
                // When GPS is off, the user is offered location settings and the toggle is reset;
                // they must tap it again after coming back.
                showLocationDialog();
                ((CheckBox)v).setChecked(false);
            }
        } else {
            showGPSErrorToast(R.string.no_sensors);
        }
    }

    private void turnLocationOnOff(final boolean turningOn) {
        // Turning off clears geo and restores the markers toggle; turning on locks the markers
        // toggle off and shows a progress dialog that gpsError dismisses.
        if(!turningOn) {
            geo = false;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    cancelRoute.setVisibility(View.GONE);
                    ckShowMarkers.setEnabled(true);
                    ckShowMarkers.setChecked(true);
                    btnGeoLocated.setChecked(false);
                }
            });
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ckShowMarkers.setEnabled(false);
                    ckShowMarkers.setChecked(false);

                    pd = ProgressDialog.showProgressDialog(UnityPlayerActivity.this);
                }
            });
        }

        // These sends run on the calling thread right away, not inside the Runnables. For
        // turningOn true, showMarkers gets "0" and setGPSMode "1"; for false, "1" and "0".
        UnityPlayer.UnitySendMessage("Canvas_api", "cancelRoute", "");
        UnityPlayer.UnitySendMessage("Canvas_api", "showMarkers", Integer.toString(turningOn ? 0 : 1));
        UnityPlayer.UnitySendMessage("Canvas_api", "setGPSMode", Integer.toString(!turningOn ? 0 : 1));
    }

    private void showLocationDialog() {
        new AlertDialog.Builder(this)
            .setTitle(R.string.app_name)
            .setMessage(R.string.dialog_body)

            .setPositiveButton(R.string.dialog_OK, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Opens the system location settings; the result is not checked on return.
                    startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                }
            })
            .setNegativeButton(R.string.dialog_KO, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            })
            .show();
    }

    @Optional
    @OnClick(R.id.ck_guided)
    public void onAutoRouteClicked(View v) {
        // While guided mode runs, the markers, volumes and POI-list controls are disabled, and
        // starting it first clears markers and volumes in both the UI and Unity.
        autoRoute = ((CheckBox)v).isChecked();
        runOnUiThread(new Runnable() {
            public void run() {
                if(autoRoute) {
                    ckShowMarkers.setChecked(false);
                    UnityPlayer.UnitySendMessage("Canvas_api", "showMarkers", "0");

                    ckVolumes.setChecked(false);
                    UnityPlayer.UnitySendMessage("Canvas_api", "setAlzados", "0");

                    hideMarkerInfo();
                }
                ckVolumes.setEnabled(!autoRoute);
                ckShowMarkers.setEnabled(!autoRoute);
                btnPOIList.setEnabled(!autoRoute);
                btnGuided.setText(autoRoute ? R.string.jaciment_cancel_guided : R.string.jaciment_guided);
                UnityPlayer.UnitySendMessage("Canvas_api", "setAutoCam", Integer.toString(autoRoute ? 1 : 0));
            }
        });
    }

    @OnClick(R.id.iv_puntos_interes)
    @Optional
    public void onPuntsInteresClicked(View v) {
        // poiDialog is null in the non-JACIMENT layout, hence the check.
        if(poiDialog != null) {
            poiDialog.setVisibility(View.GONE);
        }
        // The grid type follows the scene, and this activity receives item clicks; dismissing the
        // dialog unchecks the POI-list toggle so it only shows while the grid is open.
        GridDialog.showGridDialog(this, isJaciment() ? GridDialog.Type.jaciment : GridDialog.Type.ribera, this)
                  .setOnDismissListener(new DialogInterface.OnDismissListener() {
                      @Override
                      public void onDismiss(DialogInterface dialog) {
                          btnPOIList.setChecked(false);
                      }
                  });
    }

    @OnClick(R.id.poi_btn)
    @Optional
    public void onPOIDialogClick(View v) {
        // The tag is the string resource id stored by showMarkerLabel.
        ActivityUtil.startWebActivity(this, getString((Integer) v.getTag()), getString(R.string.glossari_title));
    }

    @OnClick(R.id.ck_volumes)
    @Optional
    public void onVolumesClick(View v) {
        // Checked sends "1" to show the volumes and unchecked sends "0".
        UnityPlayer.UnitySendMessage("Canvas_api", "setAlzados", Integer.toString(((CheckBox)v).isChecked() ? 1 : 0));
    }

    @OnClick(R.id.btn_show_markers)
    @Optional
    public void onShowMarkersClick(View v) {
        // Checked sends "1" to show the markers and unchecked sends "0".
        UnityPlayer.UnitySendMessage("Canvas_api", "showMarkers", Integer.toString(((CheckBox)v).isChecked() ? 1 : 0));
    }

    @Optional
    @OnClick(R.id.poi_dialog_img)
    public void onPoiImageClicked(){
        // The tag is the image resource id stored by showMarkerLabel.
        ActivityUtil.startPhotoActivity(this, (Integer) poiImage.getTag());
    }

    /*******************************************************************************************
     * AUX VIEW METHODS
     ******************************************************************************************/

    private Animator.AnimatorListener getToggleListener() {
        // A fresh listener is made for each animation; whichever ends, is cancelled or repeats
        // first clears isAnimating.
        return new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                isAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimating = false;
                if(isJaciment()) {
                    // In the JACIMENT scene fakeView is set invisible and then visible again in
                    // one pass, so it ends visible.
                    fakeView.setVisibility(View.INVISIBLE);
                    fakeView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                isAnimating = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                isAnimating = false;
            }
        };
    }

    private void enableMenu() {

        // The POI list and markers toggles are enabled in both scenes, volumes and guided only in
        // JACIMENT, and geolocation only in the other scene.
        runOnUiThread(new Runnable() {
            public void run() {
                ckShowMarkers.setEnabled(true);
                btnPOIList.setEnabled(true);

                if(isJaciment()) {
                    ckVolumes.setEnabled(true);
                    btnGuided.setEnabled(true);
                } else {
                    btnGeoLocated.setEnabled(true);
                }
            }
        });
    }

    private boolean isJaciment() {
        // Re-reads the intent on every call, with the same default as onCreate, so a missing extra
        // counts as JACIMENT.
        return getIntent().getIntExtra("which", JACIMENT) == JACIMENT;
    }
}
