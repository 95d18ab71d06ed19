package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the app's server (the six POST endpoints of BaseServiceAPI): a small HTTP server on
 * 127.0.0.1 that answers the BaseBean envelope (code 200 with data, or another code with a
 * message). It keeps what is submitted in memory: device records and ad-free applications. The
 * latest app version and the device group names come from its data file, stubs/server/app-server.json;
 * a relative apkUrl there names a file under stubs/server/files/, which GET serves (the update APK).
 * feedback/query is the membership (licence) check: it always answers not a member.
 * One server runs per class loader; start() returns its base URL for Constants.RELEASE_URL.
 */
public final class AppServer {
    static final String DATA_FILE = "stubs/server/app-server.json";
    static final String FILES_DIR = "stubs/server/files";

    private static AppServer instance;

    private final HttpServer http;
    private final Gson gson = new Gson();
    private final List<JsonObject> devices = new ArrayList<>();
    private final List<JsonObject> applications = new ArrayList<>();
    private JsonObject lastMembershipQuery;

    private AppServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server once and returns its base URL. */
    public static synchronized String start() throws IOException {
        if (instance == null) {
            instance = new AppServer();
        }
        return "http://127.0.0.1:" + instance.http.getAddress().getPort() + "/";
    }

    /** The ad-free applications submitted so far, oldest first. */
    public static synchronized List<JsonObject> applications() {
        return instance == null ? new ArrayList<>() : new ArrayList<>(instance.applications);
    }

    /** The body of the latest membership query (feedback/query), or null before any. */
    public static synchronized JsonObject lastMembershipQuery() {
        return instance == null ? null : instance.lastMembershipQuery;
    }

    private void handle(HttpExchange exchange) throws IOException {
        if ("GET".equals(exchange.getRequestMethod()) && exchange.getRequestURI().getPath().startsWith("/files/")) {
            serveFile(exchange);
            return;
        }
        JsonObject answer;
        try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonElement parsed = JsonParser.parseReader(reader);
            JsonObject body = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
            if (!"POST".equals(exchange.getRequestMethod())) {
                answer = envelope(405, "Only POST is served");
            } else {
                synchronized (AppServer.class) {
                    answer = answer(exchange.getRequestURI().getPath(), body);
                }
            }
        } catch (RuntimeException e) {
            answer = envelope(400, "Bad request: " + e.getMessage());
        }
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Sends a file of stubs/server/files/ with its length, or 404 when there is none. */
    private void serveFile(HttpExchange exchange) throws IOException {
        java.nio.file.Path file = Paths.get(FILES_DIR, Paths.get(exchange.getRequestURI().getPath()).getFileName().toString());
        if (!Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        exchange.sendResponseHeaders(200, Files.size(file));
        try (OutputStream out = exchange.getResponseBody()) {
            Files.copy(file, out);
        }
    }

    private JsonObject answer(String path, JsonObject body) throws IOException {
        switch (path) {
            case "/api/v1/device/submit":
                return deviceSubmit(body);
            case "/api/v1/device/query":
                return deviceQuery(body);
            case "/api/v1/device/group-ids":
                return deviceGroupIds();
            case "/api/v1/feedback/query":
                lastMembershipQuery = body.deepCopy();
                return ok(gson.toJsonTree(false));
            case "/api/v1/feedback/submit":
                return feedbackSubmit(body);
            case "/api/v1/app/update/latest":
                return appUpdateLatest(body);
            default:
                return envelope(404, "No such endpoint: " + path);
        }
    }

    private JsonObject deviceSubmit(JsonObject body) {
        if (isMissing(body, "groupId") || isMissing(body, "modelName")) {
            return envelope(400, "groupId and modelName are required");
        }
        JsonObject device = body.deepCopy();
        String now = Instant.now().toString();
        device.addProperty("id", devices.size() + 1L);
        device.addProperty("enableStatus", 1);
        device.addProperty("createdAt", now);
        device.addProperty("updatedAt", now);
        devices.add(device);
        return ok(null);
    }

    private JsonObject deviceQuery(JsonObject body) {
        if (isMissing(body, "groupId")) {
            return envelope(400, "groupId is required");
        }
        int groupId = body.get("groupId").getAsInt();
        JsonArray found = new JsonArray();
        for (JsonObject device : devices) {
            if (device.get("groupId").getAsInt() == groupId) {
                found.add(device);
            }
        }
        return ok(found);
    }

    private JsonObject deviceGroupIds() throws IOException {
        Set<Integer> ids = new LinkedHashSet<>();
        for (JsonObject device : devices) {
            ids.add(device.get("groupId").getAsInt());
        }
        JsonArray groups = readData().getAsJsonArray("groups");
        JsonArray answer = new JsonArray();
        for (int id : ids) {
            JsonObject group = new JsonObject();
            group.addProperty("groupId", id);
            for (JsonElement known : groups) {
                if (known.getAsJsonObject().get("groupId").getAsInt() == id) {
                    group = known.getAsJsonObject().deepCopy();
                }
            }
            answer.add(group);
        }
        return ok(answer);
    }

    private JsonObject feedbackSubmit(JsonObject body) {
        if (isMissing(body, "orderNumber") || isMissing(body, "orderAmount")) {
            return envelope(400, "orderNumber and orderAmount are required");
        }
        JsonObject application = body.deepCopy();
        application.addProperty("createdAt", Instant.now().toString());
        applications.add(application);
        return envelope(200, "Submitted; the application will be reviewed");
    }

    private JsonObject appUpdateLatest(JsonObject body) throws IOException {
        JsonObject latest = readData().getAsJsonObject("latestVersion");
        if (isMissing(body, "versionCode")) {
            return envelope(400, "versionCode is required");
        }
        if (isMissing(body, "packageName")
                || !latest.get("packageName").getAsString().equals(body.get("packageName").getAsString())) {
            return envelope(404, "No release for this package");
        }
        long versionCode = body.get("versionCode").getAsLong();
        JsonObject data = latest.deepCopy();
        data.remove("packageName");
        String apkUrl = latest.get("apkUrl").getAsString();
        if (!apkUrl.isEmpty() && !apkUrl.contains("://")) {
            data.addProperty("apkUrl", "http://127.0.0.1:" + http.getAddress().getPort() + "/" + apkUrl);
        }
        data.addProperty("hasUpdate", latest.get("versionCode").getAsLong() > versionCode);
        data.addProperty("forceUpdate", !isMissing(latest, "minSupportedVersionCode")
                && latest.get("minSupportedVersionCode").getAsLong() > versionCode);
        return ok(data);
    }

    private static JsonObject readData() throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8))
                .getAsJsonObject();
    }

    private static boolean isMissing(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() || value.getAsString().trim().isEmpty();
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject answer = envelope(200, "ok");
        answer.add("data", data);
        return answer;
    }

    private static JsonObject envelope(int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        return answer;
    }
}
