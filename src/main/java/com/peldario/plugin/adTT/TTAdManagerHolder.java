package com.peldario.plugin.adTT;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;

public class TTAdManagerHolder {
    /**
     * Initialises the ad SDK with the appId that BXttAdSdk.init read from its config.
     */
    public static void init(Context context) {
        TTAdSdk.init(context, BXttAdSdk.Instance.appId);
    }
}
