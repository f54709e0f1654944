// Part of the stand-in for the ad SDK (an ad service, not rebuilt): plain, with only what the
// project calls; ads are solid placeholder views naming their code id.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

public class TTAdSdk {
    static String appId;
    private static final TTAdManager manager = new TTAdManager();

    public static void init(Context context, String appId) {
        TTAdSdk.appId = appId;
        Log.i("TTAdSdk", "init appId=" + appId);
    }

    public static TTAdManager getAdManager() {
        return manager;
    }
}
