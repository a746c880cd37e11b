/*
 * Stores and reads the user's chosen language in a private SharedPreferences file named "Born3D",
 * cached in a static field. Also builds and shows a point-of-interest dialog from resource ids.
 * That dialog can have a "more" button that opens a URL through ActivityUtil.startWebActivity.
 */
package cat.bcn.born3d.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import cat.bcn.born3d.R;

public class UIUtil {
    /**
     * Filled on the first getSharedPrefs call using that caller's context. Later calls reuse it
     * whatever context they pass.
     */
    private static SharedPreferences sprefs;
    private static final String PREF_LANG = "pref.lang";

    private static SharedPreferences getSharedPrefs(Context ctx) {
        if (sprefs == null) {
            sprefs = ctx.getSharedPreferences("Born3D",
                    Context.MODE_PRIVATE);
        }
        return sprefs;
    }

    /**
     * The stored value wins over the device locale, which is only the fallback. With an "es"
     * locale and nothing stored this returns "es"; after setLanguage(ctx, "ca") it returns "ca". A
     * stored value is returned exactly as it was saved, without lowercasing.
     */
    public static String getLanguage(Context ctx) {
        Resources res = ctx.getResources();
        Configuration conf = res.getConfiguration();
        String lang = conf.locale.getLanguage().toLowerCase();

        lang = getSharedPrefs(ctx).getString(PREF_LANG, lang);
        return lang;
    }

    public static void setLanguage(Context ctx, String lang) {
        // commit writes to disk before it returns. Its boolean success result is ignored.
        getSharedPrefs(ctx).edit().putString(PREF_LANG, lang).commit();
    }

    public static AlertDialog showPuntInteresDetail(final Context ctx, final int titleRes,
            final int bodyRes, final int imgRes, final String url, final boolean hasMoreInfo) {
        final AlertDialog dialog = new AlertDialog.Builder(ctx, R.style.DialogTheme).create();
        // Inflated with no parent, so it is only attached when setContentView runs below.
        View content = LayoutInflater.from(ctx).inflate(
                R.layout.facana_detail_dialog, null);
        // A transparent window background lets the inflated layout's own background and shape show
        // instead of the theme's panel.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(true);
        // The back key still cancels the dialog, but a tap outside does not. The close button
        // dismisses it.
        dialog.setCanceledOnTouchOutside(false);
        content.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ImageView img = (ImageView) content.findViewById(R.id.img_dialog);
        TextView title = (TextView) content.findViewById(R.id.dialog_title_tv);
        TextView body = (TextView) content.findViewById(R.id.dialog_body_tv);
        View more = content.findViewById(R.id.viewmore_btn);

        loadInteresLayout(ctx, img, title, body, more, titleRes, bodyRes, imgRes, url, hasMoreInfo);

        // The no-title feature has to be requested before any content is added. The content is set
        // after show because AlertDialog builds its own layout while it is first shown, and that
        // would replace content set any earlier.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        dialog.setContentView(content);
        // The returned dialog is already showing, so callers can hold it in order to dismiss it.
        return dialog;
    }

    private static void loadInteresLayout(final Context ctx, ImageView img, TextView title,
            TextView body, View more, final int titleRes, final int bodyRes, final int imgRes,
            final String url, final boolean hasMoreInfo) {
        img.setImageResource(imgRes);
        title.setText(titleRes);
        body.setText(bodyRes);
        // Without more info the button is GONE and takes no layout space. With more info a click
        // opens url in BaseWebActivity, titled with the string that titleRes points to.
        if (hasMoreInfo) {
            more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityUtil.startWebActivity(ctx, url, ctx.getString(titleRes));
                }
            });
        } else {
            more.setVisibility(View.GONE);
        }

    }

}
