/*
 * Static helpers that start the app's screens from any Context or Activity. Each screen with both
 * a phone and a tablet class reads the R.bool.is_tablet resource and picks the Tablet class when
 * it is true and the Phone class otherwise. The Activity-only launchers use startActivityForResult
 * with request code 1. The Context launchers use plain startActivity. The web helpers pass the
 * page under the extra keys "args.url" and "args.title".
 */
package cat.bcn.born3d.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import cat.bcn.born3d.R;
import cat.bcn.born3d.activities.BaseImageViewActivity;
import cat.bcn.born3d.activities.BaseVideoWebActivity;
import cat.bcn.born3d.activities.BaseWebActivity;
import cat.bcn.born3d.activities.UnityPlayerActivity;
import cat.bcn.born3d.activities.phone.PhoneComeActivity;
import cat.bcn.born3d.activities.phone.PhoneExploreActivity;
import cat.bcn.born3d.activities.phone.PhoneFacanaDetailActivity;
import cat.bcn.born3d.activities.phone.PhoneFacanesActivity;
import cat.bcn.born3d.activities.phone.PhoneInfoActivity;
import cat.bcn.born3d.activities.phone.PhoneJacimentActivity;
import cat.bcn.born3d.activities.phone.PhoneMarketActivity;
import cat.bcn.born3d.activities.phone.PhoneProjectActivity;
import cat.bcn.born3d.activities.phone.PhoneSplashActivity;
import cat.bcn.born3d.activities.phone.PhoneTimelineActivity;
import cat.bcn.born3d.activities.tablet.TabletComeActivity;
import cat.bcn.born3d.activities.tablet.TabletExploreActivity;
import cat.bcn.born3d.activities.tablet.TabletFacanaDetailActivity;
import cat.bcn.born3d.activities.tablet.TabletFacanesActivity;
import cat.bcn.born3d.activities.tablet.TabletInfoActivity;
import cat.bcn.born3d.activities.tablet.TabletJacimentActivity;
import cat.bcn.born3d.activities.tablet.TabletMarketActivity;
import cat.bcn.born3d.activities.tablet.TabletProjectActivity;
import cat.bcn.born3d.activities.tablet.TabletSplashActivity;
import cat.bcn.born3d.activities.tablet.TabletTimelineActivity;

public class ActivityUtil {
    /**
     * Extra key that resetHomeActivity sets to true on the splash intent.
     */
    public static final String NO_ANIM = "NO_ANIM";
    /**
     * Extra key that startFacanaDetailActivity uses to carry the chosen index.
     */
    public static final String EXTRA_INDEX = "INDEX";

    /**
     * NEW_TASK together with CLEAR_TASK removes the current task's activities, so the splash
     * screen becomes the only activity and the back key cannot return to older screens. The
     * NO_ANIM flag and a "recreate" value of 5 go along as extras.
     */
    public static void resetHomeActivity(Context c) {
        c.startActivity(new Intent(c, c.getResources().getBoolean(
                R.bool.is_tablet) ? TabletSplashActivity.class
                : PhoneSplashActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .putExtra(NO_ANIM, true)
                        .putExtra("recreate", 5));
    }

    /**
     * Needs an Activity rather than a Context because overridePendingTransition is an Activity
     * method. It must run right after startActivity so the fade animations replace the default
     * transition. The image resource id travels under "args.img".
     */
    public static void startPhotoActivity(Activity c, int img) {
        c.startActivity(new Intent(c, BaseImageViewActivity.class)
        .putExtra("args.img", img));
        c.overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
    }

    public static void startWebActivity(Context c, String url, String title) {
        c.startActivity(new Intent(c, BaseWebActivity.class)
                        .putExtra("args.url", url)
                        .putExtra("args.title", title));

    }

    public static void startWebVideoActivity(Context c, String url,
            String title) {
        c.startActivity(new Intent(c, BaseVideoWebActivity.class)
                        .putExtra("args.url", url)
                        .putExtra("args.title", title));
    }

    /**
     * The title argument is not used. The URL goes to whatever app handles ACTION_VIEW, and
     * Uri.parse does not check it. If no app can handle the URL, startActivity throws
     * ActivityNotFoundException.
     */
    public static void startExternalWebActivity(Context c, String url, String title) {
        c.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Uses the same request code 1 as every other for-result launcher here, so onActivityResult
     * cannot tell which of these screens returned by its request code.
     */
    public static void startTimelineActivity(Activity c) {
        c.startActivityForResult(new Intent(c,
                c.getResources().getBoolean(R.bool.is_tablet) ? TabletTimelineActivity.class
                : PhoneTimelineActivity.class), 1);
    }

    /**
     * Uses plain startActivity, so no result comes back to the caller.
     */
    public static void startExploreActivity(Context c) {
        c.startActivity(new Intent(c, c.getResources().getBoolean(
                R.bool.is_tablet) ? TabletExploreActivity.class
                : PhoneExploreActivity.class));
    }

    public static void startFacanesActivity(Context c) {
        c.startActivity(new Intent(c, c.getResources().getBoolean(
                R.bool.is_tablet) ? TabletFacanesActivity.class
                : PhoneFacanesActivity.class));
    }

    /**
     * The index is passed through unchanged under EXTRA_INDEX. For example, index 3 arrives as an
     * int extra "INDEX"=3.
     */
    public static void startFacanaDetailActivity(Context c, int index) {
        c.startActivity(new Intent(c, c.getResources().getBoolean(
                R.bool.is_tablet) ? TabletFacanaDetailActivity.class
                : PhoneFacanaDetailActivity.class).putExtra(EXTRA_INDEX, index));
    }

    public static void startMarketActivity(Activity c) {
        c.startActivityForResult(new Intent(c, c.getResources().getBoolean(
                R.bool.is_tablet) ? TabletMarketActivity.class
                : PhoneMarketActivity.class), 1);
    }

    public static void startJacimentActivity(Activity c) {
        c.startActivityForResult(new Intent(c, c.getResources().getBoolean(
                R.bool.is_tablet) ? TabletJacimentActivity.class
                : PhoneJacimentActivity.class), 1);
    }

    public static void startInfoActivity(Activity c) {
        c.startActivityForResult(new Intent(c, c.getResources().getBoolean(
                R.bool.is_tablet) ? TabletInfoActivity.class
                : PhoneInfoActivity.class), 1);
    }

    public static void startProjectActivity(Activity c) {
        c.startActivityForResult(new Intent(c, c.getResources().getBoolean(
                R.bool.is_tablet) ? TabletProjectActivity.class
                : PhoneProjectActivity.class), 1);
    }

    public static void startComeActivity(Activity c) {
        c.startActivityForResult(new Intent(c, c.getResources().getBoolean(
                R.bool.is_tablet) ? TabletComeActivity.class
                : PhoneComeActivity.class), 1);
    }

    /**
     * Both Unity launchers start the same activity. Only the "which" extra, JACIMENT here and RIBERA
     * below, tells them apart.
     */
    public static void startUnityJacimentActivity(Context ctx) {
        ctx.startActivity(new Intent(ctx, UnityPlayerActivity.class).putExtra("which", UnityPlayerActivity.JACIMENT));
    }

    public static void startUnityVineAlBornActivity(Context ctx) {
        ctx.startActivity(new Intent(ctx, UnityPlayerActivity.class).putExtra("which", UnityPlayerActivity.RIBERA));
    }
}
