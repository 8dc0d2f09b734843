/*
 * A stand-in for the backend's homework and doubt-session endpoints (see BackendServer). Homework is
 * kept per batch and is "running" until its end date has passed, "previous" after; each student's
 * submission keeps its files and their ticks; a doubt is "open" until a reply is added, then "solved".
 */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class HomeworkEndpoints {

    private HomeworkEndpoints() {
    }

    static void register(BackendServer b) {
        // getSubjectList.php is served by the study-material area (MaterialEndpoints)

        b.endpoint("addHomeWork", r -> {
            boolean edit = r.params.containsKey("edit_homeworkId");
            Map<String, Object> hw = edit ? b.find("homework", "khcHomewWorkId", r.get("edit_homeworkId"))
                    : b.row("homework", "khcHomewWorkId", null);
            if (hw == null) {
                return BackendServer.result(0, "Homework not found");
            }
            Map<String, Object> subject = b.find("subjects", "subjectId", r.get("Subject"));
            hw.put("batchId", r.get("batchId"));
            hw.put("khcHomeworkTitle", r.get("Title"));
            hw.put("khcDescription", r.get("Description"));
            hw.put("khcSubjectId", r.get("Subject"));
            hw.put("khcSubjectName", subject == null ? "" : subject.get("subjectName"));
            hw.put("khcStartdate", r.get("StartDate"));
            hw.put("khcEnddate", r.get("EndDate"));
            hw.put("khcFileType", r.get("HFileType"));
            if (r.files.containsKey("homeworkfile")) {
                hw.put("khcFile", r.files.get("homeworkfile"));
            }
            return BackendServer.result(1, edit ? "Homework updated" : "Homework added");
        });
        b.endpoint("getHomeWork", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> hw : b.select("homework", "batchId", r.get("batchId"))) {
                boolean running = String.valueOf(hw.get("khcEnddate")).compareTo(BackendServer.today()) >= 0;
                if (running == "running".equals(r.get("Homework_status"))) {
                    rows.add(hw);
                }
            }
            return BackendServer.list("homeworkData", rows);
        });
        b.endpoint("deleteHomework", r -> b.delete("homework", "khcHomewWorkId", r.get("deleteHomeworkId"), "Homework deleted"));

        b.endpoint("submitHomework", r -> {
            Map<String, Object> sub = b.find("homework_submissions", "homeworkId", r.get("homeworkId"), "studentId", r.get("authId"));
            if (sub == null) {
                sub = b.row("homework_submissions", "submissionId", null);
            }
            Map<String, Object> user = b.find("users", "authId", r.get("authId"));
            List<Map<String, Object>> files = new ArrayList<>();
            for (String part : new String[] {"homeworksubmissionfile", "homeworksubmissionfile1", "homeworksubmissionfile2", "homeworksubmissionfile3"}) {
                if (r.files.containsKey(part)) {
                    Map<String, Object> file = new LinkedHashMap<>();
                    file.put("submittedFile", r.files.get(part));
                    file.put("checkedStatus", "0");
                    files.add(file);
                }
            }
            sub.put("batchId", r.get("batchId"));
            sub.put("homeworkId", r.get("homeworkId"));
            sub.put("studentId", r.get("authId"));
            sub.put("studentName", user == null ? "" : user.get("userFullName"));
            sub.put("homeWorkChecked", "0");
            sub.put("submittedData", files);
            return BackendServer.result(1, "Homework submitted");
        });
        // the app sends the homework's id under homeworkSubmissionId here
        b.endpoint("homeworkSubmittedStudentList", r ->
                BackendServer.list("testListData", b.select("homework_submissions", "homeworkId", r.get("homeworkSubmissionId"))));
        b.endpoint("homeworkChecked", r -> {
            Map<String, Object> sub = b.find("homework_submissions", "submissionId", r.get("homeworkSubmissionId"));
            if (sub == null) {
                return BackendServer.result(0, "Submission not found");
            }
            @SuppressWarnings("unchecked") List<Map<String, Object>> files = (List<Map<String, Object>>) sub.get("submittedData");
            String[] ticks = r.get("homeworkSubmission_status").split(",");
            for (int i = 0; i < files.size() && i < ticks.length; i++) {
                files.get(i).put("checkedStatus", ticks[i]);
            }
            sub.put("homeWorkChecked", "1");
            return BackendServer.result(1, "Homework checked");
        });

        b.endpoint("addDoublts", r -> {
            Map<String, Object> user = b.find("users", "authId", r.get("authId"));
            String name = user == null ? "" : String.valueOf(user.get("userFullName"));
            String pic = r.files.getOrDefault("DoubtImg", "");
            if (r.params.containsKey("replyForDoubtId")) {
                Map<String, Object> doubt = b.find("doubts", "doubtId", r.get("replyForDoubtId"));
                if (doubt == null) {
                    return BackendServer.result(0, "Doubt not found");
                }
                doubt.put("status", "solved");
                doubt.put("reply", entry(r.get("Remarks"), pic, name));
                return BackendServer.result(1, "Reply sent");
            }
            Map<String, Object> doubt = b.row("doubts", "doubtId", null);
            doubt.putAll(entry(r.get("Remarks"), pic, name));
            doubt.put("batchId", r.get("batchId"));
            doubt.put("studentId", r.get("studentId"));
            doubt.put("status", "open");
            return BackendServer.result(1, "Doubt added");
        });
        b.endpoint("checkDoubtsStatusWise", r -> BackendServer.list("doubsData", "4".equals(r.get("userType"))
                ? b.select("doubts", "batchId", r.get("batchId"), "status", r.get("doubtType"), "studentId", r.get("authId"))
                : b.select("doubts", "batchId", r.get("batchId"), "status", r.get("doubtType"))));
        b.endpoint("doubtConversion", r -> {
            Map<String, Object> doubt = b.find("doubts", "doubtId", r.get("doubtId"), "studentId", r.get("studentId"));
            List<Map<String, Object>> thread = new ArrayList<>();
            if (doubt != null) {
                thread.add(doubt);
                if (doubt.get("reply") != null) {
                    @SuppressWarnings("unchecked") Map<String, Object> reply = (Map<String, Object>) doubt.get("reply");
                    thread.add(reply);
                }
            }
            return BackendServer.list("doubtsData", thread);
        });
        b.endpoint("doubtsStudentList", r -> {
            Map<Object, Map<String, Object>> students = new LinkedHashMap<>();
            for (Map<String, Object> doubt : b.select("doubts", "batchId", r.get("batchId"), "status", "open")) {
                students.put(doubt.get("studentId"), doubt);
            }
            return BackendServer.list("doubtsData", new ArrayList<>(students.values()));
        });
        b.endpoint("deleteDoubts", r -> b.delete("doubts", "doubtId", r.get("doubtId"), "Doubt deleted"));
    }

    /** One entry of a doubt's thread: the question or its reply. */
    private static Map<String, Object> entry(String remarks, String pic, String name) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("doubtRemarks", remarks);
        entry.put("doubtPic", pic);
        entry.put("studentName", name);
        entry.put("addedDate", BackendServer.today());
        return entry;
    }
}
