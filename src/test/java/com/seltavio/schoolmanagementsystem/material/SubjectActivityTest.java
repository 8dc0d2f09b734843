/*
 * Drives SubjectActivity under Robolectric against the backend inherited from BackendTest. The
 * tests check that subjects and chapters of the selected batch can be added, renamed, filtered,
 * deleted and opened, and that user type "4" gets no editing controls. Each test seeds tables with
 * add, opens the screen through open, then clicks views and uses waitUntil until the lists or the
 * stored rows match, because results arrive asynchronously. The static fill helper serves every
 * bottom-sheet step and takes the sheet to be the dialog shown most recently.
 */
package com.seltavio.schoolmanagementsystem.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltavio.schoolmanagementsystem.Activity.StudyMaterial.view.FolderNameActivity;
import com.seltavio.schoolmanagementsystem.Activity.StudyMaterial.view.SubjectActivity;
import com.seltavio.schoolmanagementsystem.BackendTest;
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links;
import com.seltavio.schoolmanagementsystem.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class SubjectActivityTest extends BackendTest {

    /** Types into the open bottom sheet's field and submits it. */
    static Dialog fill(int field, String text, int submit) {
        // The sheet must already be open, because this takes whatever dialog Robolectric recorded
        // last; calling it before the add or edit click would type into an older dialog. It
        // returns the sheet so a caller can still read its error text and check that it stays open
        // after a rejected submit.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(field)).setText(text);
        sheet.findViewById(submit).performClick();
        return sheet;
    }

    private SubjectActivity open(String userType) {
        // The screen reads this static batch id, so it must be set before the activity is built;
        // seeded rows use batch "12" to match it.
        Links.selected_batch_id = "12";
        signedInAs(userType);
        // setup() runs create, start and resume, so the first fetch has already been started when
        // the activity is returned.
        return Robolectric.buildActivity(SubjectActivity.class).setup().get();
    }

    @Test
    public void adminAddsASubjectAndAChapterAndOpensTheChapter() {
        SubjectActivity activity = open("2");
        RecyclerView subjects = activity.findViewById(R.id.subject_rv);
        RecyclerView chapters = activity.findViewById(R.id.chapter_rv);
        // Waits for the first load to report through a snackbar before adding, so that load does
        // not race the add below.
        waitUntil(() -> snackbar(activity) != null);

        activity.findViewById(R.id.add_subject_fab).performClick();
        fill(R.id.et_subject_name, "Physics", R.id.btn_submit_subject_rel);
        waitUntil(() -> texts(subjects, R.id.btn_folder).equals(List.of("Physics")));
        // The new subject must be stored under the batch set in open, which shows that the screen
        // sends Links.selected_batch_id.
        assertEquals("12", backend.table("subjects").get(0).get("batchId"));

        activity.findViewById(R.id.add_chapter_fab).performClick();
        ((Spinner) ShadowDialog.getLatestDialog().findViewById(R.id.select_subject_sp)).setSelection(0);
        // The line above sets the chapter sheet's spinner to its first and only subject, so the
        // chapter is linked to Physics; the stored subjectId is compared below.
        fill(R.id.et_chapter_name_bt, "Optics", R.id.btn_submit_chapter_rel);
        waitUntil(() -> texts(chapters, R.id.chapter_name_txt).equals(List.of("Optics")));
        assertEquals(backend.table("subjects").get(0).get("subjectId"), backend.table("chapters").get(0).get("subjectId"));

        // Clicking the chapter row should start FolderNameActivity. Robolectric records the intent
        // instead of launching it, and its extras carry the subject name, the chapter name and the
        // chapter id the backend generated.
        rows(chapters).get(0).findViewById(R.id.chapter_rel).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FolderNameActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Physics", next.getStringExtra("Subject_Name"));
        assertEquals("Optics", next.getStringExtra("Chapter_Name"));
        assertEquals(backend.table("chapters").get(0).get("chapterId"), next.getStringExtra("Chapter_id"));
    }

    @Test
    public void subjectIsRenamedAndChapterDeletedAfterConfirming() {
        // Two subjects with one chapter each. The chapter list shows only the selected subject's
        // chapters, which is the first row at start, so Optics appears first and Algebra only
        // after row 1 (Maths) is tapped.
        add("subjects", "subjectId", "5", "batchId", "12", "subjectName", "Physics");
        add("subjects", "subjectId", "9", "batchId", "12", "subjectName", "Maths");
        add("chapters", "chapterId", "6", "batchId", "12", "subjectId", "5", "chapterName", "Optics");
        add("chapters", "chapterId", "7", "batchId", "12", "subjectId", "9", "chapterName", "Algebra");
        SubjectActivity activity = open("2");
        RecyclerView subjects = activity.findViewById(R.id.subject_rv);
        RecyclerView chapters = activity.findViewById(R.id.chapter_rv);
        waitUntil(() -> texts(chapters, R.id.chapter_name_txt).equals(List.of("Optics")));
        rows(subjects).get(1).findViewById(R.id.btn_folder).performClick();
        waitUntil(() -> texts(chapters, R.id.chapter_name_txt).equals(List.of("Algebra")));

        // Row 0's menu icon opens the same subject sheet in edit mode; the rename keeps the order,
        // giving Physics II then Maths.
        rows(subjects).get(0).findViewById(R.id.menu_img).performClick();
        fill(R.id.et_subject_name, "Physics II", R.id.btn_submit_subject_rel);
        waitUntil(() -> texts(subjects, R.id.btn_folder).equals(List.of("Physics II", "Maths")));

        // The test expects the reload after the rename to show the first subject's chapter,
        // Optics, again, so the delete below targets chapter 6.
        waitUntil(() -> texts(chapters, R.id.chapter_name_txt).equals(List.of("Optics")));
        rows(chapters).get(0).findViewById(R.id.edit_chapter_img).performClick();
        // Deleting takes two steps: the row's edit sheet offers delete_rel, and only the positive
        // button of the confirmation alert sends the request, which leaves Algebra as the only
        // chapter.
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_rel).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> backend.table("chapters").size() == 1);
        assertEquals("Algebra", backend.table("chapters").get(0).get("chapterName"));
    }

    @Test
    public void emptySubjectNameShowsItsErrorAndSendsNothing() {
        SubjectActivity activity = open("2");
        activity.findViewById(R.id.add_subject_fab).performClick();

        // An empty name is rejected inside the sheet: the error label gets the subject_error
        // string, the sheet stays open and no row reaches the subjects table.
        Dialog sheet = fill(R.id.et_subject_name, "", R.id.btn_submit_subject_rel);
        assertEquals(activity.getString(R.string.subject_error),
                ((TextView) sheet.findViewById(R.id.et_subject_name_error)).getText().toString());
        assertTrue(sheet.isShowing());
        // Waiting for the snackbar lets any queued request reach the backend before the table is
        // checked to be empty.
        waitUntil(() -> snackbar(activity) != null);
        assertTrue(backend.table("subjects").isEmpty());
    }

    @Test
    public void studentSeesSubjectsAndChaptersWithoutEditing() {
        add("subjects", "subjectId", "5", "batchId", "12", "subjectName", "Physics");
        add("chapters", "chapterId", "6", "batchId", "12", "subjectId", "5", "chapterName", "Optics");
        // User type "4" must still see the seeded data, but the top menu, each subject's menu icon
        // and each chapter's edit icon are all GONE.
        SubjectActivity activity = open("4");
        RecyclerView chapters = activity.findViewById(R.id.chapter_rv);
        waitUntil(() -> texts(chapters, R.id.chapter_name_txt).equals(List.of("Optics")));

        assertEquals(View.GONE, activity.findViewById(R.id.menu).getVisibility());
        assertEquals(View.GONE, rows(activity.findViewById(R.id.subject_rv)).get(0).findViewById(R.id.menu_img).getVisibility());
        assertEquals(View.GONE, rows(chapters).get(0).findViewById(R.id.edit_chapter_img).getVisibility());
    }
}
