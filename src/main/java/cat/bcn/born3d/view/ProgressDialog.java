/*
 * Builds and shows an AlertDialog whose only visible content is the progress_dialog layout. It
 * returns the dialog so the caller can dismiss it once the work ends.
 */
package cat.bcn.born3d.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import cat.bcn.born3d.R;

/**
 * Useful class to show a spinner with a short text while something starts
 *
 */
public class ProgressDialog {

    /**
     * @param ctx   Dialog context
     * @return      AlertDialog object, for the caller to dismiss
     */
    public static AlertDialog showProgressDialog(Context ctx) {
        AlertDialog dialog = new AlertDialog.Builder(ctx).create();

        View content = LayoutInflater.from(ctx).inflate(R.layout.progress_dialog, null);

        // The transparent window background leaves only the inflated layout visible, with no
        // dialog frame around it.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The back key cancels it, but a touch outside the content does not.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);

        dialog.show();
        // Set after show(), which installs the dialog's own layout.
        dialog.setContentView(content);
        return dialog;
    }
}
