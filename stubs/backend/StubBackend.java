// Stand-in for the app's backend (the API behind ApiModule.BASE_URL) and its static-content site
// (ConfigModel.STATIC_CONTENT_BASE_URL), for running and trying the app on this machine.
//
// Run from the project's root:
//   java -cp ~/.m2/repository/com/google/code/gson/gson/2.8.9/gson-2.8.9.jar stubs/backend/StubBackend.java PORT [DIR]
// DIR (default stubs/backend) holds data.json and static/. State lives in memory only.
// API under /efapi/: login, stores, stores/{id}, coupons, prefs, locale. Everything else is a file
// from static/. The "key" header is not checked.

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class StubBackend {
    static final Gson GSON = new Gson();
    static JsonObject data;
    static Path staticDir;

    // In-memory state. The server's default executor runs all handlers on one thread.
    static final Map<String, JsonObject> usersById = new HashMap<>();
    static final Map<String, JsonObject> usersByEmail = new HashMap<>();
    static final Map<String, Map<String, Integer>> foodValues = new HashMap<>();
    static final Map<String, List<JsonObject>> locations = new HashMap<>();
    static long lastId = 100000;

    /** A client error: answered with its status and message. */
    static class HttpError extends RuntimeException {
        final int status;
        HttpError(int status, String message) { super(message); this.status = status; }
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: StubBackend PORT [DIR]");
            System.exit(2);
        }
        int port = Integer.parseInt(args[0]);
        Path dir = Path.of(args.length > 1 ? args[1] : "stubs/backend").toAbsolutePath().normalize();
        data = JsonParser.parseString(Files.readString(dir.resolve("data.json"))).getAsJsonObject();
        staticDir = dir.resolve("static");

        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", StubBackend::handle);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> server.stop(0)));
        server.start();
        System.out.println("StubBackend listening on http://127.0.0.1:" + port + "/ (API at /efapi/, files from " + staticDir + ")");
    }

    static void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/efapi/")) {
                JsonElement answer = api(ex, ex.getRequestMethod(), path.substring("/efapi/".length()));
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
            } else {
                serveFile(ex, path);
            }
        } catch (HttpError e) {
            sendError(ex, e.status, e.getMessage());
        } catch (JsonParseException | IllegalStateException | UnsupportedOperationException | NumberFormatException e) {
            sendError(ex, 400, "bad request body: " + e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            sendError(ex, 500, "internal error");
        } finally {
            ex.close();
        }
    }

    static JsonElement api(HttpExchange ex, String method, String route) throws IOException {
        if (route.endsWith("/")) route = route.substring(0, route.length() - 1);
        if (route.equals("stores") || route.equals("coupons") || route.startsWith("stores/")) {
            requireMethod(method, "GET");
            if (route.equals("stores")) return data.getAsJsonArray("stores");
            if (route.equals("coupons")) return coupons(ex.getRequestHeaders().getFirst("Host"));
            String id = route.substring("stores/".length());
            for (JsonElement s : data.getAsJsonArray("stores")) {
                if (id.equals(str(s.getAsJsonObject(), "id"))) return s;
            }
            throw new HttpError(404, "no store " + id);
        }
        switch (route) {
            case "login": requireMethod(method, "POST"); return login(body(ex));
            case "prefs": requireMethod(method, "POST"); return prefs(body(ex));
            case "locale": requireMethod(method, "POST"); return locale(body(ex));
            default: throw new HttpError(404, "no such endpoint: " + route);
        }
    }

    static JsonElement coupons(String host) {
        String base = "http://" + (host == null || host.isBlank() ? "127.0.0.1" : host) + "/";
        JsonArray out = new JsonArray();
        for (JsonElement c : data.getAsJsonArray("coupons")) {
            JsonObject coupon = c.getAsJsonObject().deepCopy();
            String image = str(coupon, "image");
            if (image != null && !image.startsWith("http://") && !image.startsWith("https://")) {
                coupon.addProperty("image", base + (image.startsWith("/") ? image.substring(1) : image));
            }
            out.add(coupon);
        }
        return out;
    }

    /** Registers a new e-mail or finds the known one; the sent zip, emailReceipt and fbId are kept. */
    static JsonElement login(JsonObject body) {
        String email = str(body, "email");
        if (email == null || email.isBlank()) throw new HttpError(400, "email is required");
        JsonObject user = usersByEmail.get(emailKey(email));
        if (user == null) user = newUser(null, email.trim());
        copy(body, user, "zip", "emailReceipt", "fbId");
        return user.deepCopy();
    }

    /**
     * One path, three bodies: a User (has "emailReceipt") saves the user's choices; otherwise the
     * body names a user and may carry one int per food-style key, which are saved; the answer is
     * then the user's food styles.
     */
    static JsonElement prefs(JsonObject body) {
        JsonObject user = findUser(body);
        if (body.has("emailReceipt")) {
            copy(body, user, "zip", "emailReceipt", "fbId");
            return user.deepCopy();
        }
        String userId = str(user, "userId");
        Map<String, Integer> values = foodValues.computeIfAbsent(userId, k -> new HashMap<>());
        for (JsonElement s : data.getAsJsonArray("foodStyles")) {
            String key = str(s.getAsJsonObject(), "key");
            if (body.has(key) && !body.get(key).isJsonNull()) values.put(key, body.get(key).getAsInt());
        }
        JsonArray styles = new JsonArray();
        for (JsonElement s : data.getAsJsonArray("foodStyles")) {
            JsonObject style = s.getAsJsonObject().deepCopy();
            style.addProperty("value", values.getOrDefault(str(style, "key"), 0));
            styles.add(style);
        }
        JsonObject out = new JsonObject();
        out.addProperty("userId", userId);
        out.addProperty("email", str(user, "email"));
        out.add("foodStyles", styles);
        return out;
    }

    static JsonElement locale(JsonObject body) {
        String userId = str(body, "userId");
        if (userId == null || userId.isBlank()) throw new HttpError(400, "userId is required");
        locations.computeIfAbsent(userId, k -> new ArrayList<>()).add(body);
        return new JsonObject();
    }

    /**
     * The user named by "userId", else by "email". A user unknown to this (memory-only) server is
     * taken on with the sent id and e-mail, so an app still logged in across a restart keeps working.
     */
    static JsonObject findUser(JsonObject body) {
        String id = str(body, "userId");
        String email = str(body, "email");
        if (id != null && usersById.containsKey(id)) return usersById.get(id);
        if (email != null && usersByEmail.containsKey(emailKey(email))) return usersByEmail.get(emailKey(email));
        if ((id == null || id.isBlank()) && (email == null || email.isBlank())) {
            throw new HttpError(400, "userId or email is required");
        }
        return newUser(id, email);
    }

    static JsonObject newUser(String id, String email) {
        if (id == null || id.isBlank()) {
            do { id = String.valueOf(++lastId); } while (usersById.containsKey(id));
        }
        JsonObject user = new JsonObject();
        user.addProperty("userId", id);
        user.addProperty("email", email);
        usersById.put(id, user);
        if (email != null && !email.isBlank()) usersByEmail.put(emailKey(email), user);
        return user;
    }

    static String emailKey(String email) { return email.trim().toLowerCase(Locale.ROOT); }

    static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys) {
            if (from.has(k) && !from.get(k).isJsonNull()) to.add(k, from.get(k).deepCopy());
        }
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    static void requireMethod(String method, String wanted) {
        if (!method.equals(wanted)) throw new HttpError(405, "use " + wanted);
    }

    static JsonObject body(HttpExchange ex) throws IOException {
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonElement e = JsonParser.parseString(text);
        if (!e.isJsonObject()) throw new HttpError(400, "body must be a JSON object");
        return e.getAsJsonObject();
    }

    static void serveFile(HttpExchange ex, String path) throws IOException {
        String method = ex.getRequestMethod();
        if (!method.equals("GET") && !method.equals("HEAD")) throw new HttpError(405, "use GET");
        Path file;
        try {
            file = staticDir.resolve(path.replaceFirst("^/+", "")).normalize();
        } catch (InvalidPathException e) {
            throw new HttpError(404, "not found");
        }
        if (!file.startsWith(staticDir) || !Files.isRegularFile(file)) throw new HttpError(404, "not found");
        String name = file.getFileName().toString();
        String type = name.endsWith(".pdf") ? "application/pdf"
                : name.endsWith(".png") ? "image/png"
                : name.endsWith(".json") ? "application/json"
                : name.endsWith(".html") || !name.contains(".") ? "text/html; charset=utf-8"
                : "application/octet-stream";
        if (method.equals("HEAD")) {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, -1);
        } else {
            send(ex, 200, type, Files.readAllBytes(file));
        }
    }

    static void sendError(HttpExchange ex, int status, String message) {
        JsonObject err = new JsonObject();
        err.addProperty("error", message);
        try {
            send(ex, status, "application/json; charset=utf-8", GSON.toJson(err).getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
            // the client has gone away
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) ex.getResponseBody().write(bytes);
    }
}
