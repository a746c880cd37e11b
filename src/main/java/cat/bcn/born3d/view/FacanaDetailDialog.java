/*
 * Shows a dialog with an optional image, a title and a body that joins date and description text
 * taken from resource ids. Tapping the image opens a photo activity. showPOIDialog creates the
 * instance, binds its views, stores the image id and dialog, and fills the layout, in that order,
 * before showing the window at full size. The image id is kept in a field for onImageClick, while
 * initDialogLayout uses its parameter.
 */
package cat.bcn.born3d.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cat.bcn.born3d.R;
import cat.bcn.born3d.utils.ActivityUtil;

/**
 * Useful class for show a dialog with more info about legend
 *
 */
public class FacanaDetailDialog {
    @InjectView(R.id.dialog_title_tv)
    TextView dialogTitle;

    @InjectView(R.id.img_dialog)
    ImageView dialogImg;

    @InjectView(R.id.img_empty)
    View imgEmpty;

    @InjectView(R.id.dialog_body_tv)
    TextView dialogBody;

    /**
     * Read only by onImageClick when the photo activity is opened.
     */
    int imgRes;

    private Context mContext;
    private AlertDialog dialog;

    protected FacanaDetailDialog(Context ctx) {
        this.mContext = ctx;
    }

    /**
     * @param ctx               Dialog context
     * @param imgRes            Legend photo/img resource
     * @param stringTitle       Legend title
     * @param stringDate        Legend date/year
     * @param stringDescription Legend description
     * @return                  AlertDialog object with info legend
     */
    public static AlertDialog showPOIDialog(Context ctx, int imgRes, int stringTitle, int stringDate, int stringDescription) {
        FacanaDetailDialog poiDialog = new FacanaDetailDialog(ctx);

        AlertDialog dialog = new AlertDialog.Builder(ctx, R.style.DialogTheme).create();

        View content = LayoutInflater.from(ctx).inflate(R.layout.facana_detail_dialog, null);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);

        ButterKnife.inject(poiDialog, content);

        // Stored here because onImageClick runs later and has no access to showPOIDialog's
        // arguments.
        poiDialog.setImgRes(imgRes);
        poiDialog.setDialog(dialog);
        poiDialog.initDialogLayout(imgRes, stringTitle, stringDate, stringDescription);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        dialog.setContentView(content);
        dialog.getWindow().setAttributes(poiDialog.getDialogAttributes(dialog));

        return dialog;
    }

    /**
     * Fill the dialog box with info
     *
     * @param imgRes            Legend photo/img resource
     * @param stringTitle       Legend title
     * @param stringDate        Legend date/year
     * @param stringDescription Legend description
     */
    private void initDialogLayout(int imgRes, int stringTitle, int stringDate, int stringDescription) {

        // -1 means "no image". It hides both the image and the clickable overlay, so onImageClick
        // cannot be triggered.
        if (imgRes != -1) {
            dialogImg.setImageResource(imgRes);
        } else {
            dialogImg.setVisibility(View.GONE);
            imgEmpty.setVisibility(View.GONE);
        }
        dialogTitle.setText(stringTitle);

        // The + joins the two texts into one String with a blank line between them, so date text
        // "A" and description "B" become "A\n\nB"; TextUtils.concat receives that single String.
        dialogBody.setText(TextUtils.concat(mContext.getText(stringDate) + "\n\n" + mContext.getText(stringDescription)));

    }

    public void setImgRes(int imgRes) {
        this.imgRes = imgRes;
    }

    private WindowManager.LayoutParams getDialogAttributes(AlertDialog d) {
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(d.getWindow().getAttributes());
        // Unlike BarriPOIDialog, the window is stretched to fill both directions.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;

        return lp;
    }

    public void setDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @OnClick(R.id.btn_close)
    public void onCloseClick() {
        dialog.dismiss();
    }

    @OnClick(R.id.img_empty)
    public void onImageClick() {
        // The context must be an Activity, or the cast throws ClassCastException.
        ActivityUtil.startPhotoActivity((Activity) mContext, imgRes);
    }

}
