/*
 * Drives the ad plugin through the JSON entry Unity uses, BXSDKManager.handlerNotifyUnified, on a
 * BXMainActivity set up fresh before each test. Each call idles the main looper so posted work
 * finishes before the assertions. The tests check banner containers added to the content view and
 * their gravity, interstitial dialogs, reward-video notices recorded in UnityPlayer.sent, the
 * splash activity start, and a plugin configured with only an appId.
 */
package com.peldario.plugin.adTT;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.peldario.sdk.core.sdk.BXMainActivity;
import com.peldario.sdk.core.sdk.BXSDKManager;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BXttAdSdkTest {
    private BXMainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(BXMainActivity.class).setup().get();
        idle();
        // Clears notices sent during startup, such as the init notice, so each test sees only its
        // own.
        UnityPlayer.sent.clear();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A Unity call to the ad plugin. */
    private static void call(String method, String param) {
        BXSDKManager.getInstance().handlerNotifyUnified("{\"handlerName\":\"bxToutiaoAd\",\"methodName\":\"" + method
                + "\",\"methodParam\":" + com.peldario.sdk.core.tools.GJsonHelper.toJsonString(param) + "}");
        idle();
    }

    private static String banner(String location) {
        return "{\"id\":\"b1\",\"location\":\"" + location + "\",\"width\":\"600\",\"heigh\":\"60\"}";
    }

    private ViewGroup content() {
        return activity.findViewById(android.R.id.content);
    }

    /** The newest banner container. */
    private FrameLayout bannerFrame() {
        // Relies on each new banner container being appended last to the content view.
        return (FrameLayout) content().getChildAt(content().getChildCount() - 1);
    }

    private static String adNotify(String id, int type) {
        return "Notify_Sdk.Unifiedcallback({\"id\":\"" + id + "\",\"type\":" + type + ",\"param\":{\"handlerName\":\"bxToutiaoAd\"}})";
    }

    @Test
    public void bannerShowsAtTopOrBottomHidesAndLoadsOnceForTheSameParams() {
        call("createBanner", banner("1"));
        int containers = content().getChildCount();
        call("createBanner", banner("1"));
        // Creating again with identical params must not add a second container.
        assertEquals(containers, content().getChildCount());
        // A created banner stays empty until showBanner.
        assertEquals(0, bannerFrame().getChildCount());

        call("showBanner", "");
        FrameLayout frame = bannerFrame();
        assertEquals(1, frame.getChildCount());
        // Location "1" puts the banner at the top and "2" at the bottom, both horizontally
        // centered.
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.TOP, ((FrameLayout.LayoutParams) frame.getLayoutParams()).gravity);
        call("hideBanner", "");
        assertEquals(0, frame.getChildCount());

        call("createBanner", banner("2"));
        call("showBanner", "");
        frame = bannerFrame();
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, ((FrameLayout.LayoutParams) frame.getLayoutParams()).gravity);
        // A long click on the shown banner must remove it from its frame.
        frame.getChildAt(0).performLongClick();
        assertEquals(0, frame.getChildCount());

        call("showBanner", "");
        frame = bannerFrame();
        call("removeBanner", "");
        assertEquals(0, frame.getChildCount());
        containers = content().getChildCount();
        // Called directly, bypassing the manager, after removeBanner; no new container may appear.
        BXttAdSdk.Instance.showBanner("");
        assertEquals(containers, content().getChildCount());
    }

    @Test
    public void interstitialIsIgnoredWhileShowingAndFreeAfterDismiss() {
        call("showInsertionAd", "");
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        // A second request while the dialog is showing must keep the same dialog.
        call("showInsertionAd", "");
        assertSame(shown, ShadowDialog.getLatestDialog());

        shown.dismiss();
        idle();
        call("showInsertionAd", "");
        assertNotSame(shown, ShadowDialog.getLatestDialog());
    }

    @Test
    public void rewardVideoIsReadyOnceLoadedAndShownOnce() {
        call("IsVideoPrepare", "");
        call("IsVideoPrepare", "");
        call("showVideoAd", "");
        call("showRewardVideo", "");
        call("IsVideoPrepare", "");
        // Readiness notices (23002) read 0 at first, 1 on the next check and 0 again after
        // showing; the 23001 notices come from the two show calls.
        assertEquals(Arrays.asList(adNotify("23002", 0), adNotify("23002", 1), adNotify("23001", 1), adNotify("23001", 0),
                adNotify("23002", 0)), UnityPlayer.sent);
    }

    @Test
    public void splashStartsWithTheConfiguredIdAndClosesWhenItEnds() {
        call("showSplashAd", "");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        // The static code id is set from the plugin's config before the activity starts.
        assertEquals("887100004", SplashActivity.mCodeId);

        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, started).setup();
        idle();
        ViewGroup container = (ViewGroup) ((ViewGroup) splash.get().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(1, container.getChildCount());
        // Draining every queued task, delayed ones included, must leave the splash activity
        // finishing.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void emptyIdsStartNoSplashAndLeaveTheBannerEmpty() {
        BXttAdSdk ads = new BXttAdSdk();
        // A config with only appId leaves the splash and banner code ids empty.
        ads.parserConfigData("{\"datas\":{\"appId\":\"5001121\"}}");
        ads.initSdk(activity);
        ads.showSplashAd("");
        assertNull(shadowOf(activity).getNextStartedActivity());

        ads.createBanner(banner("1"));
        ads.showBanner("");
        idle();
        // The banner container exists but stays empty.
        assertEquals(0, bannerFrame().getChildCount());
    }
}
