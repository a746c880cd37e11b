/*
 * Keeps one analytics Tracker for the whole process, built on the first call from the
 * ga_trackingId string. The synchronized getter stops two threads calling it at the same time from
 * each building a tracker.
 */
package cat.bcn.born3d;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

public class BornApp extends Application {

    private Tracker mTracker;

    /**
     * The one Tracker that every screen sends its views through, made on the first call.
     */
    synchronized public Tracker getDefaultTracker() {
        if (mTracker == null) {
            mTracker = GoogleAnalytics.getInstance(this).newTracker(getString(R.string.ga_trackingId));
        }
        return mTracker;
    }
}
