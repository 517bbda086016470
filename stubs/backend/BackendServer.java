/*
 * A stand-in for the app's remote PHP backend, which can't be had. It answers <any prefix>/api/<name>.php and
 * <any prefix>/update/<name>.php (GET or POST, url-encoded or multipart forms) with JSON computed from an
 * in-memory Store loaded from the stubs/backend/seed*.json files. Start alone: java backend.BackendServer <port>.
 */
package backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class BackendServer {

    public interface Endpoint {
        JsonObject answer(Request request);
    }

    /** The form fields and files of one call, and the base URL it came through (ending in "/"). */
    public static class Request {
        public final Map<String, String> form = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        public String base;

        public String get(String name) {
            return form.get(name);
        }
    }

    private static final Pattern ROUTE = Pattern.compile("^(.*/)((?:api|update)/[^/]+)\\.php$");
    private static final Pattern PART_NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");

    private final HttpServer http;
    private final Store store;
    private final Map<String, Endpoint> endpoints = new HashMap<>();

    private BackendServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
        StartApi.register(endpoints, store);
        ReportsApi.register(endpoints, store);
        InfoApi.register(endpoints, store);
        FormsApi.register(endpoints, store);
        MessagesGamesApi.register(endpoints, store);
        TopupApi.register(endpoints, store);
        AccountApi.register(endpoints, store);
        ShopApi.register(endpoints, store);
        http.createContext("/", this::handle);
    }

    public static BackendServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        BackendServer server = new BackendServer(http, Store.load(Paths.get("stubs/backend")));
        http.start();
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        System.out.println("listening on " + start(Integer.parseInt(args[0])).baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonObject answer;
        try {
            Matcher route = ROUTE.matcher(exchange.getRequestURI().getPath());
            Endpoint endpoint = route.matches() ? endpoints.get(route.group(2)) : null;
            if (endpoint == null) {
                status = 404;
                answer = Store.fail("Unknown endpoint " + exchange.getRequestURI().getPath());
            } else {
                Request request = read(exchange);
                String host = exchange.getRequestHeaders().getFirst("Host");
                request.base = "http://" + (host != null ? host : "127.0.0.1:" + http.getAddress().getPort())
                        + route.group(1);
                synchronized (store) {
                    answer = endpoint.answer(request);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            answer = Store.fail("Server error: " + e);
        }
        byte[] body = answer.toString().getBytes(UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Request read(HttpExchange exchange) throws IOException {
        Request request = new Request();
        decode(exchange.getRequestURI().getRawQuery(), request.form);
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            for (String part : new String(body, ISO_8859_1).split("--" + Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                Matcher name = PART_NAME.matcher(split < 0 ? "" : part.substring(0, split));
                if (!name.find()) {
                    continue;
                }
                String value = part.substring(split + 4);
                byte[] data = (value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value)
                        .getBytes(ISO_8859_1);
                if (part.substring(0, split).contains("filename=")) {
                    request.files.put(name.group(1), data);
                } else {
                    request.form.put(name.group(1), new String(data, UTF_8));
                }
            }
        } else {
            decode(new String(body, UTF_8), request.form);
        }
        return request;
    }

    private static void decode(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }
}
