/*
 * Drives the settings screens end to end against the test backend. Each test signs in, fills and
 * submits a screen, and then checks the fields written to the backend user record, the "School
 * App" shared preferences, or the next screen's window flags. Some tests then look at the same
 * data from a later screen or a cleared device, to show that a saved value reaches places beyond
 * the screen that wrote it. Asynchronous saves are awaited through waitUntil or by idling the main
 * looper.
 */
package com.seltavio.schoolmanagementsystem.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.seltavio.schoolmanagementsystem.Activity.Admin.view.AddBankDetailActivity;
import com.seltavio.schoolmanagementsystem.Activity.Admin.view.EditSubAdminActivity;
import com.seltavio.schoolmanagementsystem.Activity.Admin.view.HomeActivity;
import com.seltavio.schoolmanagementsystem.Activity.Download.view.DownloadVideoActivity;
import com.seltavio.schoolmanagementsystem.Activity.PasswordManagement.view.ChangePwdActivity;
import com.seltavio.schoolmanagementsystem.Activity.Settings.view.AboutUsActivity;
import com.seltavio.schoolmanagementsystem.Activity.Student.view.HomeStudentActivity;
import com.seltavio.schoolmanagementsystem.Activity.StudyMaterial.view.FolderNameActivity;
import com.seltavio.schoolmanagementsystem.BackendTest;
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links;
import com.seltavio.schoolmanagementsystem.R;
import com.seltavio.schoolmanagementsystem.ui.Home.viewmodel.LoginViewModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** Password change, bank details, the admin's profile and security tabs, and about us. */
public class SettingsScreensTest extends BackendTest {

    /**
     * Uses the same preferences file and mode as the app, so values written here are the ones the
     * screens read.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("School App", Context.MODE_PRIVATE);
    }

    /**
     * Starts from the user signed in as type "2" and adds the contact number and full name the
     * profile screen shows. commit() writes synchronously, so the values are there before any
     * screen is built.
     */
    private Map<String, Object> admin() {
        Map<String, Object> admin = signedInAs("2");
        prefs().edit().putString("ContactNumber", "9000000002").putString("FullName", "Admin User").commit();
        return admin;
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * FLAG_SECURE is a single bit in the window attribute flags, so a non-zero AND means the
     * window blocks screenshots.
     */
    private static boolean secure(Activity screen) {
        return (screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0;
    }

    @Test
    public void changedPasswordSignsInAndTheOldOneIsRefused() {
        Map<String, Object> admin = admin();
        ChangePwdActivity screen = Robolectric.buildActivity(ChangePwdActivity.class).setup().get();
        assertEquals("Change Password", text(screen, R.id.tvTitle));
        type(screen, R.id.et_pwd, "newpass");
        type(screen, R.id.et_Mpin_confirm, "newpass");
        screen.findViewById(R.id.btn_continue).performClick();
        // The screen finishes only after the save returns, so waiting for isFinishing orders the
        // record check after the backend write.
        waitUntil(screen::isFinishing);
        assertEquals("newpass", admin.get("userPassword"));

        LoginViewModel login = new LoginViewModel(RuntimeEnvironment.getApplication());
        // Signs in with the admin's number and the new password, then with the previous one. A
        // non-null response means the backend accepted the password; null means it refused it.
        login.fetchSignInInfo("device", "", "2", "18", "9000000002", "newpass");
        assertNotNull(await(login.getSignInBaseResponse()));
        login.fetchSignInInfo("device", "", "2", "18", "9000000002", "admin123");
        assertNull(await(login.getSignInBaseResponse()));
    }

    @Test
    public void shortOrUnequalPasswordShowsItsErrorAndSendsNothing() {
        Map<String, Object> admin = admin();
        ChangePwdActivity screen = Robolectric.buildActivity(ChangePwdActivity.class).setup().get();
        type(screen, R.id.et_pwd, "abc");
        type(screen, R.id.et_Mpin_confirm, "abc");
        screen.findViewById(R.id.btn_continue).performClick();
        // "abc" is three characters, one under the minimum of four, so only the length error is
        // expected.
        assertEquals("Password must be at least 4 characters", text(screen, R.id.et_pwd_error));

        type(screen, R.id.et_pwd, "abcd");
        type(screen, R.id.et_Mpin_confirm, "abce");
        screen.findViewById(R.id.btn_continue).performClick();
        // "abcd" passes the length check, which clears the earlier length error, and the mismatch
        // with "abce" is reported under the confirm field instead.
        assertEquals("", text(screen, R.id.et_pwd_error));
        assertEquals("Passwords do not match", text(screen, R.id.et_Mpin_confirm_error));
        // Idles one second so that any request the click had queued would have reached the backend
        // before the record is checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("admin123", admin.get("userPassword"));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void savedBankDetailsAreStoredAndLockedOnTheNextVisit() {
        Map<String, Object> admin = admin();
        AddBankDetailActivity screen = Robolectric.buildActivity(AddBankDetailActivity.class).setup().get();
        type(screen, R.id.et_ifsc_code, "SBIN0001234");
        type(screen, R.id.et_bank_name, "State Bank");
        type(screen, R.id.et_bank_no, "123456789012");
        screen.findViewById(R.id.btn_submit).performClick();
        waitUntil(screen::isFinishing);
        // The three fields and the password are joined into one string so a single assert shows
        // them all; the password must remain "admin123", because saving bank details must not
        // change it.
        assertEquals("SBIN0001234 State Bank 123456789012 admin123",
                admin.get("ifscCode") + " " + admin.get("bankName") + " " + admin.get("accountNumber") + " " + admin.get("userPassword"));

        // A second visit reads the saved details back, shows them and disables all three fields,
        // so they can't be edited once stored.
        AddBankDetailActivity again = Robolectric.buildActivity(AddBankDetailActivity.class).setup().get();
        for (int id : new int[] {R.id.et_ifsc_code, R.id.et_bank_name, R.id.et_bank_no}) {
            assertFalse(again.findViewById(id).isEnabled());
        }
        assertEquals("123456789012", text(again, R.id.et_bank_no));
    }

    @Test
    public void profileTabSavesNamePasswordAndGalleryPhoto() throws Exception {
        Map<String, Object> admin = admin();
        EditSubAdminActivity screen = Robolectric.buildActivity(EditSubAdminActivity.class).setup().get();
        assertEquals("Admin User", text(screen, R.id.et_Name));
        // The mobile field is filled from the stored contact number but can't be edited.
        assertFalse(screen.findViewById(R.id.et_Mobile).isEnabled());
        screen.findViewById(R.id.ivProfileImage).performClick();
        screen.findViewById(R.id.galley_gallery_txt).performClick();
        // Tapping the image opens a chooser, and its gallery entry starts an ACTION_PICK for a
        // result; the intent is captured so the same request can be answered below.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Writes a real 8 by 8 PNG to a temp file so that the screen's decoding of the returned
        // Uri has valid image data.
        File photo = File.createTempFile("face", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Lets the main looper run the work queued by the result before the form is submitted.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        type(screen, R.id.et_Name, "Asha Admin");
        type(screen, R.id.et_password, "secret9");
        screen.findViewById(R.id.btn_submit).performClick();
        waitUntil(screen::isFinishing);
        assertEquals("Asha Admin secret9", admin.get("userFullName") + " " + admin.get("userPassword"));
        // The stored photo value must end with the temp file's name, so the upload kept the picked
        // file's name.
        assertTrue(((String) admin.get("userPhoto")).endsWith(photo.getName()));
        assertEquals("Asha Admin", prefs().getString("FullName", ""));
        assertEquals(admin.get("userPhoto"), prefs().getString("Photo", ""));
    }

    @Test
    public void turningScreenshotsOffSecuresTheNextScreen() {
        admin();
        // The preference and the static Links flag both start as allowed, and the switch is
        // asserted as checked before it is turned off.
        prefs().edit().putString("screeshot_permission", "true").commit();
        Links.screeshot_permission = true;
        EditSubAdminActivity screen = Robolectric.buildActivity(EditSubAdminActivity.class).setup().get();
        TabLayout tabs = screen.findViewById(R.id.profile_tab_layout);
        // The security switches live on the second tab, and selecting that tab makes their layout
        // visible.
        tabs.getTabAt(1).select();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.security_li).getVisibility());
        Switch screenshots = screen.findViewById(R.id.screenshot_mode_st);
        assertTrue(screenshots.isChecked());
        screenshots.setChecked(false);
        ((Switch) screen.findViewById(R.id.pdf_download_st)).setChecked(false);
        screen.findViewById(R.id.btn_submit).performClick();
        waitUntil(() -> "Security settings updated".equals(snackbar(screen)));
        Map<String, Object> settings = backend.table("settings").get(0);
        // Screenshot and PDF download were switched off and become "0", while SingleDeviceCheck
        // was not touched and stays "1".
        assertEquals("0 1 0", settings.get("ScreenshotMode") + " " + settings.get("SingleDeviceCheck") + " " + settings.get("PDFDownloadInDevice"));
        assertEquals("false", prefs().getString("screeshot_permission", ""));
        assertEquals("0", prefs().getString("pdfDownloadInDevice", ""));
        // The screen finishes on its own after the snackbar; two idle seconds cover that delay.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(screen.isFinishing());
        // A screen opened after the change has FLAG_SECURE set, so the setting applies to later
        // screens, not just the one that saved it.
        assertTrue(secure(Robolectric.buildActivity(AboutUsActivity.class).setup().get()));
    }

    /** Another device signed in as the user of this type, past its home's answer with the institute's settings. */
    private void freshDeviceHome(String userType, Class<? extends Activity> home) {
        // Clearing the preferences drops any locally cached setting, so whatever the next screens
        // show must come back from the backend through the home's response.
        prefs().edit().clear().commit();
        signedInAs(userType);
        Activity screen = Robolectric.buildActivity(home).setup().get();
        waitUntil(() -> ((RecyclerView) screen.findViewById(R.id.banner_dashboard_rv)).getAdapter() != null);
    }

    @Test
    public void pdfDownloadTurnedOffReachesTheAdminsAndAStudentsOtherDevices() {
        // Seeds one PDF study material in batch 12, chapter 6, at the top folder level, with its
        // file uploaded to the test backend.
        add("study_materials", "studyMaterialId", "41", "batchId", "12", "chapterId", "6", "folderId", "0",
                "subFolderId", "0", "subSubFolderId", "0", "studyMaterialName", "Notes", "studyMaterialFileType", "file",
                "studyMaterialAttempts", "0", "studyMaterialFile", backend.upload("notes.pdf", "%PDF".getBytes()), "studyMaterialFileThumbnail", "");
        admin();
        EditSubAdminActivity screen = Robolectric.buildActivity(EditSubAdminActivity.class).setup().get();
        ((TabLayout) screen.findViewById(R.id.profile_tab_layout)).getTabAt(1).select();
        ((Switch) screen.findViewById(R.id.pdf_download_st)).setChecked(false);
        screen.findViewById(R.id.btn_submit).performClick();
        waitUntil(() -> "Security settings updated".equals(snackbar(screen)));

        // After a cleared sign-in as the admin, the PDF download switch still reads off, so the
        // value came back from the backend.
        freshDeviceHome("2", HomeActivity.class);
        EditSubAdminActivity again = Robolectric.buildActivity(EditSubAdminActivity.class).setup().get();
        assertFalse(((Switch) again.findViewById(R.id.pdf_download_st)).isChecked());

        // A student on a cleared device opens that chapter's material list and downloads the PDF.
        freshDeviceHome("4", HomeStudentActivity.class);
        FolderNameActivity chapter = Robolectric.buildActivity(FolderNameActivity.class, intent(FolderNameActivity.class,
                "Batch_id", "12", "Chapter_id", "6", "Subject_Name", "Physics", "Chapter_Name", "Optics")).setup().get();
        RecyclerView list = chapter.findViewById(R.id.study_material_rv);
        waitUntil(() -> texts(list, R.id.folder_name).equals(List.of("Notes")));
        rows(list).get(0).findViewById(R.id.download_img).performClick();
        // With the setting off, the download still completes with its toast, and the file is
        // listed in the app's own downloads screen.
        waitUntil(() -> ShadowToast.showedToast("Downloaded Notes.pdf"));
        DownloadVideoActivity downloads = Robolectric.buildActivity(DownloadVideoActivity.class).setup().get();
        assertEquals(List.of("Notes.pdf"), texts(downloads.findViewById(R.id.download_rv_list), R.id.file_name_txt));
    }

    @Test
    public void aboutUsShowsTheInstitutesDetailsAndOpensItsLinks() {
        signedInAs("4");
        // The address is overwritten on the seeded about-us row, so the assert shows the screen is
        // showing the backend's value and not a built-in one.
        backend.table("about_us").get(0).put("Address", "4 Lake View, Nagpur");
        AboutUsActivity screen = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        waitUntil(() -> screen.findViewById(R.id.loading_layout).getVisibility() == View.GONE);
        assertEquals("4 Lake View, Nagpur", text(screen, R.id.school_address_txt));
        assertEquals("9000000001 office@institute.example", text(screen, R.id.call_txt) + " " + text(screen, R.id.mail_txt));
        // The telegram and website rows each start an intent whose data is the institute's link
        // from the backend.
        screen.findViewById(R.id.telegram_txt).performClick();
        assertEquals("https://photos.example/institute18", shadowOf(screen).getNextStartedActivity().getDataString());
        screen.findViewById(R.id.website_txt).performClick();
        assertEquals("https://institute.example", shadowOf(screen).getNextStartedActivity().getDataString());
    }
}
