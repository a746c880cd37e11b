/*
 * Only logs how many kits were passed, unlike Fabric, whose with initializes those kits and
 * returns the Fabric instance.
 */
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Fabric SDK that starts the crash reporter, which can't be had here: it only
 * logs that it started.
 */
public class Fabric {

    public static void with(Context context, Object... kits) {
        Log.i("Fabric", "started with " + kits.length + " kit(s)");
    }
}
