package anti.addiction.tool;

import android.app.Activity;

import com.peldario.sdk.core.tools.BXLogTools;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class CommonUtil {

    /**
     * Asks the parameter server for all of a game's parameters off the main thread. The body goes
     * to the callback on the activity's UI thread, and "" when the request fails or the answer is
     * not 200.
     */
    public static void requestHttpToPfu_AllParam(final Activity activity, final String gameId, final String channel,
                                                 final String extra, final IGameParamCallback callback) {
        new Thread(new Runnable() {
            public void run() {
                String result = "";
                try {
                    // The server's address is the system property pfu.url, by default this machine.
                    String url = System.getProperty("pfu.url", "http://localhost:8765/param") + "?gameId=" + URLEncoder.encode(gameId, "UTF-8")
                            + "&channel=" + URLEncoder.encode(channel, "UTF-8")
                            + (extra == null ? "" : "&extra=" + URLEncoder.encode(extra, "UTF-8"));
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(5000);
                    if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        InputStream in = connection.getInputStream();
                        ByteArrayOutputStream body = new ByteArrayOutputStream();
                        byte[] buffer = new byte[1024];
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            body.write(buffer, 0, n);
                        }
                        in.close();
                        result = body.toString("UTF-8");
                    }
                    connection.disconnect();
                } catch (Exception e) {
                    BXLogTools.DebugForceLog("requestHttpToPfu_AllParam error:" + e.toString());
                }
                final String resultInfo = result;
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        callback.onGameParamResult(resultInfo);
                    }
                });
            }
        }).start();
    }
}
