/*
 * Checks the batch content screen, StudyMaterialTActivity, for a student and for an admin, using
 * rows seeded into the backend tables that BackendTest exposes. open seeds one folder and two
 * materials for batch 12, signs in and builds the screen from an intent carrying the batch name,
 * price and purchase flag. Each test therefore sees one video link at the top level and one file
 * inside folder 8. The tests follow the subscription payment, the folder filter, note editing,
 * and, for a bought batch, how a video link becomes a stream for playing and downloading.
 */
package com.seltavio.schoolmanagementsystem.material;

import static com.seltavio.schoolmanagementsystem.material.SubjectActivityTest.fill;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.seltavio.schoolmanagementsystem.Activity.StudyMaterial.view.ActivityStudyTMaterial;
import com.seltavio.schoolmanagementsystem.Activity.StudyMaterial.view.PlayerActivity;
import com.seltavio.schoolmanagementsystem.Activity.StudyMaterial.view.StudyMaterialTActivity;
import com.seltavio.schoolmanagementsystem.BackendTest;
import com.seltavio.schoolmanagementsystem.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

public class BatchContentTest extends BackendTest {

    private StudyMaterialTActivity open(String userType) {
        // By default the batch is not purchased and the video link is a plain address.
        return open(userType, "false", "https://video.example/1");
    }

    private StudyMaterialTActivity open(String userType, String purchased, String link) {
        add("folders", "folderId", "8", "batchId", "12", "chapterId", "0", "folderName", "Unit 1");
        // The video sits at folder 0, the top level, so it is listed before any folder chip is
        // chosen.
        add("study_materials", "studyMaterialId", "40", "batchId", "12", "chapterId", "0", "folderId", "0",
                "subFolderId", "0", "subSubFolderId", "0", "studyMaterialName", "Lecture 1", "studyMaterialFileType", "video link",
                "studyMaterialAttempts", "0", "studyMaterialFile", link, "studyMaterialFileThumbnail", "");
        // The file sits in folder 8, Unit 1, so the admin test finds it only after choosing that
        // chip.
        add("study_materials", "studyMaterialId", "41", "batchId", "12", "chapterId", "0", "folderId", "8",
                "subFolderId", "0", "subSubFolderId", "0", "studyMaterialName", "Formulae", "studyMaterialFileType", "file",
                "studyMaterialAttempts", "0", "studyMaterialFile", "", "studyMaterialFileThumbnail", "");
        signedInAs(userType);
        // Purchase_status is passed as the string "true" or "false", and Batch_price "499" feeds
        // the buy button's label.
        return Robolectric.buildActivity(StudyMaterialTActivity.class, intent(StudyMaterialTActivity.class, "Batch_id", "12",
                "Batch_name", "JEE", "Batch_price", "499", "Purchase_status", purchased, "Module_id", "2")).setup().get();
    }

    @Test
    public void studentSeesTheBatchLockedUntilOnlyThePaymentRecordsTheSubscription() {
        StudyMaterialTActivity activity = open("4");
        RecyclerView videos = activity.findViewById(R.id.video_study_material_rv);
        waitUntil(() -> texts(videos, R.id.folder_name).equals(List.of("Lecture 1")));
        assertEquals("JEE", text(activity, R.id.tvTitle_sub_sub));
        assertEquals(View.GONE, activity.findViewById(R.id.add_subject_rel).getVisibility());
        Button buy = activity.findViewById(R.id.btnContinue);
        assertEquals(View.VISIBLE, buy.getVisibility());
        // The label is built from Batch_price: 499 gives "Buy Now for ₹ 499/-".
        assertEquals("Buy Now for ₹ 499/-", buy.getText().toString());

        rows(videos).get(0).findViewById(R.id.batch_class_cv).performClick();
        // An unbought batch starts no screen when a video row is clicked.
        assertNull(shadowOf(activity).getNextStartedActivity());
        buy.performClick();
        // Idling runs whatever the buy click posted. The table is still empty afterwards, so the
        // click alone records no subscription.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(backend.table("subscriptions").isEmpty());

        // The payment callback is called directly with id pay_1, and this call is what sends the
        // subscription. Its key comes from that id, and its amount and batch come from the intent
        // extras.
        activity.onPaymentSuccess("pay_1");
        waitUntil(() -> !backend.table("subscriptions").isEmpty());
        Map<String, Object> subscription = backend.table("subscriptions").get(0);
        // The recorded studentId is "3", not the user type "4" passed when signing in.
        assertEquals("3", subscription.get("studentId"));
        assertEquals("12", subscription.get("batchId"));
        assertEquals("pay_1", subscription.get("subscriptionKey"));
        assertEquals("499", subscription.get("subscriptionAmount"));
    }

    @Test
    public void adminAddsAFolderFiltersByItAndEditsANote() {
        StudyMaterialTActivity activity = open("2");
        activity.findViewById(R.id.btn_add_chapter).performClick();
        // fill, shared from SubjectActivityTest, takes the name field, the text and the submit
        // button of the sheet the add button opened.
        fill(R.id.et_folder_name, "Unit 2", R.id.btn_submit_folder_rel);
        RecyclerView chips = activity.findViewById(R.id.folder_rv);
        waitUntil(() -> texts(chips, R.id.btn_folder).equals(List.of("Unit 1", "Unit 2")));
        // The new folder is row 1, behind the seeded Unit 1, and carries chapterId "0" like it.
        assertEquals("0", backend.table("folders").get(1).get("chapterId"));

        // Choosing the Unit 1 chip filters materials to folder 8, and the second tab shows notes.
        // So only Formulae is listed, and Lecture 1 at folder 0 is not.
        rows(chips).get(0).findViewById(R.id.btn_folder).performClick();
        TabLayout tabs = activity.findViewById(R.id.study_material_tab_layout2);
        tabs.selectTab(tabs.getTabAt(1));
        RecyclerView notes = activity.findViewById(R.id.notes_study_material_rv);
        assertEquals(View.VISIBLE, notes.getVisibility());
        waitUntil(() -> texts(notes, R.id.folder_name).equals(List.of("Formulae")));

        rows(notes).get(0).findViewById(R.id.edit_icon).performClick();
        ActivityStudyTMaterial form = Robolectric.buildActivity(ActivityStudyTMaterial.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // The edit form is built from the intent the edit icon started. Idling lets its posted
        // setup fill the fields before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Formulae", ((EditText) form.findViewById(R.id.et_material_name)).getText().toString());
        // A stored attempts value of "0" shows as Unlimited in the spinner and is saved back as
        // "0".
        assertEquals("Unlimited", ((Spinner) form.findViewById(R.id.select_attemate_sp)).getSelectedItem());
        ((EditText) form.findViewById(R.id.et_material_name)).setText("Formulae 2");
        form.findViewById(R.id.btnsignup).performClick();
        waitUntil(form::isFinishing);
        // Row 1 is Formulae because of the seeding order; its folder stays 8 after the edit.
        Map<String, Object> note = backend.table("study_materials").get(1);
        assertEquals("Formulae 2", note.get("studyMaterialName"));
        assertEquals("8", note.get("folderId"));
        assertEquals("0", note.get("studyMaterialAttempts"));
    }

    /** A bought batch's video link to the stand-in's watch page of an uploaded video, clicked once listed. */
    private StudyMaterialTActivity click(String video, int id) {
        // Swapping the path segment turns the uploaded file's address into a watch-page address.
        // The purchase flag is true so that clicks act.
        StudyMaterialTActivity activity = open("4", "true", video.replace("/app/uploads/", "/watch?v="));
        RecyclerView videos = activity.findViewById(R.id.video_study_material_rv);
        // Waiting for the row keeps the click from landing on an empty list.
        waitUntil(() -> texts(videos, R.id.folder_name).equals(List.of("Lecture 1")));
        rows(videos).get(0).findViewById(id).performClick();
        return activity;
    }

    @Test
    public void studentsVideoLinkPlaysInPlayer1FromTheStreamItsPageNames() {
        String video = backend.upload("lesson.mp4", "video".getBytes());
        StudyMaterialTActivity activity = click(video, R.id.batch_class_cv);
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // The media item is set only once the link has been resolved, so it is awaited before its
        // URI is read.
        waitUntil(() -> player.getExoPlayer().getCurrentMediaItem() != null);
        // The expected URI is the uploaded file's address with ?itag=22 appended, not the
        // watch-page address the row holds.
        assertEquals(Uri.parse(video + "?itag=22"), player.getExoPlayer().getCurrentMediaItem().localConfiguration.uri);
    }

    @Test
    public void studentsDownloadOfAVideoLinkSavesTheStreamItsPageNames() throws IOException {
        String video = backend.upload("lesson.mp4", "video bytes".getBytes());
        StudyMaterialTActivity activity = click(video, R.id.download_img);
        // The saved file is named after the material with .mp4 added, and holds exactly the
        // uploaded bytes.
        waitUntil(() -> ShadowToast.showedToast("Downloaded Lecture 1.mp4"));
        assertArrayEquals("video bytes".getBytes(), Files.readAllBytes(new File(activity.getFilesDir(), "Lecture 1.mp4").toPath()));
    }
}
