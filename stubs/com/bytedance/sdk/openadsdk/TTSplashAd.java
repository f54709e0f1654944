// Part of the stand-in for the ad SDK (an ad service, not rebuilt): plain, with only what the
// project calls; ads are solid placeholder views naming their code id.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public class TTSplashAd {
    public interface AdInteractionListener {
        void onAdTimeOver();
    }

    private final View view;

    TTSplashAd(View view) {
        this.view = view;
    }

    public View getSplashView() {
        return view;
    }

    /** The splash ends three seconds after its view is shown. */
    public void setSplashInteractionListener(final AdInteractionListener listener) {
        view.postDelayed(new Runnable() {
            public void run() {
                listener.onAdTimeOver();
            }
        }, 3000);
    }
}
