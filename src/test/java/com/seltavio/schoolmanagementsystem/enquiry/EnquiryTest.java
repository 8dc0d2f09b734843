/*
 * Drives the enquiry screens end to end through Robolectric against the backend that BackendTest
 * provides. The first test submits a filled form under one signed-in user, checks the stored row
 * and the delayed close, then switches user to list, open, text and delete that enquiry. The
 * second test submits the same form five times with fields filled in one by one and checks that
 * only the first failing field shows its message each time. Links.selected_batch_id is a static
 * field read by the screens, so each test sets it before building an activity.
 */
package com.seltavio.schoolmanagementsystem.enquiry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.seltavio.schoolmanagementsystem.Activity.Enquiry.view.AddEnquiryActivity;
import com.seltavio.schoolmanagementsystem.Activity.Enquiry.view.EnquiryDetailActivity;
import com.seltavio.schoolmanagementsystem.Activity.Enquiry.view.EnquiryListActivity;
import com.seltavio.schoolmanagementsystem.BackendTest;
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links;
import com.seltavio.schoolmanagementsystem.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** The enquiry screens: a student sends one, the admin lists, views and deletes it. */
public class EnquiryTest extends BackendTest {

    @Test
    public void studentEnquiryIsListedViewedAndDeletedByAdmin() {
        signedInAs("4");
        // The batch must be set before the form is built because the submitted row takes its
        // batchId from it, as the later "7 ..." assertion shows.
        Links.selected_batch_id = "7";
        AddEnquiryActivity add = Robolectric.buildActivity(AddEnquiryActivity.class).setup().get();
        fill(add, "Ravi Kumar", "9876543210", "12 Park Road", "Fees for class 10?");
        add.onSubmitPressed(add.findViewById(R.id.btn_submit));
        // The loading layout going back to GONE marks the end of the submit round trip, so the
        // stored row can be read only after this wait.
        waitUntil(() -> add.findViewById(R.id.loading_layout).getVisibility() == View.GONE);
        Map<String, Object> row = backend.table("inquiries").get(0);
        // All five stored fields are joined with single spaces so one assertion shows every
        // mismatch at once.
        assertEquals("7 Ravi Kumar 9876543210 12 Park Road Fees for class 10?", row.get("batchId") + " "
                + row.get("inquiryName") + " " + row.get("inquiryPhone") + " " + row.get("inquiryAddress") + " " + row.get("query"));
        assertEquals("Enquiry submitted", snackbar(add));
        // The screen stays open right after the snackbar and closes only once the main looper has
        // run for 2 seconds, so the close is posted with a delay of at most that long.
        assertFalse(add.isFinishing());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(add.isFinishing());

        signedInAs("2");
        EnquiryListActivity list = Robolectric.buildActivity(EnquiryListActivity.class).setup().get();
        RecyclerView today = list.findViewById(R.id.today_rv_list);
        RecyclerView all = list.findViewById(R.id.all_rv_list);
        // Both adapters are set only when the list load has finished, so the row checks below must
        // wait for both.
        waitUntil(() -> today.getAdapter() != null && all.getAdapter() != null);
        // The enquiry was created just now, so it must appear in both the today list and the all
        // list.
        for (RecyclerView rv : new RecyclerView[] {today, all}) {
            assertEquals(List.of("Ravi Kumar"), texts(rv, R.id.stud_name_txt));
            assertEquals(List.of("9876543210"), texts(rv, R.id.stud_no_txt));
        }
        TabLayout tabs = list.findViewById(R.id.enquiry_tab_layout);
        assertEquals("Today", tabs.getTabAt(0).getText().toString());
        // Selecting the second tab must swap which RecyclerView is shown, as the two visibility
        // checks below prove.
        tabs.getTabAt(1).select();
        assertEquals(View.VISIBLE, all.getVisibility());
        assertEquals(View.GONE, today.getVisibility());
        // getChildAt(0) is the first laid-out row of the all list, the one enquiry shown there.
        all.getChildAt(0).findViewById(R.id.view_img).performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(EnquiryDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The opened screen receives the row position and the list name as string extras, here "0"
        // and "all".
        assertEquals("0 all", opened.getStringExtra("selected_pos") + " " + opened.getStringExtra("type"));

        EnquiryDetailActivity detail = Robolectric.buildActivity(EnquiryDetailActivity.class, opened).setup().get();
        waitUntil(() -> detail.findViewById(R.id.loading_layout).getVisibility() == View.GONE);
        // The detail screen fills its four fields from the stored enquiry, so the same text that
        // was typed must come back.
        assertEquals("Ravi Kumar 9876543210 12 Park Road Fees for class 10?",
                text(detail.getWindow().getDecorView(), R.id.et_Name) + " " + text(detail.getWindow().getDecorView(), R.id.et_Mobile)
                        + " " + text(detail.getWindow().getDecorView(), R.id.et_address)
                        + " " + text(detail.getWindow().getDecorView(), R.id.et_your_quiry));
        detail.onMESPressed(detail.findViewById(R.id.mes_fab));
        // The message button starts an sms: intent addressed to the stored phone number.
        assertEquals("sms:9876543210", shadowOf(detail).getNextStartedActivity().getDataString());

        detail.onDeletePressed(detail.findViewById(R.id.delete_enquiry_rel));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The delete request finishes after the dialog closes, so the test waits for the screen to
        // finish before checking the table.
        waitUntil(detail::isFinishing);
        assertTrue(backend.table("inquiries").isEmpty());
    }

    @Test
    public void enquiryFormShowsTheFirstMissingFieldAndSendsNothing() {
        signedInAs("4");
        AddEnquiryActivity add = Robolectric.buildActivity(AddEnquiryActivity.class).setup().get();
        // Each row fills one more field than the row before. The third row gives only 5 digits, so
        // it passes the empty check but fails the length check.
        String[][] inputs = {{"", "", "", ""}, {"Ravi", "", "", ""}, {"Ravi", "98765", "", ""},
                {"Ravi", "9876543210", "", ""}, {"Ravi", "9876543210", "Road", ""}};
        // The error view expected for each input row. Both mobile cases use the same view and
        // differ only in their message.
        int[] shown = {R.id.et_Name_error, R.id.et_Mobile_error, R.id.et_Mobile_error, R.id.et_address_error, R.id.et_your_quiry_error};
        int[] messages = {R.string.name_error, R.string.mobile_error, R.string.mobile_lenght_error, R.string.address_error, R.string.query_error};
        int[] errors = {R.id.et_Name_error, R.id.et_Mobile_error, R.id.et_address_error, R.id.et_your_quiry_error};
        // The same screen is reused for all cases, so the blank checks also prove that a later
        // submit clears the error left by the one before.
        for (int c = 0; c < inputs.length; c++) {
            fill(add, inputs[c][0], inputs[c][1], inputs[c][2], inputs[c][3]);
            add.onSubmitPressed(add.findViewById(R.id.btn_submit));
            for (int error : errors) {
                // For case 2, "98765", only et_Mobile_error holds the mobile_lenght_error text and
                // the other three error views must read "".
                String expected = error == shown[c] ? add.getString(messages[c]) : "";
                assertEquals(expected, text(add.getWindow().getDecorView(), error));
            }
        }
        // No case passes validation, so the loading layout never appears and the table stays
        // empty.
        assertEquals(View.GONE, add.findViewById(R.id.loading_layout).getVisibility());
        assertTrue(backend.table("inquiries").isEmpty());
    }

    /**
     * Casting to TextView covers the form's input fields, since EditText is a TextView. Both tests
     * use this to overwrite all four fields on each call.
     */
    private static void fill(Activity activity, String name, String mobile, String address, String query) {
        ((TextView) activity.findViewById(R.id.et_Name)).setText(name);
        ((TextView) activity.findViewById(R.id.et_Mobile)).setText(mobile);
        ((TextView) activity.findViewById(R.id.et_address)).setText(address);
        ((TextView) activity.findViewById(R.id.et_your_quiry)).setText(query);
    }
}
