package stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the app's PHP backend: a JDK HTTP server on 127.0.0.1, data in memory, seeded from
 * stubs/backend/data.json. Users register and log in for real, lists page and filter, search matches titles,
 * tracking calls are recorded (see tracked), TV codes activate only when activate_device.php is posted for them.
 * Nobody is premium unless a test calls setPremium. /media/sample.mp4 serves a few bytes, not a playable video.
 */
public final class StubBackend {
    static final int PAGE_SIZE = 3;

    static final class User {
        int id; String username, email, phone, password; boolean premium;
    }

    private final HttpServer server;
    private final JsonObject data;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, User> tokens = new LinkedHashMap<>();
    private final Map<String, User> tvCodes = new LinkedHashMap<>();
    private final Map<String, List<Map<String, String>>> tracked = new LinkedHashMap<>();

    private StubBackend(int port) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(dataFile()), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static StubBackend start(int port) {
        try {
            return new StubBackend(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() { return server.getAddress().getPort(); }

    public String url() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() { server.stop(0); }

    /** Makes a registered user premium; only tests call this. */
    public synchronized void setPremium(String username, boolean premium) { users.get(username).premium = premium; }

    /** The calls recorded for a tracking endpoint, e.g. "track_notification", "ping", "update_last_seen". */
    public synchronized List<Map<String, String>> tracked(String name) {
        return new ArrayList<>(tracked.getOrDefault(name, Collections.emptyList()));
    }

    /** The data seeded from data.json; a test may change it, e.g. to offer an update. */
    public synchronized JsonObject data() { return data; }

    public synchronized boolean isActivated(String code) { return tvCodes.get(code) != null; }

    static Path dataFile() {
        for (String candidate : new String[]{"stubs/backend/data.json", "../stubs/backend/data.json"}) {
            if (Files.exists(Paths.get(candidate))) return Paths.get(candidate);
        }
        throw new IllegalStateException("stubs/backend/data.json not found from " + Paths.get("").toAbsolutePath());
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
            params.putAll(body(exchange));
            User caller = tokens.get(bearer(exchange));
            if (path.equals("media/sample.mp4")) {
                send(exchange, 200, "video/mp4", new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'});
                return;
            }
            String name = path.replaceFirst("^(api|admin)/", "").replaceFirst("\\.php$", "");
            if ("mobile_api".equals(name)) name = params.getOrDefault("action", "");
            JsonElement answer;
            int status = 200;
            switch (name) {
                case "register": {
                    String username = params.getOrDefault("username", "");
                    if (username.isEmpty() || params.getOrDefault("password", "").isEmpty()) {
                        status = 400; answer = result(false, "Missing fields");
                    } else if (users.containsKey(username)) {
                        status = 409; answer = result(false, "Username already taken");
                    } else {
                        User user = new User();
                        user.id = users.size() + 1; user.username = username; user.email = params.get("email");
                        user.phone = params.get("phone"); user.password = params.get("password");
                        users.put(username, user);
                        answer = result(true, "Registered");
                    }
                    break;
                }
                case "login": {
                    User user = users.get(params.getOrDefault("username", ""));
                    if (user == null || !user.password.equals(params.get("password"))) {
                        status = 401; answer = result(false, "Invalid username or password");
                    } else {
                        answer = session(user);
                    }
                    break;
                }
                case "user": case "profile": {
                    User user = "profile".equals(name) ? caller : byId(params.get("id"));
                    JsonObject o = new JsonObject();
                    o.addProperty("success", user != null);
                    o.add("user", user == null ? null : userJson(user));
                    if (user == null) status = 404;
                    answer = o;
                    break;
                }
                case "categories": answer = data.get("categories"); break;
                case "channels": answer = filter(data.getAsJsonArray("channels"), params.get("category"), null); break;
                case "movies": answer = page("movies", filter(data.getAsJsonArray("movies"), params.get("category"), null), params.get("page")); break;
                case "series": answer = page("series", filter(seriesList(), params.get("category"), null), params.get("page")); break;
                case "get_seasons": {
                    JsonObject series = find(seriesList(), params.get("series_id"));
                    JsonObject o = new JsonObject();
                    o.addProperty("success", series != null);
                    o.add("seasons", series == null ? new JsonArray() : series.get("seasons"));
                    answer = o;
                    break;
                }
                case "get_episodes": {
                    JsonArray episodes = new JsonArray();
                    for (JsonElement s : seriesList()) {
                        for (JsonElement season : s.getAsJsonObject().getAsJsonArray("seasons")) {
                            for (JsonElement e : season.getAsJsonObject().getAsJsonArray("episodes")) {
                                JsonObject episode = e.getAsJsonObject();
                                boolean series = !params.containsKey("series_id") || params.get("series_id").equals(episode.get("series_id").getAsString());
                                if (series && params.getOrDefault("season_id", "").equals(episode.get("season_id").getAsString())) episodes.add(episode);
                            }
                        }
                    }
                    JsonObject o = new JsonObject();
                    o.addProperty("success", true);
                    o.add("episodes", episodes);
                    answer = o;
                    break;
                }
                case "banners": { JsonObject o = new JsonObject(); o.add("banners", data.get("banners")); answer = o; break; }
                case "notifications": {
                    JsonObject o = new JsonObject();
                    o.addProperty("success", true);
                    o.add("notifications", data.get("notifications"));
                    answer = o;
                    break;
                }
                case "search": {
                    JsonArray results = filter(data.getAsJsonArray("movies"), null, params.getOrDefault("q", ""));
                    for (JsonElement s : filter(seriesList(), null, params.getOrDefault("q", ""))) {
                        JsonObject item = s.getAsJsonObject().deepCopy();
                        item.remove("seasons");
                        item.addProperty("type", "series");
                        item.addProperty("is_premium", item.get("is_premium").getAsInt() != 0); // a hit is read as a Movie
                        results.add(item);
                    }
                    JsonObject o = new JsonObject();
                    o.add("results", results);
                    answer = o;
                    break;
                }
                case "recommendations": case "similar": {
                    JsonArray picked = new JsonArray();
                    String wanted = "similar".equals(name) ? categoryOf(params.get("content_id")) : params.getOrDefault("categories", "");
                    for (JsonElement m : data.getAsJsonArray("movies")) {
                        String category = m.getAsJsonObject().get("category").getAsString();
                        boolean same = !m.getAsJsonObject().get("id").getAsString().equals(params.get("content_id"));
                        if (same && (wanted == null || wanted.isEmpty() || ("," + wanted + ",").contains("," + category + ","))) picked.add(m);
                    }
                    JsonObject o = new JsonObject();
                    o.addProperty("success", true);
                    o.add("recommendations", picked);
                    answer = o;
                    break;
                }
                case "update": record(name, params); answer = data.get("update"); break;
                case "verify_purchase":
                    record(name, params);
                    answer = result(false, "Purchase could not be verified");
                    break;
                case "create_tv_code": {
                    String code = params.getOrDefault("code", "");
                    tvCodes.put(code, null);
                    answer = result(!code.isEmpty(), "Code created");
                    break;
                }
                case "activate_device": {
                    String code = params.getOrDefault("code", "");
                    if (caller == null) { status = 401; answer = result(false, "Log in first"); }
                    else if (!tvCodes.containsKey(code)) { status = 404; answer = result(false, "Unknown code"); }
                    else { tvCodes.put(code, caller); record(name, params); answer = result(true, "Device activated"); }
                    break;
                }
                case "check_activation": {
                    User user = tvCodes.get(params.getOrDefault("code", ""));
                    JsonObject o = user == null ? new JsonObject() : session(user);
                    o.addProperty("success", tvCodes.containsKey(params.getOrDefault("code", "")));
                    o.addProperty("activated", user != null);
                    answer = o;
                    break;
                }
                case "track_notification": case "track_open": case "ping": case "update_last_seen": case "track_ad":
                    record(name, params);
                    answer = result(true, "Recorded");
                    break;
                default:
                    status = 404; answer = result(false, "No such endpoint: " + path);
            }
            send(exchange, status, "application/json", new Gson().toJson(answer).replace("\"/media/", "\"" + url() + "media/").getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, 500, "application/json", new Gson().toJson(result(false, String.valueOf(e))).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject session(User user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user);
        JsonObject o = result(true, "Login successful");
        o.addProperty("token", token);
        o.addProperty("id", user.id);
        o.addProperty("username", user.username);
        o.addProperty("is_premium", user.premium ? 1 : 0);
        o.add("user", userJson(user));
        return o;
    }

    private static JsonObject userJson(User user) {
        JsonObject o = new JsonObject();
        o.addProperty("id", user.id);
        o.addProperty("username", user.username);
        o.addProperty("email", user.email);
        o.addProperty("is_premium", user.premium ? 1 : 0);
        o.add("expire_date", null);
        o.addProperty("devices", 1);
        return o;
    }

    private static JsonObject result(boolean success, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("status", success ? "success" : "error");
        o.addProperty("message", message);
        return o;
    }

    private User byId(String id) {
        for (User user : users.values()) if (String.valueOf(user.id).equals(id)) return user;
        return null;
    }

    private void record(String name, Map<String, String> params) {
        tracked.computeIfAbsent(name, k -> new ArrayList<>()).add(params);
    }

    /** Series with their seasons and episodes, each season and episode knowing its parents and the stream address. */
    private JsonArray seriesList() {
        JsonArray list = data.getAsJsonArray("series").deepCopy();
        for (JsonElement s : list) {
            String seriesId = s.getAsJsonObject().get("id").getAsString();
            for (JsonElement season : s.getAsJsonObject().getAsJsonArray("seasons")) {
                season.getAsJsonObject().addProperty("series_id", Integer.parseInt(seriesId));
                for (JsonElement e : season.getAsJsonObject().getAsJsonArray("episodes")) {
                    e.getAsJsonObject().addProperty("series_id", Integer.parseInt(seriesId));
                    e.getAsJsonObject().add("season_id", season.getAsJsonObject().get("id"));
                    e.getAsJsonObject().addProperty("stream_url", "/media/sample.mp4");
                }
            }
        }
        return list;
    }

    private static JsonObject find(JsonArray list, String id) {
        for (JsonElement e : list) if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        return null;
    }

    private String categoryOf(String id) {
        JsonObject movie = find(data.getAsJsonArray("movies"), id);
        return movie == null ? null : movie.get("category").getAsString();
    }

    /** Items of the category (if given) whose title or name contains the query (if given), ignoring case. */
    private static JsonArray filter(JsonArray items, String category, String query) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            String title = item.has("title") ? item.get("title").getAsString() : item.get("name").getAsString();
            boolean inCategory = category == null || category.isEmpty() || category.equalsIgnoreCase(item.get("category").getAsString());
            boolean matches = query == null || title.toLowerCase().contains(query.toLowerCase());
            if (inCategory && matches) out.add(item);
        }
        return out;
    }

    private static JsonObject page(String key, JsonArray items, String pageParam) {
        int page = pageParam == null ? 1 : Math.max(1, Integer.parseInt(pageParam));
        JsonArray slice = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(items.size(), page * PAGE_SIZE); i++) slice.add(items.get(i));
        JsonObject o = new JsonObject();
        o.add(key, slice);
        o.addProperty("current_page", page);
        o.addProperty("total_pages", Math.max(1, (items.size() + PAGE_SIZE - 1) / PAGE_SIZE));
        return o;
    }

    private static String bearer(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        return header != null && header.startsWith("Bearer ") ? header.substring(7) : "";
    }

    /** A JSON object body or a form body, as strings. */
    private static Map<String, String> body(HttpExchange exchange) throws IOException {
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (!text.startsWith("{")) return parse(text);
        Map<String, String> map = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
            map.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
        }
        return map;
    }

    private static Map<String, String> parse(String query) {
        Map<String, String> map = new LinkedHashMap<>();
        if (query == null || query.isEmpty()) return map;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) {
        StubBackend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(backend.url());
    }
}
