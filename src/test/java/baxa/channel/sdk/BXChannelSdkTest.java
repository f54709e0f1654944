/*
 * Tests the channel SDK's anti-addiction setup against a local parameter server started from a
 * stub file. Before each test, pfu.url points CommonUtil at that server, and the static kit state
 * and Unity recorder are reset, because the channel writes to shared statics. channel() creates a
 * channel for a game id, calls initSdk, then pumps the main looper until the requestPfuAllParam
 * log shows the answer arrived.
 */
package baxa.channel.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.antiaddiction.sdk.AntiAddictionKit;
import com.sun.net.httpserver.HttpServer;
import com.unity3d.player.UnityPlayer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.net.ServerSocket;

import pfu.ParamServer;

@RunWith(RobolectricTestRunner.class)
public class BXChannelSdkTest {
    private static HttpServer server;
    private static String serverUrl;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port; the real port goes into serverUrl.
        server = ParamServer.start("stubs/pfu-params.json", 0);
        serverUrl = "http://localhost:" + server.getAddress().getPort() + "/param";
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
        // Clears the property so later test classes fall back to CommonUtil's default address.
        System.clearProperty("pfu.url");
    }

    @Before
    public void resetKit() {
        // Set before every test, because one test repoints it at a closed port.
        System.setProperty("pfu.url", serverUrl);
        AntiAddictionKit.config = new AntiAddictionKit.FunctionConfig();
        AntiAddictionKit.callback = null;
        AntiAddictionKit.user = null;
        AntiAddictionKit.userTypes.clear();
        UnityPlayer.sent.clear();
    }

    /** A channel for the game, as the manager makes it, once its parameter request is answered. */
    private static BXChannelSdk channel(String gameId) throws InterruptedException {
        BXChannelSdk channel = new BXChannelSdk();
        channel.parserConfigData("{\"datas\":{\"pfuGameId\":\"" + gameId + "\"}}");
        channel.initSdk(Robolectric.buildActivity(Activity.class).setup().get());
        // Drops logs from setup and from any earlier channel() call in the same test, so logged()
        // matches only this request's messages.
        ShadowLog.reset();
        // Waits up to about five seconds: 100 rounds of idling the main looper, which runs the
        // callback posted by runOnUiThread, then sleeping 50 ms.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (logged("requestPfuAllParam")) {
                return channel;
            }
            Thread.sleep(50);
        }
        fail("no answer from the parameter request");
        return null;
    }

    private static boolean logged(String fragment) {
        return ShadowLog.getLogs().stream().anyMatch(item -> item.msg.contains(fragment));
    }

    @Test
    public void parameterOneTurnsTheKitOnWithThePseudoIdLoggedIn() throws Exception {
        channel("10001");
        assertNotNull(AntiAddictionKit.callback);
        assertTrue(AntiAddictionKit.config.realName && AntiAddictionKit.config.paymentLimit && AntiAddictionKit.config.onlineTimeLimit);
        assertFalse(AntiAddictionKit.config.switchAccountButton);
        assertEquals(BXChannelSdk.getPesudoUniqueID(), AntiAddictionKit.user);
        // The pseudo id is expected to be "35" followed by 13 digits, 15 characters in all.
        assertTrue(AntiAddictionKit.user.matches("35\\d{13}"));
        assertTrue(logged("updateUserType " + AntiAddictionKit.user + " 0"));
    }

    @Test
    public void kitResult1010ReadsTheUserTypeAgain() throws Exception {
        channel("10001");
        AntiAddictionKit.userTypes.put(AntiAddictionKit.user, 2);
        // A result of 1015 must not reread the type; only 1010 does, logging the value 2 just put
        // in userTypes.
        AntiAddictionKit.callback.onAntiAddictionResult(1015, "");
        assertFalse(logged("mUserType = 2"));
        AntiAddictionKit.callback.onAntiAddictionResult(1010, "");
        assertTrue(logged("mUserType = 2"));
    }

    @Test
    public void otherParametersEmptyAnswersAndNoServerLeaveTheKitOff() throws Exception {
        channel("10002");
        assertTrue(logged("mIsOpenAntiAddiction = false"));
        channel("unknown-game");
        assertTrue(logged("content is empty"));
        int closedPort;
        // Opening and closing a socket on port 0 yields a port with nothing listening, so the
        // request fails to connect and the answer is empty.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("pfu.url", "http://localhost:" + closedPort + "/param");
        channel("10001");
        assertTrue(logged("content is empty"));
        assertNull(AntiAddictionKit.callback);
        assertNull(AntiAddictionKit.user);
    }

    @Test
    public void sdkExitTellsUnity() throws Exception {
        channel("10002").sdkExit("");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Notify_Sdk.Unifiedcallback({\"id\":\"1003\",\"type\":99})", UnityPlayer.sent.get(0));
    }
}
