package com.seltavio.schoolmanagementsystem.Network.model.QuizStudentList;

/**
 * One student's submission of the daily quiz.
 */
public class QuizStudentDatum {
}
