/*
 * Covers the admin, student and teacher home screens by seeding batches, banners and teacher batch
 * rows, signing in as a user type and building a home with home(), which waits for the batch
 * list's adapter. open() clicks a view and reports the class name of the screen it started, so
 * id-to-screen tables can be checked in a loop. Payment is completed by calling each screen's
 * onPaymentSuccess directly, after which the test polls the subscriptions table and the list's buy
 * button. Static Links fields carry the selected batch and amount between screens, so they are
 * reset before every test.
 */
package com.seltavio.schoolmanagementsystem.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.seltavio.schoolmanagementsystem.Activity.Admin.view.BatchPenDriverActivity;
import com.seltavio.schoolmanagementsystem.Activity.Admin.view.HomeActivity;
import com.seltavio.schoolmanagementsystem.Activity.Slider.view.BatchCommentActivity;
import com.seltavio.schoolmanagementsystem.Activity.Student.view.HomeStudentActivity;
import com.seltavio.schoolmanagementsystem.Activity.Teacher.view.HomeTeacherActivity;
import com.seltavio.schoolmanagementsystem.BackendTest;
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links;
import com.seltavio.schoolmanagementsystem.R;
import com.seltavio.schoolmanagementsystem.User.SignIn_Activity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/** The three homes: batches and the module tiles they gate, drawer and tab entries, logout. */
public class HomesTest extends BackendTest {

    /**
     * Prepended to the relative class names in the entry tables, so each comparison is against a
     * full class name.
     */
    private static final String APP = "com.seltavio.schoolmanagementsystem.";

    @Before
    public void noBatchSelected() {
        // These static fields outlive a test, so a batch chosen or bought in one test would
        // otherwise unlock tiles in the next.
        Links.selected_batch_id = "";
        Links.selected_batch_is_purchase = false;
    }

    /**
     * Every batch costs 600 with an offer price of 500; the buy tests expect the offer price in
     * Links.payment_amount.
     */
    private void batch(String id, String name, String type, String subType) {
        add("batches", "batchId", id, "instituteId", "18", "batchName", name, "batchType", type,
                "batchPrice", "600", "batchOfferPrice", "500", "batchSubType", subType);
    }

    private static <T extends Activity> T home(Class<T> screen) {
        T home = Robolectric.buildActivity(screen).setup().get();
        RecyclerView batches = home.findViewById(R.id.batch_dashboard_rv);
        // Waiting for an adapter means the first batch response has been handled before any tile
        // is clicked.
        waitUntil(() -> batches.getAdapter() != null);
        rows(batches);
        return home;
    }

    /** Clicks the view; returns the class name of the screen it opened, or null. */
    private static String open(Activity home, int id) {
        home.findViewById(id).performClick();
        // A gated tile starts nothing, so a null intent becomes a null name that the tests assert
        // on.
        android.content.Intent next = shadowOf(home).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void adminTilesNeedASelectedBatchAndEveryEntryOpensItsScreen() {
        // Removes the Instagram link from the about row, so the home is shown for an institute
        // without one.
        backend.table("about_us").get(0).remove("InstagramLink"); // an institute without one
        signedInAs("2");
        HomeActivity empty = home(HomeActivity.class);
        // The contact number comes from the about row, so this wait shows that data has loaded.
        waitUntil(() -> "9000000001".equals(text(empty, R.id.contactus_no)));
        // With no batches, the test tile starts nothing and a snackbar asks for a batch instead.
        assertNull(open(empty, R.id.test_rel));
        waitUntil(() -> empty.getString(R.string.select_batch).equals(snackbar(empty)));

        batch("51", "Class 10", "Paid", "Batch");
        HomeActivity home = home(HomeActivity.class);
        assertEquals(List.of("Class 10"), texts(home.findViewById(R.id.batch_dashboard_rv), R.id.batch_name_txt));
        // The only batch becomes the selected one without a tap, which is what opens the gated
        // tiles in the loop below.
        assertEquals("51", Links.selected_batch_id);
        Object[][] entries = {
            {R.id.test_rel, "Activity.Test.view.TestListActivity"}, {R.id.gallery_rel, "Activity.Gallery.view.GalleryActivity"},
            {R.id.MSG_to_all_txt, "Activity.MSG.MSGListActivity"}, {R.id.your_faculty_li, "Activity.Teacher.view.TeacherListActivity"},
            {R.id.profile_txt, "Activity.Admin.view.EditSubAdminActivity"}, {R.id.settings_li, "Activity.Settings.view.SettingsActivity"},
            {R.id.pendrive_rel, "Activity.Admin.view.BatchPenDriverActivity"}, {R.id.chat_rel, "Activity.Chat.view.StudentChatListActivity"},
            {R.id.view_all, "Activity.Batch.view.AllBatchListActivity"}, {R.id.btn_notification, "Activity.Notification.view.NotificationActivity"}};
        for (Object[] entry : entries) {
            assertEquals(APP + entry[1], open(home, (Integer) entry[0]));
        }
    }

    @Test
    public void aStudentsUnboughtBatchAsksForPurchaseAndItsBuyOpensRazorpay() {
        batch("52", "Class 12", "Paid", "Batch");
        backend.table("about_us").get(0).remove("InstagramLink");
        signedInAs("4");
        HomeStudentActivity home = home(HomeStudentActivity.class);
        waitUntil(() -> "9000000001".equals(text(home, R.id.contactus_no)));
        // A student first gets the select-batch message; after tapping the unbought batch row, the
        // same tile asks for a purchase instead.
        assertNull(open(home, R.id.study_material_rel));
        waitUntil(() -> home.getString(R.string.select_batch).equals(snackbar(home)));
        rows(home.findViewById(R.id.batch_dashboard_rv)).get(0).performClick();
        rows(home.findViewById(R.id.batch_dashboard_rv));
        assertNull(open(home, R.id.study_material_rel));
        waitUntil(() -> "Please purchase this batch".equals(snackbar(home)));

        // Razorpay's checkout can't reach its service here: the test pays through the screen's own callback
        rows(home.findViewById(R.id.batch_dashboard_rv)).get(0).findViewById(R.id.buy_btn).performClick();
        // The buy button sets the amount to the offer price "500", not the list price "600".
        assertEquals("500", Links.payment_amount);
        home.onPaymentSuccess("pay_7");
        waitUntil(() -> !backend.table("subscriptions").isEmpty());
        assertEquals("52", backend.table("subscriptions").get(0).get("batchId"));
        assertEquals("pay_7", backend.table("subscriptions").get(0).get("subscriptionKey"));
        // The buy button hides once the list reloads with the batch bought.
        waitUntil(() -> rows(home.findViewById(R.id.batch_dashboard_rv)).get(0).findViewById(R.id.buy_btn).getVisibility() == View.GONE);
        assertEquals(APP + "Activity.Student.view.PaymentHitsoryActivity", open(home, R.id.transaction_history_li));
    }

    @Test
    public void teacherHomeSwipesOpensLinksViewAllAndOnlyTheFirstBatchsGivenModulesThenLogsOut() {
        batch("53", "Physics", "Paid", "Batch");
        // Links teacher 2 to batch 53 with the module list "2,6"; below, the doubt-session tile
        // opens and the test tile starts nothing.
        add("teacher_batches", "teacherId", "2", "batchId", "53", "teacherBatchModule", "2,6");
        // Two banners give the pager two pages to move between.
        add("banners", "bannerId", "8", "bannerImage", "");
        add("banners", "bannerId", "9", "bannerImage", "");
        signedInAs("3");
        HomeTeacherActivity home = home(HomeTeacherActivity.class);
        waitUntil(() -> !text(home, R.id.contactus_no).isEmpty());
        // Idling 18 seconds of main-looper time lets the pager move itself on to page 1.
        ShadowLooper.idleMainLooper(18, TimeUnit.SECONDS);
        assertEquals(1, ((ViewPager) home.findViewById(R.id.viewpager)).getCurrentItem());
        home.findViewById(R.id.youtube_img).performClick();
        // The link opened comes from the about row of institute 18.
        assertEquals("https://video.example/institute18", shadowOf(home).getNextStartedActivity().getDataString());
        assertEquals(APP + "Activity.Batch.view.AllBatchListActivity", open(home, R.id.view_all));
        assertEquals(APP + "Activity.DoubtSession.view.DoubtSessionActivity", open(home, R.id.doubt_session_rel));
        assertNull(open(home, R.id.test_rel));
        assertEquals(APP + "Activity.Teacher.view.EditProfileTeacher", open(home, R.id.profile_txt));

        // Logout opens the sign-in screen and leaves Is_Login as "False" and Auth_Token empty in
        // the "School App" preferences.
        assertEquals(SignIn_Activity.class.getName(), open(home, R.id.logout_li));
        Context app = RuntimeEnvironment.getApplication();
        assertEquals("False", app.getSharedPreferences("School App", Context.MODE_PRIVATE).getString("Is_Login", null));
        assertEquals("", app.getSharedPreferences("School App", Context.MODE_PRIVATE).getString("Auth_Token", null));
    }

    @Test
    public void aStudentAddsABannersCommentFromTheHomeAndComesBackToItsBanners() {
        Map<String, Object> banner = add("banners", "bannerId", "7", "bannerImage", "");
        add("banners", "bannerId", "8", "bannerImage", "");
        // The comment list is wrapped in an ArrayList because List.of cannot grow, and the backend
        // appends the new comment to this same list.
        List<Map<String, Object>> comments = new ArrayList<>(List.of(Map.of("commentId", "1", "comment", "Great batch", "studentName", "Ravi")));
        banner.put("bannerComments", comments);
        signedInAs("4");
        ActivityController<HomeStudentActivity> controller = Robolectric.buildActivity(HomeStudentActivity.class).setup();
        HomeStudentActivity home = controller.get();
        RecyclerView banners = home.findViewById(R.id.banner_dashboard_rv);
        waitUntil(() -> banners.getAdapter() != null);
        ViewPager pager = home.findViewById(R.id.viewpager);
        Set<Integer> shown = new HashSet<>();
        // A one-element array lets the anonymous listener count moves, since a local captured by
        // it must be effectively final.
        int[] moves = {0};
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                moves[0]++;
                shown.add(position);
            }
        });
        // First visit: 36 seconds of looper time, whose page moves become the pace the later visit
        // must not exceed.
        ShadowLooper.idleMainLooper(36, TimeUnit.SECONDS);
        int firstVisit = moves[0];
        // Pauses and stops the home as if the comment screen were covering it.
        controller.pause().stop();
        rows(banners).get(0).findViewById(R.id.batch_viewall_txt_109).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        // The view-all of banner row 0 passes its position as the string "0".
        assertEquals("0", open.getStringExtra("Position"));

        BatchCommentActivity screen = Robolectric.buildActivity(BatchCommentActivity.class, open).setup().get();
        RecyclerView list = screen.findViewById(R.id.batch_comment_rv);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals(List.of("Great batch"), texts(list, R.id.receiver_txt));
        ((EditText) screen.findViewById(R.id.batch_comment_txt_109)).setText("When is the next test?");
        screen.findViewById(R.id.imageSend_mes).performClick();
        // The screen's request appends to the same list, so its size reaches 2 with the student's
        // name on the new entry.
        waitUntil(() -> comments.size() == 2);
        assertEquals("When is the next test?", comments.get(1).get("comment"));
        assertEquals("Student User", comments.get(1).get("studentName"));
        waitUntil(() -> "Comment added".equals(snackbar(screen)));
        // About two seconds after the snackbar the comment screen finishes itself.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(true, screen.isFinishing());

        // Brings the home back to the foreground.
        controller.restart().start().resume();
        View window = home.getWindow().getDecorView();
        // Gives the window a fixed 1080 by 1920 size before the banner list is read.
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        waitUntil(() -> rows(banners).size() == 2);
        assertEquals(2, pager.getAdapter().getCount());
        // A second leave-and-return cycle checks that reloading twice still yields two banners.
        controller.pause().stop().restart().start().resume();
        waitUntil(() -> rows(banners).size() == 2);
        // Counters are cleared so that only this visit's 36 seconds are compared with the first.
        shown.clear();
        moves[0] = 0;
        ShadowLooper.idleMainLooper(36, TimeUnit.SECONDS);
        // Both pages are shown during this visit.
        assertEquals(Set.of(0, 1), shown);
        // each return reloads the banners, and the pager keeps the first visit's pace
        assertTrue(firstVisit > 0 && moves[0] <= firstVisit);
    }

    @Test
    public void aStudentBuysAPenDriveFromThePenDriveList() {
        batch("54", "Class 10", "Paid", "Batch");
        batch("55", "Maths drive", "Paid", "Pen Drive");
        backend.table("about_us").get(0).remove("InstagramLink");
        signedInAs("4");
        // With the type extra "1" the screen hides the batch list and lists only the batch whose
        // sub type is "Pen Drive", so "Class 10" is absent.
        BatchPenDriverActivity drives = Robolectric.buildActivity(BatchPenDriverActivity.class,
                intent(BatchPenDriverActivity.class, "type", "1")).setup().get();
        assertEquals(View.GONE, drives.findViewById(R.id.batch_dashboard_rv_78).getVisibility());
        RecyclerView list = drives.findViewById(R.id.PD_batch_rv_78);
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(List.of("Maths drive"), texts(list, R.id.batch_name_txt));
        rows(list).get(0).findViewById(R.id.buy_btn).performClick();
        // As on the home, buying sets the offer price as the amount.
        assertEquals("500", Links.payment_amount);
        // Razorpay's checkout can't reach its service here: the test pays through the screen's own callback
        drives.onPaymentSuccess("pay_9");
        waitUntil(() -> !backend.table("subscriptions").isEmpty());
        // The subscription is for the pen drive batch 55.
        assertEquals("55", backend.table("subscriptions").get(0).get("batchId"));
        waitUntil(() -> rows(list).get(0).findViewById(R.id.buy_btn).getVisibility() == View.GONE);
    }
}
