/*
 * Walks a doubt from a student's question, through a teacher's reply, to the student's solved tab.
 * It also covers deleting a doubt and rejecting empty forms. Users switch with signedInAs between
 * steps while the backend tables persist, so a row stored by one user's screen is what the next
 * user's screen loads. Pictures are real PNG files written to temporary folders and returned
 * through a gallery result sent by the test. Outcomes are read from snackbars, lists and the
 * doubts table.
 */
package com.seltavio.schoolmanagementsystem.doubt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.seltavio.schoolmanagementsystem.Activity.DoubtSession.view.AddDoubtSessionActivity;
import com.seltavio.schoolmanagementsystem.Activity.DoubtSession.view.DoubtSessionActivity;
import com.seltavio.schoolmanagementsystem.Activity.DoubtSession.view.DoubtStudentList;
import com.seltavio.schoolmanagementsystem.Activity.DoubtSession.view.ViewDoubtSessionActivity;
import com.seltavio.schoolmanagementsystem.Activity.StudyMaterial.view.MaterialShowActivity;
import com.seltavio.schoolmanagementsystem.BackendTest;
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links;
import com.seltavio.schoolmanagementsystem.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

/** Doubt sessions: a student asks, a teacher replies (the doubt moves to Solved) or deletes; form errors. */
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the screens decode the picked images
public class DoubtSessionTest extends BackendTest {

    @Before
    public void batch() {
        Links.selected_batch_id = "7";
    }

    @Test
    public void studentAsksTeacherRepliesAndTheDoubtIsSolved() throws IOException {
        signedInAs("4");
        DoubtSessionActivity doubts = Robolectric.buildActivity(DoubtSessionActivity.class).setup().get();
        // onAddPressed is called directly with the add button as its view.
        doubts.onAddPressed(doubts.findViewById(R.id.doubtsession_detail_fab));
        AddDoubtSessionActivity ask = Robolectric.buildActivity(AddDoubtSessionActivity.class,
                shadowOf(doubts).getNextStartedActivity()).setup().get();
        ((TextView) ask.findViewById(R.id.et_remarks)).setText("What is a vector?");
        // The image icon is tapped before the gallery option is picked.
        ask.findViewById(R.id.img_icon1).performClick();
        pickFromGallery(ask, image("doubt.png"));
        ask.findViewById(R.id.btn_submit_doubt).performClick();
        waitUntil(() -> "Doubt added".equals(snackbar(ask)));
        Map<String, Object> doubt = backend.table("doubts").get(0);
        // Batch "7" comes from the selected batch set before each test, student "3" is the
        // signed-in student's id, and a new doubt starts as open.
        assertEquals("7 3 What is a vector? open", doubt.get("batchId") + " " + doubt.get("studentId") + " "
                + doubt.get("doubtRemarks") + " " + doubt.get("status"));
        // Only the end of the stored picture path is checked, which must be the picked file's
        // name.
        assertTrue(String.valueOf(doubt.get("doubtPic")).endsWith("doubt.png"));

        signedInAs("3");
        // The teacher's controller is kept so the open list can be reloaded after the reply.
        ActivityController<DoubtSessionActivity> teacherScreen = Robolectric.buildActivity(DoubtSessionActivity.class).setup();
        DoubtSessionActivity teacher = teacherScreen.get();
        RecyclerView open = teacher.findViewById(R.id.doubtsession_rv_list);
        waitUntil(() -> open.getAdapter() != null);
        // Teachers get no add button.
        assertEquals(View.GONE, teacher.findViewById(R.id.doubtsession_detail_fab).getVisibility());
        assertEquals(List.of("What is a vector?"), texts(open, R.id.remarks_txt));
        rows(open).get(0).performClick();
        Intent thread = shadowOf(teacher).getNextStartedActivity();
        // The started intent carries the asking student's id and the doubt id; it is reused later
        // to open the same thread as the student.
        assertEquals("3 " + doubt.get("doubtId"), thread.getStringExtra("student_id") + " " + thread.getStringExtra("doubt_id"));
        ViewDoubtSessionActivity reply = Robolectric.buildActivity(ViewDoubtSessionActivity.class, thread).setup().get();
        waitUntil(() -> text(reply, R.id.remarks).equals("What is a vector?"));
        assertEquals("Student User", text(reply, R.id.asked_name));
        ((TextView) reply.findViewById(R.id.et_remarks)).setText("A quantity with direction");
        reply.findViewById(R.id.replay_img_icon1).performClick();
        pickFromGallery(reply, image("answer.png"));
        // onSubmitPressed is called directly with the submit button as its view.
        reply.onSubmitPressed(reply.findViewById(R.id.btn_submit_doubt));
        waitUntil(() -> "Reply sent".equals(snackbar(reply)));
        // doubt is the map read from the table before the reply, so this passes only if the reply
        // changes that row in place to solved.
        assertEquals("solved", doubt.get("status"));
        teacherScreen.pause().resume();
        // Once solved, the doubt is gone from the teacher's open list after a reload.
        waitUntil(() -> rows(open).isEmpty());

        signedInAs("4");
        DoubtSessionActivity student = Robolectric.buildActivity(DoubtSessionActivity.class).setup().get();
        RecyclerView solved = student.findViewById(R.id.doubtsession_solved_rv_list);
        waitUntil(() -> solved.getAdapter() != null);
        ((TabLayout) student.findViewById(R.id.doubt_session_tab_layout)).getTabAt(1).select();
        assertEquals(View.VISIBLE, solved.getVisibility());
        assertEquals(List.of("What is a vector?"), texts(solved, R.id.remarks_txt));
        ViewDoubtSessionActivity answer = Robolectric.buildActivity(ViewDoubtSessionActivity.class, thread).setup().get();
        waitUntil(() -> text(answer, R.id.et_remarks).equals("A quantity with direction"));
        // The student sees the reply with no submit button.
        assertEquals(View.GONE, answer.findViewById(R.id.btn_submit_doubt).getVisibility());
        // On an answered thread, tapping the reply image opens MaterialShowActivity with the reply
        // picture's link.
        answer.findViewById(R.id.replay_img_icon1).performClick();
        Intent shown = shadowOf(answer).getNextStartedActivity();
        assertEquals(MaterialShowActivity.class.getName(), shown.getComponent().getClassName());
        assertTrue(shown.getStringExtra("Url_link").endsWith("answer.png"));
    }

    @Test
    public void teacherFindsTheStudentAndDeletesTheDoubtEmptyFormsSendNothing() {
        // A doubt is seeded directly for student "3" in batch "7", with no picture.
        add("doubts", "doubtId", "d1", "batchId", "7", "studentId", "3", "studentName", "Student User",
                "doubtRemarks", "Help", "doubtPic", "", "addedDate", "2024-01-01", "status", "open");
        signedInAs("4");
        AddDoubtSessionActivity ask = Robolectric.buildActivity(AddDoubtSessionActivity.class,
                intent(AddDoubtSessionActivity.class, "Edit", "no", "position", "0")).setup().get();
        // Submitting the empty form shows the query error and stores nothing.
        ask.findViewById(R.id.btn_submit_doubt).performClick();
        assertEquals(ask.getString(R.string.enter_your_query_error), text(ask, R.id.et_remarks_error));

        signedInAs("3");
        // The doubt screen is loaded and kept before the student list, so it can be resumed after
        // the delete.
        ActivityController<DoubtSessionActivity> doubts = Robolectric.buildActivity(DoubtSessionActivity.class).setup();
        RecyclerView open = doubts.get().findViewById(R.id.doubtsession_rv_list);
        waitUntil(() -> open.getAdapter() != null);
        DoubtStudentList students = Robolectric.buildActivity(DoubtStudentList.class).setup().get();
        RecyclerView list = students.findViewById(R.id.doubt_studentList_rv_list);
        // The list holds one student for the one seeded doubt.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals(List.of("Student User"), texts(list, R.id.stud_name_txt));
        rows(list).get(0).performClick();
        ViewDoubtSessionActivity view = Robolectric.buildActivity(ViewDoubtSessionActivity.class,
                shadowOf(students).getNextStartedActivity()).setup().get();
        waitUntil(() -> text(view, R.id.remarks).equals("Help"));
        // An empty reply shows the same query error and leaves the doubt open.
        view.onSubmitPressed(view.findViewById(R.id.btn_submit_doubt));
        assertEquals(view.getString(R.string.enter_your_query_error), text(view, R.id.et_remarks_error));
        assertEquals(1, backend.table("doubts").size());
        assertEquals("open", backend.table("doubts").get(0).get("status"));

        view.findViewById(R.id.delete_session_rel).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> backend.table("doubts").isEmpty());
        // The main looper is advanced two seconds before checking that the screen is closing, so
        // delayed work posted after the delete has run.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(view.isFinishing());
        doubts.pause().resume();
        // After a reload, the deleted doubt is gone from the open list.
        waitUntil(() -> rows(open).isEmpty());
    }

    /**
     * Taps the gallery option and answers the started-for-result intent with RESULT_OK and a file
     * Uri for the picked image. It then advances the main looper a second so the screen handles
     * the result. The gallery option must be on screen, which callers ensure by tapping an image
     * icon first.
     */
    private static void pickFromGallery(Activity screen, File picked) {
        screen.findViewById(R.id.galley_gallery_txt).performClick();
        Intent gallery = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /**
     * Writes an 8 by 8 RGB PNG under the given name in a new temporary folder, so the name stays
     * exact for the endsWith checks and separate calls cannot collide.
     */
    private static File image(String name) throws IOException {
        File file = new File(Files.createTempDirectory("doubt").toFile(), name);
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }
}
