/*
 * A stand-in for the backend's batch endpoints: batches (table "batches": free or paid, pen drive
 * when batchSubType is "Pen Drive", validity "N Month(s)" or "Date" with batchExpiredDate, banner,
 * moduleId), their free material ("demo_materials") and enrolled students. A row of
 * "subscriptions" makes the batch bought for that student; a teacher lists the batches of their
 * "teacher_batches" rows with its teacherBatchModule. A batch is "Upcoming" while it has a scheduled
 * live class, else "Past", as GetLiveClassActivity's tabs name them.
 */
package backend;

import static backend.BackendServer.result;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class BatchEndpoints {

    private BatchEndpoints() {
    }

    static void register(BackendServer b) {
        b.endpoint("getBatchList", r -> {
            List<Map<String, Object>> batches = new ArrayList<>();
            List<Map<String, Object>> penDrives = new ArrayList<>();
            for (Map<String, Object> row : b.select("batches", "instituteId", r.get("instituteId"))) {
                String id = (String) row.get("batchId");
                Map<String, Object> held = b.find("teacher_batches", "teacherId", r.get("authId"), "batchId", id);
                if (r.params.containsKey("moduleId") && !r.get("moduleId").equals(row.get("moduleId"))
                        || "3".equals(r.get("userType")) && held == null) {
                    continue;
                }
                Map<String, Object> batch = new LinkedHashMap<>(row);
                Map<String, Object> bought = b.find("subscriptions", "studentId", r.get("authId"), "batchId", id);
                batch.put("isPurchased", bought != null);
                batch.put("subscriptionExpiredDate", bought == null ? "" : expiry(row, (String) bought.get("subscriptionDate")));
                batch.put("teacherBatchModule", held == null ? "0" : held.get("teacherBatchModule"));
                batch.put("batchStatus", b.find("live_classes", "batchId", id, "status", "scheduled") != null ? "Upcoming" : "Past");
                ("Pen Drive".equals(row.get("batchSubType")) ? penDrives : batches).add(batch);
            }
            Map<String, Object> answer = BackendServer.list("batchListData", batches);
            answer.put("penDriveBatchListData", penDrives);
            return answer;
        });
        b.endpoint("addBatch", r -> save(b, b.row("batches", "batchId", null), r, "Batch added"));
        b.endpoint("editBatch", r -> save(b, b.find("batches", "batchId", r.get("editBatchId")), r, "Batch updated"));
        b.endpoint("deleteBatch", r -> b.delete("batches", "batchId", r.get("deleteBatchId"), "Batch deleted"));

        b.endpoint("getBatchEntrolledStudentList", r -> {
            List<Map<String, Object>> students = new ArrayList<>();
            for (Map<String, Object> user : b.select("users", "userType", "4", "instituteId", r.get("instituteId"))) {
                boolean in = b.find("subscriptions", "studentId", (String) user.get("authId"), "batchId", r.get("batchId")) != null;
                if (in == "1".equals(r.get("listType"))) {
                    Map<String, Object> student = new LinkedHashMap<>();
                    student.put("studentId", user.get("authId"));
                    student.put("studentName", user.get("userFullName"));
                    student.put("studentContactNumber", user.get("userContactNumber"));
                    students.add(student);
                }
            }
            return BackendServer.list("studentListData", students);
        });
        b.endpoint("studentManualSubscription", r -> {
            if (r.get("studentIds").isEmpty()) {
                return result(0, "No student selected");
            }
            for (String id : r.get("studentIds").split(",")) {
                b.table("subscriptions").removeIf(s -> id.equals(s.get("studentId")) && r.get("batchId").equals(s.get("batchId")));
                if ("1".equals(r.get("subscriptionType"))) {
                    subscribe(b, id, r.get("batchId"), r.get("subscriptionAmount"), "manual");
                }
            }
            return result(1, "1".equals(r.get("subscriptionType")) ? "Students added to the batch" : "Students removed from the batch");
        });
        b.endpoint("addStudentSubscription", r -> {
            Map<String, Object> s = subscribe(b, r.get("authId"), r.get("batchId"), r.get("subscriptionAmount"), r.get("subscriptionKey"));
            for (String key : new String[] {"subscriptionName", "subscriptionContactNumber", "subscriptionAddress"}) {
                s.put(key, r.get(key));
            }
            return result(1, "Subscription added");
        });

        b.endpoint("getDemoStudyMaterialList", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> m : b.select("demo_materials", "batchId", r.get("batchId"))) {
                if ("all".equals(r.get("type")) || r.get("type").equalsIgnoreCase((String) m.get("studyMaterialFileType"))) {
                    rows.add(m);
                }
            }
            return BackendServer.list("studyMaterialList", rows);
        });
        b.endpoint("addDemoStudyMaterial", r -> saveMaterial(b.row("demo_materials", "studyMaterialId", null), r, "Material added"));
        b.endpoint("editDemoStudyMaterial", r -> saveMaterial(b.find("demo_materials", "studyMaterialId", r.get("editStudyMaterialId")), r, "Material updated"));
        b.endpoint("deleteDemoStudyMaterial", r -> b.delete("demo_materials", "studyMaterialId", r.get("deleteStudyMaterialId"), "Material deleted"));
    }

    private static Map<String, Object> save(BackendServer b, Map<String, Object> batch, BackendServer.Request r, String message) {
        if (batch == null) {
            return result(0, "Batch not found");
        }
        batch.put("instituteId", r.get("instituteId"));
        for (String key : new String[] {"batchName", "batchType", "batchPrice", "batchOfferPrice", "batchExpiredTime",
                "batchExpiredDate", "batchDescription", "batchSubType"}) {
            batch.put(key, r.get(key));
        }
        if (r.params.containsKey("moduleId")) {
            batch.put("moduleId", r.get("moduleId"));
        }
        batch.put("bannerImage", r.files.getOrDefault("batchImage", (String) batch.getOrDefault("bannerImage", "")));
        return result(1, message);
    }

    private static Map<String, Object> saveMaterial(Map<String, Object> m, BackendServer.Request r, String message) {
        if (m == null) {
            return result(0, "Material not found");
        }
        for (String key : new String[] {"batchId", "studyMaterialName", "studyMaterialFileType", "studyMaterialVideoLink"}) {
            m.put(key, r.get(key));
        }
        m.put("studyMaterialFile", r.files.getOrDefault("studyMaterialFile", (String) m.getOrDefault("studyMaterialFile", "")));
        m.put("studyMaterialThumb", r.files.getOrDefault("studyMaterialThumb", (String) m.getOrDefault("studyMaterialThumb", "")));
        return result(1, message);
    }

    private static Map<String, Object> subscribe(BackendServer b, String student, String batch, String amount, String key) {
        Map<String, Object> s = b.row("subscriptions", "subscriptionId", null);
        s.put("studentId", student);
        s.put("batchId", batch);
        s.put("subscriptionAmount", amount);
        s.put("subscriptionKey", key);
        s.put("subscriptionDate", BackendServer.today());
        return s;
    }

    /** The end of a subscription taken on the given day: the batch's date, or that day plus its months. */
    private static String expiry(Map<String, Object> batch, String taken) {
        String time = String.valueOf(batch.get("batchExpiredTime"));
        if ("Date".equals(time)) {
            return String.valueOf(batch.get("batchExpiredDate"));
        }
        String months = time.split(" ")[0];
        return months.matches("\\d+") ? LocalDate.parse(taken).plusMonths(Integer.parseInt(months)).toString() : "";
    }
}
