package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

/**
 * Stand-in for Google Analytics' Tracker: each hit is logged under the tag "Analytics" with its
 * type and the screen name set last, instead of being sent.
 */
public class Tracker {

    private final String trackingId;
    private String screenName;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> hit) {
        // Only the hit type is kept; the real Tracker sends every parameter.
        Log.i("Analytics", trackingId + " " + hit.get(HitBuilders.HIT_TYPE) + ": " + screenName);
    }
}
