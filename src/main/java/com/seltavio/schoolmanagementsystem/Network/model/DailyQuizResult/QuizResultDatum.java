package com.seltavio.schoolmanagementsystem.Network.model.DailyQuizResult;

/**
 * One question of a submitted daily quiz, with the correct answer and the student's answer.
 */
public class QuizResultDatum {
}
