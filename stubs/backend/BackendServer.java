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

    final HttpServer server;
    private final Gson gson = new Gson();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> tables = new ConcurrentHashMap<>();
    final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(100);
    private final Random random = new Random();

    private BackendServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/app/API/", this::serveApi);
        server.createContext("/app/uploads/", this::serveUpload);
        seed();
        registerUsers();
        registerNotices();
        registerChat();
        registerEnquiries();
        // each further area registers its endpoints from its own file: <Area>Endpoints.register(this);
        LiveEndpoints.register(this);
        GalleryEndpoints.register(this);
        ViewerEndpoints.register(this);
        SettingsEndpoints.register(this);
        TestEndpoints.register(this);
        TeacherEndpoints.register(this);
        StoreEndpoints.register(this);
        BatchEndpoints.register(this);
        HomeworkEndpoints.register(this);
        MaterialEndpoints.register(this);
        StartEndpoints.register(this);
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
        user.put("createdDate", today());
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
            Map<String, Object> userData = new LinkedHashMap<>(user);
            userData.remove("userPassword");
            Map<String, Object> answer = result(1, "Signed in");
            answer.put("userData", userData);
            return answer;
        });
    }

    // ---- notifications, device permission requests, announcements ---------------------------------

    private void registerNotices() {
        endpoints.put("getNotificationList", r -> list("notification", table("notifications")));
        endpoints.put("RequestDevicePermission", r -> {
            Map<String, Object> request = find("device_requests", "studentId", r.get("authId"));
            if (request == null) {
                Map<String, Object> user = find("users", "authId", r.get("authId"));
                request = row("device_requests", "studentId", r.get("authId"));
                request.put("studentName", user == null ? "" : user.get("userFullName"));
                request.put("studentContactNumber", user == null ? "" : user.get("userContactNumber"));
                request.put("status", "pending");
            }
            Map<String, Object> answer = result(1, "Request sent to the admin");
            // popupCode: "2" waiting for the admin, "1" refused (ask again), "0" allowed
            answer.put("popupCode", "granted".equals(request.get("status")) ? "0"
                    : "declined".equals(request.get("status")) ? "1" : "2");
            return answer;
        });
        endpoints.put("RequestDevicePermissionList", r ->
                list("aboutUsData", select("device_requests", "status", "pending")));
        endpoints.put("GrantPermission", r -> {
            String status = "1".equals(r.get("permissionData")) ? "granted" : "declined";
            int changed = 0;
            for (String id : r.get("studentIds").split(",")) {
                Map<String, Object> request = find("device_requests", "studentId", id.trim());
                if (request != null) {
                    request.put("status", status);
                    changed++;
                }
            }
            return changed == 0 ? result(0, "No request selected") : result(1, "Permission " + status);
        });
        endpoints.put("getAnnouncementList", r ->
                list("announcementData", select("announcements", "batchId", r.get("batchId"))));
        endpoints.put("addAnnouncement", r -> {
            Map<String, Object> announcement = r.params.containsKey("edit_announcementkId")
                    ? find("announcements", "announcementId", r.get("edit_announcementkId"))
                    : row("announcements", "announcementId", null);
            if (announcement == null) {
                return result(0, "Announcement not found");
            }
            announcement.put("batchId", r.get("batchId"));
            announcement.put("announcementTitle", r.get("title"));
            announcement.put("announcementDescription", r.get("description"));
            announcement.put("addedDate", today());
            Map<String, Object> notification = row("notifications", "notificationId", null);
            notification.put("notificationTitle", r.get("title"));
            notification.put("notificationMessage", r.get("description"));
            notification.put("addedDate", today());
            return result(1, r.params.containsKey("edit_announcementkId") ? "Announcement updated" : "Announcement added");
        });
        endpoints.put("deleteAnnouncement", r ->
                delete("announcements", "announcementId", r.get("deleteannouncementkId"), "Announcement deleted"));
    }

    // ---- students, sub-admins and one-to-one chat ----------------------------------------------

    private void registerChat() {
        endpoints.put("getStudentList", r -> {
            List<Map<String, Object>> students = new ArrayList<>();
            for (Map<String, Object> user : select("users", "userType", "4", "instituteId", r.get("instituteId"))) {
                Map<String, Object> student = new LinkedHashMap<>();
                student.put("studentId", user.get("authId"));
                student.put("studentName", user.get("userFullName"));
                student.put("studentContactNumber", user.get("userContactNumber"));
                student.put("studentEmail", user.get("userEmail"));
                student.put("studentProfilePhoto", user.get("userPhoto"));
                student.put("studentCreatedDate", user.get("createdDate"));
                student.put("instituteId", user.get("instituteId"));
                student.put("batchList", new ArrayList<>());
                for (String key : new String[] {"studentFatherName", "studentMotherName", "studentBirthDate", "studentAddress",
                        "studentPincode", "studentCollege", "studentStream", "studentSchool", "student10Marks", "student12Marks"}) {
                    student.put(key, user.getOrDefault(key, ""));
                }
                students.add(student);
            }
            int offset = Math.min(students.size(), Integer.parseInt(r.get("offset").isEmpty() ? "0" : r.get("offset")));
            int limit = r.get("limit").isEmpty() ? students.size() : Integer.parseInt(r.get("limit"));
            Map<String, Object> answer = list("studentListData",
                    new ArrayList<>(students.subList(offset, Math.min(students.size(), offset + limit))));
            answer.put("totalStudent", students.size());
            return answer;
        });
        endpoints.put("getSubadminListing", r -> {
            List<Map<String, Object>> admins = new ArrayList<>();
            for (Map<String, Object> user : select("users", "userType", "2", "instituteId", r.get("instituteId"))) {
                Map<String, Object> admin = new LinkedHashMap<>();
                admin.put("subAdminId", user.get("authId"));
                admin.put("subAdminFullName", user.get("userFullName"));
                admin.put("subAdminContactNumber", user.get("userContactNumber"));
                admin.put("subAdminProfilePhoto", user.get("userPhoto"));
                admins.add(admin);
            }
            return list("subadminData", admins);
        });
        endpoints.put("getOneToOneChat", r -> {
            List<Map<String, Object>> thread = new ArrayList<>(select("chats", "senderId", r.get("authId"),
                    "receiverUserId", r.get("chatForUserId")));
            thread.addAll(select("chats", "senderId", r.get("chatForUserId"), "receiverUserId", r.get("authId")));
            thread.sort((a, b) -> Long.compare(Long.parseLong((String) a.get("chatId")), Long.parseLong((String) b.get("chatId"))));
            return list("chatData", thread);
        });
        endpoints.put("addOneToOneChat", r -> {
            if (r.get("message").trim().isEmpty()) {
                return result(0, "Empty message");
            }
            Map<String, Object> chat = row("chats", "chatId", null);
            chat.put("senderId", r.get("authId"));
            chat.put("senderUserType", r.get("userType"));
            chat.put("receiverUserId", r.get("receiverUserId"));
            chat.put("receiverUserType", r.get("receiverUserType"));
            chat.put("chatMessage", r.get("message"));
            chat.put("addedTime", now());
            return result(1, "Message sent");
        });
    }

    // ---- enquiries --------------------------------------------------------------------------------

    private void registerEnquiries() {
        endpoints.put("addInquiry", r -> {
            Map<String, Object> inquiry = row("inquiries", "inquiryId", null);
            inquiry.put("batchId", r.get("batchId"));
            inquiry.put("studentName", r.get("name"));
            inquiry.put("inquiryName", r.get("name"));
            inquiry.put("inquiryPhone", r.get("phone"));
            inquiry.put("studentContactNumber", r.get("phone"));
            inquiry.put("inquiryAddress", r.get("address"));
            inquiry.put("query", r.get("queiry"));
            inquiry.put("addedDate", today());
            inquiry.put("addedTime", now());
            return result(1, "Enquiry submitted");
        });
        endpoints.put("getParticularInquiry", r -> list("inquiryData",
                "today".equals(r.get("status")) ? select("inquiries", "addedDate", today()) : table("inquiries")));
        endpoints.put("getParticularInquiryDetail", r -> {
            Map<String, Object> inquiry = find("inquiries", "inquiryId", r.get("inquiryId"));
            return inquiry == null ? result(0, "Enquiry not found") : list("inquiryData", List.of(inquiry));
        });
        endpoints.put("deleteInquiry", r -> delete("inquiries", "inquiryId", r.get("deleteinquiryId"), "Enquiry deleted"));
    }

    // ---- helpers for endpoints -----------------------------------------------------------------

    /** Registers an endpoint, served as /app/API/<name>.php. */
    void endpoint(String name, Endpoint endpoint) {
        endpoints.put(name, endpoint);
    }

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

    /** A list answer: success 1 with the rows under key, or success 0 when there are none. */
    static Map<String, Object> list(String key, List<Map<String, Object>> rows) {
        Map<String, Object> answer = rows.isEmpty() ? result(0, "No data found") : result(1, "Data found");
        answer.put(key, new ArrayList<>(rows));
        return answer;
    }

    /** Deletes the row whose idKey is id. */
    synchronized Map<String, Object> delete(String table, String idKey, String id, String message) {
        return table(table).removeIf(row -> id.equals(row.get(idKey))) ? result(1, message) : result(0, "Not found");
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

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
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
                request.files.put(name, upload(fileName, content.getBytes(StandardCharsets.ISO_8859_1)));
            }
        }
    }

    /** Keeps a file as if it had been uploaded and returns the URL it is served back at. */
    public String upload(String fileName, byte[] content) {
        String path = "/app/uploads/" + ids.incrementAndGet() + "_" + fileName.substring(fileName.lastIndexOf('/') + 1);
        uploads.put(path, content);
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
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
