/*
 * Serves each request in handle: paths under /files/ are answered from the uploaded bytes in
 * files, else from the seed's files folder, and get 404 when neither has them. Other bodies are
 * parsed as multipart or URL-encoded form, recorded in requests, and passed with the user named by
 * the Bearer token to answer, which dispatches on the exact path. Recording and answering each
 * hold the instance's lock, so the user, order and file collections shared by both servers' pool
 * threads change under it. Unknown paths get a refusal with 404, and a RuntimeException gets a
 * refusal carrying its text with 500; start builds one instance and returns it on later calls.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's backend, which cannot be had: one small server on this machine (http on
 * port 80, https on 443) answering every call the app makes, under whatever host name the call
 * uses. Users, tokens, orders and comments are kept in memory, seeded from seed.json beside this
 * file. Answers have the JSON shape the app's parsers read; refusals are {"status":"0",
 * "messages":[...]}. Uploaded files are kept and served back under /files/, beside the files in
 * the files folder next to the seed.
 * Settings: backend.seed (the seed file), backend.keystore (PKCS12, password changeit).
 */
public class Backend {
    static final Gson GSON = new Gson();
    static Backend running;

    public final JsonObject seed;
    public final List<JsonObject> users = new ArrayList<>();
    public final List<JsonObject> orders = new ArrayList<>();
    public final Map<String, byte[]> files = new HashMap<>();
    public final List<JsonObject> requests = new ArrayList<>();
    int nextOrderId = 1000;
    int nextCommentId = 5000;

    public Backend(JsonObject seed) {
        this.seed = seed;
        for (JsonElement user : seed.getAsJsonArray("users")) users.add(user.getAsJsonObject().deepCopy());
        for (JsonElement order : seed.getAsJsonArray("orders")) orders.add(order.getAsJsonObject().deepCopy());
    }

    /** Starts the server once per process, seeded from the backend.seed file. */
    public static synchronized Backend start() throws Exception {
        if (running == null) {
            String seedPath = System.getProperty("backend.seed", "stubs/backend/seed.json");
            Backend backend = new Backend(GSON.fromJson(new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8), JsonObject.class));
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
            HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(System.getProperty("backend.keystore", "target/backend.p12"))) {
                keys.load(in, "changeit".toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, "changeit".toCharArray());
            SSLContext tls = SSLContext.getInstance("TLS", "SunJSSE");
            tls.init(kmf.getKeyManagers(), null, null);
            https.setHttpsConfigurator(new HttpsConfigurator(tls));
            for (HttpServer server : new HttpServer[] {http, https}) {
                server.createContext("/", backend::handle);
                server.setExecutor(Executors.newFixedThreadPool(4));
                server.start();
            }
            running = backend;
        }
        return running;
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("backend stand-in listening on 127.0.0.1:80 and :443");
    }

    void handle(HttpExchange exchange) throws IOException {
        try {
            byte[] body = exchange.getRequestBody().readAllBytes();
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                byte[] file = files.get(path.substring(7));
                Path seeded = Paths.get(System.getProperty("backend.seed", "stubs/backend/seed.json")).resolveSibling("files").resolve(path.substring(7)).normalize();
                if (file == null && seeded.getParent().endsWith("files") && Files.isRegularFile(seeded)) {
                    file = Files.readAllBytes(seeded);
                }
                String fileType = URLConnection.guessContentTypeFromName(path);
                send(exchange, file == null ? 404 : 200, file == null ? new byte[0] : file, fileType == null ? "application/octet-stream" : fileType);
                return;
            }
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            Map<String, String> form = new HashMap<>();
            Map<String, List<String[]>> uploads = new HashMap<>();
            if (type != null && type.startsWith("multipart/form-data")) {
                multipart(body, type.substring(type.indexOf("boundary=") + 9), form, uploads);
            } else {
                form(new String(body, StandardCharsets.UTF_8), form);
            }
            boolean https = exchange instanceof com.sun.net.httpserver.HttpsExchange;
            JsonObject record = new JsonObject();
            record.addProperty("path", path);
            record.addProperty("https", https);
            record.add("form", GSON.toJsonTree(form));
            record.add("files", GSON.toJsonTree(uploads));
            record.addProperty("authorization", exchange.getRequestHeaders().getFirst("Authorization"));
            synchronized (this) {
                requests.add(record);
            }
            String host = exchange.getRequestHeaders().getFirst("Host");
            String base = (https ? "https://" : "http://") + host + "/files/";
            JsonObject answer;
            synchronized (this) {
                answer = answer(path, form, uploads, user(exchange.getRequestHeaders().getFirst("Authorization")), base);
            }
            send(exchange, answer == null ? 404 : 200, GSON.toJson(answer == null ? refuse("not found") : answer).getBytes(StandardCharsets.UTF_8), "application/json");
        } catch (RuntimeException e) {
            send(exchange, 500, GSON.toJson(refuse(e.toString())).getBytes(StandardCharsets.UTF_8), "application/json");
        }
    }

    JsonObject answer(String path, Map<String, String> form, Map<String, List<String[]>> uploads, JsonObject user, String base) {
        switch (path) {
            case "/api/user_login": {
                JsonObject found = byEmail(form.get("email"));
                if (found == null || !found.get("password").getAsString().equals(form.get("password"))) {
                    return refuse("البريد الالكتروني او كلمة المرور غير صحيحة");
                }
                if (!found.has("token")) found.addProperty("token", "token-" + UUID.randomUUID());
                found.addProperty("push_token", form.get("token"));
                JsonObject data = new JsonObject();
                data.addProperty("token", found.get("token").getAsString());
                data.add("user", publicUser(found));
                return ok("تم تسجيل الدخول", data);
            }
            case "/api/user_register": {
                String missing = missing(form, "name", "email", "password", "password_confirmation", "city_id");
                if (missing != null) return refuse("الحقل " + missing + " مطلوب");
                if (byEmail(form.get("email")) != null) return refuse("البريد الالكتروني مستخدم من قبل");
                if (!form.get("password").equals(form.get("password_confirmation"))) return refuse("كلمة المرور غير متطابقة");
                JsonObject created = new JsonObject();
                created.addProperty("name", form.get("name"));
                created.addProperty("email", form.get("email"));
                created.addProperty("password", form.get("password"));
                created.addProperty("city_id", Integer.parseInt(form.get("city_id")));
                created.addProperty("token", "token-" + UUID.randomUUID());
                created.addProperty("push_token", form.get("token"));
                users.add(created);
                JsonObject data = new JsonObject();
                data.addProperty("consultant_token", created.get("token").getAsString());
                data.add("user", publicUser(created));
                return ok("تم التسجيل", data);
            }
            case "/api/account/user_update": {
                if (user == null) return refuse("Unauthenticated.");
                String missing = missing(form, "name", "password", "password_confirmation", "city_id");
                if (missing != null) return refuse("الحقل " + missing + " مطلوب");
                if (!form.get("password").equals(form.get("password_confirmation"))) return refuse("كلمة المرور غير متطابقة");
                user.addProperty("name", form.get("name"));
                user.addProperty("password", form.get("password"));
                user.addProperty("city_id", Integer.parseInt(form.get("city_id")));
                JsonObject data = new JsonObject();
                data.add("user", publicUser(user));
                return ok("تم تحديث الحساب", data);
            }
            case "/api/consultant": {
                JsonObject data = new JsonObject();
                data.add("consultant", seed.get("consultants"));
                return ok("", data);
            }
            case "/api/app_data": {
                JsonObject data = new JsonObject();
                JsonArray settings = new JsonArray();
                settings.add(seed.get("settings"));
                data.add("settings", settings);
                data.add("advices", seed.get("advices"));
                data.add("OrderStatus", seed.get("statuses"));
                data.add("cities", seed.get("cities"));
                data.add("types", seed.get("types"));
                return ok("", data);
            }
            case "/api/account/user_order": {
                if (user == null) return refuse("Unauthenticated.");
                JsonArray list = new JsonArray();
                for (JsonObject order : orders) {
                    if (order.get("email").getAsString().equals(user.get("email").getAsString())) list.add(publicOrder(order));
                }
                JsonObject data = new JsonObject();
                data.add("orders", list);
                return ok("", data);
            }
            case "/api/account/send_order": {
                if (user == null) return refuse("Unauthenticated.");
                if (isBlank(form.get("body"))) return refuse("الحقل body مطلوب");
                JsonObject order = new JsonObject();
                order.addProperty("id", nextOrderId++);
                order.addProperty("email", user.get("email").getAsString());
                order.addProperty("title", form.getOrDefault("title", ""));
                order.addProperty("requst_text", form.get("body"));
                order.addProperty("replay_text", "null");
                order.addProperty("status_id", 1);
                order.addProperty("type_id", Integer.parseInt(form.getOrDefault("type_id", "1")));
                order.addProperty("order_cost", "0");
                order.addProperty("status_name", "جديدة");
                order.addProperty("type_name", typeName(order.get("type_id").getAsInt()));
                order.addProperty("updated_at", now());
                order.add("requsetfiles", keep(uploads, base));
                order.add("replayfiles", new JsonArray());
                order.add("comments", new JsonArray());
                orders.add(order);
                JsonObject data = new JsonObject();
                data.add("orders", publicOrder(order));
                return ok("تم ارسال الاستشارة", data);
            }
            case "/api/account/comment": {
                if (user == null) return refuse("Unauthenticated.");
                if (isBlank(form.get("body"))) return refuse("الحقل body مطلوب");
                JsonObject order = null;
                for (JsonObject o : orders) {
                    if (String.valueOf(o.get("id").getAsInt()).equals(form.get("order_id"))
                            && o.get("email").getAsString().equals(user.get("email").getAsString())) order = o;
                }
                if (order == null) return refuse("الاستشارة غير موجودة");
                JsonObject comment = new JsonObject();
                comment.addProperty("id", nextCommentId++);
                comment.addProperty("comments", form.get("body"));
                comment.addProperty("name", user.get("name").getAsString());
                comment.addProperty("is_lawyer", 0);
                comment.add("files", keep(uploads, base));
                comment.addProperty("updated_at", now());
                order.getAsJsonArray("comments").add(comment);
                JsonObject data = new JsonObject();
                data.add("comment", publicComment(comment, order.get("id").getAsInt()));
                return ok("تم ارسال التعليق", data);
            }
            default:
                return null;
        }
    }

    JsonObject publicOrder(JsonObject order) {
        JsonObject out = order.deepCopy();
        out.remove("email");
        int id = order.get("id").getAsInt();
        for (String list : new String[] {"requsetfiles", "replayfiles"}) {
            for (JsonElement file : out.getAsJsonArray(list)) file.getAsJsonObject().addProperty("order_id", id);
        }
        JsonArray comments = new JsonArray();
        for (JsonElement comment : order.getAsJsonArray("comments")) comments.add(publicComment(comment.getAsJsonObject(), id));
        out.add("comments", comments);
        return out;
    }

    static JsonObject publicComment(JsonObject comment, int orderId) {
        JsonObject out = comment.deepCopy();
        out.addProperty("order_id", orderId);
        return out;
    }

    static JsonObject publicUser(JsonObject user) {
        JsonObject out = new JsonObject();
        out.addProperty("name", user.get("name").getAsString());
        out.addProperty("email", user.get("email").getAsString());
        out.addProperty("city_id", user.get("city_id").getAsInt());
        return out;
    }

    /** Keeps the uploaded files and lists them with their URLs: images as media type 0, others 1. */
    JsonArray keep(Map<String, List<String[]>> uploads, String base) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, List<String[]>> field : uploads.entrySet()) {
            for (String[] file : field.getValue()) {
                String name = UUID.randomUUID() + "-" + file[0];
                files.put(name, file[2].getBytes(StandardCharsets.ISO_8859_1));
                JsonObject entry = new JsonObject();
                entry.addProperty("file_url", base + name);
                entry.addProperty("media_type", file[1].startsWith("image/") ? 0 : 1);
                list.add(entry);
            }
        }
        return list;
    }

    String typeName(int id) {
        for (JsonElement type : seed.getAsJsonArray("types")) {
            if (type.getAsJsonObject().get("id").getAsInt() == id) return type.getAsJsonObject().get("name").getAsString();
        }
        return "";
    }

    JsonObject byEmail(String email) {
        for (JsonObject user : users) {
            if (user.get("email").getAsString().equalsIgnoreCase(String.valueOf(email).trim())) return user;
        }
        return null;
    }

    JsonObject user(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) return null;
        String token = authorization.substring(7);
        for (JsonObject user : users) {
            if (user.has("token") && user.get("token").getAsString().equals(token)) return user;
        }
        return null;
    }

    static String missing(Map<String, String> form, String... keys) {
        for (String key : keys) {
            if (isBlank(form.get(key))) return key;
        }
        return null;
    }

    static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static JsonObject ok(String message, JsonObject data) {
        JsonObject out = new JsonObject();
        out.addProperty("status", "1");
        JsonArray messages = new JsonArray();
        if (!message.isEmpty()) messages.add(message);
        out.add("messages", messages);
        out.add("data", data);
        return out;
    }

    static JsonObject refuse(String message) {
        JsonObject out = new JsonObject();
        out.addProperty("status", "0");
        JsonArray messages = new JsonArray();
        messages.add(message);
        out.add("messages", messages);
        out.add("data", new JsonObject());
        return out;
    }

    static void form(String body, Map<String, String> form) {
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    /** Splits a multipart body into fields and files (name, content type, bytes as ISO-8859-1). */
    static void multipart(byte[] body, String boundary, Map<String, String> form, Map<String, List<String[]>> uploads) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            String name = attribute(head, "name");
            String filename = attribute(head, "filename");
            if (filename == null) {
                form.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            } else {
                int ct = head.toLowerCase().indexOf("content-type:");
                String type = ct < 0 ? "application/octet-stream" : head.substring(ct + 13).trim().split("\r\n")[0].trim();
                uploads.computeIfAbsent(name, k -> new ArrayList<>()).add(new String[] {filename, type, content});
            }
        }
    }

    static String attribute(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) i = head.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int start = i + key.length() + 3;
        return head.substring(start, head.indexOf('"', start));
    }

    static void send(HttpExchange exchange, int code, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type + (type.startsWith("application/json") ? "; charset=utf-8" : ""));
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
