/*
 * Checks the chat lists, the chat thread and the student list screens by tapping through them as
 * admin or student. Students are added by copying an existing user row and changing its id, name,
 * number and marks, so each keeps the template's other fields. Taps are checked through the
 * ChatActivity or StudentDetailActivity intents they start, whose extras identify the other user.
 * Sending is driven by calling onSendMsg directly, and the result is read back from both the
 * screen and the chats table.
 */
package com.seltavio.schoolmanagementsystem.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltavio.schoolmanagementsystem.Activity.Chat.view.ChatActivity;
import com.seltavio.schoolmanagementsystem.Activity.Chat.view.StudentChatListActivity;
import com.seltavio.schoolmanagementsystem.Activity.Chat.view.SubadminListActivity;
import com.seltavio.schoolmanagementsystem.Activity.Student.view.StudentDetailActivity;
import com.seltavio.schoolmanagementsystem.Activity.Student.view.StudentListActivity;
import com.seltavio.schoolmanagementsystem.BackendTest;
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links;
import com.seltavio.schoolmanagementsystem.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The chat screens and the student list, through their views, against the backend stand-in. */
public class ChatScreensTest extends BackendTest {

    /**
     * Copies the users row at index 2 into a new map, so the stored row stays unchanged and the
     * copy keeps its other fields, including the user type that the chat intent later reports as
     * "4". Marks derive from the id: id "10" gives 10th marks "100" and 12th marks "102", which
     * the profile test reads back.
     */
    private void addStudent(String id, String name, String number) {
        Map<String, Object> user = new LinkedHashMap<>(backend.table("users").get(2));
        user.put("authId", id);
        user.put("userFullName", name);
        user.put("userContactNumber", number);
        user.put("student10Marks", id + "0");
        user.put("student12Marks", id + "2");
        backend.table("users").add(user);
    }

    @Test
    public void studentChatListPagesThroughStudentsAndTapOpensTheirChat() {
        signedInAs("2");
        // Ids 10 to 20 add eleven students. With the existing Student User that makes twelve rows,
        // and "Student 20" is last, at index 11.
        for (int i = 10; i < 21; i++) {
            addStudent(String.valueOf(i), "Student " + i, "98000000" + i);
        }
        StudentChatListActivity screen = Robolectric.buildActivity(StudentChatListActivity.class,
                intent(StudentChatListActivity.class, "type", "0")).setup().get();
        RecyclerView list = screen.findViewById(R.id.student_detail_rv_list);
        // Waiting for exactly twelve names allows for rows that arrive over several loads.
        waitUntil(() -> list.getAdapter() != null && texts(list, R.id.name_txt).size() == 12);
        assertEquals("Student 20", texts(list, R.id.name_txt).get(11));

        rows(list).get(11).findViewById(R.id.subadmin_detail_item_rel).performClick();
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("20", chat.getStringExtra("user_id"));
        assertEquals("Student 20", chat.getStringExtra("user_name"));
        // The number is "98000000" plus the id, so id 20 gives "9800000020".
        assertEquals("9800000020", chat.getStringExtra("user_no"));
        assertEquals("4", chat.getStringExtra("user_type"));
    }

    @Test
    public void studentChatSearchShowsAStudentMatchingNameAndNumberOnce() {
        signedInAs("2");
        addStudent("10", "Ravi 77", "9800000077");
        StudentChatListActivity screen = Robolectric.buildActivity(StudentChatListActivity.class,
                intent(StudentChatListActivity.class, "type", "0")).setup().get();
        RecyclerView list = screen.findViewById(R.id.student_detail_rv_list);
        waitUntil(() -> list.getAdapter() != null);
        ((EditText) screen.findViewById(R.id.serach_txt)).setText("77");
        assertEquals(List.of("Ravi 77"), texts(list, R.id.name_txt));
        ((EditText) screen.findViewById(R.id.serach_txt)).setText("");
        // Clearing the search restores the full list in its original order.
        assertEquals(List.of("Student User", "Ravi 77"), texts(list, R.id.name_txt));
    }

    @Test
    public void subadminListTapOpensChatWithTheAdmin() {
        signedInAs("4");
        // The selected batch is set before the screen is built.
        Links.selected_batch_id = "5";
        SubadminListActivity screen = Robolectric.buildActivity(SubadminListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.admin_detail_rv_list);
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(List.of("Admin User"), texts(list, R.id.name_txt));

        rows(list).get(0).findViewById(R.id.subadmin_detail_item_rel).performClick();
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("1", chat.getStringExtra("user_id"));
        assertEquals("Admin User", chat.getStringExtra("user_name"));
        // The admin user has an empty contact number, which passes through as an empty extra.
        assertEquals("", chat.getStringExtra("user_no"));
        assertEquals("2", chat.getStringExtra("user_type"));
    }

    private ChatActivity openChat(String id, String name, String number, String type) {
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent(ChatActivity.class,
                "user_id", id, "user_name", name, "user_no", number, "user_type", type)).setup().get();
        // Waits until the loading overlay is hidden, so the initial thread load is done before the
        // caller acts.
        waitUntil(() -> chat.findViewById(R.id.loading_layout).getVisibility() == View.GONE);
        return chat;
    }

    @Test
    public void sentMessageShowsInBothSidesOfTheThread() {
        signedInAs("2");
        ChatActivity chat = openChat("3", "Student User", "9000000004", "4");
        assertEquals("Student User", text(chat, R.id.reciever_name_txt));
        assertEquals("9000000004", text(chat, R.id.receiver_no_txt));
        EditText input = chat.findViewById(R.id.editTextMessage);
        input.setText("Class moved to 5 pm");
        // onSendMsg is called directly with the send button as its view.
        chat.onSendMsg(chat.findViewById(R.id.imageSendMes));
        RecyclerView thread = chat.findViewById(R.id.chat_rv_list);
        waitUntil(() -> thread.getAdapter() != null);
        assertEquals("", input.getText().toString());
        // On the sending side, the sender's own message is shown in receiver_txt.
        assertEquals("Class moved to 5 pm", text(rows(thread).get(0), R.id.receiver_txt));
        Map<String, Object> held = backend.table("chats").get(0);
        // The admin, signed in with type "2", is stored as sender "1", and student "3" as
        // receiver.
        assertEquals("1", held.get("senderId"));
        assertEquals("3", held.get("receiverUserId"));
        assertEquals("Class moved to 5 pm", held.get("chatMessage"));

        // Signed in as the student, opening the chat with user "1" shows the same message from the
        // other side: in sender_txt, with receiver_txt hidden.
        signedInAs("4");
        RecyclerView other = openChat("1", "Admin User", "", "2").findViewById(R.id.chat_rv_list);
        View row = rows(other).get(0);
        assertEquals("Class moved to 5 pm", text(row, R.id.sender_txt));
        assertEquals(View.GONE, row.findViewById(R.id.receiver_txt).getVisibility());
    }

    @Test
    public void emptyMessageSendsNothing() {
        signedInAs("2");
        ChatActivity chat = openChat("3", "Student User", "9000000004", "4");
        // With an empty input, sending shows no loading and stores nothing.
        chat.onSendMsg(chat.findViewById(R.id.imageSendMes));
        assertEquals(View.GONE, chat.findViewById(R.id.loading_layout).getVisibility());
        assertTrue(backend.table("chats").isEmpty());
    }

    /**
     * Taps the row's item area, checks that StudentDetailActivity was started, and builds it from
     * that intent.
     */
    private Activity detailOf(Activity list, View row) {
        row.findViewById(R.id.subadmin_detail_item_rel).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(StudentDetailActivity.class.getName(), detail.getComponent().getClassName());
        return Robolectric.buildActivity(StudentDetailActivity.class, detail).setup().get();
    }

    @Test
    public void studentListShowsCountAndRowOpensProfile() {
        signedInAs("2");
        addStudent("10", "Asha Rao", "9800000010");
        StudentListActivity screen = Robolectric.buildActivity(StudentListActivity.class,
                intent(StudentListActivity.class, "type", "1")).setup().get();
        RecyclerView list = screen.findViewById(R.id.student_detail_rv_list);
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(List.of("Student User", "Asha Rao"), texts(list, R.id.name_txt));
        // The list is checked again after the snackbar appears, so whatever shows the snackbar
        // must leave the two loaded rows unchanged.
        waitUntil(() -> screen.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals(List.of("Student User", "Asha Rao"), texts(list, R.id.name_txt));
        // The count matches the listed students, here the existing Student User plus Asha Rao.
        assertEquals("2", text(screen, R.id.total_student_count));

        Activity detail = detailOf(screen, rows(list).get(1));
        assertEquals("Asha Rao", text(detail, R.id.et_Name));
        assertEquals("9800000010", text(detail, R.id.et_Mobile));
        // The 12th marks "102" and 10th marks "100" come from addStudent's id-based values.
        assertEquals("102", text(detail, R.id.et_marks_in_xii));
        assertEquals("100", text(detail, R.id.et_marks_in_x));
    }

    @Test
    public void profileOpenedAfterASearchIsTheFoundStudent() {
        signedInAs("2");
        addStudent("10", "Asha Rao", "9800000010");
        StudentListActivity screen = Robolectric.buildActivity(StudentListActivity.class,
                intent(StudentListActivity.class, "type", "1")).setup().get();
        RecyclerView list = screen.findViewById(R.id.student_detail_rv_list);
        waitUntil(() -> list.getAdapter() != null);
        ((EditText) screen.findViewById(R.id.serach_txt)).setText("asha");
        // Row 0 of the filtered list is Asha, while row 0 of the full list is Student User; the
        // profile must follow the filtered row.
        Activity detail = detailOf(screen, rows(list).get(0));
        assertEquals("Asha Rao", text(detail, R.id.et_Name));
    }
}
