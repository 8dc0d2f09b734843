/*
 * Covers the homework flow in three tests: a user sets homework with subject, dates and a file,
 * another user uploads two images to it, and the first user marks one image as checked. Another
 * test splits seeded homework into past and running tabs, edits and deletes it, and a third checks
 * form errors and that nothing is stored. Each test starts with batch 7 holding two subjects, and
 * the subject spinner is waited on until both have loaded. Real spinner selection is switched on
 * for each test and cleared afterward, because the system property is shared by the whole JVM.
 */
package com.seltavio.schoolmanagementsystem.homework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.seltavio.schoolmanagementsystem.Activity.HomeWork.view.AddHomeWorkActivity;
import com.seltavio.schoolmanagementsystem.Activity.HomeWork.view.AddStudentUploadHWActivity;
import com.seltavio.schoolmanagementsystem.Activity.HomeWork.view.HomeWorkListActivity;
import com.seltavio.schoolmanagementsystem.Activity.HomeWork.view.StudentListHWActivity;
import com.seltavio.schoolmanagementsystem.Activity.HomeWork.view.StudentUploadHWActivity;
import com.seltavio.schoolmanagementsystem.BackendTest;
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links;
import com.seltavio.schoolmanagementsystem.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

@GraphicsMode(GraphicsMode.Mode.NATIVE) // the upload slots decode the picked images
/** Homework: a teacher sets it, a student uploads to it, the teacher checks it; edits, deletes and form errors. */
public class HomeWorkTest extends BackendTest {

    @Before
    public void batchWithSubjects() {
        // the screens' Kotlin listeners take a non-null row view, which only a real selection hands over
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        // The subject and homework rows use batch 7, so the screens must be pointed at that batch
        // too.
        Links.selected_batch_id = "7";
        add("subjects", "subjectId", "s1", "subjectName", "Maths", "batchId", "7");
        // Two subjects make the spinner count 2. Index 1 is Science with id s2.
        add("subjects", "subjectId", "s2", "subjectName", "Science", "batchId", "7");
    }

    @After
    public void defaultSpinners() {
        // Clearing the property keeps other test classes on the default spinner behaviour.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    @Test
    public void teacherSetsHomeworkStudentUploadsTeacherChecksIt() throws IOException {
        signedInAs("3");
        // A new homework opens with Is_Edit "no" and an empty Home_id and Home_type.
        AddHomeWorkActivity add = Robolectric.buildActivity(AddHomeWorkActivity.class,
                intent(AddHomeWorkActivity.class, "Is_Edit", "no", "Home_id", "", "Home_type", "")).setup().get();
        waitUntil(() -> ((Spinner) add.findViewById(R.id.select_subject_sp)).getCount() == 2);
        ((TextView) add.findViewById(R.id.et_home_work_title)).setText("Essay");
        ((TextView) add.findViewById(R.id.et_description)).setText("Write one page");
        ((Spinner) add.findViewById(R.id.select_subject_sp)).setSelection(1);
        // Selection callbacks run on the main looper, so it is idled before the next step.
        ShadowLooper.idleMainLooper();
        // The DatePicker month is zero-based, so 0 gives January and this date is stored as
        // 2024-01-10. Month 11 below gives December, so that date is stored as 2099-12-31.
        pickDate(add, R.id.et_start_date, 2024, 0, 10);
        // An end date far ahead keeps the homework in the running list for the rest of the test.
        pickDate(add, R.id.et_end_date, 2099, 11, 31);
        ((Spinner) add.findViewById(R.id.select_file_type_sp)).setSelection(1);
        ShadowLooper.idleMainLooper();
        add.onOpenFile(add.findViewById(R.id.et_file_name));
        Intent picker = shadowOf(add).getNextStartedActivityForResult().intent;
        ArrayList<String> docs = new ArrayList<>(List.of(file("sheet.pdf").getPath()));
        // The picked document paths come back in the "SELECTED_DOCS" string list.
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_DOCS", docs));
        add.onSubmitPressed(add.findViewById(R.id.btn_submit));
        waitUntil(add::isFinishing);
        Map<String, Object> hw = backend.table("homework").get(0);
        // Trace: batch 7, the typed title and description, s2 from spinner index 1, the two picked
        // dates, and "file" from the file type spinner.
        assertEquals("7 Essay Write one page s2 2024-01-10 2099-12-31 file", hw.get("batchId") + " " + hw.get("khcHomeworkTitle") + " "
                + hw.get("khcDescription") + " " + hw.get("khcSubjectId") + " " + hw.get("khcStartdate") + " " + hw.get("khcEnddate") + " " + hw.get("khcFileType"));
        assertTrue(String.valueOf(hw.get("khcFile")).endsWith("sheet.pdf"));

        signedInAs("4");
        HomeWorkListActivity list = Robolectric.buildActivity(HomeWorkListActivity.class).setup().get();
        RecyclerView running = list.findViewById(R.id.runing_hw_rv_list);
        waitUntil(() -> running.getAdapter() != null);
        assertEquals(View.GONE, list.findViewById(R.id.add_home_work_detail_fab).getVisibility());
        assertEquals(List.of("Essay"), texts(running, R.id.title_txt));
        assertEquals(View.GONE, rows(running).get(0).findViewById(R.id.edit_img).getVisibility());
        // For this user a row tap opens the student upload screen for that homework.
        rows(running).get(0).performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(StudentUploadHWActivity.class.getName(), opened.getComponent().getClassName());
        StudentUploadHWActivity mine = Robolectric.buildActivity(StudentUploadHWActivity.class, opened).setup().get();
        assertEquals("Essay", text(mine, R.id.tvTitle_header));
        mine.findViewById(R.id.add_home_work_student_fab).performClick();
        AddStudentUploadHWActivity upload = Robolectric.buildActivity(AddStudentUploadHWActivity.class,
                shadowOf(mine).getNextStartedActivity()).setup().get();
        pickImage(upload, R.id.img_icon1, file("page1.jpg"));
        pickImage(upload, R.id.img_icon2, file("page2.jpg"));
        upload.onSubmitPressed(upload.findViewById(R.id.btn_submit));
        waitUntil(() -> snackbar(upload) != null);
        assertEquals("Homework submitted", snackbar(upload));
        Map<String, Object> submission = backend.table("homework_submissions").get(0);
        // Each filled image slot becomes one entry in submittedData, so two slots give two
        // entries.
        assertEquals(2, ((List<?>) submission.get("submittedData")).size());

        signedInAs("3");
        HomeWorkListActivity teacherList = Robolectric.buildActivity(HomeWorkListActivity.class).setup().get();
        RecyclerView teacherRunning = teacherList.findViewById(R.id.runing_hw_rv_list);
        waitUntil(() -> teacherRunning.getAdapter() != null);
        // For the setter the same row tap opens the list of students who submitted.
        rows(teacherRunning).get(0).performClick();
        StudentListHWActivity students = Robolectric.buildActivity(StudentListHWActivity.class,
                shadowOf(teacherList).getNextStartedActivity()).setup().get();
        RecyclerView studentRows = students.findViewById(R.id.student_submitted_rv);
        waitUntil(() -> studentRows.getAdapter() != null);
        assertEquals(List.of("Student User"), texts(studentRows, R.id.stud_name_txt));
        rows(studentRows).get(0).performClick();
        Intent files = shadowOf(students).getNextStartedActivity();
        assertEquals("3", files.getStringExtra("Stud_id"));
        StudentUploadHWActivity check = Robolectric.buildActivity(StudentUploadHWActivity.class, files).setup().get();
        RecyclerView fileRows = check.findViewById(R.id.student_hw_rv);
        waitUntil(() -> fileRows.getAdapter() != null && fileRows.getAdapter().getItemCount() == 2);
        assertEquals("Home Work Not Checked", text(check, R.id.home_work_status_txt));
        ((CheckBox) rows(fileRows).get(0).findViewById(R.id.checked_cb)).setChecked(true);
        check.findViewById(R.id.check_home_work_student_fab).performClick();
        // This polls the map fetched earlier, so the wait relies on the backend updating that row
        // object in place.
        waitUntil(() -> "1".equals(submission.get("homeWorkChecked")));
        // Only the first file was ticked, so the per-file checkedStatus values read 1 and 0 in
        // order.
        assertEquals("[1, 0]", String.valueOf(((List<?>) submission.get("submittedData")).stream()
                .map(f -> ((Map<?, ?>) f).get("checkedStatus")).toList()));

        signedInAs("4");
        // The saved intent reopens the same upload screen, whose status now shows as checked.
        StudentUploadHWActivity seen = Robolectric.buildActivity(StudentUploadHWActivity.class, opened).setup().get();
        waitUntil(() -> seen.findViewById(R.id.home_work_status_txt).getVisibility() == View.VISIBLE);
        assertEquals("Home Work Checked", text(seen, R.id.home_work_status_txt));
    }

    @Test
    public void previousHomeworkIsListedApartAndTeacherEditsAndDeletes() {
        // h1 ended in 2020 and h2 ends in 2099. The dates are the only difference that sends h1 to
        // the past list and h2 to the running one.
        add("homework", "khcHomewWorkId", "h1", "batchId", "7", "khcHomeworkTitle", "Old sums", "khcDescription", "d",
                "khcStartdate", "2020-01-01", "khcEnddate", "2020-01-05", "khcFileType", "image", "khcSubjectName", "Maths");
        add("homework", "khcHomewWorkId", "h2", "batchId", "7", "khcHomeworkTitle", "Lab notes", "khcDescription", "Draw it",
                "khcStartdate", "2024-01-01", "khcEnddate", "2099-01-05", "khcFileType", "file", "khcSubjectName", "Science");
        signedInAs("3");
        HomeWorkListActivity list = Robolectric.buildActivity(HomeWorkListActivity.class).setup().get();
        RecyclerView running = list.findViewById(R.id.runing_hw_rv_list);
        RecyclerView past = list.findViewById(R.id.past_hw_rv_list);
        waitUntil(() -> running.getAdapter() != null && past.getAdapter() != null);
        ((TabLayout) list.findViewById(R.id.homework_tab_layout)).getTabAt(1).select();
        assertEquals(View.GONE, running.getVisibility());
        assertEquals(List.of("Old sums"), texts(past, R.id.title_txt));
        assertEquals(List.of("Lab notes"), texts(running, R.id.title_txt));

        rows(past).get(0).findViewById(R.id.delete_img).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The past adapter empties in place, and only h2 remains stored.
        waitUntil(() -> past.getAdapter().getItemCount() == 0);
        assertEquals(1, backend.table("homework").size());

        rows(running).get(0).findViewById(R.id.edit_img).performClick();
        AddHomeWorkActivity edit = Robolectric.buildActivity(AddHomeWorkActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        waitUntil(() -> ((Spinner) edit.findViewById(R.id.select_subject_sp)).getCount() == 2);
        // Idling lets the prefilled subject selection settle before the fields are read.
        ShadowLooper.idleMainLooper();
        // The edit form shows the stored dates as they are, in yyyy-MM-dd form.
        assertEquals("Lab notes 2024-01-01 2099-01-05", text(edit, R.id.et_home_work_title) + " "
                + text(edit, R.id.et_start_date) + " " + text(edit, R.id.et_end_date));
        // The delete row is shown only in edit mode.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.delete_rel).getVisibility());
        ((TextView) edit.findViewById(R.id.et_home_work_title)).setText("Lab report");
        edit.onSubmitPressed(edit.findViewById(R.id.btn_submit));
        waitUntil(edit::isFinishing);
        Map<String, Object> h2 = backend.table("homework").get(0);
        // h2 was seeded with only a subject name, Science. The saved row now holds its id s2, so
        // the edit maps the name back to the subject's id, and the file type is kept.
        assertEquals("Lab report s2 file", h2.get("khcHomeworkTitle") + " " + h2.get("khcSubjectId") + " " + h2.get("khcFileType"));
        rows(running).get(0).findViewById(R.id.delete_img).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The list updates after the delete without being reopened.
        waitUntil(() -> rows(running).isEmpty());
        assertTrue(backend.table("homework").isEmpty());
    }

    @Test
    public void formsShowTheirErrorsAndSendNothing() throws IOException {
        signedInAs("3");
        AddHomeWorkActivity add = Robolectric.buildActivity(AddHomeWorkActivity.class,
                intent(AddHomeWorkActivity.class, "Is_Edit", "no", "Home_id", "", "Home_type", "")).setup().get();
        waitUntil(() -> ((Spinner) add.findViewById(R.id.select_subject_sp)).getCount() == 2);
        add.onSubmitPressed(add.findViewById(R.id.btn_submit));
        // An empty form reports the title error first.
        assertEquals(add.getString(R.string.home_work_name_error), text(add, R.id.et_home_work_title_error));
        ((TextView) add.findViewById(R.id.et_home_work_title)).setText("Essay");
        ((TextView) add.findViewById(R.id.et_description)).setText("Write");
        add.onSubmitPressed(add.findViewById(R.id.btn_submit));
        // With a title and description set, the title error is cleared and the start date becomes
        // the first failure.
        assertEquals("", text(add, R.id.et_home_work_title_error));
        assertEquals(add.getString(R.string.start_date_error), text(add, R.id.tl_start_date_error));

        signedInAs("4");
        AddStudentUploadHWActivity upload = Robolectric.buildActivity(AddStudentUploadHWActivity.class,
                intent(AddStudentUploadHWActivity.class, "Home_id", "h1", "Home_type", "running")).setup().get();
        pickImage(upload, R.id.img_icon1, file("page1.jpg"));
        upload.onSubmitPressed(upload.findViewById(R.id.btn_submit));
        // One image is not enough: submit shows file_validation and never starts loading.
        assertEquals(upload.getString(R.string.file_validation), snackbar(upload));
        assertEquals(View.GONE, upload.findViewById(R.id.loading_layout).getVisibility());
        assertTrue(backend.table("homework").isEmpty());
        assertTrue(backend.table("homework_submissions").isEmpty());
    }

    private static void pickDate(Activity screen, int field, int year, int month, int day) {
        // Tapping a date field must show the date picker panel. Setting the picker is then enough
        // for the field to take that date, as the stored dates show.
        screen.findViewById(field).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.date_picker_rel).getVisibility());
        ((DatePicker) screen.findViewById(R.id.date_picker)).updateDate(year, month, day);
    }

    /** Taps an image slot, chooses the gallery and hands back the file as the picked image. */
    private static void pickImage(Activity screen, int slot, File image) {
        screen.findViewById(slot).performClick();
        screen.findViewById(R.id.galley_gallery_txt).performClick();
        // This screen starts the gallery with an activity-for-result, so the result-request record
        // is read instead of the plain started intent.
        Intent gallery = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // Image decoding after the result runs on the main looper and is given 1 second.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** A small real image (the screens decode what they are handed) under the given name. */
    private static File file(String name) throws IOException {
        // A fresh temporary directory lets the file keep its exact name, so stored paths such as
        // khcFile end with "sheet.pdf".
        File file = new File(Files.createTempDirectory("hw").toFile(), name);
        // The bytes are always an 8 by 8 PNG, whatever extension the name has.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }
}
