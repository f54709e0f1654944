// Part of the stand-in for an ad SDK's embedded analytics (outside code no registry serves): only
// what the activation worker com.bytedance.embedapplog.a.b uses.
package com.bytedance.embedapplog.c;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/** The analytics network: the service addresses and the POST. */
public class a_2 {
    private static final a_2 uris = new a_2();

    public static a_2 a() {
        return uris;
    }

    /** The system property applog.active.uri, by default the stand-in server on this machine. */
    public String getActiveUri() {
        return System.getProperty("applog.active.uri", "http://localhost:8765/active");
    }

    /** POSTs the JSON to the URL; true when the server answers 200. */
    public static boolean b(String url, JSONObject json) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.toString().getBytes("UTF-8"));
            }
            boolean ok = connection.getResponseCode() == HttpURLConnection.HTTP_OK;
            connection.disconnect();
            return ok;
        } catch (Exception e) {
            com.bytedance.embedapplog.util.h.a(e);
            return false;
        }
    }
}
