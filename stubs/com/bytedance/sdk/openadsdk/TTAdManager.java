// Part of the stand-in for the ad SDK (an ad service, not rebuilt): plain, with only what the
// project calls; ads are solid placeholder views naming their code id.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    /** The placeholder ads need no permission. */
    public void requestPermissionIfNecessary(Context context) {
    }

    public String getSDKVersion() {
        return "stand-in";
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
