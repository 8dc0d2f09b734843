/*
 * Stand-in for the backend's tests and daily quiz endpoints. Tests ("tests") hold their questions
 * ("test_questions", in order, each with its section); a student's attempt ("test_results") holds his
 * answers, one letter or "0" per question, and its marks, rank and summaries are computed from them.
 * Daily quizzes ("quizzes", "quiz_questions") are written, edited and deleted through the app; a
 * submitted quiz is marked from the questions' correct answers and their positive and negative marks
 * and kept in "quiz_results".
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class TestEndpoints {

    private TestEndpoints() {
    }

    static void register(BackendServer b) {
        registerTests(b);
        registerQuizzes(b);
    }

    // ---- tests ------------------------------------------------------------------------------------

    private static void registerTests(BackendServer b) {
        b.endpoint("getTestsList", r -> {
            List<Map<String, Object>> tests = new ArrayList<>();
            for (Map<String, Object> test : b.select("tests", "batchId", r.get("batchId"), "TestType", r.get("TestType"))) {
                Map<String, Object> row = new LinkedHashMap<>(test);
                int allowed = Integer.parseInt(String.valueOf(test.get("khcAttempts")));
                int made = b.select("test_results", "testId", (String) test.get("testId"), "studentId", r.get("authId")).size();
                row.put("attempts_left", String.valueOf(Math.max(0, allowed - made)));
                tests.add(row);
            }
            return BackendServer.list("testListData", tests);
        });
        b.endpoint("getParticularTestQuestions", r ->
                BackendServer.list("testQuestionListData", b.select("test_questions", "testId", r.get("TestId"))));
        b.endpoint("getStudentListToCheckTestAttempted", r -> {
            List<Map<String, Object>> students = new ArrayList<>();
            for (Map<String, Object> result : b.select("test_results", "testId", r.get("testId"))) {
                Map<String, Object> user = b.find("users", "authId", (String) result.get("studentId"));
                if (students.stream().noneMatch(s -> s.get("StudentId").equals(user.get("authId")))) {
                    students.add(student(user));
                }
            }
            return BackendServer.list("testStudentsData", students);
        });
        b.endpoint("checkStudentAttemptForTest", r -> {
            Map<String, Object> test = b.find("tests", "testId", r.get("testId"));
            if (test == null) {
                return BackendServer.result(0, "Test not found");
            }
            List<Map<String, Object>> attempts = new ArrayList<>();
            Map<String, Object> best = null;
            for (Map<String, Object> result : b.select("test_results", "testId", r.get("testId"), "studentId", r.get("studentId"))) {
                Map<String, Object> marks = marks(b, result);
                Map<String, Object> attempt = student(b.find("users", "authId", r.get("studentId")));
                attempt.put("resultId", result.get("resultId"));
                attempt.put("testDate", result.get("testDate"));
                attempt.put("testTime", result.get("testTime"));
                attempt.put("precentage", marks.get("percentage"));
                attempts.add(attempt);
                if (best == null || (double) marks.get("total_scored") > (double) best.get("total_scored")) {
                    best = marks;
                }
            }
            Map<String, Object> answer = BackendServer.list("StudentsData", attempts);
            Map<String, Object> overview = new LinkedHashMap<>();
            int allowed = Integer.parseInt(String.valueOf(test.get("khcAttempts")));
            overview.put("TestName", test.get("testTitle"));
            overview.put("total_attempts", attempts.size());
            overview.put("attempts_left", allowed == 0 ? "Unlimited" : String.valueOf(Math.max(0, allowed - attempts.size())));
            if (best != null) {
                overview.put("highestScoreInPercentage", best.get("percentage"));
                overview.put("highestRank", String.valueOf(best.get("rank")));
                overview.put("highestScore", number((double) best.get("total_scored")));
            }
            answer.put("Overview", overview);
            return answer;
        });
        b.endpoint("AdminsideTestResultPreview", r -> {
            Map<String, Object> result = b.find("test_results", "resultId", r.get("resultId"), "testId", r.get("testId"));
            if (result == null) {
                return BackendServer.result(0, "Result not found");
            }
            Map<String, Object> answer = BackendServer.result(1, "Data found");
            Map<String, Object> marks = marks(b, result);
            answer.put("sectional_summary", marks.remove("sections"));
            answer.put("testResultData", marks);
            return answer;
        });
        b.endpoint("check_result", r -> {
            Map<String, Object> result = b.find("test_results", "resultId", r.get("resultId"), "testId", r.get("TestId"));
            if (result == null) {
                return BackendServer.result(0, "Result not found");
            }
            return BackendServer.list("testQuestionListData",
                    answered(b.select("test_questions", "testId", r.get("TestId")), (String) result.get("answers")));
        });
    }

    private static Map<String, Object> student(Map<String, Object> user) {
        Map<String, Object> student = new LinkedHashMap<>();
        student.put("StudentId", user.get("authId"));
        student.put("StudentName", user.get("userFullName"));
        student.put("StudentContactNumber", user.get("userContactNumber"));
        return student;
    }

    /** The questions with the student's answer of each (answers: one letter or "0" per question). */
    private static List<Map<String, Object>> answered(List<Map<String, Object>> questions, String answers) {
        String[] given = answers.split(",");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = 0; i < questions.size(); i++) {
            Map<String, Object> row = new LinkedHashMap<>(questions.get(i));
            row.put("studentAnswer", i < given.length ? given[i].trim() : "0");
            rows.add(row);
        }
        return rows;
    }

    /** An attempt's marks, rank among the test's attempts, and per-section summary. */
    private static Map<String, Object> marks(BackendServer b, Map<String, Object> result) {
        String testId = (String) result.get("testId");
        List<Map<String, Object>> questions = answered(b.select("test_questions", "testId", testId), (String) result.get("answers"));
        double scored = score(questions);
        double total = 0;
        int attempted = 0;
        int correct = 0;
        Map<String, long[]> sections = new LinkedHashMap<>();
        for (Map<String, Object> q : questions) {
            total += Double.parseDouble((String) q.get("positiveMarks"));
            long[] s = sections.computeIfAbsent(String.valueOf(q.get("section")), k -> new long[4]);
            if ("0".equals(q.get("studentAnswer"))) {
                s[3]++;
                continue;
            }
            attempted++;
            s[0]++;
            boolean right = q.get("correctAnswer").equals(q.get("studentAnswer"));
            correct += right ? 1 : 0;
            s[right ? 1 : 2]++;
        }
        double top = scored;
        double sum = 0;
        int rank = 1;
        List<Map<String, Object>> all = b.select("test_results", "testId", testId);
        for (Map<String, Object> other : all) {
            double s = score(answered(b.select("test_questions", "testId", testId), (String) other.get("answers")));
            top = Math.max(top, s);
            sum += s;
            rank += s > scored ? 1 : 0;
        }
        Map<String, Object> marks = new LinkedHashMap<>();
        marks.put("total_scored", scored);
        marks.put("total_marks", Math.round(total));
        marks.put("rank", rank);
        marks.put("percentage", number(total == 0 ? 0 : scored * 100 / total));
        marks.put("accuracy", attempted == 0 ? 0 : correct * 100 / attempted);
        marks.put("attempted", attempted);
        marks.put("skipped", questions.size() - attempted);
        marks.put("top_marks", Math.round(top));
        marks.put("average_marks", number(sum / all.size()));
        List<Map<String, Object>> summary = new ArrayList<>();
        sections.forEach((id, s) -> {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("section_id", id);
            row.put("section_attempted", s[0]);
            row.put("section_correct", s[1]);
            row.put("section_incorrect", s[2]);
            row.put("section_skipped", s[3]);
            summary.add(row);
        });
        marks.put("sections", summary);
        return marks;
    }

    /** Positive marks of the right answers less negative marks of the wrong ones ("0" is skipped). */
    private static double score(List<Map<String, Object>> answered) {
        double score = 0;
        for (Map<String, Object> q : answered) {
            Object given = q.get("studentAnswer");
            if (!"0".equals(given)) {
                score += q.get("correctAnswer").equals(given) ? Double.parseDouble((String) q.get("positiveMarks"))
                        : -Double.parseDouble((String) q.get("negativeMarks"));
            }
        }
        return score;
    }

    private static String number(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(Math.round(value * 100) / 100.0);
    }

    // ---- daily quizzes ----------------------------------------------------------------------------

    private static void registerQuizzes(BackendServer b) {
        b.endpoint("getMainQuizList", r -> {
            List<Map<String, Object>> quizzes = new ArrayList<>();
            for (Map<String, Object> quiz : b.select("quizzes", "batchId", r.get("batchId"))) {
                if (BackendServer.today().equals(quiz.get("addedDate")) == "running".equals(r.get("quizType"))) {
                    quizzes.add(quiz);
                }
            }
            return BackendServer.list("quizData", quizzes);
        });
        b.endpoint("addDailyQuiz", r -> {
            Map<String, Object> quiz = b.row("quizzes", "mainQuizId", null);
            quiz.put("batchId", r.get("batchId"));
            quiz.put("addedDate", BackendServer.today());
            quiz.put("quizTime", BackendServer.now());
            return save(b, quiz, r, "Quiz added");
        });
        b.endpoint("updateDailyQuiz", r -> {
            Map<String, Object> quiz = b.find("quizzes", "mainQuizId", r.get("mainQuizId"));
            return quiz == null ? BackendServer.result(0, "Quiz not found") : save(b, quiz, r, "Quiz updated");
        });
        b.endpoint("deleteDailyQuiz", r -> {
            b.table("quiz_questions").removeIf(q -> r.get("quizId").equals(q.get("mainQuizId")));
            return b.delete("quizzes", "mainQuizId", r.get("quizId"), "Quiz deleted");
        });
        b.endpoint("quizList", r -> BackendServer.list("quizData", b.select("quiz_questions", "mainQuizId", r.get("mainQuizId"))));
        b.endpoint("quizResult", r -> {
            String[] ids = r.get("quizIds").split(",");
            String[] given = r.get("answers").split(",");
            List<Map<String, Object>> answered = new ArrayList<>();
            for (int i = 0; i < ids.length; i++) {
                Map<String, Object> question = b.find("quiz_questions", "quizId", ids[i], "mainQuizId", r.get("mainQuizId"));
                if (question == null) {
                    return BackendServer.result(0, "Question not found");
                }
                Map<String, Object> row = new LinkedHashMap<>(question);
                row.put("studentAnswer", i < given.length ? given[i] : "0");
                answered.add(row);
            }
            double total = 0;
            for (Map<String, Object> q : answered) {
                total += Double.parseDouble((String) q.get("positiveMarks"));
            }
            Map<String, Object> user = b.find("users", "authId", r.get("authId"));
            Map<String, Object> result = b.row("quiz_results", "quizResultId", null);
            result.put("mainQuizId", r.get("mainQuizId"));
            result.put("studentId", r.get("authId"));
            result.put("studentName", user == null ? "" : user.get("userFullName"));
            result.put("yourAttempt", String.valueOf(answered.stream().filter(q -> !"0".equals(q.get("studentAnswer"))).count()));
            result.put("yourMaarks", number(score(answered)));
            result.put("totalMarks", number(total));
            result.put("questions", answered);
            Map<String, Object> answer = BackendServer.result(1, "Quiz submitted");
            answer.put("dailyquizResultData", Map.of("quizResultId", result.get("quizResultId")));
            return answer;
        });
        b.endpoint("compareQuizResult", r -> {
            Map<String, Object> result = b.find("quiz_results", "quizResultId", r.get("quizResultId"));
            if (result == null) {
                return BackendServer.result(0, "Result not found");
            }
            @SuppressWarnings("unchecked") List<Map<String, Object>> questions = (List<Map<String, Object>>) result.get("questions");
            Map<String, Object> answer = BackendServer.list("quizListData", questions);
            Map<String, Object> totals = new LinkedHashMap<>(result);
            totals.remove("questions");
            answer.put("resultData", totals);
            return answer;
        });
        b.endpoint("getStudentSubmittedQuizList", r -> {
            List<Map<String, Object>> students = new ArrayList<>();
            for (Map<String, Object> result : b.select("quiz_results", "mainQuizId", r.get("MainquizId"))) {
                Map<String, Object> row = new LinkedHashMap<>(result);
                row.remove("questions");
                students.add(row);
            }
            return BackendServer.list("testListData", students);
        });
    }

    /** Stores a quiz's title, description and questions (questions kept by their quizId, or new). */
    private static Map<String, Object> save(BackendServer b, Map<String, Object> quiz, BackendServer.Request r, String message) {
        quiz.put("quizTitle", r.get("quizTitle"));
        quiz.put("quizDescription", r.get("quizDescription"));
        List<Map<String, Object>> questions = new Gson().fromJson(r.get("questionList"),
                new TypeToken<List<Map<String, Object>>>() { }.getType());
        b.table("quiz_questions").removeIf(q -> quiz.get("mainQuizId").equals(q.get("mainQuizId")));
        for (Map<String, Object> sent : questions) {
            Map<String, Object> question = b.row("quiz_questions", "quizId", (String) sent.get("quizId"));
            question.put("mainQuizId", quiz.get("mainQuizId"));
            for (String key : new String[] {"question", "option1", "option2", "option3", "option4", "correctAnswer",
                    "positiveMarks", "negativeMarks"}) {
                question.put(key, sent.get(key));
            }
        }
        return BackendServer.result(1, message);
    }
}
