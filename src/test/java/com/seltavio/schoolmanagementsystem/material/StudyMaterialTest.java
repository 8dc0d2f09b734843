/*
 * Exercises the screens for adding, listing, opening and deleting study materials in chapter 6 of
 * batch 12, against rows in the backend tables. An admin fills ActivityStudyMaterial, whose
 * file-type spinner decides whether a picked document or a typed video link is sent. The saved row
 * is then read back through FolderNameActivity. The student test seeds two materials, opens them
 * while attempts pile up in material_attempts, and checks that a material with no attempts left is
 * refused but can still be downloaded.
 */
package com.seltavio.schoolmanagementsystem.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.seltavio.schoolmanagementsystem.Activity.StudyMaterial.view.ActivityStudyMaterial;
import com.seltavio.schoolmanagementsystem.Activity.StudyMaterial.view.FolderNameActivity;
import com.seltavio.schoolmanagementsystem.Activity.StudyMaterial.view.OpenPDFFileActivity;
import com.seltavio.schoolmanagementsystem.Activity.StudyMaterial.view.PlayerActivity;
import com.seltavio.schoolmanagementsystem.BackendTest;
import com.seltavio.schoolmanagementsystem.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class StudyMaterialTest extends BackendTest {

    /**
     * Extras for the chapter screen, given as name and value pairs and shared by the tests that
     * list this chapter.
     */
    private static final String[] CHAPTER = {"Batch_id", "12", "Chapter_id", "6", "Subject_Name", "Physics", "Chapter_Name", "Optics"};

    private ActivityStudyMaterial newMaterial(String name, int type) {
        // The form opens as a new material at the chapter's top level, with all folder ids 0 and
        // is_edit false.
        ActivityStudyMaterial form = Robolectric.buildActivity(ActivityStudyMaterial.class, intent(ActivityStudyMaterial.class,
                "Batch_id", "12", "Chapter_id", "6", "Folder_id", "0", "Subfolder_id", "0", "SubSubfolder_id", "0",
                "position", "0", "is_edit", "false", "type", "")).setup().get();
        ((EditText) form.findViewById(R.id.et_material_name)).setText(name);
        ((Spinner) form.findViewById(R.id.select_file_type_sp)).setSelection(type);
        // Spinner selections reach their listener through the main looper, so idling lets the form
        // react to the chosen type before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
        return form;
    }

    @Test
    public void adminAddsAPickedFileThatIsListedOpenedAndDeletedAfterConfirming() throws Exception {
        signedInAs("2");
        // Type index 3 is saved as file type "file".
        ActivityStudyMaterial form = newMaterial("Ray diagrams", 3);
        ((Spinner) form.findViewById(R.id.select_attemate_sp)).setSelection(8);
        form.findViewById(R.id.et_file_name).performClick();
        // The file field starts a picker for a result. The test answers it with a SELECTED_DOCS
        // list holding one temporary PDF path.
        Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
        File pdf = File.createTempFile("rays", ".pdf");
        Files.write(pdf.toPath(), "%PDF-1.4 rays".getBytes());
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("SELECTED_DOCS", new ArrayList<>(List.of(pdf.getPath()))));
        form.findViewById(R.id.btnsignup).performClick();
        waitUntil(form::isFinishing);
        Map<String, Object> stored = backend.table("study_materials").get(0);
        assertEquals("file", stored.get("studyMaterialFileType"));
        assertEquals("3", stored.get("studyMaterialAttempts"));
        // Only the end of the stored address is compared: the backend gives the upload its own
        // address, which ends with the file name.
        assertTrue(((String) stored.get("studyMaterialFile")).endsWith(pdf.getName()));

        FolderNameActivity chapter = Robolectric.buildActivity(FolderNameActivity.class,
                intent(FolderNameActivity.class, CHAPTER)).setup().get();
        RecyclerView list = chapter.findViewById(R.id.study_material_rv);
        waitUntil(() -> texts(list, R.id.folder_name).equals(List.of("Ray diagrams")));
        rows(list).get(0).findViewById(R.id.batch_class_cv).performClick();
        // A file material opens the PDF viewer with the stored address as Url_link.
        Intent viewer = shadowOf(chapter).getNextStartedActivity();
        assertEquals(OpenPDFFileActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(stored.get("studyMaterialFile"), viewer.getStringExtra("Url_link"));

        rows(list).get(0).findViewById(R.id.delete_icon).performClick();
        // The material is deleted once the alert's positive button is clicked.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> backend.table("study_materials").isEmpty());
    }

    @Test
    public void videoLinkMaterialNeedsItsLinkAndSendsNothingWithout() {
        signedInAs("2");
        // Index 2 of the type spinner shows the video link row.
        ActivityStudyMaterial form = newMaterial("Lecture", 2);
        assertEquals(View.VISIBLE, form.findViewById(R.id.video_link_li).getVisibility());

        form.findViewById(R.id.btnsignup).performClick();
        // With the link empty, the submit shows the link error and stores nothing.
        assertEquals(form.getString(R.string.video_link_error), text(form, R.id.et_video_link_error));
        assertTrue(backend.table("study_materials").isEmpty());
        ((EditText) form.findViewById(R.id.et_video_link)).setText("https://video.example/lecture");
        form.findViewById(R.id.btnsignup).performClick();
        waitUntil(form::isFinishing);
        assertEquals("https://video.example/lecture", backend.table("study_materials").get(0).get("studyMaterialFile"));
    }

    @Test
    public void studentOpensAMaterialUntilNoAttemptsAreLeftAndDownloadsIt() throws Exception {
        // Lens allows one attempt and points at an uploaded file. Lecture has 0 attempts, which
        // the list shows as Unlimited.
        add("study_materials", "studyMaterialId", "40", "batchId", "12", "chapterId", "6", "folderId", "0",
                "subFolderId", "0", "subSubFolderId", "0", "studyMaterialName", "Lens", "studyMaterialFileType", "photo",
                "studyMaterialAttempts", "1", "studyMaterialFile", backend.upload("lens.png", "png".getBytes()),
                "studyMaterialFileThumbnail", "");
        add("study_materials", "studyMaterialId", "41", "batchId", "12", "chapterId", "6", "folderId", "0",
                "subFolderId", "0", "subSubFolderId", "0", "studyMaterialName", "Lecture", "studyMaterialFileType", "video link",
                "studyMaterialAttempts", "0", "studyMaterialFile", "https://video.example/lecture", "studyMaterialFileThumbnail", "");
        signedInAs("4");
        // The controller is kept so the activity can be paused and resumed later, which the
        // refreshed attempt count depends on.
        ActivityController<FolderNameActivity> controller = Robolectric.buildActivity(FolderNameActivity.class,
                intent(FolderNameActivity.class, CHAPTER)).setup();
        FolderNameActivity chapter = controller.get();
        // For user type "4" the chapter menu is hidden.
        assertEquals(View.GONE, chapter.findViewById(R.id.menu).getVisibility());
        RecyclerView list = chapter.findViewById(R.id.study_material_rv);
        // Rows follow the seeding order, so index 0 is Lens and index 1 is Lecture.
        waitUntil(() -> texts(list, R.id.created_date_txt).equals(List.of("Attempt Left : 1", "Attempt Left : Unlimited")));

        // a video link is counted too, then offers the two players
        rows(list).get(1).findViewById(R.id.batch_class_cv).performClick();
        // The video row opens the player popup rather than a screen. Choosing the second player
        // passes player_type "2".
        waitUntil(() -> chapter.findViewById(R.id.layout_popup_player).getVisibility() == View.VISIBLE);
        chapter.findViewById(R.id.player2_txt).performClick();
        Intent player = shadowOf(chapter).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("2", player.getStringExtra("player_type"));
        assertEquals("https://video.example/lecture", player.getStringExtra("Url_link"));

        rows(list).get(0).findViewById(R.id.batch_class_cv).performClick();
        // The photo's screen starts asynchronously, so the wait uses peek to leave the intent for
        // the get that follows.
        waitUntil(() -> shadowOf(chapter).peekNextStartedActivity() != null);
        assertEquals("Lens", shadowOf(chapter).getNextStartedActivity().getStringExtra("Header"));
        // One attempt is recorded for each material opened so far.
        assertEquals(2, backend.table("material_attempts").size());

        // After the pause and resume, Lens must show 0 attempts left before the next click is
        // tried.
        controller.pause().resume();
        waitUntil(() -> texts(list, R.id.created_date_txt).get(0).equals("Attempt Left : 0"));
        rows(list).get(0).findViewById(R.id.batch_class_cv).performClick();
        // With no attempts left, the click shows the snackbar, starts nothing and adds no third
        // attempt row.
        assertEquals(chapter.getString(R.string.you_are_not_allow_to_more_attempt), snackbar(chapter));
        assertNull(shadowOf(chapter).getNextStartedActivity());
        assertEquals(2, backend.table("material_attempts").size());

        // Downloading still works with no attempts left. The file is saved under the material name
        // with no extension added and holds the uploaded bytes.
        rows(list).get(0).findViewById(R.id.download_img).performClick();
        File saved = new File(chapter.getFilesDir(), "Lens");
        waitUntil(() -> "Downloaded Lens".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("png", new String(Files.readAllBytes(saved.toPath())));
    }
}
