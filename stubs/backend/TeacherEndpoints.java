/*
 * A stand-in for the backend's teacher, student-profile and payment-history endpoints.
 * Teachers are users of type "3" in "users", so a new teacher signs in through userSignIn. Their
 * batches are rows of "teacher_batches" (teacherId, batchId, teacherBatchModule: "0" every module,
 * "" none, else "1,3,..."); batch names come from "batches" (batchId, batchName). editStudent
 * updates the student's own "users" row. Empty passwords and bank fields keep the stored ones.
 * Payment history reads "subscriptions", which any area adds to: subscriptionId, studentId,
 * subscriptionKey, subscriptionAmount, subscriptionDate, then either batchId (a batch or, with a
 * subscriptionAddress, a pen drive; batchName and moduleId from the row or else its "batches" row)
 * or courseId with courseTitle (a store course); studentName and studentContactNumber from the row
 * or else the student's user row.
 */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class TeacherEndpoints {

    private TeacherEndpoints() {
    }

    static void register(BackendServer b) {
        b.endpoint("getTeacherList", r -> {
            List<Map<String, Object>> teachers = new ArrayList<>();
            for (Map<String, Object> user : b.select("users", "userType", "3", "instituteId", r.get("instituteId"))) {
                Map<String, Object> teacher = new LinkedHashMap<>();
                teacher.put("teacherId", user.get("authId"));
                teacher.put("teacherName", user.get("userFullName"));
                teacher.put("teacherContactNumber", user.get("userContactNumber"));
                teacher.put("teacherProfilePhoto", user.get("userPhoto"));
                List<Map<String, Object>> batches = new ArrayList<>();
                for (Map<String, Object> held : b.select("teacher_batches", "teacherId", (String) user.get("authId"))) {
                    Map<String, Object> batch = new LinkedHashMap<>(held);
                    batch.put("batchName", or(b.find("batches", "batchId", (String) held.get("batchId")), "batchName", ""));
                    batches.add(batch);
                }
                teacher.put("batchList", batches);
                teachers.add(teacher);
            }
            return BackendServer.list("teacherListData", teachers);
        });
        b.endpoint("addTeacher", r -> {
            if (b.find("users", "instituteId", r.get("instituteId"), "userContactNumber", r.get("teacherContactNumber")) != null) {
                return BackendServer.result(0, "Number already registered");
            }
            Map<String, Object> user = b.row("users", "authId", null);
            user.put("authToken", "token" + user.get("authId"));
            user.put("userType", "3");
            user.put("instituteId", r.get("instituteId"));
            for (String key : new String[] {"userEmail", "userPhoto", "ifscCode", "bankName", "accountNumber"}) {
                user.put(key, "");
            }
            user.put("createdDate", BackendServer.today());
            saveTeacher(b, user, r);
            return BackendServer.result(1, "Teacher added");
        });
        b.endpoint("editTeacher", r -> {
            Map<String, Object> user = b.find("users", "authId", r.get("teacherId"), "userType", "3");
            if (user == null) {
                return BackendServer.result(0, "Teacher not found");
            }
            saveTeacher(b, user, r);
            putIfSent(user, "bankName", r.get("teacherBankName"));
            putIfSent(user, "accountNumber", r.get("teacherAccountName"));
            putIfSent(user, "ifscCode", r.get("teacherIfscCode"));
            Map<String, Object> answer = BackendServer.result(1, "Teacher updated");
            Map<String, Object> userData = userData(user);
            userData.put("accountName", user.get("accountNumber"));
            answer.put("userData", userData);
            return answer;
        });
        b.endpoint("deleteTeacher", r -> {
            String id = r.get("deleteTeacherId");
            if (b.find("users", "authId", id, "userType", "3") == null) {
                return BackendServer.result(0, "Teacher not found");
            }
            b.table("teacher_batches").removeIf(row -> id.equals(row.get("teacherId")));
            return b.delete("users", "authId", id, "Teacher deleted");
        });
        b.endpoint("teacherBatchNonBatchList", r -> {
            List<Map<String, Object>> batches = new ArrayList<>();
            for (Map<String, Object> batch : b.table("batches")) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("batchId", batch.get("batchId"));
                row.put("batchName", batch.get("batchName"));
                row.put("isAllow", b.find("teacher_batches", "teacherId", r.get("teacherId"),
                        "batchId", String.valueOf(batch.get("batchId"))) == null ? 0 : 1);
                batches.add(row);
            }
            return BackendServer.list("batchListData", batches);
        });
        b.endpoint("assignTeacherModule", r -> {
            Map<String, Object> held = b.find("teacher_batches", "teacherId", r.get("teacherId"), "batchId", r.get("batchId"));
            if (held == null) {
                return BackendServer.result(0, "The teacher has no such batch");
            }
            held.put("teacherBatchModule", r.get("moduleIds"));
            return BackendServer.result(1, "Modules assigned");
        });
        b.endpoint("editStudent", r -> {
            Map<String, Object> user = b.find("users", "authId", r.get("authId"), "userType", "4");
            if (user == null) {
                return BackendServer.result(0, "Student not found");
            }
            user.put("userFullName", r.get("studentName"));
            user.put("userEmail", r.get("studentEmail"));
            user.put("userContactNumber", r.get("studentContactNumber"));
            putIfSent(user, "userPassword", r.get("studentPassword"));
            putIfSent(user, "userPhoto", r.files.get("studentProfilePhoto"));
            for (String key : new String[] {"studentFatherName", "studentMotherName", "studentBirthDate", "studentAddress",
                    "studentPincode", "studentCollege", "studentStream", "studentSchool", "student12Marks", "student10Marks"}) {
                user.put(key, r.get(key));
            }
            Map<String, Object> answer = BackendServer.result(1, "Profile updated");
            answer.put("userData", userData(user));
            return answer;
        });
        b.endpoint("getSubscriptionList", r -> {
            List<Map<String, Object>> batches = new ArrayList<>();
            List<Map<String, Object>> penDrives = new ArrayList<>();
            for (Map<String, Object> held : b.table("subscriptions")) {
                Map<String, Object> batch = b.find("batches", "batchId", String.valueOf(held.get("batchId")));
                if (!"".equals(or(held, "courseId", "")) || !"0".equals(r.get("studentId")) && !r.get("studentId").equals(held.get("studentId"))
                        || !r.get("moduleId").isEmpty() && !r.get("moduleId").equals(or(held, "moduleId", or(batch, "moduleId", "")))) {
                    continue;
                }
                Map<String, Object> row = subscription(b, held);
                row.put("batchName", or(held, "batchName", or(batch, "batchName", "")));
                ("".equals(or(held, "subscriptionAddress", "")) ? batches : penDrives).add(row);
            }
            Map<String, Object> answer = BackendServer.list("subscriptionListData", page(batches, r));
            answer.put("subscriptionPenDriveLists", penDrives);
            return answer;
        });
        b.endpoint("getStoreSubscriptionList", r -> {
            List<Map<String, Object>> courses = new ArrayList<>();
            for (Map<String, Object> held : b.table("subscriptions")) {
                if ("".equals(or(held, "courseId", "")) || "4".equals(r.get("userType")) && !r.get("authId").equals(held.get("studentId"))) {
                    continue;
                }
                Map<String, Object> row = subscription(b, held);
                row.put("courseTitle", or(held, "courseTitle", ""));
                courses.add(row);
            }
            return BackendServer.list("subscriptionListData", page(courses, r));
        });
    }

    /** Name, number, password and photo of an added or edited teacher, and their batches. */
    private static void saveTeacher(BackendServer b, Map<String, Object> user, BackendServer.Request r) {
        user.put("userFullName", r.get("teacherName"));
        user.put("userContactNumber", r.get("teacherContactNumber"));
        putIfSent(user, "userPassword", r.get("teacherPassword"));
        putIfSent(user, "userPhoto", r.files.get("teacherProfilePhoto"));
        String teacherId = (String) user.get("authId");
        if (r.get("batchIds").isEmpty()) {
            return;
        }
        List<Map<String, Object>> before = b.select("teacher_batches", "teacherId", teacherId);
        b.table("teacher_batches").removeAll(before);
        for (String batchId : r.get("batchIds").split(",")) {
            if (batchId.trim().isEmpty() || "0".equals(batchId.trim())) {
                continue;
            }
            Map<String, Object> held = new LinkedHashMap<>();
            held.put("teacherId", teacherId);
            held.put("batchId", batchId.trim());
            held.put("teacherBatchModule", "0");
            for (Map<String, Object> old : before) {
                if (batchId.trim().equals(old.get("batchId"))) {
                    held.put("teacherBatchModule", old.get("teacherBatchModule"));
                }
            }
            b.table("teacher_batches").add(held);
        }
    }

    /** A subscription as the lists send it, with the student's name and number. */
    private static Map<String, Object> subscription(BackendServer b, Map<String, Object> held) {
        Map<String, Object> student = b.find("users", "authId", String.valueOf(held.get("studentId")));
        Map<String, Object> row = new LinkedHashMap<>(held);
        row.put("studentName", or(held, "studentName", or(student, "userFullName", "")));
        row.put("studentContactNumber", or(held, "studentContactNumber", or(student, "userContactNumber", "")));
        return row;
    }

    /** The rows from offset, at most limit of them (all when the request sends no limit). */
    private static List<Map<String, Object>> page(List<Map<String, Object>> rows, BackendServer.Request r) {
        int offset = Math.min(rows.size(), r.get("offset").isEmpty() ? 0 : Integer.parseInt(r.get("offset")));
        int limit = r.get("limit").isEmpty() ? rows.size() : Integer.parseInt(r.get("limit"));
        return new ArrayList<>(rows.subList(offset, Math.min(rows.size(), offset + limit)));
    }

    private static Map<String, Object> userData(Map<String, Object> user) {
        Map<String, Object> userData = new LinkedHashMap<>(user);
        userData.remove("userPassword");
        return userData;
    }

    private static void putIfSent(Map<String, Object> row, String key, String value) {
        if (value != null && !value.isEmpty()) {
            row.put(key, value);
        }
    }

    /** The row's non-empty value at key, else the fallback (also when there is no row). */
    private static Object or(Map<String, Object> row, String key, Object fallback) {
        Object value = row == null ? null : row.get(key);
        return value == null || "".equals(value) ? fallback : value;
    }
}
