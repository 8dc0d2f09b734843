package com.seltavio.schoolmanagementsystem.Activity.DailyQuiz.adapter

import android.content.Context

import com.seltavio.schoolmanagementsystem.Network.model.MainQuizList.MainQuizDatum

/**
 * The past daily quizzes, with the running quizzes' actions.
 */
class PastQuizListItemAdapter(
    auth_id: String, user_type: String, arrayList: List<MainQuizDatum>, context: Context
) : DailyQuizListItemAdapter(auth_id, user_type, arrayList, context, "past")
