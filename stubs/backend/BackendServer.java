package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * Stand-in for the app's backend, which cannot be had here: a small HTTP server on 127.0.0.1 over
 * the JSON data file stubs/backend/data.json, answering the calls of AGApiUseCase. Changes are
 * kept in memory. Run alone: backend.BackendServer [port].
 */
public final class BackendServer {

    public static final int DEFAULT_PORT = 8089;
    /** Orders answered per page. */
    public static final int ORDER_PAGE_SIZE = 3;
    public static final File DATA_FILE = new File("stubs/backend/data.json");

    private final HttpServer server;
    private final JsonObject data;

    public BackendServer(int port, File dataFile) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8))
                .getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        route("/free/day", this::weather);
        route("/params", this::params);
        route("/orders", this::orders);
        route("/orders/confirm", this::confirmOrder);
        route("/goods", this::goods);
        server.start();
    }

    /**
     * The day's weather of the city named, free-weather style; without one, of the city set for
     * this machine's callers (the stand-in listens on 127.0.0.1 only).
     */
    private JsonElement weather(Map<String, String> query) {
        JsonObject weather = data.getAsJsonObject("weather");
        String city = query.getOrDefault("city", weather.get("local_city").getAsString());
        return found(weather.getAsJsonObject("cities").get(city), "no weather for " + city);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        new BackendServer(port, DATA_FILE);
        System.out.println("backend stand-in on http://127.0.0.1:" + port + "/");
    }

    public void stop() {
        server.stop(0);
    }

    /** The parameters kept for a package. */
    private JsonElement params(Map<String, String> query) {
        return found(data.getAsJsonObject("params").get(query.get("package_name")), "no parameters for this package");
    }

    /** One page of a device's orders, in file order; search.query_status 0 is every status. */
    private JsonElement orders(Map<String, String> query) {
        String device = query.get("device_unique_id");
        int status = Integer.parseInt(query.getOrDefault("search.query_status", "0"));
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        JsonArray matching = new JsonArray();
        for (JsonElement order : data.getAsJsonArray("orders")) {
            JsonObject o = order.getAsJsonObject();
            if (o.get("device_unique_id").getAsString().equals(device)
                    && (status == 0 || o.get("status").getAsInt() == status)) {
                matching.add(o);
            }
        }
        JsonArray result = new JsonArray();
        for (int i = (page - 1) * ORDER_PAGE_SIZE; i < Math.min(matching.size(), page * ORDER_PAGE_SIZE); i++) {
            result.add(matching.get(i));
        }
        return result;
    }

    /** Marks a device's order as received (status 3) and answers the order. */
    private JsonElement confirmOrder(Map<String, String> query) {
        for (JsonElement order : data.getAsJsonArray("orders")) {
            JsonObject o = order.getAsJsonObject();
            if (o.get("id").getAsString().equals(query.get("order_id"))
                    && o.get("device_unique_id").getAsString().equals(query.get("device_unique_id"))) {
                o.addProperty("status", 3);
                return o;
            }
        }
        throw new IllegalArgumentException("no such order");
    }

    /** A goods by id, as {"main": goods}; without main when the goods no longer exists. */
    private JsonElement goods(Map<String, String> query) {
        JsonObject list = new JsonObject();
        JsonElement main = data.getAsJsonObject("goods").get(query.get("goods_id"));
        if (main != null) {
            list.add("main", main);
        }
        return list;
    }

    private static JsonElement found(JsonElement element, String message) {
        if (element == null) {
            throw new IllegalArgumentException(message);
        }
        return element;
    }

    private void route(String path, Function<Map<String, String>, JsonElement> handler) {
        server.createContext(path, exchange -> {
            int code = 200;
            JsonElement body;
            try {
                synchronized (data) {
                    body = handler.apply(query(exchange));
                }
            } catch (IllegalArgumentException e) {
                code = 404;
                JsonObject error = new JsonObject();
                error.addProperty("message", e.getMessage());
                body = error;
            }
            byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(code, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    /**
     * The query parameters of the url, then those of a url-encoded form body or of a JSON body
     * (nested names joined with dots, as "search.query_status").
     */
    private static Map<String, String> query(HttpExchange exchange) throws IOException {
        Map<String, String> map = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (form.startsWith("{")) {
            flatten("", JsonParser.parseString(form).getAsJsonObject(), map);
            form = "";
        }
        for (String part : ((raw == null ? "" : raw) + "&" + form).split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(part.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private static void flatten(String prefix, JsonObject json, Map<String, String> map) {
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            if (entry.getValue().isJsonObject()) {
                flatten(prefix + entry.getKey() + ".", entry.getValue().getAsJsonObject(), map);
            } else if (entry.getValue().isJsonPrimitive()) {
                map.put(prefix + entry.getKey(), entry.getValue().getAsString());
            }
        }
    }
}
