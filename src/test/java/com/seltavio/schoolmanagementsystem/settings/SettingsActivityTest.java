/*
 * Checks the settings menu for three signed-in user types: which rows are visible, and which
 * screen or system action each row starts. One admin menu is built and each row is clicked in
 * turn. The privacy policy screen's web view is then checked for the address it loaded. Finally
 * the teacher and student menus are rebuilt from a fresh sign-in, to show that the edit-profile
 * row picks the profile screen that matches the user type.
 */
package com.seltavio.schoolmanagementsystem.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.seltavio.schoolmanagementsystem.Activity.Admin.view.EditSubAdminActivity;
import com.seltavio.schoolmanagementsystem.Activity.Notification.view.NotificationActivity;
import com.seltavio.schoolmanagementsystem.Activity.PasswordManagement.view.ChangePwdActivity;
import com.seltavio.schoolmanagementsystem.Activity.Settings.view.AboutUsActivity;
import com.seltavio.schoolmanagementsystem.Activity.Settings.view.PrivancyPoliceActivity;
import com.seltavio.schoolmanagementsystem.Activity.Settings.view.SettingsActivity;
import com.seltavio.schoolmanagementsystem.Activity.Student.view.EditStudentActivity;
import com.seltavio.schoolmanagementsystem.Activity.Teacher.view.EditProfileTeacher;
import com.seltavio.schoolmanagementsystem.BackendTest;
import com.seltavio.schoolmanagementsystem.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The settings menu: which rows show for whom, and the screen each row opens. */
public class SettingsActivityTest extends BackendTest {

    /**
     * Clicks a row and reports what it started. An explicit intent gives the target class name,
     * while an implicit one such as rate or share has no component, so its action is returned
     * instead. getNextStartedActivity consumes the intent it returns, so each call sees only the
     * intent from its own click.
     */
    private static String opened(SettingsActivity menu, int row) {
        menu.findViewById(row).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        return next.getComponent() != null ? next.getComponent().getClassName() : next.getAction();
    }

    @Test
    public void menuRowsOpenTheirScreensAndTheProfileFitsTheUserType() {
        signedInAs("2");
        // setup() runs the activity through create, start and resume, so the rows already have
        // their final visibility when the asserts read them.
        SettingsActivity menu = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.profile_li).getVisibility());
        // The profile row is shown to this user but the bank detail row is not.
        assertEquals(View.GONE, menu.findViewById(R.id.txt_bank_detail).getVisibility());
        assertEquals(NotificationActivity.class.getName(), opened(menu, R.id.txt_notification));
        assertEquals(PrivancyPoliceActivity.class.getName(), opened(menu, R.id.txt_privacy_policy));
        assertEquals(AboutUsActivity.class.getName(), opened(menu, R.id.txt_about_us));
        assertEquals(ChangePwdActivity.class.getName(), opened(menu, R.id.txt_change_mpin));
        assertEquals(EditSubAdminActivity.class.getName(), opened(menu, R.id.txt_edit_profile));
        // Rating and sharing leave the app, so the check is on the intent action rather than a
        // target class.
        assertEquals(Intent.ACTION_VIEW, opened(menu, R.id.txt_rate));
        assertEquals(Intent.ACTION_CHOOSER, opened(menu, R.id.txt_share));

        PrivancyPoliceActivity policy = Robolectric.buildActivity(PrivancyPoliceActivity.class).setup().get();
        assertEquals("http://www.school-vendor.example/privacy-policy/",
                shadowOf((WebView) policy.findViewById(R.id.webview)).getLastLoadedUrl());

        // Signing in again changes the user type before a new menu is built; the earlier menu
        // instance is not reused.
        signedInAs("3");
        SettingsActivity teacher = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(View.GONE, teacher.findViewById(R.id.profile_li).getVisibility());
        assertEquals(EditProfileTeacher.class.getName(), opened(teacher, R.id.txt_edit_profile));
        signedInAs("4");
        assertEquals(EditStudentActivity.class.getName(),
                opened(Robolectric.buildActivity(SettingsActivity.class).setup().get(), R.id.txt_edit_profile));
    }
}
