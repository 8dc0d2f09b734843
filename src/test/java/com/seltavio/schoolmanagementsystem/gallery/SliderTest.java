/*
 * Tests the banner slider screens and provides pickImage, which the book and gallery tests also
 * use to choose an image through a screen's chooser. The test adds a banner after a missing-image
 * error, sees it listed, and deletes it from the edit screen. The list is kept in an
 * ActivityController so it can be paused and resumed to reload after each change.
 */
package com.seltavio.schoolmanagementsystem.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.seltavio.schoolmanagementsystem.Activity.Slider.view.AddSilderActivity;
import com.seltavio.schoolmanagementsystem.Activity.Slider.view.SilderActivity;
import com.seltavio.schoolmanagementsystem.BackendTest;
import com.seltavio.schoolmanagementsystem.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

public class SliderTest extends BackendTest {

    /** Picks a small PNG from the gallery through the screen's image chooser (opened by chooser). */
    static void pickImage(Activity screen, int chooser) throws IOException {
        // A real 4 by 4 PNG is written so the screen has an actual file to read and upload.
        File png = File.createTempFile("pick", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        screen.findViewById(chooser).performClick();
        // The chooser opens a choice of sources, and galley_gallery_txt picks the gallery option.
        screen.findViewById(R.id.galley_gallery_txt).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Hands the file URI back as the picker's result, as a gallery app would.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // Image handling after the result is posted to the main looper, so it is run for 600 ms
        // before the caller goes on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    @Test
    public void adminAddsASliderImageSeesItListedAndDeletesIt() throws IOException {
        signedInAs("2");
        ActivityController<SilderActivity> controller = Robolectric.buildActivity(SilderActivity.class).setup();
        SilderActivity list = controller.get();
        RecyclerView banners = list.findViewById(R.id.banner_detail_rv_list);
        // The list must finish its first load before the add screen is opened.
        waitUntil(() -> banners.getAdapter() != null);

        list.findViewById(R.id.add_silder_fab).performClick();
        AddSilderActivity add = Robolectric.buildActivity(AddSilderActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        add.findViewById(R.id.edit_add_silder_fab).performClick();
        // Submitting with no image shows this exact snackbar and does not close the screen.
        assertEquals("Please select silder Image", snackbar(add));
        pickImage(add, R.id.img_layout);
        add.findViewById(R.id.edit_add_silder_fab).performClick();
        waitUntil(add::isFinishing);
        String image = (String) backend.table("banners").get(0).get("bannerImage");
        // The stored image name keeps the .png extension of the picked file. The name is passed as
        // the failure message.
        assertTrue(image, image.endsWith(".png"));

        // Pausing and resuming the list reloads it so the new banner shows as one row.
        controller.pause().resume();
        waitUntil(() -> rows(banners).size() == 1);
        rows(banners).get(0).findViewById(R.id.edit).performClick();
        AddSilderActivity edit = Robolectric.buildActivity(AddSilderActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // The delete icon is shown only when the screen is opened from a row's edit button.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.delete_banner_icon).getVisibility());
        edit.findViewById(R.id.delete_banner_icon).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(edit::isFinishing);
        assertTrue(backend.table("banners").isEmpty());
    }
}
