/*
 * Exercises the daily-quiz screens end to end: DailyQuizActivity lists running and past quizzes,
 * AddQuizQuestionActivity and AddQuestionActivity build or edit a quiz, StartQuizActivity and
 * QuizQuestionAnswerActivity let user type "4" answer one, and QuizResultActivity and
 * QuizStudentListActivity show marks. No screen is launched for real: each click records an
 * intent, started pops it, and open checks its target before building that screen with it.
 * Questions being written pass to the quiz screen through the static Links.create_question_list,
 * so that screen is paused and resumed to redraw them. loaded waits for the loading overlay to
 * hide.
 */
package com.seltavio.schoolmanagementsystem.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.seltavio.schoolmanagementsystem.Activity.DailyQuiz.view.AddQuestionActivity;
import com.seltavio.schoolmanagementsystem.Activity.DailyQuiz.view.AddQuizQuestionActivity;
import com.seltavio.schoolmanagementsystem.Activity.DailyQuiz.view.AllQuizQuestionActivity;
import com.seltavio.schoolmanagementsystem.Activity.DailyQuiz.view.DailyQuizActivity;
import com.seltavio.schoolmanagementsystem.Activity.DailyQuiz.view.QuizQuestionAnswerActivity;
import com.seltavio.schoolmanagementsystem.Activity.DailyQuiz.view.QuizResultActivity;
import com.seltavio.schoolmanagementsystem.Activity.DailyQuiz.view.QuizStudentListActivity;
import com.seltavio.schoolmanagementsystem.Activity.DailyQuiz.view.StartQuizActivity;
import com.seltavio.schoolmanagementsystem.BackendTest;
import com.seltavio.schoolmanagementsystem.Model.CreateQuestion;
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links;
import com.seltavio.schoolmanagementsystem.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** Daily quizzes: a teacher writes, edits and deletes one; a student takes it and both see the marks. */
public class DailyQuizTest extends BackendTest {

    /**
     * Takes the next intent started by any activity from the application's shadow; each call
     * consumes one intent, so calls must follow the clicks in the same order.
     */
    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Fails early if the click started a different screen, then runs create, start and resume with
     * that intent so the screen gets its extras.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Screens show loading_layout while a request is running; GONE means the response has been
     * handled.
     */
    private static void loaded(Activity screen) {
        waitUntil(() -> screen.findViewById(R.id.loading_layout).getVisibility() == View.GONE);
    }

    /** A quiz of batch 7 added on the given date, with questions {id, question, correct, +marks, -marks}. */
    private void quiz(String id, String title, String date, String[]... questions) {
        // Every seeded quiz belongs to batch "7", matching the selected_batch_id the tests set,
        // and has the time 09:00 AM; its date decides whether it lists as running or past.
        add("quizzes", "mainQuizId", id, "batchId", "7", "quizTitle", title, "quizDescription", "General knowledge",
                "quizTime", "09:00 AM", "addedDate", date);
        for (String[] q : questions) {
            // All questions share the options 3, 4, 5 and 6, so "B" means 4 and "C" means 5: B is
            // correct for 2+2? and C for 3+2?.
            add("quiz_questions", "quizId", q[0], "mainQuizId", id, "question", q[1], "option1", "3", "option2", "4",
                    "option3", "5", "option4", "6", "correctAnswer", q[2], "positiveMarks", q[3], "negativeMarks", q[4]);
        }
    }

    /** Fills the question form; answer is "A".."D" or "" for none. */
    private static void fill(Activity form, String question, String a, String b, String answer, String plus, String minus) {
        ((TextView) form.findViewById(R.id.et_question)).setText(question);
        ((TextView) form.findViewById(R.id.et_option_a)).setText(a);
        ((TextView) form.findViewById(R.id.et_option_b)).setText(b);
        ((TextView) form.findViewById(R.id.et_postive_marks)).setText(plus);
        ((TextView) form.findViewById(R.id.et_negative_marks)).setText(minus);
        // An empty answer skips the click, which is how the validation test leaves the correct
        // answer unset.
        if (!answer.isEmpty()) {
            int[] tiles = {R.id.answer_a_txt, R.id.answer_b_txt, R.id.answer_c_txt, R.id.answer_d_txt};
            // indexOf maps "A" to 0 through "D" to 3 and picks the matching answer tile.
            form.findViewById(tiles["ABCD".indexOf(answer)]).performClick();
        }
    }

    @Test
    public void teacherWritesAQuizOfTwoQuestions() {
        signedInAs("3");
        Links.selected_batch_id = "7";
        DailyQuizActivity list = Robolectric.buildActivity(DailyQuizActivity.class).setup().get();
        // The add fab is visible for user type "3"; the quiz screen is built through a controller
        // so it can be paused and resumed later.
        assertEquals(View.VISIBLE, list.findViewById(R.id.add_quiz_detail_fab).getVisibility());
        list.findViewById(R.id.add_quiz_detail_fab).performClick();
        ActivityController<AddQuizQuestionActivity> controller =
                Robolectric.buildActivity(AddQuizQuestionActivity.class, started()).setup();
        AddQuizQuestionActivity quiz = controller.get();
        // In add mode both the toolbar title and the submit label read "Add Quiz".
        assertEquals("Add Quiz Add Quiz", text(quiz, R.id.tvTitle) + " " + text(quiz, R.id.add_quiz_txt));
        String[][] questions = {{"2+2?", "3", "4", "B", "2", "1"}, {"Capital of India?", "Mumbai", "Delhi", "B", "2", "0.5"}};
        for (String[] q : questions) {
            // Each pass opens a fresh question form from the quiz screen, fills it and submits it;
            // a valid form finishes itself.
            quiz.findViewById(R.id.add_question_detail_fab).performClick();
            AddQuestionActivity form = open(AddQuestionActivity.class, started());
            fill(form, q[0], q[1], q[2], q[3], q[4], q[5]);
            form.findViewById(R.id.btn_submit).performClick();
            assertTrue(form.isFinishing());
        }
        // The quiz screen redraws its question list only on resume, so this pause and resume makes
        // the two new questions appear.
        controller.pause().resume();
        assertEquals(List.of("2+2?", "Capital of India?"), texts(quiz.findViewById(R.id.add_quiz_rv_list), R.id.question_detail_txt));
        ((TextView) quiz.findViewById(R.id.et_quiz_title)).setText("Daily GK");
        ((TextView) quiz.findViewById(R.id.et_quiz_desc)).setText("General knowledge");
        quiz.findViewById(R.id.add_quiz_txt).performClick();
        // First wait for the stored quiz, then for the overlay to hide, so the success snackbar is
        // set before it is read; the screen finishes only after the main looper runs two more
        // seconds.
        waitUntil(() -> !backend.table("quizzes").isEmpty());
        loaded(quiz);
        assertEquals("Quiz added", snackbar(quiz));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(quiz.isFinishing());
        Map<String, Object> stored = backend.table("quizzes").get(0);
        assertEquals("7 Daily GK General knowledge", stored.get("batchId") + " " + stored.get("quizTitle") + " " + stored.get("quizDescription"));
        List<Map<String, Object>> rows = backend.table("quiz_questions");
        // The second question keeps the values exactly as typed: option "Delhi", answer "B", marks
        // "2" and "0.5".
        assertEquals("Delhi B 2 0.5", rows.get(1).get("option2") + " " + rows.get(1).get("correctAnswer") + " "
                + rows.get(1).get("positiveMarks") + " " + rows.get(1).get("negativeMarks"));
    }

    @Test
    public void studentTakesTheQuizAndTeacherSeesHisComputedMarks() {
        // Quiz 50 is dated today, so it is running; quiz 60's old fixed date puts it under past.
        // The full marks of quiz 50 are 2 + 2 = 4.
        quiz("50", "Daily GK", today(),
                new String[] {"51", "2+2?", "B", "2", "1"}, new String[] {"52", "3+2?", "C", "2", "0.5"});
        quiz("60", "Old quiz", "2020-01-01", new String[] {"61", "1+1?", "A", "1", "0"});
        signedInAs("4");
        Links.selected_batch_id = "7";
        DailyQuizActivity list = Robolectric.buildActivity(DailyQuizActivity.class).setup().get();
        RecyclerView running = list.findViewById(R.id.runing_detail_rv);
        RecyclerView past = list.findViewById(R.id.past_detail_rv);
        waitUntil(() -> running.getAdapter() != null && past.getAdapter() != null);
        assertEquals(View.GONE, list.findViewById(R.id.add_quiz_detail_fab).getVisibility());
        assertEquals(List.of("Daily GK"), texts(running, R.id.quiz_title_txt));
        assertEquals(List.of("Old quiz"), texts(past, R.id.quiz_title_txt));
        ((TabLayout) list.findViewById(R.id.daily_quiz_tab_layout)).getTabAt(1).select();
        // Tab 1 shows the past list and hides the running one; rows of the hidden running list can
        // still be clicked below.
        assertEquals(View.GONE, running.getVisibility());
        assertEquals(View.VISIBLE, past.getVisibility());
        View row = rows(running).get(0);
        // For the student each row offers start and hides edit; the teacher test checks the
        // reverse.
        assertEquals(View.GONE, row.findViewById(R.id.edit_quiz_txt).getVisibility());
        row.findViewById(R.id.start_quiz_txt).performClick();

        StartQuizActivity start = open(StartQuizActivity.class, started());
        assertEquals("Daily GK Time : 09:00 AM", text(start, R.id.quiz_title_txt) + " " + text(start, R.id.time_txt));
        start.findViewById(R.id.btn_submit).performClick();
        QuizQuestionAnswerActivity take = open(QuizQuestionAnswerActivity.class, started());
        loaded(take);
        // The first question shows as "1/2" with option B reading "4", and the previous arrow is
        // hidden on the first question.
        assertEquals("1/2 2+2? 4", text(take, R.id.question_no_txt) + " " + text(take, R.id.quiz_question_txt)
                + " " + text(take, R.id.quiz_ans_b_txt));
        assertEquals(View.GONE, take.findViewById(R.id.previous_quiz_txt).getVisibility());
        // Answers B (4, correct) on question 1, then jumps to question 2 through the
        // question-number grid rather than the next arrow.
        take.findViewById(R.id.answer_b_quiz_txt).performClick();
        rows(take.findViewById(R.id.no_of_question_quiz)).get(1).performClick();
        assertEquals("2/2 3+2?", text(take, R.id.question_no_txt) + " " + text(take, R.id.quiz_question_txt));
        // The next arrow is hidden on the last question. Answer A (3) is wrong for 3+2?, whose
        // correct answer is C.
        assertEquals(View.GONE, take.findViewById(R.id.next_quiz_txt).getVisibility());
        take.findViewById(R.id.answer_a_quiz_txt).performClick();
        take.findViewById(R.id.previous_quiz_txt).performClick();
        assertEquals("1/2", text(take, R.id.question_no_txt));
        // done submits the answers; once the quiz_results row exists and the looper has run two
        // seconds, the result screen has been started.
        take.findViewById(R.id.done_button_txt).performClick();
        waitUntil(() -> !backend.table("quiz_results").isEmpty());
        loaded(take);
        assertEquals("Quiz submitted", snackbar(take));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        QuizResultActivity result = open(QuizResultActivity.class, started());
        loaded(result);
        // Marks traced: question 1 is correct for +2 and question 2 is wrong for -0.5, so 2 - 0.5
        // = 1.5 out of 2 + 2 = 4, with 2 questions attempted.
        assertEquals("2 1.5 4", text(result, R.id.your_attempts_value_q_txt) + " "
                + text(result, R.id.your_your_marks_value_txt) + " " + text(result, R.id.your_total_marks_value_txt));
        assertEquals(List.of("2+2?", "3+2?"), texts(result.findViewById(R.id.your_result_rv_list), R.id.question_detail_txt));

        signedInAs("3");
        // After switching to user type "3", the student list is opened directly with a Quiz_id
        // extra of "50".
        QuizStudentListActivity students = open(QuizStudentListActivity.class, intent(QuizStudentListActivity.class, "Quiz_id", "50"));
        RecyclerView submitted = students.findViewById(R.id.studentList_rv_list);
        loaded(students);
        assertEquals(List.of("Student User"), texts(submitted, R.id.row_title_txt));
        // The teacher sees the same 1.5 out of 4 for the one student who submitted, and tapping
        // the row passes that result's id on.
        assertEquals(List.of("Marks: 1.5/4"), texts(submitted, R.id.row_value_txt));
        rows(submitted).get(0).performClick();
        assertEquals(backend.table("quiz_results").get(0).get("quizResultId"), started().getStringExtra("quiz_result_id"));
    }

    @Test
    public void teacherViewsEditsAndDeletesAQuiz() {
        quiz("50", "Daily GK", today(), new String[] {"51", "2+2?", "B", "2", "1"});
        signedInAs("3");
        Links.selected_batch_id = "7";
        DailyQuizActivity list = Robolectric.buildActivity(DailyQuizActivity.class).setup().get();
        RecyclerView running = list.findViewById(R.id.runing_detail_rv);
        waitUntil(() -> running.getAdapter() != null);
        View row = rows(running).get(0);
        // For the teacher, start is hidden and questions opens AllQuizQuestionActivity, which
        // lists the questions under the quiz title.
        assertEquals(View.GONE, row.findViewById(R.id.start_quiz_txt).getVisibility());
        row.findViewById(R.id.questions_quiz_txt).performClick();
        AllQuizQuestionActivity all = open(AllQuizQuestionActivity.class, started());
        loaded(all);
        assertEquals("Daily GK", text(all, R.id.header_txt));
        assertEquals(List.of("2+2?"), texts(all.findViewById(R.id.all_question_rv_list), R.id.question_detail_txt));

        row.findViewById(R.id.edit_quiz_txt).performClick();
        // The edit intent is kept because a second edit screen is built from it for the delete
        // step.
        Intent editing = started();
        ActivityController<AddQuizQuestionActivity> controller = Robolectric.buildActivity(AddQuizQuestionActivity.class, editing).setup();
        AddQuizQuestionActivity edit = controller.get();
        loaded(edit);
        // In edit mode the screen loads the stored quiz: the submit label reads "Update Quiz" and
        // the title is filled in.
        assertEquals("Update Quiz Daily GK", text(edit, R.id.add_quiz_txt) + " " + text(edit, R.id.et_quiz_title));
        // Tapping a question row opens the question form in edit mode, filled in; only the
        // question text is changed.
        rows(edit.findViewById(R.id.add_quiz_rv_list)).get(0).performClick();
        AddQuestionActivity form = open(AddQuestionActivity.class, started());
        assertEquals("Edit Question 2+2?", text(form, R.id.tvTitle) + " " + text(form, R.id.et_question));
        ((TextView) form.findViewById(R.id.et_question)).setText("2+3?");
        form.findViewById(R.id.btn_submit).performClick();
        assertTrue(form.isFinishing());
        controller.pause().resume();
        edit.findViewById(R.id.add_quiz_txt).performClick();
        // The update rewrites question 51 in place: its id and its correct answer "B" stay, while
        // the text becomes "2+3?".
        waitUntil(() -> "2+3?".equals(backend.table("quiz_questions").get(0).get("question")));
        loaded(edit);
        assertEquals("Quiz updated", snackbar(edit));
        assertEquals("51 B", backend.table("quiz_questions").get(0).get("quizId") + " "
                + backend.table("quiz_questions").get(0).get("correctAnswer"));

        // A second screen built from the same edit intent offers delete; after the confirmation
        // alert, both the quiz and its questions are gone.
        AddQuizQuestionActivity delete = Robolectric.buildActivity(AddQuizQuestionActivity.class, editing).setup().get();
        loaded(delete);
        delete.findViewById(R.id.delete_quiz_txt).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> backend.table("quizzes").isEmpty());
        assertTrue(backend.table("quiz_questions").isEmpty());
    }

    @Test
    public void questionAndQuizFormsShowTheFirstMissingFieldAndSendNothing() {
        signedInAs("3");
        // The question list is static and shared between screens, so it is cleared first to keep
        // out questions from earlier tests.
        Links.create_question_list.clear();
        AddQuestionActivity form = Robolectric.buildActivity(AddQuestionActivity.class,
                intent(AddQuestionActivity.class, "Edit", "no", "position", "")).setup().get();
        // Each input row fills one more field than the row before, so each submit fails on exactly
        // the next missing field: question, option A, option B, correct answer, positive marks,
        // negative marks.
        String[][] inputs = {{"", "", "", "", "", ""}, {"Q", "", "", "", "", ""}, {"Q", "a", "", "", "", ""},
                {"Q", "a", "b", "", "", ""}, {"Q", "a", "b", "A", "", ""}, {"Q", "a", "b", "A", "1", ""}};
        // The correct-answer case has no error label, so it is given 0 and matches no id in
        // errors; every label is then expected empty, and its message is checked in the snackbar
        // after the loop.
        int[] shown = {R.id.et_question_error, R.id.et_option_a_error, R.id.et_option_b_error, 0,
                R.id.et_postive_marks_error, R.id.et_negative_marks_error};
        int[] messages = {R.string.question_error, R.string.option_a_error, R.string.option_b_error,
                R.string.correct_answer_error, R.string.postive_marks_error, R.string.negative_marks_error};
        int[] errors = {R.id.et_question_error, R.id.et_option_a_error, R.id.et_option_b_error,
                R.id.et_postive_marks_error, R.id.et_negative_marks_error};
        for (int c = 0; c < inputs.length; c++) {
            fill(form, inputs[c][0], inputs[c][1], inputs[c][2], inputs[c][3], inputs[c][4], inputs[c][5]);
            form.findViewById(R.id.btn_submit).performClick();
            for (int error : errors) {
                // Only the label of the first missing field holds its message and every other
                // label must be empty, so an earlier error is cleared once its field is filled.
                assertEquals(error == shown[c] ? form.getString(messages[c]) : "", text(form, error));
            }
        }
        // The snackbar still holds the correct-answer message from the fourth pass; the form is
        // still open and no question was stored.
        assertEquals(form.getString(R.string.correct_answer_error), snackbar(form));
        assertFalse(form.isFinishing());
        assertTrue(Links.create_question_list.isEmpty());

        ActivityController<AddQuizQuestionActivity> controller = Robolectric.buildActivity(AddQuizQuestionActivity.class,
                intent(AddQuizQuestionActivity.class, "Edit", "no", "position", "0")).setup();
        AddQuizQuestionActivity quiz = controller.get();
        // With no questions listed, submitting the quiz leaves the title error empty even though
        // the title is blank.
        quiz.findViewById(R.id.add_quiz_txt).performClick();
        assertEquals("", text(quiz, R.id.et_quiz_title_error));
        // Ten questions are put straight into the shared list; after resume the add-question fab
        // is GONE.
        for (int i = 0; i < 10; i++) {
            Links.create_question_list.add(new CreateQuestion("Q" + i, "a", "b", "", "", "A", "1", "0"));
        }
        controller.pause().resume();
        assertEquals(View.GONE, quiz.findViewById(R.id.add_question_detail_fab).getVisibility());
        quiz.findViewById(R.id.add_quiz_txt).performClick();
        // Now the title is checked first and the description next; neither failure shows the
        // loading overlay or stores a quiz.
        assertEquals(quiz.getString(R.string.quiz_title_error), text(quiz, R.id.et_quiz_title_error));
        ((TextView) quiz.findViewById(R.id.et_quiz_title)).setText("Daily GK");
        quiz.findViewById(R.id.add_quiz_txt).performClick();
        assertEquals("", text(quiz, R.id.et_quiz_title_error));
        assertEquals(quiz.getString(R.string.quiz_desc_error), text(quiz, R.id.et_quiz_desc_error));
        assertEquals(View.GONE, quiz.findViewById(R.id.loading_layout).getVisibility());
        assertTrue(backend.table("quizzes").isEmpty());
    }

    @Test
    public void oneQuestionQuizKeepsBothArrowsHiddenFromTheGrid() {
        // A single question is both the first and the last, so opening it from the grid must leave
        // both the previous and the next arrow hidden.
        quiz("50", "Daily GK", today(), new String[] {"51", "2+2?", "B", "2", "1"});
        signedInAs("4");
        QuizQuestionAnswerActivity take = Robolectric.buildActivity(QuizQuestionAnswerActivity.class,
                intent(QuizQuestionAnswerActivity.class, "Quiz_id", "50")).setup().get();
        loaded(take);
        rows(take.findViewById(R.id.no_of_question_quiz)).get(0).performClick();
        assertEquals(View.GONE, take.findViewById(R.id.previous_quiz_txt).getVisibility());
        assertEquals(View.GONE, take.findViewById(R.id.next_quiz_txt).getVisibility());
    }

    private static String today() {
        // Formats the current date as yyyy-MM-dd in the default time zone, the same form as the
        // seeded addedDate values, so a quiz given this date lists as running.
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
    }
}
