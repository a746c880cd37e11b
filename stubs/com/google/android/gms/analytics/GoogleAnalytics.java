package com.google.android.gms.analytics;

import android.content.Context;

/**
 * Stand-in for Google Analytics, which can't be had here: it hands out Trackers that log their
 * hits instead of sending them.
 */
public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    /**
     * The context is ignored here, unlike in the real getInstance.
     */
    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }
}
