/*
 * Starts an HttpServer on a free localhost port that records each request as method, URI and body,
 * and points the applog.active.uri property at its /active path. It builds objects of class b from
 * the application and a b.i instance, first with an id of 0, then with a null header. It expects
 * neither to post anything. Only id 7 together with a device_id header produces a single POST. The
 * finally block stops the server and clears the property so other tests are unaffected.
 */
package com.bytedance.embedapplog.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

/** Plays the analytics engine's part: runs the activation worker against a recording server. */
@RunWith(RobolectricTestRunner.class)
public class ActivationWorkerTest {

    @Test
    public void activationIsPostedOnlyWithAnIdAndAHeader() throws Exception {
        final List<String> posts = new ArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            exchange.getRequestBody().transferTo(body);
            posts.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + body);
            // A length of -1 sends the 200 with no response body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        System.setProperty("applog.active.uri", "http://localhost:" + server.getAddress().getPort() + "/active");
        try {
            JSONObject header = new JSONObject().put("device_id", "d1");
            b noId = new b(RuntimeEnvironment.getApplication(), new com.bytedance.embedapplog.b.i(0, header));
            b noHeader = new b(RuntimeEnvironment.getApplication(), new com.bytedance.embedapplog.b.i(7, null));
            assertFalse(noId.d());
            assertFalse(noHeader.d());
            assertEquals(0L, noId.b());
            assertEquals(0L, noHeader.b());
            assertTrue(posts.isEmpty());

            b worker = new b(RuntimeEnvironment.getApplication(), new com.bytedance.embedapplog.b.i(7, header));
            assertTrue(worker.d());
            assertEquals(Long.MAX_VALUE, worker.b());
            assertEquals(1, posts.size());
            // The device_id appears both as a query parameter and in the JSON body.
            assertEquals("POST /active?device_id=d1 {\"device_id\":\"d1\"}", posts.get(0));
        } finally {
            server.stop(0);
            System.clearProperty("applog.active.uri");
        }
    }
}
