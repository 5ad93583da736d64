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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Start with {@link #start()}; the app finds it through System property yiminlodge.baseUrl.
 * JSON endpoints are json/json/NAME.html and json/user/NAME.html (and upload/uploadImage.html, multipart), GET query
 * or POST form alike, always HTTP 200 with {"status":..,"msg":..,"data":..}: 200 done, 1900 no (more) data,
 * 1503 expired or unknown accessToken, 1400 refused (bad input, or not possible in the current state).
 * Also serves upload/* images (uploaded ones as they were sent) and the H5 pages.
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

        ROUTES.put("user/signinUser", UserApi::signinUser);
        ROUTES.put("user/register_sendCode", UserApi::registerSendCode);
        ROUTES.put("user/register_phone", UserApi::registerPhone);
        ROUTES.put("user/retrieve_sendCode", UserApi::retrieveSendCode);
        ROUTES.put("user/retrieve_phone", UserApi::retrievePhone);
        ROUTES.put("user/thirdPartylogin", UserApi::thirdPartyLogin);
        ROUTES.put("user/ModifyPersonalInformation", UserApi::modifyPersonalInformation);
        ROUTES.put("upload/uploadImage", UserApi::uploadImage);
        ROUTES.put("user/othersUser", UserApi::othersUser);
        ROUTES.put("json/getGoidContent", UserApi::getGoidContent);
        ROUTES.put("json/userOpinion", UserApi::userOpinion);
        ROUTES.put("json/getSystemMessageList", UserApi::getSystemMessageList);
        ROUTES.put("json/userFootprintList", UserApi::userFootprintList);
        ROUTES.put("json/userFootprintListClean", UserApi::userFootprintListClean);
        ROUTES.put("json/userCollectHotel", UserApi::userCollectHotel);

        ROUTES.put("json/hotelFindKeyWord", LodgeApi::hotelFindKeyWord);
        ROUTES.put("json/hotelFindList", LodgeApi::hotelFindList);
        ROUTES.put("json/getWeatherByCity", LodgeApi::getWeatherByCity);
        ROUTES.put("json/getHotelCommentStatus", LodgeApi::getHotelCommentStatus);
        ROUTES.put("json/collectHotel", LodgeApi::collectHotel);
        ROUTES.put("json/cancelCollectHotel", LodgeApi::cancelCollectHotel);

        ROUTES.put("json/hotelTypeEveryDay", BookingApi::hotelTypeEveryDay);
        ROUTES.put("json/getResidentInformationList", BookingApi::getResidentInformationList);
        ROUTES.put("json/addResidentInformation", BookingApi::addResidentInformation);
        ROUTES.put("json/updateResidentInformation", BookingApi::updateResidentInformation);
        ROUTES.put("json/deleteResidentInformation", BookingApi::deleteResidentInformation);
        ROUTES.put("json/reserveRoom", BookingApi::reserveRoom);
        ROUTES.put("json/getPingXXOrder", BookingApi::getPingXXOrder);
        ROUTES.put("pingpp/webhook", BookingApi::pingppWebhook);
        ROUTES.put("json/getHotelTypeOrderInformation", BookingApi::getHotelTypeOrderInformation);
        ROUTES.put("json/hotelTypeOrdersList1", BookingApi::hotelTypeOrdersList1);
        ROUTES.put("json/cancelHotelStypeOrder", BookingApi::cancelHotelStypeOrder);

        ROUTES.put("json/storyCounts", StoryApi::storyCounts);
        ROUTES.put("json/addStoryPraise", StoryApi::addStoryPraise);
        ROUTES.put("json/collectHotelStory", StoryApi::collectHotelStory);
        ROUTES.put("json/cancelCollectHotelStory", StoryApi::cancelCollectHotelStory);
        ROUTES.put("json/collectionHotelStory", StoryApi::collectionHotelStory);
        ROUTES.put("json/getHotelStoryComment", StoryApi::getHotelStoryComment);
        ROUTES.put("json/addStoryComment", StoryApi::addStoryComment);
        ROUTES.put("json/getHotelByStoryId", StoryApi::getHotelByStoryId);

        ROUTES.put("json/getUserHotelTypeList", LandlordApi::getUserHotelTypeList);
        ROUTES.put("json/getHotelTypeStarts", LandlordApi::getHotelTypeStarts);
        ROUTES.put("json/setHotelTypeStarts", LandlordApi::setHotelTypeStarts);
    }

    /** Status codes besides 200 (see the class comment). */
    public static final int NO_DATA = 1900, EXPIRED = 1503, REFUSED = 1400;

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern API = Pattern.compile("json/(json|user)/([^/]+)\\.html");
    /** The base URL's path. Paths without it are served too. */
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
            System.setProperty("pingpp.webhookUrl", url + "pingpp/webhook");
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

    /** The answer to a request whose accessToken names no user: the app's expired-login code. */
    public static Map<String, Object> expired() {
        return fail(EXPIRED, "登录已过期，请重新登录");
    }

    /** Page pageNum (1.., 0 counts as 1) of a list; empty past the end. */
    public static <T> List<T> page(List<T> all, int pageNum, int size) {
        int from = (Math.max(1, pageNum) - 1) * size;
        return from >= all.size() ? List.of() : all.subList(from, Math.min(from + size, all.size()));
    }

    /** A file part of a multipart request. */
    public static class Part {
        public String name, filename, contentType;
        public byte[] bytes;
    }

    /** A request's parameters (query and form body, '?'-prefixes stripped) and the base URL the client used. */
    public static class Request {
        public final String path;
        public final String base;
        public final Map<String, String> params = new HashMap<>();
        /** The file parts of a multipart/form-data body (its text parts are in params). */
        public final List<Part> files = new ArrayList<>();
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

        /** The user whose accessToken this request carries, or null. */
        public Store.User user() {
            return store.userByToken(get("accessToken"));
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

        /** Splits a multipart/form-data body at its boundary into files and params. */
        void parseMultipart(byte[] body, String contentType) {
            Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
            if (!b.find()) return;
            String text = new String(body, StandardCharsets.ISO_8859_1), delimiter = "--" + b.group(1);
            for (String chunk : text.split(Pattern.quote(delimiter))) {
                int split = chunk.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String headers = new String(chunk.substring(0, split).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                String content = chunk.substring(split + 4, chunk.endsWith("\r\n") ? chunk.length() - 2 : chunk.length());
                Matcher name = Pattern.compile("(?<!file)name=\"([^\"]*)\"").matcher(headers);
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
                Matcher type = Pattern.compile("(?i)content-type:\\s*([^\r\n;]+)").matcher(headers);
                if (!name.find()) continue;
                if (file.find()) {
                    Part part = new Part();
                    part.name = name.group(1);
                    part.filename = file.group(1);
                    part.contentType = type.find() ? type.group(1).trim() : "application/octet-stream";
                    part.bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                    files.add(part);
                } else {
                    params.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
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
                byte[] body = exchange.getRequestBody().readAllBytes();
                if (contentType == null || contentType.startsWith("application/x-www-form-urlencoded")) {
                    request.parse(new String(body, StandardCharsets.UTF_8));
                } else if (contentType.startsWith("multipart/form-data")) {
                    request.parseMultipart(body, contentType);
                }
                Matcher api = API.matcher(path);
                Endpoint endpoint = ROUTES.get(api.matches() ? api.group(1) + "/" + api.group(2) : path.replaceFirst("\\.html$", ""));
                if (endpoint != null) {
                    answer = GSON.toJson(endpoint.answer(request));
                    type = "application/json; charset=utf-8";
                } else if (path.equals(store.version.android_download_url)) {
                    answer = Pages.apk(store.version.android_version);
                    type = "application/vnd.android.package-archive";
                } else if (path.startsWith("upload/") && path.matches(".*\\.(png|jpe?g|gif|webp)")) {
                    byte[] uploaded = store.uploads.get(path);
                    answer = uploaded != null ? uploaded : Pages.png(path);
                    type = uploaded == null ? "image/png" : "image/" + path.replaceFirst(".*\\.", "").replace("jpg", "jpeg");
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
