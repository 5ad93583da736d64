/* Stand-in for the app's backend server: the HTTP server on 127.0.0.1, its routing table and the JSON envelope. */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Start with {@link #start()}; the app finds it through System property yiminlodge.baseUrl.
 * JSON endpoints are json/json/NAME.html and json/user/NAME.html, GET query or POST form alike,
 * always HTTP 200 with {"status":..,"msg":..,"data":..}. Also serves upload/* images and the H5 pages.
 */
public class Backend {
    /** One endpoint: reads the request and the store, answers the envelope (see ok/fail). */
    public interface Endpoint {
        Object answer(Request request);
    }

    /** Routing table, keyed "json/NAME" or "user/NAME". Later endpoints add a line each. */
    static final Map<String, Endpoint> ROUTES = new HashMap<>();

    static {
        ROUTES.put("json/updateApk", HomeApi::updateApk);
        ROUTES.put("json/pushSystemMessage", HomeApi::pushSystemMessage);
        ROUTES.put("json/shouYe", HomeApi::shouYe);
        ROUTES.put("json/hotelPreferred", HomeApi::hotelPreferred);
        ROUTES.put("json/findAddressList2", HomeApi::findAddressList2);
        ROUTES.put("json/storyHotel", HomeApi::storyHotel);
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern API = Pattern.compile("json/(json|user)/([^/]+)\\.html");
    /**
     * The base URL's path. Not "/": the JDK server rejects request lines that start with "//", and the
     * app's uploadImageUrl is baseUrl + "/upload/...". Paths without it are served too.
     */
    public static final String CONTEXT = "lodge/";
    private static HttpServer server;
    private static String url;
    private static Store store;

    /** Starts the server on a free port (or -Dbackend.port), once per class loader; answers its base URL. */
    public static String start() {
        return start(Integer.getInteger("backend.port", 0));
    }

    public static synchronized String start(int port) {
        if (server != null) return url;
        store = Store.load();
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("backend: can't listen on port " + port, e);
        }
        server.createContext("/", Backend::handle);
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/" + CONTEXT;
        // Point the app here unless someone chose another server. A Backend started by another class loader
        // (plain JUnit vs a Robolectric sandbox) doesn't count: this loader's app classes should see this store.
        String chosen = System.getProperty("yiminlodge.baseUrl");
        if (chosen == null || chosen.equals(System.getProperty("yiminlodge.backendUrl"))) {
            System.setProperty("yiminlodge.baseUrl", url);
        }
        System.setProperty("yiminlodge.backendUrl", url);
        return url;
    }

    /** The running server's base URL, or null. */
    public static synchronized String url() {
        return url;
    }

    /** The live store (starts the server if needed). After reset() ask again: reset makes a new one. */
    public static synchronized Store store() {
        start();
        return store;
    }

    /** Back to the seed data. */
    public static synchronized void reset() {
        start();
        store = Store.load();
    }

    public static void main(String[] args) {
        System.out.println("Yimin Lodge backend at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
    }

    /** Envelopes the app's callbacks read: status 200 with data, or another status with a message. */
    public static Map<String, Object> ok(String msg, Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", 200);
        answer.put("msg", msg);
        if (data != null) answer.put("data", data);
        return answer;
    }

    public static Map<String, Object> fail(int status, String msg) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", status);
        answer.put("msg", msg);
        return answer;
    }

    /** A request's parameters (query and form body, '?'-prefixes stripped) and the base URL the client used. */
    public static class Request {
        public final String path;
        public final String base;
        public final Map<String, String> params = new HashMap<>();
        public final Store store;

        Request(String path, String base, Store store) {
            this.path = path;
            this.base = base;
            this.store = store;
        }

        public String get(String key) {
            return params.get(key);
        }

        public String get(String key, String otherwise) {
            String value = params.get(key);
            return value == null || value.isEmpty() ? otherwise : value;
        }

        public int number(String key, int otherwise) {
            try {
                return Integer.parseInt(get(key, "").trim());
            } catch (NumberFormatException e) {
                return otherwise;
            }
        }

        /** An absolute URL on this server for a relative path; absolute URLs and null stay as they are. */
        public String absolute(String path) {
            if (path == null || path.startsWith("http://") || path.startsWith("https://")) return path;
            return base + (path.startsWith("/") ? path.substring(1) : path);
        }

        void parse(String form) {
            if (form == null) return;
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String key = decode(eq < 0 ? pair : pair.substring(0, eq)).replaceFirst("^\\?+", "");
                if (!key.isEmpty()) params.put(key, eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }

        private static String decode(String s) {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (Exception e) {
                return s; // a stray '%': keep it raw
            }
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath().replaceAll("/+", "/").replaceFirst("^/", "");
            String host = exchange.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host == null ? "127.0.0.1:" + server.getAddress().getPort() : host) + "/";
            if (path.startsWith(CONTEXT)) {
                path = path.substring(CONTEXT.length());
                base += CONTEXT;
            }
            Object answer;
            String type;
            synchronized (Backend.class) {
                Request request = new Request(path, base, store);
                request.parse(exchange.getRequestURI().getRawQuery());
                String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
                if (contentType == null || contentType.startsWith("application/x-www-form-urlencoded")) {
                    request.parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                }
                Matcher api = API.matcher(path);
                Endpoint endpoint = api.matches() ? ROUTES.get(api.group(1) + "/" + api.group(2)) : null;
                if (endpoint != null) {
                    answer = GSON.toJson(endpoint.answer(request));
                    type = "application/json; charset=utf-8";
                } else if (path.equals(store.version.android_download_url)) {
                    answer = Pages.apk(store.version.android_version);
                    type = "application/vnd.android.package-archive";
                } else if (path.startsWith("upload/") && path.matches(".*\\.(png|jpe?g|gif|webp)")) {
                    answer = Pages.png(path);
                    type = "image/png";
                } else {
                    answer = Pages.page(request);
                    type = "text/html; charset=utf-8";
                }
            }
            if (answer == null) send(exchange, 404, "text/plain; charset=utf-8", "not found: " + path);
            else send(exchange, 200, type, answer);
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e));
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int code, String type, Object body) throws IOException {
        byte[] bytes = body instanceof byte[] ? (byte[]) body : body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
