package com.cymevia.logisticbookingapp.Adpater

import android.content.Context

import com.seltavio.schoolmanagementsystem.Network.model.TestList.TestListDatum

/**
 * Rows of the quizzes tab of the test list, as the mock tests'.
 */
class QuizzesListItemAdapter(
    auth_id: String, user_type: String, arrayList: List<TestListDatum>, context: Context
) : MockTestsListItemAdapter(auth_id, user_type, arrayList, context)
