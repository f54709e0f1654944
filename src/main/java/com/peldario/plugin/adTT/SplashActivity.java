/*
 * Hosts the splash ad in a bare FrameLayout that serves as the whole content view. onCreate loads
 * the ad for the static mCodeId through the ad SDK. Once the ad loads, its view goes into the
 * container. A load error or the ad's time running out finishes the activity. mCodeId must be set
 * before the activity starts, since the slot is built only once, in onCreate.
 */
package com.peldario.plugin.adTT;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.peldario.sdk.core.tools.BXLogTools;

/**
 * Shows the splash ad for mCodeId and closes when it ends or fails to load.
 */
public class SplashActivity extends Activity {
    /** Set by BXttAdSdk before it starts this activity. */
    public static String mCodeId = "";

    private FrameLayout mSplashContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSplashContainer = new FrameLayout(this);
        setContentView(mSplashContainer);

        // The code id is read here when the slot is built, so changing mCodeId later does not
        // affect this load; images are requested at 1080 by 1920.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mCodeId)
                .setImageAcceptedSize(1080, 1920)
                .build();
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(this);
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                BXLogTools.DebugLog("splash onError: " + code + "," + message);
                finish();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                BXLogTools.DebugLog("splash onSplashAdLoad");
                mSplashContainer.addView(ad.getSplashView());
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdTimeOver() {
                        BXLogTools.DebugLog("splash onAdTimeOver");
                        finish();
                    }
                });
            }
        });
    }
}
