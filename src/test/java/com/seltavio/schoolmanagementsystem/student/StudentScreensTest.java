/*
 * Drives the student's profile editor and both payment history screens through their views, with
 * rows seeded straight into the backend tables, and checks the saved rows, shared preferences and
 * listed rows. signedInAs picks the user type ("4" in the student tests, "2" in the admin test),
 * and the screens then fetch asynchronously, so each check first waits on waitUntil for an
 * adapter, a row count or the screen finishing. The signed-in student is the users row at index 2,
 * whose student id "3" is used to tell their own payments from those of student "30".
 */
package com.seltavio.schoolmanagementsystem.student;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.seltavio.schoolmanagementsystem.Activity.Admin.view.PaymentHitsoryTActivity;
import com.seltavio.schoolmanagementsystem.Activity.Student.view.EditStudentActivity;
import com.seltavio.schoolmanagementsystem.Activity.Student.view.PaymentHitsoryActivity;
import com.seltavio.schoolmanagementsystem.BackendTest;
import com.seltavio.schoolmanagementsystem.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

/** The student's own profile and the payment history screens, against the backend stand-in. */
public class StudentScreensTest extends BackendTest {

    /**
     * Casts without checking, so an id that is not an EditText fails with ClassCastException.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Adds a subscriptions row using the key as both its id and subscriptionKey, with a fixed
     * amount of "500"; more holds field/value pairs that are put onto that same row after it is
     * added.
     */
    private void subscription(String key, String studentId, String... more) {
        Map<String, Object> row = add("subscriptions", "subscriptionId", key, "subscriptionKey", key, "studentId", studentId,
                "subscriptionAmount", "500", "subscriptionDate", "2026-01-05");
        // Steps by two over name/value pairs; an odd count throws ArrayIndexOutOfBoundsException
        // on the last name.
        for (int i = 0; i < more.length; i += 2) {
            row.put(more[i], more[i + 1]);
        }
    }

    @Test
    public void studentEditsOwnProfileOnceTheEmailIsValidAndASecondEditKeepsItsDetails() {
        signedInAs("4");
        SharedPreferences pref = RuntimeEnvironment.getApplication().getSharedPreferences("School App", Context.MODE_PRIVATE);
        // Seeds the name and number the editor reads from preferences before it opens, so the
        // first assertion can check the prefilled fields.
        pref.edit().putString("FullName", "Student User").putString("ContactNumber", "9000000004").commit();
        EditStudentActivity screen = Robolectric.buildActivity(EditStudentActivity.class).setup().get();
        assertEquals("Student User 9000000004", text(screen, R.id.et_Name) + " " + text(screen, R.id.et_Mobile));
        type(screen, R.id.et_Name, "Asha Rao");
        // "asha@example" has no dot after the @, so submit stops at the mail_error text and the
        // loading layout stays GONE because no save is sent.
        type(screen, R.id.et_email, "asha@example");
        screen.findViewById(R.id.btnsignup).performClick();
        assertEquals(screen.getString(R.string.mail_error), text(screen, R.id.et_email_error));
        assertEquals(View.GONE, screen.findViewById(R.id.loading_layout).getVisibility());

        type(screen, R.id.et_email, "asha@example.com");
        type(screen, R.id.et_father_name, "Ramesh Rao");
        type(screen, R.id.et_marks_in_xii, "88");
        type(screen, R.id.et_marks_in_x, "91");
        screen.findViewById(R.id.btnsignup).performClick();
        // The save is asynchronous, and the screen finishing is the only signal that it has
        // completed.
        waitUntil(screen::isFinishing);
        Map<String, Object> user = backend.table("users").get(2);
        // userPassword still holds its seeded value, which shows a profile save leaves the
        // password alone.
        assertEquals("Asha Rao asha@example.com Ramesh Rao 88 91 student123", user.get("userFullName") + " " + user.get("userEmail")
                + " " + user.get("studentFatherName") + " " + user.get("student12Marks") + " " + user.get("student10Marks")
                + " " + user.get("userPassword"));
        // After the save the editor writes name and email back to preferences, and User_Type stays
        // "4".
        assertEquals("Asha Rao asha@example.com 4", pref.getString("FullName", "") + " " + pref.getString("Email", "")
                + " " + pref.getString("User_Type", ""));

        EditStudentActivity again = Robolectric.buildActivity(EditStudentActivity.class).setup().get();
        // The second editor loads the stored details asynchronously; waiting until the X marks
        // read "91" ensures the fields are filled before only the name is changed.
        waitUntil(() -> text(again, R.id.et_marks_in_x).equals("91"));
        type(again, R.id.et_Name, "Asha R");
        again.findViewById(R.id.btnsignup).performClick();
        waitUntil(again::isFinishing);
        // Reads the row map fetched before the second save, so this expects the save to update
        // that row in place, with father name and marks kept at their earlier values.
        assertEquals("Asha R Ramesh Rao 88 91", user.get("userFullName") + " " + user.get("studentFatherName")
                + " " + user.get("student12Marks") + " " + user.get("student10Marks"));
    }

    @Test
    public void studentSeesOnlyOwnBatchAndStorePayments() {
        // pay_1 and pay_3 belong to the signed-in student "3" and pay_2 and pay_4 to student "30";
        // rows with a courseId go to the store tab, and the rest go to the batch tab.
        subscription("pay_1", "3", "batchName", "Physics");
        subscription("pay_2", "30", "batchName", "Chemistry");
        subscription("pay_3", "3", "courseId", "c1", "courseTitle", "Algebra");
        subscription("pay_4", "30", "courseId", "c1", "courseTitle", "Algebra");
        signedInAs("4");
        PaymentHitsoryActivity screen = Robolectric.buildActivity(PaymentHitsoryActivity.class).setup().get();
        RecyclerView batches = screen.findViewById(R.id.transaction_history_rv_list);
        RecyclerView store = screen.findViewById(R.id.store_transaction_history_rv_list);
        waitUntil(() -> batches.getAdapter() != null && store.getAdapter() != null);
        // Of the batch rows, only pay_1 belongs to student "3"; the name column shows the
        // signed-in user's name.
        assertEquals(List.of("pay_1"), texts(batches, R.id.transaction_id_txt));
        assertEquals(List.of("Student User"), texts(batches, R.id.user_name_txt));
        ((TabLayout) screen.findViewById(R.id.transaction_tab_layout)).getTabAt(1).select();
        assertEquals(View.VISIBLE, store.getVisibility());
        // Tab 1 shows the store list, which holds only pay_3 and labels it by courseTitle.
        assertEquals(List.of("Course Name : Algebra"), texts(store, R.id.batch_name_txt));
    }

    @Test
    public void adminPagesThroughEveryPaymentAndSearchesThem() {
        // Adds 12 payments for student "3" (ids 10 to 21) plus pay_22 for another student, 13 in
        // all.
        for (int i = 10; i < 22; i++) {
            subscription("pay_" + i, "3", "batchName", "Batch " + i);
        }
        subscription("pay_22", "30", "batchName", "Maths", "studentName", "Zoya Khan");
        signedInAs("2");
        PaymentHitsoryActivity screen = Robolectric.buildActivity(PaymentHitsoryActivity.class).setup().get();
        RecyclerView batches = screen.findViewById(R.id.transaction_history_rv_list);
        waitUntil(() -> batches.getAdapter() != null);
        // The admin sees every student's payments, so waiting for 13 rows means the screen has
        // kept loading until all of them are listed.
        waitUntil(() -> texts(batches, R.id.transaction_id_txt).size() == 13);
        // The lowercase query still matches "Zoya Khan", so the search ignores case on the student
        // name.
        type(screen, R.id.serach_txt, "zoya");
        assertEquals(List.of("pay_22"), texts(batches, R.id.transaction_id_txt));
    }

    @Test
    public void moduleTabsShowThatModulesPayments() {
        // moduleId "1" places a payment under the first tab with the "Course Name : " label;
        // moduleId "3" places it under the second tab with the "Test Series : " label.
        subscription("pay_c", "3", "batchName", "Video course", "moduleId", "1");
        subscription("pay_t", "3", "batchName", "Mock tests", "moduleId", "3");
        signedInAs("4");
        PaymentHitsoryTActivity screen = Robolectric.buildActivity(PaymentHitsoryTActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.transaction_history_rv_list);
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(List.of("Course Name : Video course"), texts(list, R.id.batch_name_txt));
        ((TabLayout) screen.findViewById(R.id.payment_tab_layout)).getTabAt(1).select();
        // Selecting the tab reloads the list asynchronously, so this waits for its contents
        // instead of asserting once.
        waitUntil(() -> texts(list, R.id.batch_name_txt).equals(List.of("Test Series : Mock tests")));
    }
}
