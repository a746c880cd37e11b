/*
 * Builds and shows a dialog describing one of thirteen points of interest, chosen by a numeric
 * string id, and handles its close, "view more" and "go to" buttons. showPOIDialog creates an
 * instance, inflates the layout, binds its views with ButterKnife, stores the dialog and then
 * fills title, body, link and button tags in initDialogLayout. The instance keeps the context,
 * dialog, link and title as state that the click handlers read later. Binding must come before
 * initDialogLayout, because the view fields are null until then, and setDialog must come before
 * any click, because two handlers dismiss the stored dialog.
 */
package cat.bcn.born3d.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cat.bcn.born3d.R;
import cat.bcn.born3d.utils.ActivityUtil;

/**
 * Useful class to show POI info dialog
 *
 */
public class BarriPOIDialog {
    @InjectView(R.id.dialog_title_tv)
    TextView dialogTitle;

    @InjectView(R.id.dialog_body_tv)
    TextView dialogBody;

    @InjectView(R.id.txt_btn_gotopoi)
    TextView textButtonGoToPOI;
    /**
     * Its two keyed tags, the POI id and name, travel with the view to the caller's listener.
     */
    @InjectView(R.id.gotopoi)
    View btnGoToPOI;

    private Context mContext;
    private AlertDialog dialog;

    /**
     * Filled by initDialogLayout and read by onViewMoreClick; both stay null when the id matches
     * no case.
     */
    private String infoUrl;
    private String infoUrlTitle;

    /**
     * Called after the dialog is dismissed; it is not null-checked, so a null listener makes a "go
     * to" click throw.
     */
    private OnClickListener onPOIClickListener;

    /**
     * The injected view fields stay null until ButterKnife.inject runs on this instance.
     */
    protected BarriPOIDialog(Context ctx, OnClickListener onPOIClickListener) {
        this.mContext = ctx;
        this.onPOIClickListener = onPOIClickListener;
    }

    /**
     * @param ctx                   Dialog context
     * @param id                    String with the numeric POI id
     * @param isGeoLocationActive   Flag which indicates whether Geolocation is enabled/disabled
     * @param onPOIClickListener    Geolocation button click callback
     * @return                      AlertDialog object
     */
    public static AlertDialog showPOIDialog(Context ctx, String id,
                                            boolean isGeoLocationActive,
                                            OnClickListener onPOIClickListener) {

        BarriPOIDialog poiDialog = new BarriPOIDialog(ctx, onPOIClickListener);

        AlertDialog dialog = new AlertDialog.Builder(ctx, R.style.DialogTheme).create();

        View content = LayoutInflater.from(ctx).inflate(R.layout.barri_poi_dialog, null);

        // The transparent window background lets only the inflated layout be seen.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back cancels the dialog, but a touch outside it does not.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        // This has to run before initDialogLayout, which writes to the injected views.
        ButterKnife.inject(poiDialog, content);
        poiDialog.setDialog(dialog);
        poiDialog.initDialogLayout(id, isGeoLocationActive);

        // This is requested before show(), because a window feature can only be requested before
        // content is added, and show() is where the AlertDialog first installs its content.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        // Setting the content after show() replaces the layout the AlertDialog installed with the
        // inflated view.
        dialog.setContentView(content);
        // This re-applies an unchanged copy of the window's own attributes; unlike
        // FacanaDetailDialog, no size is overridden.
        dialog.getWindow().setAttributes(poiDialog.getDialogAttributes(dialog));

        return dialog;
    }

    /**
     * Fill dialog layout
     *
     * @param id                    String with the numeric POI id
     * @param isGeoLocationActive   Flag which indicates whether Geolocation is enabled/disabled
     */
    private void initDialogLayout(String id, boolean isGeoLocationActive) {
        // The button label reads as a start-travel prompt when geolocation is active, and as a
        // 3D-visit prompt otherwise.
        textButtonGoToPOI.setText(isGeoLocationActive ?
                R.string.comehere_dialog_start_travel : R.string.comehere_dialog_3dvisit);

        // parseInt throws NumberFormatException on a non-numeric id. An id outside 0 to 12 matches
        // no case, so the title and body keep the layout's text and the link and title stay null.
        // For example, "4" selects the peixateria strings.
        switch (Integer.parseInt(id)) {
            case 0:
                // In each case the title string serves both as the dialog heading and as the page
                // title later given to the web activity.
                infoUrlTitle = mContext.getString(R.string.comehere_molins);
                dialogTitle.setText(infoUrlTitle);
                dialogBody.setText(R.string.comehere_molins_desc);
                infoUrl = mContext.getString(R.string.comehere_molins_link);
                break;

            case 1:
                infoUrlTitle = mContext.getString(R.string.comehere_reccomtal);
                dialogTitle.setText(infoUrlTitle);
                dialogBody.setText(R.string.comehere_reccomtal_desc);
                infoUrl = mContext.getString(R.string.comehere_reccomtal_link);
                break;

            case 2:
                infoUrlTitle = mContext.getString(R.string.comehere_font_stamaria);
                dialogTitle.setText(infoUrlTitle);
                dialogBody.setText(R.string.comehere_font_stamaria_desc);
                infoUrl = mContext.getString(R.string.comehere_font_stamaria_link);
                break;

            case 3:
                infoUrlTitle = mContext.getString(R.string.comehere_llotja);
                dialogTitle.setText(infoUrlTitle);
                dialogBody.setText(R.string.comehere_llotja_desc);
                infoUrl = mContext.getString(R.string.comehere_llotja_link);
                break;

            case 4:
                infoUrlTitle = mContext.getString(R.string.comehere_peixateria);
                dialogTitle.setText(infoUrlTitle);
                dialogBody.setText(R.string.comehere_peixateria_desc);
                infoUrl = mContext.getString(R.string.comehere_peixateria_link);
                break;

            case 5:
                infoUrlTitle = mContext.getString(R.string.comehere_escorxador);
                dialogTitle.setText(infoUrlTitle);
                dialogBody.setText(R.string.comehere_escorxador_desc);
                infoUrl = mContext.getString(R.string.comehere_escorxador_link);
                break;

            case 6:
                infoUrlTitle = mContext.getString(R.string.comehere_seca);
                dialogTitle.setText(infoUrlTitle);
                dialogBody.setText(R.string.comehere_seca_desc);
                infoUrl = mContext.getString(R.string.comehere_seca_link);
                break;
            case 7:
                infoUrlTitle = mContext.getString(R.string.comehere_santa_clara);
                dialogTitle.setText(infoUrlTitle);
                dialogBody.setText(R.string.comehere_santa_clara_desc);
                infoUrl = mContext.getString(R.string.comehere_santa_clara_link);
                break;
            case 8:
                infoUrlTitle = mContext.getString(R.string.comehere_santa_maria_mar);
                dialogTitle.setText(infoUrlTitle);
                dialogBody.setText(R.string.comehere_santa_maria_mar_desc);
                infoUrl = mContext.getString(R.string.comehere_santa_maria_mar_link);
                break;
            case 9:
                infoUrlTitle = mContext.getString(R.string.comehere_portal_mar);
                dialogTitle.setText(infoUrlTitle);
                dialogBody.setText(R.string.comehere_portal_mar_desc);
                infoUrl = mContext.getString(R.string.comehere_portal_mar_link);
                break;
            case 10:
                infoUrlTitle = mContext.getString(R.string.comehere_portal_sant_daniel);
                dialogTitle.setText(infoUrlTitle);
                dialogBody.setText(R.string.comehere_portal_sant_daniel_desc);
                infoUrl = mContext.getString(R.string.comehere_portal_sant_daniel_link);
                break;
            case 11:
                infoUrlTitle = mContext.getString(R.string.comehere_portal_nou);
                dialogTitle.setText(infoUrlTitle);
                dialogBody.setText(R.string.comehere_portal_nou_desc);
                infoUrl = mContext.getString(R.string.comehere_portal_nou_link);
                break;
            case 12:
                infoUrlTitle = mContext.getString(R.string.comehere_sant_agusti);
                dialogTitle.setText(infoUrlTitle);
                dialogBody.setText(R.string.comehere_sant_agusti_desc);
                infoUrl = mContext.getString(R.string.comehere_sant_agusti_link);
                break;
        }

        // The tags are keyed by string resource ids, and the id is stored as the original string;
        // for an unmatched id the name tag is null.
        btnGoToPOI.setTag(R.string.tag_barri_poi_id, id);
        btnGoToPOI.setTag(R.string.tag_barri_poi_name, infoUrlTitle);
    }

    /**
     * Build dialog window layout params
     *
     * @param d     Dialog object
     * @return      Dialog window layout params
     */
    private WindowManager.LayoutParams getDialogAttributes(AlertDialog d) {
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Copying into a fresh LayoutParams gives a separate object to pass back to setAttributes.
        lp.copyFrom(d.getWindow().getAttributes());

        return lp;
    }

    public void setDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @OnClick(R.id.btn_close)
    public void onCloseClick() {
        dialog.dismiss();
    }

    @OnClick(R.id.viewmore_btn)
    public void onViewMoreClick() {
        // This opens the external web page for the selected POI; for an unmatched id both
        // arguments are null.
        ActivityUtil.startExternalWebActivity(mContext, infoUrl, infoUrlTitle);
    }

    @OnClick(R.id.gotopoi)
    public void onGoToPOIClick(View v) {
        // The dialog is dismissed before the caller's listener runs, and the listener gets the
        // tagged gotopoi view.
        dialog.dismiss();
        onPOIClickListener.onClick(v);
    }

}
