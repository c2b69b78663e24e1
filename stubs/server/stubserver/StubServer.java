/*
 * Stand-in for the shop backend that CommonParameter names, which can't be had here: a small working
 * replacement on the JDK's com.sun.net.httpserver, loopback only, port from the first argument.
 * The app reaches it through the system property qudaoge.host (http://127.0.0.1:PORT).
 * Catalogue endpoints live in CatalogueApi (rows from catalogue.json beside it), user endpoints in
 * UserApi (users, codes, orders, withdrawals, team and invitations in memory); each answers from the
 * request, in the JSON shape of the entity that the app parses.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class StubServer {

    /** One endpoint: the request's parameters (query and form) in, the object to send as JSON (or a String as it is) out. */
    public interface Endpoint {
        Object answer(Request request) throws IOException;
    }

    /** A request as the endpoints see it. */
    public static class Request {
        public final String path;
        public final Map<String, String> params;
        public final byte[] body;
        public final String contentType;

        Request(String path, Map<String, String> params, byte[] body, String contentType) {
            this.path = path;
            this.params = params;
            this.body = body;
            this.contentType = contentType;
        }

        public String get(String name) {
            return params.get(name);
        }

        public String get(String name, String fallback) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? fallback : value;
        }

        public int getInt(String name, int fallback) {
            try {
                return Integer.parseInt(get(name, String.valueOf(fallback)));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    /** Raw bytes with their content type, for images and uploads. */
    public static class Raw {
        public final String contentType;
        public final byte[] bytes;

        public Raw(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final HttpServer http;
    /** http://127.0.0.1:PORT, what qudaoge.host is set to. */
    public final String host;

    public StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        host = "http://127.0.0.1:" + http.getAddress().getPort();
        Catalogue catalogue = new Catalogue(host);
        CatalogueApi.register(this, catalogue);
        UserApi.register(this, catalogue);
        http.createContext("/", this::handle);
    }

    /** Adds an endpoint under its path (the part of the CommonParameter URL after the host). */
    public void on(String path, Endpoint endpoint) {
        endpoints.put(path.toLowerCase(), endpoint);
    }

    public StubServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            byte[] body = readAll(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            }
            Endpoint endpoint = endpoints.get(path.toLowerCase());
            if (endpoint == null) {
                send(exchange, 404, "text/plain; charset=utf-8", ("no such endpoint " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Object answer = endpoint.answer(new Request(path, params, body, type));
            if (answer instanceof Raw) {
                send(exchange, 200, ((Raw) answer).contentType, ((Raw) answer).bytes);
            } else if (answer instanceof String) {
                String text = (String) answer;
                String contentType = text.startsWith("<") ? "text/html; charset=utf-8" : "application/json; charset=utf-8";
                send(exchange, 200, contentType, text.getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (IOException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }

    /** Starts the server on the port given as the first argument (0 or none: a free port) and prints its host. */
    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 0).start();
        System.out.println("stub server at " + server.host);
    }
}
