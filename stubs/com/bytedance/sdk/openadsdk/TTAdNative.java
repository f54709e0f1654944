// Part of the stand-in for the ad SDK (an ad service, not rebuilt): plain, with only what the
// project calls; ads are solid placeholder views naming their code id.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Collections;

/** Loads answer later on the main thread: onError for an empty code id or before init. */
public class TTAdNative {
    public interface ErrorListener {
        void onError(int code, String message);
    }

    public interface NativeExpressAdListener extends ErrorListener {
        void onNativeExpressAdLoad(java.util.List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener extends ErrorListener {
        void onRewardVideoCached();

        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    public interface SplashAdListener extends ErrorListener {
        void onSplashAdLoad(TTSplashAd ad);
    }

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) {
        this.context = context;
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener, Color.rgb(21, 101, 192));
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener, Color.rgb(46, 125, 50));
    }

    private void loadExpress(final AdSlot slot, final NativeExpressAdListener listener, final int color) {
        load(slot, listener, new Runnable() {
            public void run() {
                listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(context, slot, color)));
            }
        });
    }

    public void loadRewardVideoAd(final AdSlot slot, final RewardVideoAdListener listener) {
        load(slot, listener, new Runnable() {
            public void run() {
                // Both callbacks come at once here, while the real SDK reports caching only after
                // the video has downloaded.
                listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot));
                listener.onRewardVideoCached();
            }
        });
    }

    public void loadSplashAd(final AdSlot slot, final SplashAdListener listener) {
        load(slot, listener, new Runnable() {
            public void run() {
                listener.onSplashAdLoad(new TTSplashAd(placeholder(context, slot.codeId, Color.rgb(230, 81, 0),
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)));
            }
        });
    }

    /**
     * Unlike the real SDK, which fetches ads over the network, this makes no request. After one
     * main-looper turn it answers 40001 before TTAdSdk.init sets an app id, 40002 for an empty
     * code id, and otherwise a local placeholder.
     */
    private void load(final AdSlot slot, final ErrorListener listener, final Runnable deliver) {
        mainHandler.post(new Runnable() {
            public void run() {
                if (TextUtils.isEmpty(TTAdSdk.appId)) {
                    listener.onError(40001, "ad sdk not initialised");
                } else if (TextUtils.isEmpty(slot.codeId)) {
                    listener.onError(40002, "empty code id");
                } else {
                    deliver.run();
                }
            }
        });
    }

    /** A solid view naming the code id, in white text. */
    static TextView placeholder(Context context, String codeId, int color, int width, int height) {
        TextView view = new TextView(context);
        view.setText("Ad " + codeId);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(color);
        view.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        return view;
    }
}
