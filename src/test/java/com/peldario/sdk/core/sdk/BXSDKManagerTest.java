/*
 * Starts BXMainActivity under Robolectric and checks what the BXSDKManager singleton does at
 * startup and for Unity calls. This covers plugin registration, the debug flag, the device id
 * notice, asset decoding, dispatch by handler and method name, payment, notification JSON and
 * lifecycle forwarding. Because the manager is a process-wide singleton, tests reach its private
 * _sdkHandler map and createHandler through reflection.
 */
package com.peldario.sdk.core.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.peldario.sdk.core.sdk.bean.BXGamePluginBean;
import com.peldario.sdk.core.sdk.handler.BXSDKHandler;
import com.peldario.sdk.core.tools.BXLogTools;
import com.peldario.sdk.core.tools.GJsonHelper;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BXSDKManagerTest {
    /**
     * The same instance BXMainActivity uses, so its state carries over from one start to the next.
     */
    private final BXSDKManager manager = BXSDKManager.getInstance();

    @Before
    public void clearUnity() {
        UnityPlayer.sent.clear();
    }

    private ActivityController<BXMainActivity> start() {
        ActivityController<BXMainActivity> controller = Robolectric.buildActivity(BXMainActivity.class).setup();
        idle();
        return controller;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private Map<String, BXSDKHandler> handlers() throws Exception {
        // Reads the private handler map through reflection; renaming _sdkHandler breaks these
        // tests at run time.
        Field field = BXSDKManager.class.getDeclaredField("_sdkHandler");
        field.setAccessible(true);
        return (Map<String, BXSDKHandler>) field.get(manager);
    }

    private static boolean logged(String fragment) {
        return ShadowLog.getLogs().stream().anyMatch(item -> item.msg.contains(fragment));
    }

    @Test
    public void startRegistersBothPluginsAndSendsTheSameDeviceIdEachTime() throws Exception {
        // Set to false first so the assertion proves startup turned it on, matching the
        // {"debug":true} game config.
        BXLogTools.debug = false;
        start();
        assertTrue(BXLogTools.debug);
        assertEquals(new HashSet<>(Arrays.asList("bxChannel", "bxToutiaoAd")), handlers().keySet());
        String init = UnityPlayer.sent.get(0);
        // The init notice carries a 36-character id of hex digits and dashes, shaped like a UUID.
        assertTrue(init, init.matches("Notify_Sdk\\.ActivityInit\\([0-9a-f-]{36}\\)"));

        UnityPlayer.sent.clear();
        start();
        // A second start must send the very same id, since the key is kept in private storage
        // between starts.
        assertEquals(init, UnityPlayer.sent.get(0));
    }

    @Test
    public void assetsDecodeAndUndecodableDataGivesEmpty() {
        BXMainActivity activity = start().get();
        String config = BXSDKUtils.loadSdkAssetsData(activity, "bxgameconfig.inf");
        assertEquals("{\"debug\":true}", BXSDKUtils.decoderGameBase64(config));
        // Base64 that does not decrypt yields "" rather than an exception, and so does empty
        // input.
        assertEquals("", BXSDKUtils.decoderGameBase64("bm90IGVuY3J5cHRlZA=="));
        assertEquals("", BXSDKUtils.decoderGameBase64(""));
    }

    @Test
    public void pluginsWithAnEmptyOrFailingClassAreNotRegistered() throws Exception {
        start();
        Method createHandler = BXSDKManager.class.getDeclaredMethod("createHandler", String.class, BXGamePluginBean.class);
        createHandler.setAccessible(true);
        // An empty path, a missing class and a class that is not a handler must each leave nothing
        // registered.
        for (String classPath : new String[] {"", "no.such.Plugin", "java.lang.String"}) {
            createHandler.invoke(manager, "bad", GJsonHelper.parserJsonToArrayBean("{\"classPath\":\"" + classPath + "\"}", BXGamePluginBean.class));
        }
        assertFalse(handlers().containsKey("bad"));
        assertTrue(logged("createHandler: path null"));
    }

    @Test
    public void unityCallsReachTheirMethodAndUnknownOnesAreOnlyLogged() {
        start();
        manager.handlerNotifyUnified("{\"handlerName\":\"bxChannel\",\"methodName\":\"makeText\",\"methodParam\":\"hi\"}");
        idle();
        assertEquals("hi", ShadowToast.getTextOfLatestToast());

        manager.handlerNotifyUnified("{\"handlerName\":\"nobody\",\"methodName\":\"makeText\",\"methodParam\":\"x\"}");
        // An unknown handler is logged as undefined and an unknown method on a known handler as an
        // error; neither shows a toast or sends anything to Unity.
        manager.handlerNotifyUnified("{\"handlerName\":\"bxChannel\",\"methodName\":\"nothing\",\"methodParam\":\"x\"}");
        idle();
        assertEquals("hi", ShadowToast.getTextOfLatestToast());
        assertTrue(logged("not sdkHandler definition"));
        assertTrue(logged("handlerNotifyUnified error"));
        // Only the startup init notice remains, because this test does not clear sent after start.
        assertEquals(1, UnityPlayer.sent.size());
    }

    @Test
    public void payGoesToTheChannelAndMalformedJsonIsReportedToUnity() throws Exception {
        start();
        UnityPlayer.sent.clear();
        // Only the channel plugin handles pay. The ad plugin returns false, and malformed pay JSON
        // returns false and sends error 1002 with a desc message to Unity.
        assertTrue(handlers().get("bxChannel").pay("{\"price\":\"6\"}"));
        assertFalse(handlers().get("bxToutiaoAd").pay("{\"price\":\"6\"}"));
        assertFalse(handlers().get("bxChannel").pay("{bad"));
        idle();
        assertEquals(Collections.singletonList("Notify_Sdk.Unifiedcallback({\"id\":\"1002\",\"type\":0,\"param\":{\"desc\":\"支付信息配置错误\"}})"),
                UnityPlayer.sent);
    }

    @Test
    public void notificationsReachUnityAsUnifiedcallbackJson() {
        BXMainActivity activity = start().get();
        UnityPlayer.sent.clear();
        BXSDKUtils.loginNotify(activity, 1, Collections.singletonMap("user", "u1"));
        // A null param is left out of the JSON entirely rather than written as null.
        BXSDKUtils.activityGameNotify(activity, 2, null);
        idle();
        assertEquals(Arrays.asList("Notify_Sdk.Unifiedcallback({\"id\":\"1001\",\"type\":1,\"param\":{\"user\":\"u1\"}})",
                "Notify_Sdk.Unifiedcallback({\"id\":\"11001\",\"type\":2})"), UnityPlayer.sent);
    }

    @Test
    public void lifecycleReachesHandlersAndPermissionsStopAtTheFirstFalse() throws Exception {
        ActivityController<BXMainActivity> controller = start();
        Recorder first = new Recorder();
        Recorder second = new Recorder();
        // Replaces the real handlers with two recorders so that only forwarded calls are counted.
        handlers().clear();
        handlers().put("first", first);
        handlers().put("second", second);
        controller.pause().stop().destroy();
        assertEquals("pause stop destroy ", first.calls);
        assertEquals("pause stop destroy ", second.calls);

        assertFalse(manager.onRequestPermissionsResult(1, new String[0], new int[0]));
        // Exactly one recorder sees the permission result, because dispatch stops at the first
        // false; the map's iteration order decides which recorder comes first.
        assertTrue(first.calls.contains("permissions") ^ second.calls.contains("permissions"));
        // Clears the map so the recorders do not stay registered in the singleton for later tests.
        handlers().clear();
    }

    /**
     * Appends each lifecycle call it receives to a space-separated string. Its init does nothing,
     * and its permission handler returns false so the stop can be tested.
     */
    static class Recorder extends BXSDKHandler {
        String calls = "";

        @Override
        protected void init() {
        }

        @Override
        public void onPause() {
            calls += "pause ";
        }

        @Override
        public void onStop() {
            calls += "stop ";
        }

        @Override
        public void onDestroy() {
            calls += "destroy ";
        }

        @Override
        public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            calls += "permissions ";
            return false;
        }
    }
}
