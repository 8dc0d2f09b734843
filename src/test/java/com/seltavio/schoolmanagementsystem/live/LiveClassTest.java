/*
 * Drives the live-class screens end to end under Robolectric, against the backend tables that
 * BackendTest exposes. Each test either creates a class through the teacher's sheets or seeds one
 * with addClass. It then opens GetLiveClassActivity as a user type and checks both the views and
 * the stored row. The helpers chain: open sets the shared batch id and waits out the loading
 * layout, first waits for a list row, and join clicks a row button and then a player option,
 * returning the intent that was started. Maps returned by backend.table and add are re-read after
 * UI actions, so polling them sees what the screens sent.
 */
package com.seltavio.schoolmanagementsystem.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.seltavio.schoolmanagementsystem.Activity.Live.view.ChatActivity;
import com.seltavio.schoolmanagementsystem.Activity.Live.view.EndStreamNewActivity;
import com.seltavio.schoolmanagementsystem.Activity.Live.view.GetLiveClassActivity;
import com.seltavio.schoolmanagementsystem.Activity.StudyMaterial.view.PlayerActivity;
import com.seltavio.schoolmanagementsystem.BackendTest;
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links;
import com.seltavio.schoolmanagementsystem.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;

public class LiveClassTest extends BackendTest {

    /** Opens the live classes of batch 5 as the given user and waits for the stand-in's first answer. */
    GetLiveClassActivity open(String userType) {
        // Links.selected_batch_id is static state that the screen reads while it is built, so it
        // must be set before buildActivity; "5" matches the batchId that addClass stores.
        Links.selected_batch_id = "5";
        signedInAs(userType);
        GetLiveClassActivity live = Robolectric.buildActivity(GetLiveClassActivity.class).setup().get();
        // Finds done before the loading layout is hidden could see an empty list, so every caller
        // gets the screen only after this wait.
        waitUntil(() -> live.findViewById(R.id.loading_layout).getVisibility() == View.GONE);
        return live;
    }

    /** The first row the list shows, once it shows one. */
    static View first(RecyclerView list) {
        // The list is read twice: once inside the poll until it has a row, then again to hand back
        // the current first row.
        waitUntil(() -> !rows(list).isEmpty());
        return rows(list).get(0);
    }

    /** Joins the first upcoming (or past) class and picks a player; returns the screen started. */
    static Intent join(GetLiveClassActivity live, int list, int button, int player) {
        first(live.findViewById(list)).findViewById(button).performClick();
        // The player options live in a popup that must be visible before one of them is clicked;
        // which option is clicked decides the screen, as the tests show: player2 leads to
        // ChatActivity and player1 to EndStreamNewActivity or PlayerActivity.
        waitUntil(() -> live.findViewById(R.id.layout_popup_player).getVisibility() == View.VISIBLE);
        live.findViewById(player).performClick();
        // getNextStartedActivity removes the intent it returns, so a second call for the same
        // click gets nothing.
        return shadowOf(live).getNextStartedActivity();
    }

    Map<String, Object> addClass(String status, String method, String url) {
        return add("live_classes", "liveClassId", "31", "batchId", "5", "status", status, "liveClassTitle", "Algebra",
                "liveClassStartDate", "2030-01-15", "liveClassStartTime", "10:30 AM", "liveClassMethod", method,
                "liveClassUrl", url, "createdBy", "2", "createdName", "Teacher User");
    }

    @Test
    public void teacherSchedulesAndGoesLiveAStudentJoinsAndChatsAndTheTeacherEndsTheClass() {
        GetLiveClassActivity live = open("3");
        RecyclerView upcoming = live.findViewById(R.id.live_class_rv);
        live.findViewById(R.id.edit_add_live_class_fab).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.et_class_title)).setText("Algebra");
        sheet.findViewById(R.id.et_start_date).performClick();
        ((DatePicker) sheet.findViewById(R.id.date_picker)).updateDate(2030, 0, 15);
        sheet.findViewById(R.id.et_start_time).performClick();
        ((TimePicker) sheet.findViewById(R.id.time_picker)).setHour(10);
        ((TimePicker) sheet.findViewById(R.id.time_picker)).setMinute(30);
        sheet.findViewById(R.id.btn_submit_folder_rel).performClick();
        // Waiting for exactly one title also proves the new class landed in the upcoming list and
        // not the past one.
        waitUntil(() -> texts(upcoming, R.id.class_title_txt).equals(List.of("Algebra")));
        Map<String, Object> stored = backend.table("live_classes").get(0);
        assertEquals("2030-01-15", stored.get("liveClassStartDate"));
        assertEquals("10:30 AM", stored.get("liveClassStartTime"));
        // the requests are logged without the teacher's credentials
        assertTrue(ShadowLog.getLogsForTag("HashMapLog").stream().anyMatch(log -> log.msg.contains("liveClassTitle")));
        assertTrue(ShadowLog.getLogsForTag("HashMapLog").stream().noneMatch(log -> log.msg.contains("auth")));

        String link = backend.baseUrl() + "stream.mp4";
        rows(upcoming).get(0).findViewById(R.id.go_live_txt).performClick();
        Dialog goLive = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // lays the sheet out: its spinner reports Youtube
        ((EditText) goLive.findViewById(R.id.et_youtube_link)).setText(link);
        goLive.findViewById(R.id.btn_submit_folder_rel).performClick();
        // The stored map is the backend's own row, so polling it waits until the go-live request
        // has written the link.
        waitUntil(() -> link.equals(stored.get("liveClassUrl")));
        assertEquals("Youtube", stored.get("liveClassMethod"));

        GetLiveClassActivity student = open("4");
        // For user type 4 the add button is hidden, so only the join path is open.
        assertEquals(View.GONE, student.findViewById(R.id.edit_add_live_class_fab).getVisibility());
        Intent toChat = join(student, R.id.live_class_rv, R.id.join_txt, R.id.player2_txt);
        assertEquals(ChatActivity.class.getName(), toChat.getComponent().getClassName());
        // teacher_id carries the class's createdBy value, "2" from the stored row.
        assertEquals("2", toChat.getStringExtra("teacher_id"));
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, toChat).setup().get();
        assertEquals("Teacher User", text(chat, R.id.createdBy_txt));
        ((EditText) chat.findViewById(R.id.editTextMessage)).setText("Is this on the test?");
        chat.findViewById(R.id.image_send_mes).performClick();
        waitUntil(() -> texts(chat.findViewById(R.id.chat_rv_list), R.id.receiver_txt).equals(List.of("Is this on the test?")));
        assertEquals("2", backend.table("live_class_chats").get(0).get("teacherId"));

        // Reopening as user type 3 and choosing player1 on the same row starts the streaming
        // screen instead of the chat.
        Intent toStream = join(open("3"), R.id.live_class_rv, R.id.join_txt, R.id.player1_txt);
        assertEquals(EndStreamNewActivity.class.getName(), toStream.getComponent().getClassName());
        EndStreamNewActivity stream = Robolectric.buildActivity(EndStreamNewActivity.class, toStream).setup().get();
        // The teacher's stream shows the student's message under sender_txt, and the online list
        // names the student who joined.
        waitUntil(() -> texts(stream.findViewById(R.id.chat_rv), R.id.sender_txt).equals(List.of("Is this on the test?"))
                && texts(stream.findViewById(R.id.online_student_rv), R.id.student_name_txt).equals(List.of("Student User")));
        // Back first raises a confirmation; btn_continue accepts it, which finishes the screen and
        // marks the row "past".
        stream.findViewById(R.id.iv_back).performClick();
        stream.findViewById(R.id.btn_continue).performClick();
        waitUntil(stream::isFinishing);
        assertEquals("past", stored.get("status"));

        GetLiveClassActivity after = open("3");
        // Once ended, the class moves to the past list of a freshly opened screen.
        waitUntil(() -> texts(after.findViewById(R.id.pass_class_rv), R.id.class_title_txt).equals(List.of("Algebra")));
    }

    @Test
    public void aClassNeedsATitleThenADateAndSendsNothingWithout() {
        GetLiveClassActivity live = open("2");
        live.findViewById(R.id.edit_add_live_class_fab).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.btn_submit_folder_rel).performClick();
        // The sheet is its own window, so its error is read through the sheet's decor view rather
        // than the activity's.
        assertEquals(live.getString(R.string.title_error), text(sheet.getWindow().getDecorView(), R.id.tl_class_title));
        ((EditText) sheet.findViewById(R.id.et_class_title)).setText("Algebra");
        sheet.findViewById(R.id.btn_submit_folder_rel).performClick();
        // The checks run in order: with the title filled, the next submit stops on the missing
        // date, and the sheet stays open with nothing stored.
        assertEquals(live.getString(R.string.date_error), text(sheet.getWindow().getDecorView(), R.id.tl_start_date));
        assertTrue(sheet.isShowing());
        assertTrue(backend.table("live_classes").isEmpty());

        // OK takes the date and time the pickers show, though they were left as they opened
        sheet.findViewById(R.id.et_start_date).performClick();
        DatePicker calendar = sheet.findViewById(R.id.date_picker);
        sheet.findViewById(R.id.okay_txt).performClick();
        sheet.findViewById(R.id.et_start_time).performClick();
        TimePicker clock = sheet.findViewById(R.id.time_picker);
        sheet.findViewById(R.id.time_okay_txt).performClick();
        // Expected text is day-month-year with the zero-based month shifted by one; for example, a
        // picker on 15 January 2030 gives "15-01-2030".
        assertEquals(String.format("%02d-%02d-%d", calendar.getDayOfMonth(), calendar.getMonth() + 1, calendar.getYear()),
                text(sheet.getWindow().getDecorView(), R.id.et_start_date));
        // (hour + 11) % 12 + 1 turns 24-hour time into 12-hour time: 0 gives 12, 12 gives 12 and
        // 13 gives 1; substring(0, 5) keeps "hh:mm" and drops the AM/PM suffix.
        assertEquals(String.format("%02d:%02d", (clock.getHour() + 11) % 12 + 1, clock.getMinute()),
                text(sheet.getWindow().getDecorView(), R.id.et_start_time).substring(0, 5));
    }

    @Test
    public void teacherEditsAClassWhichResetsItsLinkThenDeletesIt() {
        // Seeds a scheduled class that already has a link, so the edit below can show that saving
        // clears it.
        Map<String, Object> stored = addClass("scheduled", "Youtube", "old-link");
        RecyclerView upcoming = open("3").findViewById(R.id.live_class_rv);
        first(upcoming).findViewById(R.id.edit_class_img).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.et_class_title)).setText("Algebra II");
        sheet.findViewById(R.id.btn_submit_folder_rel).performClick();
        waitUntil(() -> texts(upcoming, R.id.class_title_txt).equals(List.of("Algebra II")));
        // After the title edit the link is stored as an empty string while the date is left as it
        // was.
        assertEquals("", stored.get("liveClassUrl"));
        assertEquals("2030-01-15", stored.get("liveClassStartDate"));

        rows(upcoming).get(0).findViewById(R.id.delete_class_img).performClick();
        // Delete asks for confirmation; only the positive button sends the request.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The backend row goes first, then the list, which empties once it reloads.
        waitUntil(() -> backend.table("live_classes").isEmpty());
        waitUntil(() -> rows(upcoming).isEmpty());
    }

    @Test
    public void aMeetClassOpensItsLinkAndAPastClassPlaysInThePlayerOrDownloads() {
        addClass("scheduled", "Google Meet", "meet.example.com/abc");
        String recording = backend.baseUrl() + "recording.mp4";
        // The second row reuses the same fields, so put gives it its own id 32 to keep the two
        // classes apart.
        addClass("past", "Youtube", recording).put("liveClassId", "32");
        GetLiveClassActivity student = open("4");
        first(student.findViewById(R.id.live_class_rv)).findViewById(R.id.join_txt).performClick();
        // peekNextStartedActivity polls without taking the intent, so the following get still
        // returns it.
        waitUntil(() -> shadowOf(student).peekNextStartedActivity() != null);
        Intent meet = shadowOf(student).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, meet.getAction());
        assertEquals("http://meet.example.com/abc", meet.getDataString());

        ((TabLayout) student.findViewById(R.id.live_tab_layout)).getTabAt(1).select();
        assertEquals(View.VISIBLE, student.findViewById(R.id.pass_class_rv).getVisibility());
        Intent play = join(student, R.id.pass_class_rv, R.id.play_txt, R.id.player1_txt);
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(recording, play.getStringExtra("Url_link"));
        assertEquals("Video Links", play.getStringExtra("File_Type"));
        first(student.findViewById(R.id.pass_class_rv)).findViewById(R.id.download_txt).performClick();
        // The toast names the file after the class title plus ".mp4".
        waitUntil(() -> ShadowToast.showedToast("Downloading Algebra.mp4")); // once its page is read
    }
}
