/*
 * Covers the test screens for batch "7": the tabbed test list, the question viewer, the list of
 * students who attempted a test, the result summary and a student's answer sheet. seedTests puts
 * three tests of types "1", "0" and "2" into the backend, three questions for test "20" and
 * results from students "3" and "9". Screens open each other by intent; started reads the next
 * start recorded by the application, and open builds the target screen and waits until its loading
 * layout is gone. Each result's answers field holds one answer per question, in question order.
 */
package com.seltavio.schoolmanagementsystem.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.seltavio.schoolmanagementsystem.Activity.Test.view.DisplayAllQuestionsActivity;
import com.seltavio.schoolmanagementsystem.Activity.Test.view.ResultAnswerActivity;
import com.seltavio.schoolmanagementsystem.Activity.Test.view.TestListActivity;
import com.seltavio.schoolmanagementsystem.Activity.Test.view.TestResultActivity;
import com.seltavio.schoolmanagementsystem.Activity.Test.view.TestStudentListActivity;
import com.seltavio.schoolmanagementsystem.Activity.Test.view.TestWebViewActivity;
import com.seltavio.schoolmanagementsystem.BackendTest;
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links;
import com.seltavio.schoolmanagementsystem.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The test screens: the batch's tests by tab, their questions, who attempted them and the results. */
public class TestScreensTest extends BackendTest {

    @Before
    public void seedTests() {
        // selected_batch_id is static; setting it before any screen opens makes the lists load
        // batch "7", which every seeded test belongs to.
        Links.selected_batch_id = "7";
        // Attempt limits: "2" for the mock test, "0" for the quiz, shown as Unlimited, and "1" for
        // the paper.
        test("20", "1", "Algebra mock", "2");
        test("21", "0", "Quick quiz", "0");
        test("22", "2", "2019 paper", "1");
        question("Maths", "2+2?", "B");
        question("Maths", "3*3?", "A");
        question("Reasoning", "Odd one?", "D");
        add("users", "authId", "9", "userType", "4", "userFullName", "Other Student", "userContactNumber", "9000000009");
        // Student "3" answers B, C and 0 to B, A and D: one right (+4), one wrong (-1) and one
        // skipped, for 3 of 12. Student "9" gets all three right, for 12.
        add("test_results", "resultId", "30", "testId", "20", "studentId", "3", "answers", "B,C,0", "testDate", "2024-05-01", "testTime", "10:00 AM");
        add("test_results", "resultId", "31", "testId", "20", "studentId", "9", "answers", "B,A,D", "testDate", "2024-05-02", "testTime", "11:00 AM");
        // Student "3" already has a result for test "22", which uses up that paper's single
        // attempt.
        add("test_results", "resultId", "32", "testId", "22", "studentId", "3", "answers", "", "testDate", "2024-05-03", "testTime", "09:00 AM");
    }

    private void test(String id, String type, String title, String attempts) {
        add("tests", "testId", id, "batchId", "7", "TestType", type, "testTitle", title, "khcType", "Objective",
                "khcUnPublishAt", "2030-01-01", "khcAttempts", attempts);
    }

    private void question(String section, String question, String correct) {
        // Every question has the same four options and marks +4/-1, so a test with three questions
        // has a maximum of 12.
        add("test_questions", "testId", "20", "section", section, "question", question, "option1", "9", "option2", "4",
                "option3", "5", "option4", "6", "correctAnswer", correct, "positiveMarks", "4", "negativeMarks", "1");
    }

    /**
     * Reads from the application's shadow, so this catches a start from any activity; it returns
     * null when nothing was started.
     */
    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Fails early if the intent targets a different screen than the one about to be built from
        // it.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        waitUntil(() -> activity.findViewById(R.id.loading_layout).getVisibility() == View.GONE);
        return activity;
    }

    /** The test list with its three tabs loaded; returns the mock tests, quizzes and papers lists. */
    private static RecyclerView[] testList() {
        TestListActivity screen = Robolectric.buildActivity(TestListActivity.class).setup().get();
        RecyclerView[] lists = {screen.findViewById(R.id.mock_test_rv_list), screen.findViewById(R.id.quizzes_rv_list),
                screen.findViewById(R.id.paper_rv_list)};
        for (RecyclerView list : lists) {
            // Each tab holds exactly one test, so waiting for a count of 1 on every list means all
            // three fetches are done.
            waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        }
        return lists;
    }

    @Test
    public void studentSeesEachTabAttemptsATestAndOpensHisAnswerSheet() {
        signedInAs("4");
        RecyclerView[] lists = testList();
        assertEquals(List.of("Algebra mock"), texts(lists[0], R.id.test_title_txt));
        assertEquals(List.of("Quick quiz"), texts(lists[1], R.id.test_title_txt));
        assertEquals(List.of("2019 paper"), texts(lists[2], R.id.test_title_txt));
        // The mock test allows 2 attempts and student "3" has 1 result, so 1 is left; a limit of
        // "0" is shown as Unlimited.
        assertEquals(List.of("Attempts Left: 1"), texts(lists[0], R.id.test_attempts_txt));
        assertEquals(List.of("Attempts Left: Unlimited"), texts(lists[1], R.id.test_attempts_txt));
        Activity screen = (Activity) lists[0].getContext();
        ((TabLayout) screen.findViewById(R.id.test_tab_layout)).getTabAt(2).select();
        assertEquals(View.GONE, lists[0].getVisibility());
        assertEquals(View.VISIBLE, lists[2].getVisibility());

        // The paper's one attempt is used, so tapping attempt shows a snackbar and starts no
        // screen.
        rows(lists[2]).get(0).findViewById(R.id.attempt_img).performClick();
        assertEquals(screen.getString(R.string.you_are_not_allow_to_more_attempt), snackbar(screen));
        assertNull(started());
        View mock = rows(lists[0]).get(0);
        assertEquals(View.GONE, mock.findViewById(R.id.view_img).getVisibility());
        mock.findViewById(R.id.attempt_img).performClick();
        // The attempt screen goes on to open an external page for test "20" in batch "7"; the
        // authId in that link is "3", the signed-in student's id.
        TestWebViewActivity web = Robolectric.buildActivity(TestWebViewActivity.class, started()).setup().get();
        assertEquals("Algebra mock", text(web, R.id.tvTitle));
        assertEquals("https://tests.portal-one.example/attempt_test.php?id=20&batchId=7&authId=3&instituteId=18",
                shadowOf(web).getNextStartedActivity().getDataString());

        mock.findViewById(R.id.view_results_img).performClick();
        TestResultActivity results = open(TestResultActivity.class, started());
        // 1 attempt used, 1 remaining (2 - 1), a highest score of 25 (3 of 12 as a percentage) and
        // rank 2 behind student "9".
        assertEquals("Algebra mock 1 1 25 2 3", text(results, R.id.tvTitle_header) + " " + text(results, R.id.your_attempts_value_txt)
                + " " + text(results, R.id.attempts_remaining_value_txt) + " " + text(results, R.id.your_highest_score_value_txt)
                + " " + text(results, R.id.your_highest_rank_value_txt) + " " + text(results, R.id.highest_score_test_value_txt));
        RecyclerView attempts = results.findViewById(R.id.your_result_rv);
        assertEquals(List.of("25%"), texts(attempts, R.id.row_value_txt));
        rows(attempts).get(0).performClick();
        ResultAnswerActivity sheet = open(ResultAnswerActivity.class, started());
        RecyclerView answers = sheet.findViewById(R.id.display_question_rv);
        waitUntil(() -> answers.getAdapter() != null);
        int[] values = {R.id.marks_value_txt, R.id.rank_value_txt, R.id.percentage_value_txt, R.id.accuracy_value_txt,
                R.id.skipped_value_txt, R.id.attempt_value_txt, R.id.top_marks_count, R.id.avg_marks_count};
        StringBuilder shown = new StringBuilder();
        for (int id : values) {
            shown.append(text(sheet, id)).append(' ');
        }
        // Marks 3 of 12; rank 2; 25% = 3/12; accuracy 50% = 1 right of 2 attempted; 1 skipped; top
        // 12 from student "9"; average 7.5 = (3 + 12) / 2.
        assertEquals("3.0/12 2 25% 50% 1 2 12 7.5 ", shown.toString());
        // One summary row per section, in seed order: Maths has 2 attempted (1 right, 1 wrong) and
        // Reasoning has its single question skipped.
        assertEquals(List.of("Attempted: 2  Correct: 1  Incorrect: 1  Skipped: 0", "Attempted: 0  Correct: 0  Incorrect: 0  Skipped: 1"),
                texts(sheet.findViewById(R.id.sectional_summary_rv), R.id.row_detail_txt));
        assertEquals(List.of("2+2?", "3*3?", "Odd one?"), texts(answers, R.id.question_detail_txt));
        View second = rows(answers).get(1);
        int white = sheet.getColor(R.color.white);
        int plain = sheet.getColor(R.color.textHeader);
        // For the second question the answer is A but the student chose C, so both the right tile
        // and the chosen tile use white text and the other two keep the header colour.
        int[] tiles = {R.id.answer_a_quiz_txt, R.id.answer_b_quiz_txt, R.id.answer_c_quiz_txt, R.id.answer_d_quiz_txt};
        int[] expected = {white, plain, white, plain};
        for (int i = 0; i < 4; i++) {
            assertEquals(expected[i], ((TextView) second.findViewById(tiles[i])).getCurrentTextColor());
        }
    }

    @Test
    public void teacherSeesATestsQuestionsAndWhoAttemptedIt() {
        signedInAs("3");
        View mock = rows(testList()[0]).get(0);
        // A teacher cannot attempt a test, so the attempt button is hidden and the view and
        // students buttons are used instead.
        assertEquals(View.GONE, mock.findViewById(R.id.attempt_img).getVisibility());
        mock.findViewById(R.id.view_img).performClick();
        DisplayAllQuestionsActivity questions = open(DisplayAllQuestionsActivity.class, started());
        assertEquals(List.of("2+2?", "3*3?", "Odd one?"), texts(questions.findViewById(R.id.display_question_rv), R.id.question_detail_txt));

        mock.findViewById(R.id.students_img).performClick();
        TestStudentListActivity students = open(TestStudentListActivity.class, started());
        RecyclerView list = students.findViewById(R.id.studentList_rv_list);
        // Students "3" and "9" both have results for test "20", listed in result order.
        assertEquals(List.of("Student User", "Other Student"), texts(list, R.id.row_title_txt));
        rows(list).get(1).performClick();
        Intent result = started();
        assertEquals("9 20", result.getStringExtra("student_id") + " " + result.getStringExtra("test_id"));

        // Test "21" has no results, so the list comes back empty and shows no_data_found; the
        // extra key here is "Test_id".
        TestStudentListActivity none = open(TestStudentListActivity.class, intent(TestStudentListActivity.class, "Test_id", "21"));
        assertEquals(none.getString(R.string.no_data_found), snackbar(none));
        assertEquals(0, none.<RecyclerView>findViewById(R.id.studentList_rv_list).getAdapter().getItemCount());
    }
}
