/*
 * Stand-in for the app's PHP backend, which can't be had here. A small HTTP server (JDK HttpServer on
 * 127.0.0.1) that serves /app/API/<name>.php for each endpoint the app calls, taking JSON bodies and
 * multipart forms, keeping what it is sent in memory tables and answering from what it holds. Files
 * sent in multipart forms are kept and served back under /app/uploads/. It is seeded with the
 * institute "18" and one admin, one teacher and one student (see seed()). Its JSON keys are the ones
 * the app's models (Network/model) read and its repositories send.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class BackendServer {

    /** One endpoint: answers a request with an object that is sent as JSON. */
    interface Endpoint {
        Object handle(Request request);
    }

    /** A request's text fields (JSON body or multipart form fields) and its uploaded files' URLs. */
    static class Request {
        final Map<String, String> params = new HashMap<>();
        final Map<String, String> files = new HashMap<>();

        String get(String key) {
            String value = params.get(key);
            return value == null ? "" : value;
        }
    }

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> tables = new ConcurrentHashMap<>();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(100);
    private final Random random = new Random();

    private BackendServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/app/API/", this::serveApi);
        server.createContext("/app/uploads/", this::serveUpload);
        seed();
        registerUsers();
        server.start();
    }

    /** Starts a seeded stand-in on a free port of 127.0.0.1 and points the app's ApiClient at it. */
    public static BackendServer start() {
        try {
            BackendServer backend = new BackendServer();
            System.setProperty("api.base.url", backend.baseUrl());
            return backend;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/app/API/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The rows of a table, live: tests read what the stand-in now holds, or add rows to it. */
    public synchronized List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    // ---- seed data ------------------------------------------------------------------------------

    private void seed() {
        user("1", "2", "Admin User", "9000000002", "admin123");
        user("2", "3", "Teacher User", "9000000003", "teacher123");
        user("3", "4", "Student User", "9000000004", "student123");
    }

    private void user(String id, String type, String name, String number, String password) {
        Map<String, Object> user = row("users", "authId", id);
        user.put("authToken", "token" + id);
        user.put("userType", type);
        user.put("instituteId", "18");
        user.put("userFullName", name);
        user.put("userContactNumber", number);
        user.put("userPassword", password);
        user.put("userEmail", name.toLowerCase().replace(' ', '.') + "@example.com");
        user.put("userPhoto", "");
        user.put("ifscCode", "");
        user.put("bankName", "");
        user.put("accountNumber", "");
    }

    // ---- sign-in ----------------------------------------------------------------------------------

    private void registerUsers() {
        endpoints.put("checkUser", r -> {
            Map<String, Object> user = find("users", "instituteId", r.get("instituteId"),
                    "userContactNumber", r.get("userContactNumber"));
            if (user == null) {
                Map<String, Object> answer = result(0, "Number not registered, verify the OTP");
                answer.put("isUserExists", 0);
                answer.put("otp", String.valueOf(1000 + random.nextInt(9000)));
                return answer;
            }
            Map<String, Object> answer = result(1, "User exists");
            answer.put("isUserExists", 1);
            answer.put("userType", user.get("userType"));
            return answer;
        });
        endpoints.put("userSignIn", r -> {
            Map<String, Object> user = find("users", "instituteId", r.get("instituteId"),
                    "userContactNumber", r.get("userContactNumber"));
            if (user == null || !user.get("userPassword").equals(r.get("userPassword"))) {
                return result(0, "Invalid number or password");
            }
            Map<String, Object> answer = result(1, "Signed in");
            answer.put("userData", user);
            return answer;
        });
    }

    // ---- helpers for endpoints -----------------------------------------------------------------

    /** Adds a row with a fresh id under idKey (or the given id) to a table and returns it. */
    synchronized Map<String, Object> row(String table, String idKey, String id) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put(idKey, id == null ? String.valueOf(ids.incrementAndGet()) : id);
        table(table).add(row);
        return row;
    }

    /** The first row whose values equal the given key/value pairs, or null. */
    synchronized Map<String, Object> find(String table, String... keyValues) {
        List<Map<String, Object>> rows = select(table, keyValues);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The rows whose values equal the given key/value pairs. */
    synchronized List<Map<String, Object>> select(String table, String... keyValues) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : table(table)) {
            boolean match = true;
            for (int i = 0; i < keyValues.length; i += 2) {
                match &= keyValues[i + 1].equals(String.valueOf(row.get(keyValues[i])));
            }
            if (match) {
                rows.add(row);
            }
        }
        return rows;
    }

    static Map<String, Object> result(int success, String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("success", success);
        answer.put("message", message);
        return answer;
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static String now() {
        return new SimpleDateFormat("hh:mm a").format(new Date());
    }

    // ---- HTTP -------------------------------------------------------------------------------------

    private void serveApi(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1).replace(".php", "");
        Endpoint endpoint = endpoints.get(name);
        if (endpoint == null) {
            send(exchange, 404, "text/plain", ("no endpoint " + name).getBytes(StandardCharsets.UTF_8));
            return;
        }
        try {
            Request request = parse(exchange);
            Object answer;
            synchronized (this) {
                answer = endpoint.handle(request);
            }
            send(exchange, 200, "application/json", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void serveUpload(HttpExchange exchange) throws IOException {
        byte[] body = uploads.get(exchange.getRequestURI().getPath());
        if (body == null) {
            send(exchange, 404, "text/plain", new byte[0]);
        } else {
            send(exchange, 200, "application/octet-stream", body);
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Request parse(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        Request request = new Request();
        if (type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), request);
        } else if (body.length > 0) {
            Map<String, Object> json = gson.fromJson(new String(body, StandardCharsets.UTF_8),
                    new TypeToken<Map<String, Object>>() { }.getType());
            for (Map.Entry<String, Object> entry : json.entrySet()) {
                Object value = entry.getValue();
                request.params.put(entry.getKey(), value instanceof String ? (String) value : gson.toJson(value));
            }
        }
        return request;
    }

    /** Splits a multipart body into text fields and files; each file is kept and given a URL. */
    private void parseMultipart(byte[] body, String boundary, Request request) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (name == null) {
                continue;
            }
            if (fileName == null) {
                request.params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            } else {
                String path = "/app/uploads/" + ids.incrementAndGet() + "_" + fileName;
                uploads.put(path, content.getBytes(StandardCharsets.ISO_8859_1));
                request.files.put(name, "http://127.0.0.1:" + server.getAddress().getPort() + path);
            }
        }
    }

    private static String attribute(String headers, String key) {
        String marker = " " + key + "=\"";
        int start = headers.indexOf(marker);
        if (start < 0) {
            marker = ";" + key + "=\"";
            start = headers.indexOf(marker);
        }
        if (start < 0) {
            return null;
        }
        start += marker.length();
        return headers.substring(start, headers.indexOf('"', start));
    }
}
