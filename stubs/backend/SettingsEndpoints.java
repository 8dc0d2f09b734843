/*
 * Stand-in for the backend's settings endpoints: the institute's about-us details, password change,
 * the admin's profile and bank details (editSubAdmin) and the institute's security settings.
 * Security settings are kept in the table "settings", one row per instituteId, under the keys the
 * app sends (DeveloperMode, ScreenshotMode, EmulatorMode, SingleDeviceMode, SingleDeviceCheck,
 * TestMinimizeMode, PDFDownloadInDevice), each "1" or "0".
 */
package backend;

import java.util.LinkedHashMap;
import java.util.Map;

final class SettingsEndpoints {

    private SettingsEndpoints() {
    }

    static void register(BackendServer b) {
        Map<String, Object> about = b.row("about_us", "AboutId", "1");
        about.put("instituteId", "18");
        about.put("Address", "12 Station Road, Pune");
        about.put("Phone", "9000000001");
        about.put("Email", "office@institute.example");
        about.put("YoutubeLink", "https://video.example/institute18");
        about.put("FacebookLink", "https://social.example/institute18");
        about.put("InstagramLink", "https://photos.example/institute18");
        about.put("WebsiteLink", "https://institute.example");
        String[] keys = "DeveloperMode,ScreenshotMode,EmulatorMode,SingleDeviceMode,SingleDeviceCheck,TestMinimizeMode,PDFDownloadInDevice".split(",");
        Map<String, Object> settings = b.row("settings", "instituteId", "18");
        for (String key : keys) {
            settings.put(key, key.equals("PDFDownloadInDevice") ? "1" : "0");
        }

        b.endpoint("getAboutUsDetail", r -> BackendServer.list("AboutUsData", b.select("about_us", "instituteId", r.get("instituteId"))));
        b.endpoint("changePassword", r -> {
            Map<String, Object> user = b.find("users", "userContactNumber", r.get("contactNumber"), "userType", r.get("userType"));
            if (user == null || r.get("newPassword").isEmpty()) {
                return BackendServer.result(0, "User not found");
            }
            user.put("userPassword", r.get("newPassword"));
            return BackendServer.result(1, "Password changed");
        });
        b.endpoint("editSubAdmin", r -> {
            Map<String, Object> user = b.find("users", "authId", r.get("authId"), "authToken", r.get("authToken"));
            if (user == null) {
                return BackendServer.result(0, "Session expired");
            }
            // empty fields are left as they are: the profile tab sends no bank details, the bank screen no password
            String[][] fields = {{"subAdminName", "userFullName"}, {"subAdminPassword", "userPassword"},
                {"subAdminBankName", "bankName"}, {"subAdminAccountName", "accountNumber"}, {"subAdminIfscCode", "ifscCode"}};
            for (String[] field : fields) {
                if (!r.get(field[0]).isEmpty()) {
                    user.put(field[1], r.get(field[0]));
                }
            }
            if (r.files.containsKey("subAdminProfilePhoto")) {
                user.put("userPhoto", r.files.get("subAdminProfilePhoto"));
            }
            Map<String, Object> userData = new LinkedHashMap<>(user);
            userData.remove("userPassword");
            Map<String, Object> answer = BackendServer.result(1, "Profile updated");
            answer.put("userData", userData);
            return answer;
        });
        b.endpoint("UpdateSecuritySettings", r -> {
            String[] names = r.get("securityKey").split(",");
            String[] values = r.get("securityValue").split(",");
            if (names.length != values.length) {
                return BackendServer.result(0, "Keys and values differ in number");
            }
            Map<String, Object> row = b.find("settings", "instituteId", r.get("instituteId"));
            if (row == null) {
                row = b.row("settings", "instituteId", r.get("instituteId"));
            }
            for (int i = 0; i < names.length; i++) {
                row.put(names[i].trim(), values[i].trim());
            }
            return BackendServer.result(1, "Security settings updated");
        });
    }
}
