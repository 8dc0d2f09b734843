/*
 * Two end-to-end tests drive the batch screens as a signed-in user of type "2" against the
 * per-test server. They check both what the screens show and the rows the server stores. The first
 * walks AddBatchClassActivity through its checks in order, offer price then validity. A banner
 * picked from the gallery then lets the batch be saved and listed by BatchClassActivity. The
 * second seeds one batch and moves a student into it and back out on BatchStudentListActivity,
 * watching both tabs' lists and the subscriptions table.
 */
package com.seltavio.schoolmanagementsystem.batch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.seltavio.schoolmanagementsystem.Activity.Batch.view.AddBatchClassActivity;
import com.seltavio.schoolmanagementsystem.Activity.Batch.view.BatchClassActivity;
import com.seltavio.schoolmanagementsystem.Activity.Batch.view.BatchStudentListActivity;
import com.seltavio.schoolmanagementsystem.BackendTest;
import com.seltavio.schoolmanagementsystem.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Map;

public class BatchManagementTest extends BackendTest {

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void adminAddsAPaidBatchWithABannerOnlyWithAnOfferNotAboveThePrice() throws IOException {
        signedInAs("2");
        AddBatchClassActivity add = Robolectric.buildActivity(AddBatchClassActivity.class,
                intent(AddBatchClassActivity.class, "Edit", "no", "position", "0", "type", "0")).setup().get();
        type(add, R.id.et_batch_class_name, "Physics");
        ((Spinner) add.findViewById(R.id.select_batch_type_sp)).setSelection(2);
        // Idling delivers the spinner's selection callback before the prices are typed.
        shadowOf(Looper.getMainLooper()).idle();
        type(add, R.id.et_price, "500");
        // An offer of 600 above a price of 500 must be rejected.
        type(add, R.id.et_offer_price, "600");
        add.findViewById(R.id.btn_submit).performClick();
        assertEquals(add.getString(R.string.offer_batch_price_error), text(add, R.id.et_offer_price_error));
        // An empty batches table shows that the rejected form stored nothing.
        assertTrue(backend.table("batches").isEmpty());

        // 400 is below 500, so the offer check now passes and the next missing field is reported.
        type(add, R.id.et_offer_price, "400");
        // a paid batch needs a validity, though neither month nor date was chosen
        add.findViewById(R.id.btn_submit).performClick();
        assertEquals(add.getString(R.string.validity_error), text(add, R.id.select_validity_error));
        assertTrue(backend.table("batches").isEmpty());

        // Month validity with spinner position 3 is what the row later shows as "3 Months".
        add.findViewById(R.id.batch_type_month).performClick();
        ((Spinner) add.findViewById(R.id.select_validity_sp)).setSelection(3);
        // A real 4×4 PNG file is written so that the picked image can be decoded.
        File png = File.createTempFile("banner", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        add.findViewById(R.id.img_layout).performClick();
        add.findViewById(R.id.galley_gallery_txt).performClick();
        // The gallery intent the screen started is answered with the file's URI, as if the user
        // had chosen it.
        Intent pick = shadowOf(add).getNextStartedActivity();
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // Advancing the looper 600 ms runs tasks that the pick result scheduled for later, and the
        // idle then runs what they post.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        shadowOf(Looper.getMainLooper()).idle();
        add.findViewById(R.id.btn_submit).performClick();
        // This waits until the screen finishes itself after submit, so the assertions below read
        // what the server stored.
        waitUntil(add::isFinishing);

        Map<String, Object> batch = backend.table("batches").get(0);
        assertEquals("Private", batch.get("batchType"));
        assertEquals("400", batch.get("batchOfferPrice"));
        assertEquals("3 Months", batch.get("batchExpiredTime"));
        // Only non-emptiness is checked; the stored banner value isn't compared with the file.
        assertFalse(String.valueOf(batch.get("bannerImage")).isEmpty());

        // A fresh list screen reads from the same server, so the new batch must appear in it.
        BatchClassActivity list = Robolectric.buildActivity(BatchClassActivity.class).setup().get();
        RecyclerView grid = list.findViewById(R.id.batch_class_rv);
        waitUntil(() -> grid.getAdapter() != null);
        // One batch named Physics gives the list text "[Physics]".
        assertEquals("[Physics]", texts(grid, R.id.batch_txt).toString());
    }

    @Test
    public void adminAssignsAStudentToABatchByHandThenRemovesThem() {
        signedInAs("2");
        // The batch is seeded with instituteId "18", the same id signedInAs stores.
        add("batches", "batchId", "b1", "instituteId", "18", "batchName", "Maths", "batchType", "Private");
        BatchStudentListActivity screen = Robolectric.buildActivity(BatchStudentListActivity.class,
                intent(BatchStudentListActivity.class, "Batch_id", "b1", "Batch_Amount", "400")).setup().get();
        RecyclerView out = screen.findViewById(R.id.batchout_student_rv_list);
        waitUntil(() -> out.getAdapter() != null);
        ((TabLayout) screen.findViewById(R.id.batch_tab_layout)).getTabAt(1).select();
        // After switching to tab 1, the count reads "1", the one seeded student listed outside the
        // batch.
        assertEquals("1", text(screen, R.id.no_stud));
        ((CheckBox) rows(out).get(0).findViewById(R.id.student_cb)).setChecked(true);
        screen.findViewById(R.id.delete_add_student_detail_fab).performClick();
        // With the box checked, the button adds the student, and the test waits for the
        // subscription row this creates.
        waitUntil(() -> !backend.table("subscriptions").isEmpty());

        // The seeded student's id is "3".
        assertEquals("3", backend.table("subscriptions").get(0).get("studentId"));
        RecyclerView in = screen.findViewById(R.id.batchin_student_rv_list);
        // Both lists refresh from the server, so the student moves from the out list to the in
        // list.
        waitUntil(() -> in.getAdapter() != null && in.getAdapter().getItemCount() == 1);
        waitUntil(() -> out.getAdapter().getItemCount() == 0);
        ((TabLayout) screen.findViewById(R.id.batch_tab_layout)).getTabAt(0).select();
        ((CheckBox) rows(in).get(0).findViewById(R.id.student_cb)).setChecked(true);
        screen.findViewById(R.id.delete_add_student_detail_fab).performClick();
        // Checking the student on tab 0 and pressing the same button removes them, which empties
        // the in list and the subscriptions table.
        waitUntil(() -> rows(in).isEmpty());
        assertTrue(backend.table("subscriptions").isEmpty());
    }
}
