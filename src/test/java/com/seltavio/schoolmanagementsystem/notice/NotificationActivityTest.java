/*
 * Tests both tabs of NotificationActivity: the list of notifications and the device-permission
 * requests raised by students. requestTab signs in as user type "2", builds the screen and
 * switches to the request tab by calling its click handler, and requests returns that tab's
 * RecyclerView. A request is either seeded into device_requests or raised through
 * SecurityViewModel. Accept or decline then acts on the ticked rows, a snackbar reports the
 * outcome, and after an accept the screen finishes two seconds later.
 */
package com.seltavio.schoolmanagementsystem.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.seltavio.schoolmanagementsystem.BackendTest;
import com.seltavio.schoolmanagementsystem.Activity.Notification.view.NotificationActivity;
import com.seltavio.schoolmanagementsystem.R;
import com.seltavio.schoolmanagementsystem.ui.Home.viewmodel.SecurityViewModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class NotificationActivityTest extends BackendTest {

    /**
     * Every request test needs user type "2" on the request tab, so the sign-in and the tab switch
     * are both done here, before any list check.
     */
    private NotificationActivity requestTab() {
        signedInAs("2");
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        activity.onRequestPressed(activity.findViewById(R.id.btn_Request));
        return activity;
    }

    private static RecyclerView requests(NotificationActivity activity) {
        return activity.findViewById(R.id.request_rv_list);
    }

    @Test
    public void otherTabListsTheNotifications() {
        // Under user type "4" the notifications tab lists the seeded title and message, and
        // button_li is GONE.
        add("notifications", "notificationId", "9", "notificationTitle", "Holiday",
                "notificationMessage", "Closed on Friday", "addedDate", "2024-05-01");
        signedInAs("4");
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.notification_rv_list);
        waitUntil(() -> list.getAdapter() != null);

        assertEquals(List.of("Holiday"), texts(list, R.id.title_txt));
        assertEquals(List.of("Closed on Friday"), texts(list, R.id.desc_txt));
        assertEquals(View.GONE, activity.findViewById(R.id.button_li).getVisibility());
    }

    @Test
    public void acceptingATickedRequestGrantsItAndClosesTheScreen() {
        Map<String, Object> student = signedInAs("4");
        // Instead of seeding the table, a real request is raised through SecurityViewModel with
        // the student's auth id and token from signedInAs; the response must carry popup code "2"
        // before the test continues.
        SecurityViewModel security = new SecurityViewModel(RuntimeEnvironment.getApplication());
        security.fetchRequestDevicePermissionInfo((String) student.get("authId"),
                (String) student.get("authToken"), "4", "18", "device-1");
        assertEquals("2", await(security.getRequestSecurityBaseResponse()).getmPopup_code());

        NotificationActivity activity = requestTab();
        waitUntil(() -> requests(activity).getAdapter() != null);
        List<View> rows = rows(requests(activity));
        assertEquals(List.of("Student User"), texts(requests(activity), R.id.stud_name_txt));
        // Accept acts only on ticked rows, so the single row's checkbox is clicked first.
        rows.get(0).findViewById(R.id.select_stud_cb).performClick();
        activity.onAcceptPressed(activity.findViewById(R.id.btn_accept));
        waitUntil(() -> "Permission granted".equals(snackbar(activity)));

        assertEquals("granted", backend.table("device_requests").get(0).get("status"));
        // The screen is still open right after the snackbar; running the main looper for two
        // seconds lets the delayed finish fire.
        assertFalse(activity.isFinishing());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(activity.isFinishing());

        // A fresh request tab shows no rows and the no_data_found snackbar, so a granted request
        // is no longer listed.
        NotificationActivity after = requestTab();
        waitUntil(() -> snackbar(after) != null);
        assertEquals(after.getString(R.string.no_data_found), snackbar(after));
        assertEquals(0, rows(requests(after)).size());
    }

    @Test
    public void declineWithNobodyTickedChangesNothingAndStays() {
        add("device_requests", "studentId", "3", "studentName", "Student User",
                "studentContactNumber", "9000000004", "status", "pending");
        NotificationActivity activity = requestTab();
        waitUntil(() -> requests(activity).getAdapter() != null);
        // With nothing ticked, decline changes nothing: the status stays "pending", the snackbar
        // shows no_data_found and the screen has not finished after two seconds.
        activity.onDeclinePressed(activity.findViewById(R.id.btn_decline));
        waitUntil(() -> snackbar(activity) != null);

        assertEquals(activity.getString(R.string.no_data_found), snackbar(activity));
        assertEquals("pending", backend.table("device_requests").get(0).get("status"));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void searchFiltersTheRequestsByNameOrNumber() {
        add("device_requests", "studentId", "3", "studentName", "Asha Rao",
                "studentContactNumber", "9000000004", "status", "pending");
        add("device_requests", "studentId", "5", "studentName", "Ravi Kumar",
                "studentContactNumber", "9111111111", "status", "pending");
        NotificationActivity activity = requestTab();
        waitUntil(() -> requests(activity).getAdapter() != null);
        EditText search = activity.findViewById(R.id.serach_txt);

        // Filtering runs as soon as the text changes and ignores case on names, so "ravi" leaves
        // only the second seeded row. It also matches part of a contact number, so "90000" leaves
        // only the first row. Clearing the text brings both rows back.
        search.setText("ravi");
        assertEquals(List.of("Ravi Kumar"), texts(requests(activity), R.id.stud_name_txt));
        search.setText("90000");
        assertEquals(List.of("Asha Rao"), texts(requests(activity), R.id.stud_name_txt));
        search.setText("");
        assertEquals(2, rows(requests(activity)).size());
    }
}
