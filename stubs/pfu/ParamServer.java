// Stand-in for the parameter server and the analytics endpoint, on this machine.
// GET ?gameId=… answers that game's parameters from a JSON file of {gameId: {param: value}}, or
// "{}" for a game the file lacks; any POST is answered 200.
// Usage: java -cp target/classes pfu.ParamServer stubs/pfu-params.json 8765
package pfu;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ParamServer {

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args[0], Integer.parseInt(args[1]));
        System.out.println("ParamServer on port " + server.getAddress().getPort());
    }

    /** Starts the server on the port (0 picks a free one). */
    public static HttpServer start(String paramsFile, int port) throws IOException {
        String games = new String(Files.readAllBytes(Paths.get(paramsFile)), StandardCharsets.UTF_8);
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            String body = "{}";
            String gameId = queryValue(exchange, "gameId");
            if (gameId != null) {
                // The file's games map to flat objects of string values.
                Matcher m = Pattern.compile("\"" + Pattern.quote(gameId) + "\"\\s*:\\s*(\\{[^{}]*\\})").matcher(games);
                if (m.find()) {
                    body = m.group(1);
                }
            }
            reply(exchange, body);
        });
        server.start();
        return server;
    }

    private static String queryValue(HttpExchange exchange, String name) {
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2 && kv[0].equals(name)) {
                    return URLDecoder.decode(kv[1], StandardCharsets.UTF_8);
                }
            }
        }
        return null;
    }

    private static void reply(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
