/*
 * Covers the gallery screens in the same way as the book tests: a user adds a named photo and
 * another user opens it in the image viewer, while an admin renames and then deletes a seeded
 * photo. Which screen a tap on a gallery tile opens depends on who is signed in: a viewer for one
 * user and the editor for the other. Images are picked through SliderTest.pickImage.
 */
package com.seltavio.schoolmanagementsystem.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltavio.schoolmanagementsystem.Activity.Gallery.view.AddGalleryActivity;
import com.seltavio.schoolmanagementsystem.Activity.Gallery.view.GalleryActivity;
import com.seltavio.schoolmanagementsystem.Activity.StudyMaterial.view.MaterialShowActivity;
import com.seltavio.schoolmanagementsystem.BackendTest;
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links;
import com.seltavio.schoolmanagementsystem.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.Map;

public class GalleryTest extends BackendTest {

    /** Submits the open editor and waits until it closes (1.5 s after the stand-in answered). */
    static void submitAndWait(AddGalleryActivity editor) {
        // Recording the current snackbar text, or "null" when there is none, lets the wait below
        // ignore a message already on screen.
        String before = String.valueOf(snackbar(editor));
        editor.findViewById(R.id.btn_submit).performClick();
        waitUntil(() -> snackbar(editor) != null && !snackbar(editor).equals(before));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(editor.isFinishing());
    }

    @Test
    public void teacherAddsAPhotoThatAStudentOpensInTheViewer() throws IOException {
        Links.selected_batch_id = "5";
        signedInAs("3");
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        gallery.findViewById(R.id.gallery_detail_fab).performClick();
        AddGalleryActivity add = Robolectric.buildActivity(AddGalleryActivity.class,
                shadowOf(gallery).getNextStartedActivity()).setup().get();
        // An empty name is checked first and is shown in et_name_error rather than in a snackbar.
        add.findViewById(R.id.btn_submit).performClick();
        assertEquals(add.getString(R.string.name_error), text(add, R.id.et_name_error));
        ((EditText) add.findViewById(R.id.et_name)).setText("Annual day");
        SliderTest.pickImage(add, R.id.img_layout);
        submitAndWait(add);
        Map<String, Object> stored = backend.table("gallery").get(0);
        assertEquals("5", stored.get("batchId"));
        // The batchId comes from Links.selected_batch_id, which was set before the screens were
        // built.
        assertEquals("Annual day", stored.get("galleryName"));

        signedInAs("4");
        GalleryActivity student = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        RecyclerView grid = student.findViewById(R.id.gallery_rv);
        waitUntil(() -> grid.getAdapter() != null);
        // The add button is hidden for the second user.
        assertEquals(View.GONE, student.findViewById(R.id.gallery_detail_fab).getVisibility());
        assertEquals(List.of("Annual day"), texts(grid, R.id.gallery_txt));
        rows(grid).get(0).findViewById(R.id.gallery_rel).performClick();
        Intent open = shadowOf(student).getNextStartedActivity();
        assertEquals(MaterialShowActivity.class.getName(), open.getComponent().getClassName());
        // The viewer is told through the File_Type extra to show a photo.
        assertEquals("Photo", open.getStringExtra("File_Type"));
        MaterialShowActivity viewer = Robolectric.buildActivity(MaterialShowActivity.class, open).setup().get();
        ImageView image = viewer.findViewById(R.id.material_img);
        // Loading the image is asynchronous, and it is done once the ImageView holds a decoded
        // BitmapDrawable.
        waitUntil(() -> image.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void adminRenamesAPhotoThenDeletesIt() {
        Links.selected_batch_id = "5";
        add("gallery", "galleryId", "7", "batchId", "5", "galleryName", "Sports", "galleryImage", "");
        signedInAs("2");
        ActivityController<GalleryActivity> screen = Robolectric.buildActivity(GalleryActivity.class).setup();
        GalleryActivity gallery = screen.get();
        RecyclerView grid = gallery.findViewById(R.id.gallery_rv);
        waitUntil(() -> grid.getAdapter() != null);
        // For this user the same tile tap opens the editor, prefilled from the row, instead of the
        // viewer.
        rows(grid).get(0).findViewById(R.id.gallery_rel).performClick();
        Intent edit = shadowOf(gallery).getNextStartedActivity();
        AddGalleryActivity editor = Robolectric.buildActivity(AddGalleryActivity.class, edit).setup().get();
        assertEquals("Sports", ((EditText) editor.findViewById(R.id.et_name)).getText().toString());
        ((EditText) editor.findViewById(R.id.et_name)).setText("Sports day");
        submitAndWait(editor);
        assertEquals("Sports day", backend.table("gallery").get(0).get("galleryName"));

        // The saved editor has finished, so a fresh one built from the same intent is used for the
        // delete.
        AddGalleryActivity again = Robolectric.buildActivity(AddGalleryActivity.class, edit).setup().get();
        again.findViewById(R.id.gallery_delete_rel).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> backend.table("gallery").isEmpty());
        // Resuming the gallery screen reloads it, and the deleted tile must then be gone.
        screen.pause().resume();
        waitUntil(() -> rows(grid).isEmpty());
    }
}
