// Stand-in for Unity's player (the engine is not rebuilt): a plain view, and a UnitySendMessage
// that prints each message and keeps it for tests.
package com.unity3d.player;

import android.app.Activity;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer extends FrameLayout {
    public static Activity currentActivity;

    /** Every message sent, as "object.method(message)". */
    public static final List<String> sent = new ArrayList<>();

    public UnityPlayer(Activity activity) {
        super(activity);
        currentActivity = activity;
    }

    public static void UnitySendMessage(String gameObject, String method, String message) {
        String line = gameObject + "." + method + "(" + message + ")";
        sent.add(line);
        System.out.println("Unity <- " + line);
    }
}
