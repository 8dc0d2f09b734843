/*
 * Exercises the admin's teacher screens (list, add/edit form, batch picker and module ticks) and
 * the teacher's own profile editor by clicking their views, then checks the backend tables and
 * shared preferences. Screens hand off through intents: the list starts the form with is_edit and
 * position extras, and the form starts the batch picker with teacher_id. The shared list
 * controller is set by openList and reused, so later steps can pause and resume the list to make
 * it reload. The seeded users table has three rows; the teacher is at index 1 with id "2", and a
 * newly added teacher is appended at index 3.
 */
package com.seltavio.schoolmanagementsystem.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.seltavio.schoolmanagementsystem.Activity.Teacher.view.AddBatchInTeacherActivity;
import com.seltavio.schoolmanagementsystem.Activity.Teacher.view.AddTeacherActivity;
import com.seltavio.schoolmanagementsystem.Activity.Teacher.view.EditProfileTeacher;
import com.seltavio.schoolmanagementsystem.Activity.Teacher.view.TeacherListActivity;
import com.seltavio.schoolmanagementsystem.BackendTest;
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links;
import com.seltavio.schoolmanagementsystem.R;
import com.seltavio.schoolmanagementsystem.ui.Home.viewmodel.LoginViewModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** The admin's teacher screens and the teacher's own profile, through their views, against the stand-in. */
public class TeacherScreensTest extends BackendTest {

    /**
     * Set by openList and read by every later step that needs the list activity, so openList must
     * run before any use of it.
     */
    private ActivityController<TeacherListActivity> list;

    /**
     * Builds the teacher list and blocks until its adapter is attached, which shows the
     * asynchronous fetch has filled the rows.
     */
    private RecyclerView openList() {
        list = Robolectric.buildActivity(TeacherListActivity.class).setup();
        RecyclerView rows = list.get().findViewById(R.id.teacher_detail_rv_list);
        waitUntil(() -> rows.getAdapter() != null);
        return rows;
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Tapping the first row should start the form in edit mode for position "0"; the captured
     * intent is replayed to build that form.
     */
    private ActivityController<AddTeacherActivity> editFirstTeacher() {
        rows(openList()).get(0).findViewById(R.id.teacher_detail_item_rel).performClick();
        Intent edit = shadowOf(list.get()).getNextStartedActivity();
        assertEquals("yes 0", edit.getStringExtra("is_edit") + " " + edit.getStringExtra("position"));
        return Robolectric.buildActivity(AddTeacherActivity.class, edit).setup();
    }

    @Test
    public void adminAddsATeacherWithAPhotoWhoCanSignInAndIsFoundBySearch() throws Exception {
        signedInAs("2");
        RecyclerView rows = openList();
        list.get().findViewById(R.id.teacher_detail_fab).performClick();
        Intent add = shadowOf(list.get()).getNextStartedActivity();
        assertEquals("no", add.getStringExtra("is_edit"));
        AddTeacherActivity screen = Robolectric.buildActivity(AddTeacherActivity.class, add).setup().get();
        // The batch button is hidden when adding, because a new teacher has no id for the picker
        // to use.
        assertEquals(View.GONE, screen.findViewById(R.id.btn_select_batch).getVisibility());

        // Tapping the photo opens the chooser, and the gallery option starts an activity for a
        // result; the next line answers that request with a temporary file's Uri as if it had been
        // picked.
        screen.findViewById(R.id.ivProfileImage).performClick();
        screen.findViewById(R.id.galley_gallery_txt).performClick();
        File photo = File.createTempFile("face", ".png");
        Files.write(photo.toPath(), new byte[] {1, 2, 3});
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Lets the main looper run 500 ms of queued work so the picked image is handled before the
        // form is submitted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        type(screen, R.id.et_Name, "Ravi Kumar");
        type(screen, R.id.et_Mobile, "9811111111");
        type(screen, R.id.et_password, "pass1234");
        screen.findViewById(R.id.btn_submit).performClick();
        waitUntil(screen::isFinishing);
        // A new teacher is appended after the three seeded users, so it is at index 3, with
        // userType "3".
        Map<String, Object> teacher = backend.table("users").get(3);
        assertEquals("3 Ravi Kumar", teacher.get("userType") + " " + teacher.get("userFullName"));
        assertTrue(((String) teacher.get("userPhoto")).endsWith(photo.getName()));

        LoginViewModel login = new LoginViewModel(RuntimeEnvironment.getApplication());
        // Signs in with the mobile number and password just entered; getting the new name back
        // proves the saved row can be used to log in.
        login.fetchSignInInfo("device", "", "3", "18", "9811111111", "pass1234");
        assertEquals("Ravi Kumar", await(login.getSignInBaseResponse()).getUserData().getUserFullName());

        // Pausing and resuming the list makes it fetch again; the count then covers the seeded
        // teacher plus the new one.
        list.pause().resume();
        waitUntil(() -> "2".equals(text(list.get(), R.id.total_teacher_count)));
        // A prefix of the mobile number is enough for the search to narrow the list to the new
        // teacher.
        type(list.get(), R.id.serach_txt, "98111");
        assertEquals(List.of("Ravi Kumar"), texts(rows, R.id.name_txt));
    }

    @Test
    public void nineDigitMobileShowsItsErrorAndSendsNothing() {
        signedInAs("2");
        AddTeacherActivity screen = Robolectric.buildActivity(AddTeacherActivity.class,
                intent(AddTeacherActivity.class, "is_edit", "no", "position", "0")).setup().get();
        type(screen, R.id.et_Name, "Ravi Kumar");
        // Nine digits fail the length check, so submit shows mobile_lenght_error and the loading
        // layout stays GONE.
        type(screen, R.id.et_Mobile, "981111111");
        type(screen, R.id.et_password, "pass1234");
        screen.findViewById(R.id.btn_submit).performClick();
        assertEquals(screen.getString(R.string.mobile_lenght_error), text(screen, R.id.et_Mobile_error));
        assertEquals(View.GONE, screen.findViewById(R.id.loading_layout).getVisibility());
        // The users table still has only its three seeded rows, which proves nothing was sent.
        assertEquals(3, backend.table("users").size());
    }

    @Test
    public void adminGivesATeacherTwoBatchesAndRenamesThem() {
        signedInAs("2");
        add("batches", "batchId", "b1", "batchName", "Physics");
        add("batches", "batchId", "b2", "batchName", "Chemistry");
        add("batches", "batchId", "b3", "batchName", "Maths");
        ActivityController<AddTeacherActivity> edit = editFirstTeacher();
        AddTeacherActivity screen = edit.get();
        assertEquals("Edit Teacher Teacher User", text(screen, R.id.tvTitle) + " " + text(screen, R.id.et_Name));

        screen.findViewById(R.id.btn_select_batch).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivity();
        // The form passes its teacher's id "2" to the picker, which lists every batch in table
        // order: Physics, Chemistry, Maths.
        assertEquals("2", pick.getStringExtra("teacher_id"));
        AddBatchInTeacherActivity batches = Robolectric.buildActivity(AddBatchInTeacherActivity.class, pick).setup().get();
        RecyclerView choices = batches.findViewById(R.id.batchin_teacher_rv_list);
        waitUntil(() -> choices.getAdapter() != null);
        List<View> rows = rows(choices);
        assertEquals("Chemistry", ((CheckBox) rows.get(1).findViewById(R.id.batch_name_cb)).getText().toString());
        // Ticks Physics and Maths (rows 0 and 2) and leaves Chemistry unticked.
        rows.get(0).findViewById(R.id.batch_name_cb).performClick();
        rows.get(2).findViewById(R.id.batch_name_cb).performClick();
        batches.findViewById(R.id.delete_add_teacher_detail_fab).performClick();
        // The picker finishes as soon as the button is pressed, so this is checked directly
        // without waitUntil.
        assertTrue(batches.isFinishing());

        // Pausing and resuming the form makes it show the batches just picked.
        edit.pause().resume();
        assertEquals(List.of("Physics", "Maths"), texts(screen.findViewById(R.id.batch_name_list_rv), R.id.batch_name_txt));
        type(screen, R.id.et_Name, "Teacher Renamed");
        screen.findViewById(R.id.btn_submit).performClick();
        waitUntil(screen::isFinishing);
        assertEquals("Teacher Renamed", backend.table("users").get(1).get("userFullName"));
        // teacher_batches ends up holding b1 and b3 in that order, matching the ticked rows.
        assertEquals(List.of("b1", "b3"), backend.table("teacher_batches").stream()
                .map(row -> row.get("batchId")).collect(Collectors.toList()));
    }

    @Test
    public void moduleTicksOfATeachersBatchAreShownAndSaved() {
        signedInAs("2");
        add("batches", "batchId", "b1", "batchName", "Physics");
        // The stored module list "1,3" should show the tests and live class boxes ticked; held is
        // the same row map, which is later polled for the saved value.
        Map<String, Object> held = add("teacher_batches", "teacherId", "2", "batchId", "b1", "teacherBatchModule", "1,3");
        // Each of the teacher's batches is shown as a child view of teacher_batch_li, so child 0
        // is the Physics chip.
        View chip = ((ViewGroup) rows(openList()).get(0).findViewById(R.id.teacher_batch_li)).getChildAt(0);
        assertEquals("Physics", text(chip, R.id.batch_name_txt));
        chip.performClick();
        TeacherListActivity screen = list.get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.module_list_item_layout_li).getVisibility());
        assertTrue(((CheckBox) screen.findViewById(R.id.tests_txt)).isChecked());
        assertTrue(((CheckBox) screen.findViewById(R.id.live_class_txt)).isChecked());
        assertFalse(((CheckBox) screen.findViewById(R.id.study_material_txt)).isChecked());
        ((CheckBox) screen.findViewById(R.id.book_txt)).setChecked(true);
        screen.findViewById(R.id.teacher_module_detail_fab).performClick();
        // The save is asynchronous, so this polls the row until it changes; the module panel is
        // hidden again afterwards.
        waitUntil(() -> "1,3,8".equals(held.get("teacherBatchModule")));
        assertEquals(View.GONE, screen.findViewById(R.id.module_list_item_layout_li).getVisibility());
    }

    @Test
    public void deletingATeacherAsksFirst() {
        signedInAs("2");
        AddTeacherActivity screen = editFirstTeacher().get();
        screen.findViewById(R.id.delete_teacher_rel).performClick();
        // Cancelling the confirmation must not start a delete; idling the looper lets any queued
        // work run before checking that the loading layout is still GONE.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, screen.findViewById(R.id.loading_layout).getVisibility());
        screen.findViewById(R.id.delete_teacher_rel).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(screen::isFinishing);
        // After confirming, no user with userType "3" remains, because the only teacher was the
        // one deleted.
        assertTrue(backend.table("users").stream().noneMatch(user -> "3".equals(user.get("userType"))));
    }

    @Test
    public void teacherEditsOwnNameAndBankDetails() {
        signedInAs("3");
        SharedPreferences pref = RuntimeEnvironment.getApplication().getSharedPreferences("School App", Context.MODE_PRIVATE);
        pref.edit().putString("FullName", "Teacher User").putString("ContactNumber", "9000000003").commit();
        // dashboard_batch_list is static and outlives each test, so it is emptied to give the
        // editor a known start.
        Links.dashboard_batch_list.clear();
        EditProfileTeacher screen = Robolectric.buildActivity(EditProfileTeacher.class).setup().get();
        // The mobile number cannot be edited on the teacher's own profile.
        assertFalse(screen.findViewById(R.id.et_Mobile).isEnabled());
        type(screen, R.id.et_Name, "T. User");
        type(screen, R.id.et_bank_name, "State Bank");
        type(screen, R.id.et_ifsc_code, "SBIN0001");
        type(screen, R.id.et_bank_no, "123456789");
        screen.findViewById(R.id.btn_submit).performClick();
        waitUntil(screen::isFinishing);
        Map<String, Object> user = backend.table("users").get(1);
        assertEquals("T. User State Bank SBIN0001 123456789", user.get("userFullName") + " " + user.get("bankName")
                + " " + user.get("ifscCode") + " " + user.get("accountNumber"));
        // The save also writes the name, IFSC and account number back to preferences, and
        // User_Type stays "3".
        assertEquals("T. User SBIN0001 123456789 3", pref.getString("FullName", "") + " " + pref.getString("Ifsc", "")
                + " " + pref.getString("Bank_no", "") + " " + pref.getString("User_Type", ""));
    }
}
