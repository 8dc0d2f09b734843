/*
 * Drives the store screens: adding, editing and deleting a course; adding and editing PDF and
 * video-link content; assigning students to a course by hand; and the buy flow that unlocks paid
 * content. Tests seed the courses, course_contents, tests and subscriptions tables, then chain
 * screens by building each next activity from the intent the previous one started. openCourse,
 * editOnlyContent and addContent wrap the usual opening steps, and type sets text on any TextView.
 * A system property switches Robolectric's spinner selection mode before each test, and it is
 * cleared afterwards so other test classes keep the default.
 */
package com.seltavio.schoolmanagementsystem.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.seltavio.schoolmanagementsystem.Activity.Store.view.AddFolderActivity;
import com.seltavio.schoolmanagementsystem.Activity.Store.view.AddStoreActivity;
import com.seltavio.schoolmanagementsystem.Activity.Store.view.StoreDetailActivity;
import com.seltavio.schoolmanagementsystem.Activity.Store.view.StoreListActivity;
import com.seltavio.schoolmanagementsystem.Activity.Store.view.StoreStudentListActivity;
import com.seltavio.schoolmanagementsystem.Activity.StudyMaterial.view.OpenPDFFileActivity;
import com.seltavio.schoolmanagementsystem.Activity.StudyMaterial.view.PlayerActivity;
import com.seltavio.schoolmanagementsystem.Activity.Test.view.TestWebViewActivity;
import com.seltavio.schoolmanagementsystem.BackendTest;
import com.seltavio.schoolmanagementsystem.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class StoreScreensTest extends BackendTest {

    @Before
    public void realSpinners() {
        // Set before any activity is built, so this test's spinners use the real selection mode.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void defaultSpinners() {
        // Cleared after each test so the setting does not leak into other test classes.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    @Test
    public void adminAddsCourseButNotWithOfferAbovePrice() {
        signedInAs("2");
        // With Edit set to "no" the form creates a new course rather than editing one.
        AddFolderActivity add = Robolectric.buildActivity(AddFolderActivity.class,
                intent(AddFolderActivity.class, "Edit", "no", "position", "0")).setup().get();
        type(add, R.id.et_title_store, "Physics");
        type(add, R.id.et_course_desc, "Mechanics");
        type(add, R.id.et_price_store, "500");
        // An offer of 600 above the price of 500 is rejected on submit.
        type(add, R.id.et_offer_price_store, "600");
        add.findViewById(R.id.btn_submit).performClick();
        // Idling runs the posted UI work before the error text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(add.getString(R.string.offer_original_price_error), text(add, R.id.et_offer_price_store_error));
        // Nothing reaches the courses table while the error shows.
        assertTrue(backend.table("courses").isEmpty());

        type(add, R.id.et_offer_price_store, "400");
        ((Spinner) add.findViewById(R.id.select_validity_sp)).setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        add.findViewById(R.id.btn_submit).performClick();
        waitUntil(() -> "Course added".equals(snackbar(add)));
        Map<String, Object> course = backend.table("courses").get(0);
        // Joining the fields into one string lets a single assertion show every stored value on
        // failure.
        assertEquals("Physics Mechanics 500 400 3 Months", course.get("courseTitle") + " " + course.get("courseDescription")
                + " " + course.get("coursePrice") + " " + course.get("courseOfferPrice") + " " + course.get("courseValidity"));
        // Two seconds after saving, the form finishes itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(add.isFinishing());
    }

    @Test
    public void adminAddsPdfAndVideoLinkToCourse() throws IOException {
        signedInAs("2");
        AddStoreActivity pdf = addContent();
        // Calling the click handler directly starts a document picker for result, which the next
        // line takes from the shadow.
        pdf.onClickcontentFile(pdf.findViewById(R.id.et_content_file_name));
        Intent picker = shadowOf(pdf).getNextStartedActivityForResult().intent;
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notes.pdf");
        // A real file has to exist at the path that is handed back from the picker.
        Files.write(file.toPath(), new byte[] {'%', 'P', 'D', 'F'});
        // Answers the picker with RESULT_OK and a SELECTED_DOCS list holding that one path.
        shadowOf(pdf).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("SELECTED_DOCS", new ArrayList<>(List.of(file.getPath()))));
        type(pdf, R.id.et_title, "Notes");
        pdf.findViewById(R.id.btn_submit).performClick();
        waitUntil(() -> "Content added".equals(snackbar(pdf)));

        AddStoreActivity video = addContent();
        ((Spinner) video.findViewById(R.id.select_file_type_sp)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        video.findViewById(R.id.btn_submit).performClick();
        // Submitting without a title shows the title error and stores nothing.
        assertEquals(video.getString(R.string.content_title_error), text(video, R.id.et_title_error));
        type(video, R.id.et_title, "Intro");
        type(video, R.id.et_video_link_name, "https://video.example/intro");
        // Toggling the free switch stores availability 0 for the video, while the untouched PDF
        // keeps 1.
        video.findViewById(R.id.switch_for_free).performClick();
        video.findViewById(R.id.btn_submit).performClick();
        waitUntil(() -> "Content added".equals(snackbar(video)));

        List<Map<String, Object>> contents = backend.table("course_contents");
        assertEquals("PDF Notes 1 c1", contents.get(0).get("contentFileType") + " " + contents.get(0).get("contentTitle")
                + " " + contents.get(0).get("contentAvailability") + " " + contents.get(0).get("courseId"));
        // Only the end of the stored file path is checked, since the full path depends on the
        // cache directory.
        assertTrue(String.valueOf(contents.get(0).get("contentFile")).endsWith("notes.pdf"));
        assertEquals("Video Link Intro 0 https://video.example/intro", contents.get(1).get("contentFileType") + " "
                + contents.get(1).get("contentTitle") + " " + contents.get(1).get("contentAvailability") + " " + contents.get(1).get("contentFile"));
    }

    @Test
    public void adminAssignsAndRemovesStudentsByHand() {
        signedInAs("2");
        // Adds a second user in institute 18 so the search has a name to match.
        add("users", "authId", "4", "userType", "4", "instituteId", "18", "userFullName", "Second Student", "userContactNumber", "9000000005");
        add("courses", "courseId", "c1", "instituteId", "18", "courseTitle", "Physics");
        StoreStudentListActivity screen = Robolectric.buildActivity(StoreStudentListActivity.class,
                intent(StoreStudentListActivity.class, "store_id", "c1", "store_amount", "400")).setup().get();
        RecyclerView in = screen.findViewById(R.id.storein_student_rv_list);
        RecyclerView out = screen.findViewById(R.id.storeout_student_rv_list);
        waitUntil(() -> in.getAdapter() != null && out.getAdapter() != null);
        ((TabLayout) screen.findViewById(R.id.store_tab_layout)).getTabAt(1).select();
        type(screen, R.id.serach_txt, "second");
        assertEquals(List.of("9000000005"), texts(out, R.id.student_number_txt));
        rows(out).get(0).findViewById(R.id.student_cb).performClick();
        screen.findViewById(R.id.delete_add_student_detail_fab).performClick();
        waitUntil(() -> in.getAdapter().getItemCount() == 1);
        // The subscription records the student id, the amount passed in and the course title.
        assertEquals("4 400 Physics", backend.table("subscriptions").get(0).get("studentId") + " "
                + backend.table("subscriptions").get(0).get("subscriptionAmount") + " " + backend.table("subscriptions").get(0).get("courseTitle"));

        ((TabLayout) screen.findViewById(R.id.store_tab_layout)).getTabAt(0).select();
        // Clearing the search shows the whole assigned list, whose only row carries the student's
        // name on its checkbox.
        type(screen, R.id.serach_txt, "");
        assertEquals(List.of("Second Student"), texts(in, R.id.student_cb));
        rows(in).get(0).findViewById(R.id.student_cb).performClick();
        screen.findViewById(R.id.delete_add_student_detail_fab).performClick();
        // Removal empties the subscriptions table and brings the not-assigned list back to two
        // rows.
        waitUntil(() -> backend.table("subscriptions").isEmpty() && out.getAdapter().getItemCount() == 2);
    }

    @Test
    public void studentSeesPaidContentLockedUntilTheCourseIsBought() {
        // Seeds course c1 with one paid PDF.
        course();
        add("course_contents", "courseContentId", "v1", "courseId", "c1", "contentTitle", "Intro", "contentDetail", "",
                "contentFileType", "Video Link", "contentFile", "https://video.example/intro", "contentAvailability", "0", "thumbNail", "");
        // Attaches one test to c1, for the bought screen's test list.
        add("tests", "testId", "t1", "courseId", "c1", "testTitle", "Unit test", "khcType", "Mock", "khcUnPublishAt", "2099-01-01", "khcAttempts", "0");
        signedInAs("4");
        StoreDetailActivity detail = openCourse(0);
        // Opening an unbought course passes is_purchase "0".
        assertEquals("0", detail.getIntent().getStringExtra("is_purchase"));
        // The buy button shows the offer price 400.
        waitUntil(() -> text(detail, R.id.btn_submit).equals("Buy Now for ₹ 400 /-"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_submit).getVisibility());
        // content_rel switches the detail to its content lists.
        detail.findViewById(R.id.content_rel).performClick();
        RecyclerView videos = detail.findViewById(R.id.video_rv);
        RecyclerView pdfs = detail.findViewById(R.id.pdf_rv);
        waitUntil(() -> pdfs.getAdapter() != null && pdfs.getAdapter().getItemCount() == 1 && videos.getAdapter().getItemCount() == 1);
        // The paid PDF is labelled locked, and tapping it does not open the PDF viewer.
        assertEquals(List.of(detail.getString(R.string.lbl_locked)), texts(pdfs, R.id.content_status_txt));
        rows(pdfs).get(0).performClick();
        Intent started = shadowOf(detail).getNextStartedActivity();
        assertTrue(started == null || !OpenPDFFileActivity.class.getName().equals(started.getComponent().getClassName()));
        // The video with availability 0 plays even though the course is unbought.
        rows(videos).get(0).performClick();
        detail.findViewById(R.id.player1_txt).performClick();
        assertEquals("https://video.example/intro", shadowOf(detail).getNextStartedActivity().getStringExtra("Url_link"));

        detail.onPaymentSuccess("pay_1");
        waitUntil(() -> backend.table("subscriptions").size() == 1);
        Map<String, Object> held = backend.table("subscriptions").get(0);
        // The subscription records the values in the order studentId, courseId, amount and payment
        // key.
        assertEquals("3 c1 400 pay_1", held.get("studentId") + " " + held.get("courseId") + " " + held.get("subscriptionAmount") + " " + held.get("subscriptionKey"));

        // A freshly opened detail reflects the purchase: the buy button is gone and the PDF and
        // test lists each hold one row.
        StoreDetailActivity bought = openCourse(0);
        assertEquals(View.GONE, bought.findViewById(R.id.btn_submit).getVisibility());
        RecyclerView boughtPdfs = bought.findViewById(R.id.pdf_rv);
        RecyclerView tests = bought.findViewById(R.id.test_rv);
        waitUntil(() -> boughtPdfs.getAdapter() != null && boughtPdfs.getAdapter().getItemCount() == 1 && tests.getAdapter().getItemCount() == 1);
        rows(boughtPdfs).get(0).performClick();
        Intent pdf = shadowOf(bought).getNextStartedActivity();
        // Once bought, the PDF opens in the viewer with its stored URL.
        assertEquals(OpenPDFFileActivity.class.getName() + " http://files.example/notes.pdf",
                pdf.getComponent().getClassName() + " " + pdf.getStringExtra("Url_link"));
        rows(tests).get(0).findViewById(R.id.attempt_img).performClick();
        // Attempting a test opens the test web view.
        assertEquals(TestWebViewActivity.class.getName(), shadowOf(bought).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void adminEditsAndDeletesContentAndCourse() {
        course();
        signedInAs("2");
        StoreListActivity list = Robolectric.buildActivity(StoreListActivity.class).setup().get();
        RecyclerView courses = list.findViewById(R.id.store_rv_list);
        waitUntil(() -> courses.getAdapter() != null && courses.getAdapter().getItemCount() == 1);
        rows(courses).get(0).findViewById(R.id.students_img).performClick();
        Intent students = shadowOf(list).getNextStartedActivity();
        // The students icon passes the course id and its offer price as the store amount.
        assertEquals(StoreStudentListActivity.class.getName() + " c1 400", students.getComponent().getClassName() + " "
                + students.getStringExtra("store_id") + " " + students.getStringExtra("store_amount"));
        rows(courses).get(0).findViewById(R.id.edit_img).performClick();
        // The edit form is built from the started intent, so it opens filled with the course's
        // values.
        AddFolderActivity edit = Robolectric.buildActivity(AddFolderActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Physics", text(edit, R.id.et_title_store));
        type(edit, R.id.et_price_store, "450");
        edit.findViewById(R.id.btn_submit).performClick();
        waitUntil(() -> "Course updated".equals(snackbar(edit)));
        // Only the price changes to 450; the offer price and validity are kept.
        assertEquals("450 400 3 Months", backend.table("courses").get(0).get("coursePrice") + " "
                + backend.table("courses").get(0).get("courseOfferPrice") + " " + backend.table("courses").get(0).get("courseValidity"));

        // The same edit screen then deletes the content after confirmation.
        AddStoreActivity content = editOnlyContent(R.id.pdf_rv);
        type(content, R.id.et_title, "Notes 2");
        content.findViewById(R.id.btn_submit).performClick();
        waitUntil(() -> "Notes 2".equals(backend.table("course_contents").get(0).get("contentTitle")));
        content.findViewById(R.id.delete_content_rel).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> backend.table("course_contents").isEmpty());

        // editing a video link's content sends its new link
        add("course_contents", "courseContentId", "v1", "courseId", "c1", "contentTitle", "Intro", "contentDetail", "",
                "contentFileType", "Video Link", "contentFile", "https://video.example/old", "contentAvailability", "0", "thumbNail", "");
        // A video row is seeded after the PDF is gone, so the helper again finds exactly one row.
        AddStoreActivity link = editOnlyContent(R.id.video_rv);
        type(link, R.id.et_video_link_name, "https://video.example/new");
        link.findViewById(R.id.btn_submit).performClick();
        waitUntil(() -> "https://video.example/new".equals(backend.table("course_contents").get(0).get("contentFile")));

        // Edit "yes" with position 0 opens the first course for editing, and its delete removes
        // it.
        AddFolderActivity delete = Robolectric.buildActivity(AddFolderActivity.class,
                intent(AddFolderActivity.class, "Edit", "yes", "position", "0")).setup().get();
        delete.findViewById(R.id.delete_store_rel).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> backend.table("courses").isEmpty());
    }

    /** A course c1 with one paid PDF. */
    private void course() {
        // Course c1 belongs to institute 18 with price 500 and offer 400; its PDF has availability
        // 1, which is shown as locked until it is bought.
        add("courses", "courseId", "c1", "instituteId", "18", "courseTitle", "Physics", "courseDescription", "Mechanics",
                "coursePrice", "500", "courseOfferPrice", "400", "courseValidity", "3 Months", "courseThumbnail", "");
        add("course_contents", "courseContentId", "p1", "courseId", "c1", "contentTitle", "Notes", "contentDetail", "",
                "contentFileType", "PDF", "contentFile", "http://files.example/notes.pdf", "contentAvailability", "1", "thumbNail", "");
    }

    /** Opens course 0 and taps edit on the one content row of the list with this id. */
    private AddStoreActivity editOnlyContent(int listId) {
        // Each call opens a fresh store list and detail, so edits made earlier are read back from
        // the backend.
        StoreDetailActivity detail = openCourse(0);
        RecyclerView list = detail.findViewById(listId);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        rows(list).get(0).findViewById(R.id.edit_img).performClick();
        // Building from the started intent keeps the extras the detail sent to the edit screen.
        return Robolectric.buildActivity(AddStoreActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
    }

    /** Opens the store list and taps the course at index. */
    private StoreDetailActivity openCourse(int index) {
        StoreListActivity list = Robolectric.buildActivity(StoreListActivity.class).setup().get();
        RecyclerView courses = list.findViewById(R.id.store_rv_list);
        // Waiting for more than index rows makes sure get(index) has a row to return.
        waitUntil(() -> courses.getAdapter() != null && courses.getAdapter().getItemCount() > index);
        rows(courses).get(index).performClick();
        return Robolectric.buildActivity(StoreDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
    }

    private AddStoreActivity addContent() {
        // c1 is added only when no course exists, so a second call in one test does not duplicate
        // it.
        if (backend.table("courses").isEmpty()) {
            add("courses", "courseId", "c1", "instituteId", "18", "courseTitle", "Physics");
        }
        // Opens the content form in add mode for course c1, with position and type extras of "0".
        return Robolectric.buildActivity(AddStoreActivity.class,
                intent(AddStoreActivity.class, "course_id", "c1", "Edit", "no", "Position", "0", "Type", "0")).setup().get();
    }

    /**
     * Casting to TextView lets this fill both edit fields and the search box.
     */
    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }
}
