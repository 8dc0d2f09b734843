/*
 * Drives the batch screens as a signed-in user against rows added to the backend tables, and
 * checks what each tap starts or stores. Each test signs in, seeds rows, loads the home batch list
 * into Links.batch_list where needed, then builds activities with Robolectric. It follows the
 * intents they start, building the next screen from each captured intent. Purchases are completed
 * by calling onPaymentSuccess directly, and their effect is read back from the subscriptions
 * table. Links fields are static, so each test sets them before building the screens that read
 * them.
 */
package com.seltavio.schoolmanagementsystem.batch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.seltavio.schoolmanagementsystem.Activity.Batch.view.AllBatchListActivity;
import com.seltavio.schoolmanagementsystem.Activity.Batch.view.FreeStudyMaterialActivity;
import com.seltavio.schoolmanagementsystem.Activity.Batch.view.PurchaseBatchListActivity;
import com.seltavio.schoolmanagementsystem.Activity.Batch.view.ViewBatchActivity;
import com.seltavio.schoolmanagementsystem.Activity.Live.view.GetLiveClassActivity;
import com.seltavio.schoolmanagementsystem.Activity.StudyMaterial.view.PlayerActivity;
import com.seltavio.schoolmanagementsystem.Activity.StudyMaterial.view.SubjectActivity;
import com.seltavio.schoolmanagementsystem.BackendTest;
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links;
import com.seltavio.schoolmanagementsystem.R;
import com.seltavio.schoolmanagementsystem.ui.Home.viewmodel.BatchViewModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class BatchStoreTest extends BackendTest {

    /** The batch list the home screens (not in this area) load into Links.batch_list, which ViewBatchActivity reads. */
    private void homeLoadsBatches(String userType) {
        BatchViewModel home = new BatchViewModel(RuntimeEnvironment.getApplication());
        // Maps the user type to the signed-in user's id as the other tests use it: type "4" gives
        // "3", type "3" gives "2", anything else gives "1". For "4" the fetch therefore sends id
        // "3", token "token3" and institute "18", which matches the instituteId of the seeded
        // batches.
        String id = "4".equals(userType) ? "3" : "3".equals(userType) ? "2" : "1";
        home.fetchBatchListInfo(id, "token" + id, userType, "18");
        // The awaited response is stored before any activity is built, so ViewBatchActivity finds
        // the list when it starts.
        Links.batch_list = await(home.getBatchListBaseResponse()).getBatchListData();
    }

    /**
     * Taps select on the first row and builds ViewBatchActivity from the intent that tap started.
     * The grid must have at least one row and that row must be batch b1, or the extra check fails.
     */
    private ViewBatchActivity open(RecyclerView grid, android.app.Activity from) {
        rows(grid).get(0).findViewById(R.id.select_text).performClick();
        // getNextStartedActivity removes the intent it returns, so each started screen can be read
        // only once.
        Intent view = shadowOf(from).getNextStartedActivity();
        assertEquals("b1", view.getStringExtra("batch_id"));
        return Robolectric.buildActivity(ViewBatchActivity.class, view).setup().get();
    }

    @Test
    public void studentIsRefusedAnUnboughtBatchUntilTheyPayThenOpensItFromPurchased() {
        signedInAs("4");
        // Price 500 with offer price 400; the subscription check below expects 400, so the amount
        // charged is the offer price.
        add("batches", "batchId", "b1", "instituteId", "18", "batchName", "Maths", "batchType", "Private",
                "batchPrice", "500", "batchOfferPrice", "400", "batchExpiredTime", "3 Months", "batchDescription", "");
        // free material of each type, so that the batch screen's three list fetches answer without a snackbar
        add("demo_materials", "studyMaterialId", "m1", "batchId", "b1", "studyMaterialName", "Intro", "studyMaterialFileType", "Video Link");
        add("demo_materials", "studyMaterialId", "m2", "batchId", "b1", "studyMaterialName", "Notes", "studyMaterialFileType", "File");
        homeLoadsBatches("4");
        AllBatchListActivity all = Robolectric.buildActivity(AllBatchListActivity.class).setup().get();
        RecyclerView grid = all.findViewById(R.id.batch_class_rv);
        waitUntil(() -> grid.getAdapter() != null);
        // Exactly one row exists, and its buy label reads Buy because this student holds no
        // subscription yet.
        assertEquals("[Buy]", texts(grid, R.id.buy_text).toString());
        ViewBatchActivity batch = open(grid, all);
        // Both entries are tapped before any check. The snackbar must come from the study material
        // tap, and the null check below shows that neither tap started an activity, since a
        // started intent would still be queued.
        batch.findViewById(R.id.batch_content_rel).performClick();
        batch.findViewById(R.id.batch_study_material_rel).performClick();
        assertEquals("Please purchase this batch", snackbar(batch));
        assertNull(shadowOf(batch).getNextStartedActivity());

        // Tapping Buy only starts the payment step; nothing is stored until the success callback,
        // which the empty-table check confirms.
        rows(grid).get(0).findViewById(R.id.buy_text).performClick();
        assertTrue(backend.table("subscriptions").isEmpty());
        // The payment result is delivered by calling the callback directly with a payment id.
        all.onPaymentSuccess("pay_1");
        waitUntil(() -> !backend.table("subscriptions").isEmpty());
        assertEquals("400", backend.table("subscriptions").get(0).get("subscriptionAmount"));

        // The purchased list is read from the backend when this screen is built, so it holds the
        // batch bought above.
        PurchaseBatchListActivity mine = Robolectric.buildActivity(PurchaseBatchListActivity.class).setup().get();
        RecyclerView bought = mine.findViewById(R.id.batch_class_rv);
        waitUntil(() -> bought.getAdapter() != null);
        assertEquals("[Maths]", texts(bought, R.id.batch_txt).toString());
        batch = open(bought, mine);
        // With a subscription in place, the same study material tap now opens SubjectActivity
        // instead of showing the refusal snackbar.
        batch.findViewById(R.id.batch_study_material_rel).performClick();
        assertEquals(SubjectActivity.class.getName(), shadowOf(batch).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aBatchAddedAfterTheHomeLoadedIsTheOneViewAllOpens() {
        signedInAs("2");
        // Only b0 exists when the home list is loaded below, so Links.batch_list holds Physics
        // alone.
        add("batches", "batchId", "b0", "instituteId", "18", "batchName", "Physics", "batchType", "Free", "batchOfferPrice", "", "batchDescription", "");
        homeLoadsBatches("2");
        // b1 is added after the home load and so is absent from Links.batch_list.
        add("batches", "batchId", "b1", "instituteId", "18", "batchName", "Maths", "batchType", "Free", "batchOfferPrice", "", "batchDescription", "");
        AllBatchListActivity all = Robolectric.buildActivity(AllBatchListActivity.class).setup().get();
        RecyclerView grid = all.findViewById(R.id.batch_class_rv);
        waitUntil(() -> grid.getAdapter() != null);
        // The second row is b1, while Links.batch_list has no entry at index 1.
        rows(grid).get(1).findViewById(R.id.select_text).performClick();
        ViewBatchActivity batch = Robolectric.buildActivity(ViewBatchActivity.class, shadowOf(all).getNextStartedActivity()).setup().get();
        // Both the title and the selected id are b1's, so the opened screen follows the tapped row
        // and not the older home list.
        assertEquals("Maths", text(batch, R.id.tvTitle));
        assertEquals("b1", Links.selected_batch_id);
    }

    @Test
    public void adminAddsFreeMaterialThatOpensInThePlayerAndDeletesIt() {
        signedInAs("2");
        add("batches", "batchId", "b1", "instituteId", "18", "batchName", "Maths", "batchType", "Private",
                "batchPrice", "500", "batchOfferPrice", "400", "batchExpiredTime", "3 Months", "batchDescription", "");
        homeLoadsBatches("2");
        ActivityController<ViewBatchActivity> controller = Robolectric.buildActivity(ViewBatchActivity.class,
                intent(ViewBatchActivity.class, "batch_id", "b1", "type", "0")).setup();
        ViewBatchActivity batch = controller.get();
        batch.findViewById(R.id.free_material_rel).performClick();
        batch.findViewById(R.id.add_detail_fab).performClick();
        FreeStudyMaterialActivity add = Robolectric.buildActivity(FreeStudyMaterialActivity.class,
                shadowOf(batch).getNextStartedActivity()).setup().get();
        ((EditText) add.findViewById(R.id.et_material_name)).setText("Intro");
        ((Spinner) add.findViewById(R.id.select_file_type_sp)).setSelection(1);
        // Idling runs the work that the spinner selection posted before the link field is filled
        // and the form is submitted.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) add.findViewById(R.id.et_video_link)).setText("https://videos.example/intro");
        add.findViewById(R.id.btn_submit).performClick();
        // The form finishes once the save completes, so waiting on isFinishing also waits for the
        // stored row.
        waitUntil(add::isFinishing);
        assertEquals("b1", backend.table("demo_materials").get(0).get("batchId"));

        // Pausing and resuming the kept screen makes it fetch the material list again, which now
        // holds the new row.
        controller.pause().resume();
        RecyclerView materials = batch.findViewById(R.id.all_material_rv);
        waitUntil(() -> materials.getAdapter() != null && materials.getAdapter().getItemCount() == 1);
        View row = rows(materials).get(0);
        // The row is tapped before the player entry, and the started intent carries the link saved
        // through the form.
        row.performClick();
        batch.findViewById(R.id.player1_txt).performClick();
        Intent player = shadowOf(batch).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("https://videos.example/intro", player.getStringExtra("Url_link"));
        // Delete acts on the same row view; both the table and the visible list must become empty.
        row.findViewById(R.id.delete_material_txt).performClick();
        waitUntil(() -> backend.table("demo_materials").isEmpty());
        waitUntil(() -> rows(materials).isEmpty());
    }

    @Test
    public void teacherSeesOnlyTheModulesAssignedToThemAndOpensOne() {
        signedInAs("3");
        add("batches", "batchId", "b1", "instituteId", "18", "batchName", "Maths", "batchType", "Free", "batchDescription", "");
        // Teacher "2" is assigned batch b1 with modules "2,3", which the module list shows as
        // Study Material and Live Classes, in that order.
        add("teacher_batches", "teacherId", "2", "batchId", "b1", "teacherBatchModule", "2,3");
        homeLoadsBatches("3");
        ViewBatchActivity batch = Robolectric.buildActivity(ViewBatchActivity.class,
                intent(ViewBatchActivity.class, "batch_id", "b1", "type", "0")).setup().get();
        // batch_first_li is hidden for this teacher, leaving only the assigned modules.
        assertEquals(View.GONE, batch.findViewById(R.id.batch_first_li).getVisibility());
        RecyclerView modules = batch.findViewById(R.id.batch_module_rv);
        assertEquals("[Study Material, Live Classes]", texts(modules, R.id.module_txt).toString());
        // Index 1 is Live Classes, so the tap opens GetLiveClassActivity.
        rows(modules).get(1).performClick();
        assertEquals(GetLiveClassActivity.class.getName(), shadowOf(batch).getNextStartedActivity().getComponent().getClassName());
    }
}
