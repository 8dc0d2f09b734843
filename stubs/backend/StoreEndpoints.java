/*
 * A stand-in for the backend's store endpoints. Courses ("courses") hold their content
 * ("course_contents": a video link, or a PDF kept as an upload) and are bought per student through
 * "subscriptions" (courseId + courseTitle rows, see TeacherEndpoints), recorded after a payment
 * (addCourseSubscription) or by an admin (StoreManualSubscription). A course's tests are the rows
 * of "tests" whose courseId is the course's. getCourse marks a course isPurchase "1" for a student
 * who holds a subscription to it.
 */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class StoreEndpoints {

    private StoreEndpoints() {
    }

    static void register(BackendServer b) {
        b.endpoint("getCourse", r -> {
            List<Map<String, Object>> courses = new ArrayList<>();
            for (Map<String, Object> course : b.select("courses", "instituteId", r.get("instituteId"))) {
                Map<String, Object> row = new LinkedHashMap<>(course);
                row.put("isPurchase", bought(b, (String) course.get("courseId"), r.get("authId")) ? "1" : "0");
                courses.add(row);
            }
            return BackendServer.list("courseData", courses);
        });
        b.endpoint("addCourse", r -> {
            boolean edit = !r.get("editCourseId").isEmpty();
            Map<String, Object> course = edit ? b.find("courses", "courseId", r.get("editCourseId")) : b.row("courses", "courseId", null);
            if (course == null) {
                return BackendServer.result(0, "Course not found");
            }
            course.put("instituteId", r.get("instituteId"));
            course.put("courseTitle", r.get("CourseTitle"));
            course.put("courseDescription", r.get("CourseDescription"));
            course.put("courseValidity", r.get("CourseValidity"));
            course.put("coursePrice", r.get("CoursePrice"));
            course.put("courseOfferPrice", r.get("CourseOfferPrice"));
            course.put("courseThumbnail", r.files.getOrDefault("CourseThumbnail", (String) course.getOrDefault("courseThumbnail", "")));
            return BackendServer.result(1, edit ? "Course updated" : "Course added");
        });
        b.endpoint("deleteCourse", r -> {
            b.table("course_contents").removeIf(content -> r.get("deleteCourseId").equals(content.get("courseId")));
            return b.delete("courses", "courseId", r.get("deleteCourseId"), "Course deleted");
        });
        b.endpoint("particularCourseDetail", r -> {
            Map<String, Object> course = b.find("courses", "courseId", r.get("courseId"));
            return BackendServer.list("courseData", course == null ? new ArrayList<>() : List.of(course));
        });
        b.endpoint("getCourseContent", r -> BackendServer.list("courseContentData",
                b.select("course_contents", "courseId", r.get("courseId"), "contentFileType", r.get("status"))));
        b.endpoint("addCourseContent", r -> {
            boolean edit = !r.get("editContentId").isEmpty();
            Map<String, Object> content = edit ? b.find("course_contents", "courseContentId", r.get("editContentId"))
                    : b.row("course_contents", "courseContentId", null);
            if (content == null) {
                return BackendServer.result(0, "Content not found");
            }
            content.put("courseId", r.get("CourseId"));
            content.put("contentTitle", r.get("ContentTitle"));
            content.put("contentDetail", r.get("ContentDetail"));
            content.put("contentAvailability", r.get("ContentAvailability"));
            content.put("contentFileType", r.get("ContentFileType"));
            // an edit sends a new file under CourseThumbnail: without one the stored file stays
            String file = "PDF".equals(r.get("ContentFileType")) ? r.files.get(edit ? "CourseThumbnail" : "ContentFile") : r.get("VLink");
            content.put("contentFile", file != null ? file : content.getOrDefault("contentFile", ""));
            content.put("thumbNail", r.files.getOrDefault("ThumbNail", (String) content.getOrDefault("thumbNail", "")));
            return BackendServer.result(1, edit ? "Content updated" : "Content added");
        });
        b.endpoint("deleteCourseContent", r ->
                b.delete("course_contents", "courseContentId", r.get("deleteContentId"), "Content deleted"));
        b.endpoint("getStoreTestList", r -> BackendServer.list("testListData", b.select("tests", "courseId", r.get("courseId"))));
        b.endpoint("addCourseSubscription", r -> {
            subscribe(b, r.get("courseId"), r.get("authId"), r.get("subscriptionAmount"), r.get("subscriptionKey"));
            return BackendServer.result(1, "Course bought");
        });
        b.endpoint("StoreManualSubscription", r -> {
            for (String id : r.get("studentIds").split(",")) {
                if (id.trim().isEmpty()) {
                    continue;
                }
                if ("1".equals(r.get("subscriptionType"))) {
                    subscribe(b, r.get("courseId"), id.trim(), r.get("subscriptionAmount"), "");
                } else {
                    b.table("subscriptions").removeAll(b.select("subscriptions", "courseId", r.get("courseId"), "studentId", id.trim()));
                }
            }
            return BackendServer.result(1, "1".equals(r.get("subscriptionType")) ? "Students added" : "Students removed");
        });
        b.endpoint("getStoreSubscribedStudentList", r -> {
            List<Map<String, Object>> students = new ArrayList<>();
            for (Map<String, Object> user : b.select("users", "userType", "4", "instituteId", r.get("instituteId"))) {
                if (bought(b, r.get("courseId"), (String) user.get("authId")) == "1".equals(r.get("ListType"))) {
                    Map<String, Object> student = new LinkedHashMap<>();
                    student.put("studentId", user.get("authId"));
                    student.put("studentName", user.get("userFullName"));
                    student.put("studentContactNumber", user.get("userContactNumber"));
                    students.add(student);
                }
            }
            return BackendServer.list("studentListData", students);
        });
    }

    private static boolean bought(BackendServer b, String courseId, String studentId) {
        return b.find("subscriptions", "courseId", courseId, "studentId", studentId) != null;
    }

    /** Records that the student bought the course (once). */
    private static void subscribe(BackendServer b, String courseId, String studentId, String amount, String key) {
        Map<String, Object> course = b.find("courses", "courseId", courseId);
        if (course == null || bought(b, courseId, studentId)) {
            return;
        }
        Map<String, Object> held = b.row("subscriptions", "subscriptionId", null);
        held.put("studentId", studentId);
        held.put("subscriptionKey", key);
        held.put("subscriptionAmount", amount);
        held.put("subscriptionDate", BackendServer.today());
        held.put("courseId", courseId);
        held.put("courseTitle", course.get("courseTitle"));
    }
}
