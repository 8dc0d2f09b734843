/*
 * Stand-in for the backend's live class endpoints: the live classes of each batch (scheduled or
 * past, with their method and link), the students who joined them and their chat.
 */
package backend;

import static backend.BackendServer.list;
import static backend.BackendServer.now;
import static backend.BackendServer.result;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class LiveEndpoints {

    static void register(BackendServer b) {
        b.endpoint("getLiveClassList", r -> list("liveClassListData", b.select("live_classes",
                "batchId", r.get("batchId"), "status", "past".equals(r.get("listType")) ? "past" : "scheduled")));
        b.endpoint("addLiveClass", r -> {
            if (r.get("liveClassTitle").isEmpty()) {
                return result(0, "Please enter a title");
            }
            Map<String, Object> user = b.find("users", "authId", r.get("authId"));
            Map<String, Object> live = b.row("live_classes", "liveClassId", null);
            live.put("batchId", r.get("batchId"));
            live.put("status", "scheduled");
            live.put("liveClassMethod", "");
            live.put("liveClassUrl", "");
            live.put("createdBy", r.get("authId"));
            live.put("createdName", user == null ? "" : user.get("userFullName"));
            return edit(live, r, "Live class added");
        });
        b.endpoint("editLiveClass", r -> {
            Map<String, Object> live = b.find("live_classes", "liveClassId", r.get("editLiveClassId"));
            if (live == null) {
                return result(0, "Live class not found");
            }
            live.put("liveClassMethod", r.get("liveClassMethod"));
            live.put("liveClassUrl", r.get("liveClassUrl"));
            return edit(live, r, "false".equals(r.get("goLiveClassStatus")) ? "Live class started" : "Live class updated");
        });
        b.endpoint("deleteLiveClass", r ->
                b.delete("live_classes", "liveClassId", r.get("deleteLiveClassId"), "Live class deleted"));
        b.endpoint("completeLiveClass", r -> {
            Map<String, Object> live = b.find("live_classes", "liveClassId", r.get("liveClassId"));
            if (live == null) {
                return result(0, "Live class not found");
            }
            live.put("status", "past");
            return result(1, "Live class completed");
        });
        b.endpoint("joinLiveClass", r -> {
            String id = r.get("liveClassId");
            if (b.find("live_classes", "liveClassId", id) == null) {
                return result(0, "Live class not found");
            }
            if ("4".equals(r.get("userType")) && b.find("live_class_students", "liveClassId", id, "studentId", r.get("authId")) == null) {
                b.row("live_class_students", "liveClassId", id).put("studentId", r.get("authId"));
            }
            return result(1, "Joined the live class");
        });
        b.endpoint("getLiveClassStudentList", r -> {
            List<Map<String, Object>> students = new ArrayList<>();
            for (Map<String, Object> joined : b.select("live_class_students", "liveClassId", r.get("liveClassId"))) {
                Map<String, Object> user = b.find("users", "authId", (String) joined.get("studentId"));
                Map<String, Object> student = new LinkedHashMap<>();
                student.put("studentId", joined.get("studentId"));
                student.put("studentName", user == null ? "" : user.get("userFullName"));
                students.add(student);
            }
            return list("studentListData", students);
        });
        b.endpoint("getLiveClassChat", r ->
                list("chatData", b.select("live_class_chats", "liveClassId", r.get("liveClassId"))));
        b.endpoint("addLiveClassChat", r -> {
            if (r.get("message").trim().isEmpty() && !r.files.containsKey("mediaFile")) {
                return result(0, "Empty message");
            }
            Map<String, Object> chat = b.row("live_class_chats", "chatId", null);
            chat.put("liveClassId", r.get("liveClassId"));
            chat.put("teacherId", r.get("teacherId"));
            chat.put("senderId", r.get("authId"));
            chat.put("senderUserType", r.get("userType"));
            chat.put("messageType", r.get("messageType"));
            chat.put("chatMessage", r.get("message"));
            chat.put("mediaFile", r.files.getOrDefault("mediaFile", ""));
            chat.put("addedTime", now());
            return result(1, "Message sent");
        });
    }

    private static Map<String, Object> edit(Map<String, Object> live, BackendServer.Request r, String message) {
        live.put("liveClassTitle", r.get("liveClassTitle"));
        live.put("liveClassStartDate", r.get("liveClassStartDate"));
        live.put("liveClassStartTime", r.get("liveClassStartTime"));
        return result(1, message);
    }
}
