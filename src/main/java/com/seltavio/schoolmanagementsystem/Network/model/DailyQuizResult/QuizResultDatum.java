package com.seltavio.schoolmanagementsystem.Network.model.DailyQuizResult;

import com.seltavio.schoolmanagementsystem.Network.model.CheckTestResult.CheckResultDatum;

/**
 * One question of a submitted daily quiz, with the correct answer and the student's answer.
 * It has the fields of a test's answer-sheet question.
 */
public class QuizResultDatum extends CheckResultDatum {
}
