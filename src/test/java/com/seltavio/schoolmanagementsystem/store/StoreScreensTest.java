package com.seltavio.schoolmanagementsystem.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.seltavio.schoolmanagementsystem.Activity.Store.view.AddFolderActivity;
import com.seltavio.schoolmanagementsystem.Activity.Store.view.AddStoreActivity;
import com.seltavio.schoolmanagementsystem.Activity.Store.view.StoreStudentListActivity;
import com.seltavio.schoolmanagementsystem.BackendTest;
import com.seltavio.schoolmanagementsystem.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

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
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void defaultSpinners() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    @Test
    public void adminAddsCourseButNotWithOfferAbovePrice() {
        signedInAs("2");
        AddFolderActivity add = Robolectric.buildActivity(AddFolderActivity.class,
                intent(AddFolderActivity.class, "Edit", "no", "position", "0")).setup().get();
        type(add, R.id.et_title_store, "Physics");
        type(add, R.id.et_course_desc, "Mechanics");
        type(add, R.id.et_price_store, "500");
        type(add, R.id.et_offer_price_store, "600");
        add.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(add.getString(R.string.offer_original_price_error), text(add, R.id.et_offer_price_store_error));
        assertTrue(backend.table("courses").isEmpty());

        type(add, R.id.et_offer_price_store, "400");
        ((Spinner) add.findViewById(R.id.select_validity_sp)).setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        add.findViewById(R.id.btn_submit).performClick();
        waitUntil(() -> "Course added".equals(snackbar(add)));
        Map<String, Object> course = backend.table("courses").get(0);
        assertEquals("Physics Mechanics 500 400 3 Months", course.get("courseTitle") + " " + course.get("courseDescription")
                + " " + course.get("coursePrice") + " " + course.get("courseOfferPrice") + " " + course.get("courseValidity"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(add.isFinishing());
    }

    @Test
    public void adminAddsPdfAndVideoLinkToCourse() throws IOException {
        signedInAs("2");
        AddStoreActivity pdf = addContent();
        pdf.onClickcontentFile(pdf.findViewById(R.id.et_content_file_name));
        Intent picker = shadowOf(pdf).getNextStartedActivityForResult().intent;
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notes.pdf");
        Files.write(file.toPath(), new byte[] {'%', 'P', 'D', 'F'});
        shadowOf(pdf).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("SELECTED_DOCS", new ArrayList<>(List.of(file.getPath()))));
        type(pdf, R.id.et_title, "Notes");
        pdf.findViewById(R.id.btn_submit).performClick();
        waitUntil(() -> "Content added".equals(snackbar(pdf)));

        AddStoreActivity video = addContent();
        ((Spinner) video.findViewById(R.id.select_file_type_sp)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        video.findViewById(R.id.btn_submit).performClick();
        assertEquals(video.getString(R.string.content_title_error), text(video, R.id.et_title_error));
        type(video, R.id.et_title, "Intro");
        type(video, R.id.et_video_link_name, "https://video.example/intro");
        video.findViewById(R.id.switch_for_free).performClick();
        video.findViewById(R.id.btn_submit).performClick();
        waitUntil(() -> "Content added".equals(snackbar(video)));

        List<Map<String, Object>> contents = backend.table("course_contents");
        assertEquals("PDF Notes 1 c1", contents.get(0).get("contentFileType") + " " + contents.get(0).get("contentTitle")
                + " " + contents.get(0).get("contentAvailability") + " " + contents.get(0).get("courseId"));
        assertTrue(String.valueOf(contents.get(0).get("contentFile")).endsWith("notes.pdf"));
        assertEquals("Video Link Intro 0 https://video.example/intro", contents.get(1).get("contentFileType") + " "
                + contents.get(1).get("contentTitle") + " " + contents.get(1).get("contentAvailability") + " " + contents.get(1).get("contentFile"));
    }

    @Test
    public void adminAssignsAndRemovesStudentsByHand() {
        signedInAs("2");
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
        assertEquals("4 400 Physics", backend.table("subscriptions").get(0).get("studentId") + " "
                + backend.table("subscriptions").get(0).get("subscriptionAmount") + " " + backend.table("subscriptions").get(0).get("courseTitle"));

        ((TabLayout) screen.findViewById(R.id.store_tab_layout)).getTabAt(0).select();
        type(screen, R.id.serach_txt, "");
        assertEquals(List.of("Second Student"), texts(in, R.id.student_cb));
        rows(in).get(0).findViewById(R.id.student_cb).performClick();
        screen.findViewById(R.id.delete_add_student_detail_fab).performClick();
        waitUntil(() -> backend.table("subscriptions").isEmpty() && out.getAdapter().getItemCount() == 2);
    }

    private AddStoreActivity addContent() {
        if (backend.table("courses").isEmpty()) {
            add("courses", "courseId", "c1", "instituteId", "18", "courseTitle", "Physics");
        }
        return Robolectric.buildActivity(AddStoreActivity.class,
                intent(AddStoreActivity.class, "course_id", "c1", "Edit", "no", "Position", "0", "Type", "0")).setup().get();
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }
}
