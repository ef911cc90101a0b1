package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the sighting backend: it takes the form POST to .../herpetologas/, prints the
 * sighting and answers 200 when comment, latitude and longitude are all there, 400 otherwise.
 * Start: java stubs/backend/SightingBackend.java PORT
 */
public class SightingBackend {
    public static void main(String[] args) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", SightingBackend::handle);
        server.start();
        System.out.println("Sighting backend on http://127.0.0.1:" + args[0] + "/applications/");
    }

    private static void handle(HttpExchange exchange) throws IOException {
        int status = 404;
        if (exchange.getRequestURI().getPath().endsWith("/herpetologas/")) {
            Map<String, String> form = parse(read(exchange.getRequestBody()));
            status = 400;
            if ("POST".equals(exchange.getRequestMethod()) && form.containsKey("comment")
                    && form.containsKey("latitude") && form.containsKey("longitude")) {
                status = 200;
                System.out.println("Sighting at " + form.get("latitude") + ", " + form.get("longitude")
                        + ": " + form.get("comment"));
            }
        }
        exchange.sendResponseHeaders(status, -1);
        exchange.close();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static Map<String, String> parse(String body) throws UnsupportedEncodingException {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                form.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"),
                        URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
            }
        }
        return form;
    }
}
