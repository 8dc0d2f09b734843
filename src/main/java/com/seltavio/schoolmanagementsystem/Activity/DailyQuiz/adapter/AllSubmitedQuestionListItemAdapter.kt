package com.seltavio.schoolmanagementsystem.Activity.DailyQuiz.adapter

import android.content.Context

import com.cymevia.logisticbookingapp.Adpater.QuestionListStudentItemAdapter
import com.seltavio.schoolmanagementsystem.Network.model.DailyQuizResult.QuizResultDatum

/**
 * A submitted quiz's questions with the correct option and, when it differs, the student's answer,
 * shown as a test's answer sheet is.
 */
class AllSubmitedQuestionListItemAdapter(arrayList: List<QuizResultDatum>, context: Context) :
    QuestionListStudentItemAdapter(arrayList, context)
