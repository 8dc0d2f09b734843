/*
 * Checks that an announcement created from AnnouncemnetLsitActivity under user type "3" is stored
 * with the selected batch id, while a seeded row for batch "0" stays unchanged. It reuses
 * MSGListActivityTest.submit because both screens use the same bottom-sheet view ids.
 */
package com.seltavio.schoolmanagementsystem.notice;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.seltavio.schoolmanagementsystem.BackendTest;
import com.seltavio.schoolmanagementsystem.Activity.Announcement.view.AnnouncemnetLsitActivity;
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links;
import com.seltavio.schoolmanagementsystem.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

public class AnnouncemnetLsitActivityTest extends BackendTest {

    @Test
    public void announcementIsAddedUnderTheSelectedBatchOnly() {
        add("announcements", "announcementId", "7", "batchId", "0",
                "announcementTitle", "To all", "announcementDescription", "Everyone");
        Links.selected_batch_id = "12";
        signedInAs("3");
        AnnouncemnetLsitActivity activity = Robolectric.buildActivity(AnnouncemnetLsitActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.announcement_detail_rv_list);
        waitUntil(() -> snackbar(activity) != null);

        // The click handler is called directly with the fab view instead of going through
        // performClick.
        activity.addAnnocement(activity.findViewById(R.id.announcement_detail_fab));
        MSGListActivityTest.submit("Test on Monday", "Chapters 1-3");
        waitUntil(() -> texts(list, R.id.title_txt).equals(List.of("Test on Monday")));
        // The new row is appended after the seeded one, so index 1 holds batch "12" and index 0
        // still holds "0"; the list shows only the new announcement.
        assertEquals("12", backend.table("announcements").get(1).get("batchId"));
        assertEquals("0", backend.table("announcements").get(0).get("batchId"));
    }
}
