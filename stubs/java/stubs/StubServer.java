package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the servers the app calls, on a free loopback port: the shop backend (config, push
 * tokens), Google's geocoding and place details, and DaData's address suggestions. Answers come
 * from the request and the files in stubs/data.
 */
public final class StubServer {

    /** Push tokens the backend has taken, in the order they came. */
    public final List<String> pushTokens = new CopyOnWriteArrayList<>();

    private final HttpServer server;
    private final String configuration;
    private final String suggestionsToken;
    private final JsonArray addresses;

    public StubServer() throws IOException {
        configuration = new String(Files.readAllBytes(Paths.get("stubs/data/configuration.json")), StandardCharsets.UTF_8);
        suggestionsToken = new Gson().fromJson(configuration, JsonObject.class)
                .getAsJsonObject("commonSettings").getAsJsonObject("streets").get("token").getAsString();
        addresses = new Gson().fromJson(new String(Files.readAllBytes(Paths.get("stubs/data/addresses.json")), StandardCharsets.UTF_8), JsonArray.class);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/mobile_api/v2/config", exchange -> send(exchange, 200, configuration));
        server.createContext("/mobile_api/v2/push_token", this::pushToken);
        server.createContext("/maps/api/geocode/json", this::geocode);
        server.createContext("/maps/api/place/details/json", this::placeDetails);
        server.createContext("/suggestions/api/4_1/rs/suggest/address", this::suggest);
        server.start();
    }

    /** The base URL to hand the app in the talvonix.server property. */
    public String url() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void pushToken(HttpExchange exchange) throws IOException {
        String token = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).get("token");
        if (!"POST".equals(exchange.getRequestMethod()) || token == null || token.isEmpty()) {
            send(exchange, 400, "{}");
            return;
        }
        pushTokens.add(token);
        send(exchange, 200, "{}");
    }

    private void geocode(HttpExchange exchange) throws IOException {
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        JsonObject answer = new JsonObject();
        JsonArray results = new JsonArray();
        if (query.get("key") == null) {
            answer.addProperty("status", "REQUEST_DENIED");
        } else {
            String asked = query.getOrDefault("address", "").toLowerCase(Locale.ROOT);
            for (JsonElement address : addresses) {
                // Matching is a case-insensitive substring test on formatted_address over the
                // local address list, unlike Google's geocoder, which parses the address; an empty
                // or missing address gives ZERO_RESULTS here, where Google answers
                // INVALID_REQUEST.
                if (!asked.isEmpty() && text(address, "formatted_address").toLowerCase(Locale.ROOT).contains(asked)) {
                    results.add(place(address));
                }
            }
            answer.addProperty("status", results.size() == 0 ? "ZERO_RESULTS" : "OK");
        }
        answer.add("results", results);
        send(exchange, 200, answer.toString());
    }

    private void placeDetails(HttpExchange exchange) throws IOException {
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        JsonObject answer = new JsonObject();
        answer.addProperty("status", query.get("key") == null ? "REQUEST_DENIED" : "NOT_FOUND");
        for (JsonElement address : addresses) {
            if (query.get("key") != null && text(address, "place_id").equals(query.get("place_id"))) {
                answer.addProperty("status", "OK");
                answer.add("result", place(address));
            }
        }
        send(exchange, 200, answer.toString());
    }

    private void suggest(HttpExchange exchange) throws IOException {
        if (!("Token " + suggestionsToken).equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
            send(exchange, 403, "{\"family\":\"CLIENT_ERROR\",\"reason\":\"Forbidden\"}");
            return;
        }
        JsonObject body = new Gson().fromJson(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
        String asked = body.get("query").getAsString().toLowerCase(Locale.ROOT);
        JsonArray suggestions = new JsonArray();
        for (JsonElement address : addresses) {
            // Only prefix matches on the full address are returned, and all of them, since the
            // request's count field is ignored; DaData's suggestions are fuzzy and capped at that
            // count, ten by default.
            if (text(address, "formatted_address").toLowerCase(Locale.ROOT).startsWith(asked)) {
                JsonObject suggestion = new JsonObject();
                // Each suggestion has only value, without the unrestricted_value and data fields
                // that DaData returns.
                suggestion.addProperty("value", text(address, "formatted_address"));
                suggestions.add(suggestion);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("suggestions", suggestions);
        send(exchange, 200, answer.toString());
    }

    private static JsonObject place(JsonElement address) {
        JsonObject location = new JsonObject();
        location.add("lat", address.getAsJsonObject().get("lat"));
        location.add("lng", address.getAsJsonObject().get("lng"));
        JsonObject geometry = new JsonObject();
        geometry.add("location", location);
        // Each result carries only formatted_address, place_id and geometry.location, without the
        // address_components, types and viewport that Google's results include.
        JsonObject place = new JsonObject();
        place.addProperty("formatted_address", text(address, "formatted_address"));
        place.addProperty("place_id", text(address, "place_id"));
        place.add("geometry", geometry);
        return place;
    }

    private static String text(JsonElement element, String name) {
        return element.getAsJsonObject().get(name).getAsString();
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> values = new HashMap<>();
        if (encoded == null) {
            return values;
        }
        for (String pair : encoded.split("&")) {
            String[] parts = pair.split("=", 2);
            values.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                    parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
        }
        return values;
    }

    private static void send(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
