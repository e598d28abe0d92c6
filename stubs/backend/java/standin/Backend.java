/*
 * Stand-in for the app's backend, which can't be reached from here: a small HTTP server on
 * 127.0.0.1 (the JDK's server and Gson) that answers the calls of CornApi under /api from the data
 * file backend.json beside it, and serves the placeholder images that the data names. "{base}"
 * in the data stands for this server's own address. Device tokens that the app registers, and the
 * apps linked to them, are kept in memory.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public final class Backend {

    private final HttpServer server;
    private final JsonObject data;
    private final Map<String, String> devices = new LinkedHashMap<>();
    private final Map<String, String> linkedApps = new LinkedHashMap<>();
    private volatile boolean failing;

    private Backend() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        String text = new String(read("backend.json"), StandardCharsets.UTF_8)
                .replace("{base}", url());
        data = new JsonParser().parse(text).getAsJsonObject();
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on a free port of 127.0.0.1. */
    public static Backend start() throws IOException {
        return new Backend();
    }

    /** http://127.0.0.1:port */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The base URL to give the app, in the form of ApiModule.ENDPOINT. */
    public String endpoint() {
        return url() + "/api/";
    }

    /** While failing, every /api call is answered with an HTTP 500. */
    public void setFailing(boolean failing) {
        this.failing = failing;
    }

    /** The registered device tokens, each with its device type. */
    public synchronized Map<String, String> devices() {
        return new LinkedHashMap<>(devices);
    }

    /** The app name linked to each registered token. */
    public synchronized Map<String, String> linkedApps() {
        return new LinkedHashMap<>(linkedApps);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
        try {
            if (path.startsWith("/images/")) {
                send(exchange, 200, URLConnection.guessContentTypeFromName(path), read("images/" + path.substring(8)));
            } else if (failing) {
                send(exchange, 500, "application/json", "{\"success\":false}".getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/api/")) {
                Map<String, String> params = query(exchange.getRequestURI().getRawQuery());
                if ("POST".equals(exchange.getRequestMethod())) {
                    params.putAll(query(new String(exchange.getRequestBody().readAllBytes(),
                            StandardCharsets.UTF_8)));
                }
                JsonElement result = answer(path.substring(5).replaceAll("/$", ""), params);
                JsonObject body = new JsonObject();
                body.addProperty("success", result != null);
                if (result != null) {
                    body.add("data", result);
                }
                send(exchange, 200, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 404, "text/plain", new byte[0]);
            }
        } catch (IOException e) {
            send(exchange, 404, "text/plain", new byte[0]);
        }
    }

    /** The data of a call, or null for an unknown call or id, which is answered success false. */
    private synchronized JsonElement answer(String call, Map<String, String> params) {
        String[] parts = call.split("/");
        String id = parts.length > 2 ? parts[2] : null;
        switch (parts.length > 1 ? parts[0] + "/" + parts[1] : call) {
            case "corn_diseases/list":
                return groups(null);
            case "corn_diseases/disorder":
                return groups("disorder");
            case "corn_diseases/children":
            case "corn_diseases/subs":
                JsonObject group = byId(data.getAsJsonArray("groups"), id);
                if (group == null) {
                    return null;
                }
                JsonObject expanded = withoutChildren(group);
                if (params.containsKey("expand")) {
                    expanded.add(params.get("expand"), group.get("children"));
                }
                return expanded;
            case "corn_diseases/search":
                String key = params.getOrDefault("key", "").toLowerCase(Locale.ROOT);
                JsonArray found = new JsonArray();
                for (JsonElement g : data.getAsJsonArray("groups")) {
                    for (JsonElement child : g.getAsJsonObject().getAsJsonArray("children")) {
                        JsonObject item = child.getAsJsonObject();
                        if (text(item, "name").contains(key) || text(item, "keywords").contains(key)) {
                            found.add(item);
                        }
                    }
                }
                return found;
            case "corn_diseases/understanding":
            case "corn_diseases/diagnostic":
                JsonArray chapters = data.getAsJsonArray(parts[1]);
                if (id != null) {
                    return byId(chapters, id);
                }
                JsonArray list = new JsonArray();
                for (JsonElement chapter : chapters) {
                    JsonObject entry = new JsonObject();
                    entry.add("id", chapter.getAsJsonObject().get("id"));
                    entry.add("name", chapter.getAsJsonObject().get("name"));
                    list.add(entry);
                }
                return list;
            case "corn_diseases/app-content":
                return content(data.getAsJsonObject("content").get(params.get("screen")));
            case "corn_diseases/usage":
                return content(data.get("usage"));
            case "corn_diseases/aps":
                return data.get("aps");
            case "notifications/get-device-token":
                String token = params.get("device_token");
                if (token == null || token.isEmpty()) {
                    return null;
                }
                devices.put(token, params.get("device_type"));
                return new JsonObject();
            case "notifications/device-app":
                if (!devices.containsKey(params.get("device_token"))) {
                    return null;
                }
                linkedApps.put(params.get("device_token"), params.get("apps"));
                return new JsonObject();
            default:
                return null;
        }
    }

    private JsonArray groups(String type) {
        JsonArray list = new JsonArray();
        for (JsonElement group : data.getAsJsonArray("groups")) {
            if (type == null || type.equals(text(group.getAsJsonObject(), "type"))) {
                list.add(withoutChildren(group.getAsJsonObject()));
            }
        }
        return list;
    }

    private static JsonObject withoutChildren(JsonObject group) {
        JsonObject copy = new JsonObject();
        for (Map.Entry<String, JsonElement> field : group.entrySet()) {
            if (!field.getKey().equals("children")) {
                copy.add(field.getKey(), field.getValue());
            }
        }
        return copy;
    }

    private static JsonObject byId(JsonArray items, String id) {
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get("id").getAsString().equals(id)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject content(JsonElement html) {
        if (html == null) {
            return null;
        }
        JsonObject page = new JsonObject();
        page.add("content", html);
        return page;
    }

    private static String text(JsonObject item, String field) {
        JsonElement value = item.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString().toLowerCase(Locale.ROOT);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> params = new HashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(name, StandardCharsets.UTF_8),
                        URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static byte[] read(String name) throws IOException {
        try (InputStream in = Backend.class.getResourceAsStream(name)) {
            if (in == null) {
                throw new IOException("no resource " + name);
            }
            return in.readAllBytes();
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body)
            throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
