/*
 * Exercises the batch list under a module, as admin and as student. It covers adding, editing and
 * deleting a batch through the form, buying one through the payment callback, and listing live
 * batches from the home screen. Each step builds the next screen from the intent the previous one
 * started, and results are read back from the backend tables. Where the list must reload after a
 * form closes, its controller is kept and then paused and resumed.
 */
package com.seltavio.schoolmanagementsystem.batch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.seltavio.schoolmanagementsystem.Activity.Admin.view.HomeTotalActivity;
import com.seltavio.schoolmanagementsystem.Activity.Batch.view.AddBatchClassTActivity;
import com.seltavio.schoolmanagementsystem.Activity.Batch.view.BatchClassTActivity;
import com.seltavio.schoolmanagementsystem.Activity.StudyMaterial.view.StudyMaterialTActivity;
import com.seltavio.schoolmanagementsystem.BackendTest;
import com.seltavio.schoolmanagementsystem.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

public class ModuleBatchTest extends BackendTest {

    @Test
    public void adminAddsEditsAndDeletesABatchOfAModule() {
        signedInAs("2");
        // module_id "3" travels from this intent through the add form into the stored row's
        // moduleId.
        ActivityController<BatchClassTActivity> controller = Robolectric.buildActivity(BatchClassTActivity.class,
                intent(BatchClassTActivity.class, "module_id", "3")).setup();
        BatchClassTActivity list = controller.get();
        list.findViewById(R.id.batch_class_detail_fab).performClick();
        Intent addIntent = shadowOf(list).getNextStartedActivity();
        AddBatchClassTActivity add = Robolectric.buildActivity(AddBatchClassTActivity.class, addIntent).setup().get();
        ((EditText) add.findViewById(R.id.et_batch_class_name)).setText("Mock tests");
        ((Spinner) add.findViewById(R.id.select_batch_type_sp)).setSelection(1);
        // Spinner selection 1 stores batchType Free; idling lets the selection's posted work run
        // before submit.
        shadowOf(Looper.getMainLooper()).idle();
        add.findViewById(R.id.btn_submit).performClick();
        // The form finishes after a successful save, so this wait also waits for the row.
        waitUntil(add::isFinishing);
        assertEquals("3", backend.table("batches").get(0).get("moduleId"));
        assertEquals("Free", backend.table("batches").get(0).get("batchType"));

        // Resuming the kept list reloads it, so the new batch appears.
        controller.pause().resume();
        RecyclerView grid = list.findViewById(R.id.batch_class_rv);
        waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 1);
        View row = rows(grid).get(0);
        // A Free batch shows no buy label.
        assertEquals(View.GONE, row.findViewById(R.id.buy_text).getVisibility());
        row.findViewById(R.id.edit_batch_txt).performClick();
        AddBatchClassTActivity edit = Robolectric.buildActivity(AddBatchClassTActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // The edit form, opened from the row's edit action, comes prefilled with the stored name.
        assertEquals("Mock tests", text(edit, R.id.et_batch_class_name));
        edit.findViewById(R.id.delete_batch_rel).performClick();
        // Delete asks for confirmation; only after the positive button does the row disappear and
        // the form close.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(edit::isFinishing);
        assertTrue(backend.table("batches").isEmpty());
    }

    @Test
    public void studentPaysForAVideoCourseBatchAndItsModuleOpensAsBought() {
        signedInAs("4");
        // Offer price 300 against price 500; the subscription later records 300. The row's
        // moduleId "1" differs from the module_id "2" the list is opened with, yet the list still
        // shows this batch.
        add("batches", "batchId", "b7", "instituteId", "18", "batchName", "Algebra videos", "batchType", "Private",
                "batchPrice", "500", "batchOfferPrice", "300", "batchExpiredTime", "3 Months", "moduleId", "1");
        BatchClassTActivity list = Robolectric.buildActivity(BatchClassTActivity.class,
                intent(BatchClassTActivity.class, "module_id", "2")).setup().get();
        // A student gets no add button.
        assertEquals(View.GONE, list.findViewById(R.id.batch_class_detail_fab).getVisibility());
        RecyclerView grid = list.findViewById(R.id.batch_class_rv);
        waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 1);
        View row = rows(grid).get(0);
        row.findViewById(R.id.buy_text).performClick();
        // Tapping Buy only starts payment; nothing is stored before the callback.
        assertTrue(backend.table("subscriptions").isEmpty());

        list.onPaymentSuccess("pay_T1");
        waitUntil(() -> !backend.table("subscriptions").isEmpty());
        assertEquals("300", backend.table("subscriptions").get(0).get("subscriptionAmount"));
        // After payment, tapping the row opens StudyMaterialTActivity with the batch id and the
        // module id from the list's intent, not the row's "1".
        row.performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(StudyMaterialTActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("b7", open.getStringExtra("Batch_id"));
        assertEquals("2", open.getStringExtra("Module_id"));
    }

    @Test
    public void studentListsTheLiveBatchesWithAnUpcomingClass() {
        signedInAs("4");
        add("batches", "batchId", "b7", "instituteId", "18", "batchName", "Algebra live", "batchType", "Free", "moduleId", "1");
        add("batches", "batchId", "b8", "instituteId", "18", "batchName", "Geometry live", "batchType", "Free", "moduleId", "1");
        add("live_classes", "liveClassId", "31", "batchId", "b7", "status", "scheduled");
        // b7 has a scheduled class and b8 only a past one, so only b7 should be listed.
        add("live_classes", "liveClassId", "32", "batchId", "b8", "status", "past");
        HomeTotalActivity home = Robolectric.buildActivity(HomeTotalActivity.class).setup().get();
        // The home live-classes button starts the batch list, which is built from that intent.
        home.findViewById(R.id.live_classes_btn).performClick();
        BatchClassTActivity list = Robolectric.buildActivity(BatchClassTActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView grid = list.findViewById(R.id.batch_class_rv);
        // Waiting on the exact list checks both that Algebra live appears and that Geometry live
        // does not.
        waitUntil(() -> texts(grid, R.id.batch_txt).equals(List.of("Algebra live")));
    }
}
