package com.unity3d.player;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.InputEvent;
import android.widget.FrameLayout;

/**
 * Stand-in for the Unity engine, which can't run here: a view that renders nothing. Each message
 * sent to the engine is logged under the tag "Unity". A LoadScene message is answered as a loaded
 * scene answers, by calling the hosting activity's loadedScene() and then isReady().
 */
public class UnityPlayer extends FrameLayout {

    /**
     * The activity hosting the engine's view, set when the view is made.
     */
    public static Activity currentActivity;

    public UnityPlayer(Context context) {
        super(context);
        currentActivity = (Activity) context;
    }

    public static void UnitySendMessage(String gameObject, String method, String arg) {
        Log.i("Unity", gameObject + "." + method + "(" + arg + ")");
        if ("SceneManager".equals(gameObject) && "LoadScene".equals(method)) {
            // The scene loads after the call returns, as the engine's own loading does.
            final Activity host = currentActivity;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callBack(host, "loadedScene");
                    callBack(host, "isReady");
                }
            });
        }
    }

    /**
     * Calls a public method of the host by name, as the engine's scripts do.
     */
    private static void callBack(Activity host, String method) {
        try {
            host.getClass().getMethod(method).invoke(host);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(method, e);
        }
    }

    /**
     * Empty here, where the real player pauses the engine.
     */
    public void pause() {
    }

    public void resume() {
    }

    public void quit() {
    }

    public void windowFocusChanged(boolean hasFocus) {
    }

    /**
     * Always false here, where the real player hands the event to the engine.
     */
    public boolean injectEvent(InputEvent event) {
        return false;
    }
}
