/*
 * Tests MSGListActivity, whose messages go to everyone and are stored in the announcements table
 * with batchId "0". One test adds, edits and deletes a message through the bottom sheet, one
 * checks the order of field validation, and one checks that user type "4" gets a read-only list.
 * The static submit helper fills title and description in the dialog shown most recently and
 * clicks submit; AnnouncemnetLsitActivityTest reuses it.
 */
package com.seltavio.schoolmanagementsystem.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltavio.schoolmanagementsystem.BackendTest;
import com.seltavio.schoolmanagementsystem.Activity.MSG.MSGListActivity;
import com.seltavio.schoolmanagementsystem.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

public class MSGListActivityTest extends BackendTest {

    /** Fills the open bottom sheet and submits it. */
    static Dialog submit(String title, String desc) {
        // The sheet must already be open. Both fields are written on every call, so a second call
        // on the same sheet replaces what the first one typed. The sheet is returned so a caller
        // can check its error labels.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.et_announcement_title)).setText(title);
        ((EditText) sheet.findViewById(R.id.et_announcement_desc)).setText(desc);
        sheet.findViewById(R.id.btn_submit_announcement_rel).performClick();
        return sheet;
    }

    @Test
    public void messageToAllIsAddedEditedAndDeleted() {
        signedInAs("2");
        MSGListActivity activity = Robolectric.buildActivity(MSGListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.msg_detail_rv_list);
        // Waiting for the first load's snackbar keeps the initial empty fetch from racing the add.
        waitUntil(() -> snackbar(activity) != null);

        activity.findViewById(R.id.msg_detail_fab).performClick();
        submit("Fees", "Due on 5th");
        waitUntil(() -> texts(list, R.id.title_txt).equals(List.of("Fees")));
        Map<String, Object> stored = backend.table("announcements").get(0);
        // Messages from this screen are tied to no batch: the stored batchId is "0".
        assertEquals("0", stored.get("batchId"));
        assertEquals("Due on 5th", stored.get("announcementDescription"));

        // The edit icon reopens the sheet filled with the stored values and with its header set to
        // the edit string; submitting updates the same row, so the table keeps one entry.
        rows(list).get(0).findViewById(R.id.edit_img).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.edit_announcemnet),
                ((TextView) sheet.findViewById(R.id.announcemnet_header_txt)).getText().toString());
        assertEquals("Due on 5th", ((EditText) sheet.findViewById(R.id.et_announcement_desc)).getText().toString());
        submit("Fees due", "Due on 10th");
        waitUntil(() -> texts(list, R.id.title_txt).equals(List.of("Fees due")));
        assertEquals(1, backend.table("announcements").size());
        assertEquals("Due on 10th", backend.table("announcements").get(0).get("announcementDescription"));

        rows(list).get(0).findViewById(R.id.edit_img).performClick();
        // The delete control is visible when the sheet is opened for an existing message. Deleting
        // needs the alert's positive button, and the test waits until both the table and the list
        // are empty.
        View delete = ShadowDialog.getLatestDialog().findViewById(R.id.delete_announcemnet_rel);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> backend.table("announcements").isEmpty() && rows(list).isEmpty());
    }

    @Test
    public void sheetNeedsATitleThenADescriptionAndSendsNothingWithout() {
        signedInAs("2");
        MSGListActivity activity = Robolectric.buildActivity(MSGListActivity.class).setup().get();
        activity.findViewById(R.id.msg_detail_fab).performClick();

        // Fields are checked one at a time: an empty title shows the title error, then a title
        // with an empty description shows the description error, and the sheet stays open
        // throughout.
        Dialog sheet = submit("", "Due on 5th");
        assertEquals(activity.getString(R.string.announcement_title_error),
                ((TextView) sheet.findViewById(R.id.et_announcement_title_error)).getText().toString());
        submit("Fees", "");
        assertEquals(activity.getString(R.string.announcement_desc_error),
                ((TextView) sheet.findViewById(R.id.et_announcement_desc_error)).getText().toString());
        assertTrue(sheet.isShowing());
        // Waiting for the snackbar lets any request arrive before the table is checked to be still
        // empty.
        waitUntil(() -> snackbar(activity) != null);
        assertTrue(backend.table("announcements").isEmpty());
    }

    @Test
    public void studentSeesMessagesWithoutAddOrEdit() {
        add("announcements", "announcementId", "7", "batchId", "0",
                "announcementTitle", "Fees", "announcementDescription", "Due on 5th");
        signedInAs("4");
        MSGListActivity activity = Robolectric.buildActivity(MSGListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.msg_detail_rv_list);
        // An attached adapter means the seeded message has loaded; for user type "4" the row's
        // edit icon and the add fab must be GONE.
        waitUntil(() -> list.getAdapter() != null);

        assertEquals(List.of("Fees"), texts(list, R.id.title_txt));
        assertEquals(View.GONE, rows(list).get(0).findViewById(R.id.edit_img).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.msg_detail_fab).getVisibility());
    }
}
