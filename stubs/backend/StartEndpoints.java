/*
 * Stand-in for the backend's start endpoints: the forgotten-password OTP (mobileVerify), a new
 * student's sign-up (studentSignUp) and a student's comment on a banner (saveBatchComment, kept in
 * the banner row's bannerComments).
 */
package backend;

import static backend.BackendServer.result;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class StartEndpoints {

    private StartEndpoints() {
    }

    static void register(BackendServer b) {
        Random random = new Random();
        b.endpoint("mobileVerify", r -> {
            if (b.find("users", "userContactNumber", r.get("contactNumber")) == null) {
                return result(0, "Number not registered");
            }
            Map<String, Object> answer = result(1, "OTP sent to " + r.get("contactNumber"));
            answer.put("otp", String.valueOf(1000 + random.nextInt(9000)));
            return answer;
        });
        b.endpoint("studentSignUp", r -> {
            if (b.find("users", "instituteId", r.get("instituteId"), "userContactNumber", r.get("studentContactNumber")) != null) {
                return result(0, "Number already registered");
            }
            Map<String, Object> user = b.row("users", "authId", null);
            user.put("authToken", "token" + user.get("authId"));
            user.put("userType", r.get("userType"));
            user.put("instituteId", r.get("instituteId"));
            user.put("userFullName", r.get("studentName"));
            user.put("userContactNumber", r.get("studentContactNumber"));
            user.put("userPassword", r.get("studentPassword"));
            user.put("userEmail", r.get("studentEmail"));
            user.put("userPhoto", r.files.getOrDefault("studentProfilePhoto", ""));
            return result(1, "Registered, please sign in");
        });
        b.endpoint("saveBatchComment", r -> {
            Map<String, Object> banner = b.find("banners", "bannerId", r.get("bannerId"));
            Map<String, Object> user = b.find("users", "authId", r.get("authId"));
            if (banner == null || user == null || r.get("comment").isEmpty()) {
                return result(0, "Banner not found");
            }
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> comments = (List<Map<String, Object>>)
                    banner.computeIfAbsent("bannerComments", k -> new ArrayList<Map<String, Object>>());
            Map<String, Object> comment = new LinkedHashMap<>();
            comment.put("commentId", String.valueOf(comments.size() + 1));
            comment.put("comment", r.get("comment"));
            comment.put("studentName", user.get("userFullName"));
            comments.add(comment);
            return result(1, "Comment added");
        });
    }
}
