/*
 * Gson request body for a quiz and its questions. The secondary constructor supplies null for
 * mainQuizId, for a quiz that does not exist yet.
 */
package com.seltavio.schoolmanagementsystem.Model

import com.google.gson.annotations.SerializedName

/**
 * JSON body of addDailyQuiz.php (no mainQuizId) and updateDailyQuiz.php: credentials, batch,
 * quiz title and description, and its questions.
 */
class QuizData(
    @SerializedName("mainQuizId") val mainQuizId: String?,
    @SerializedName("authId") val authId: String?,
    @SerializedName("authToken") val authToken: String?,
    @SerializedName("userType") val userType: String?,
    @SerializedName("instituteId") val instituteId: String?,
    @SerializedName("batchId") val batchId: String,
    @SerializedName("quizTitle") val quiz_title: String,
    @SerializedName("quizDescription") val quiz_description: String,
    @SerializedName("questionList") val question_list: List<CreateQuestion>
) {
    /**
     * With mainQuizId null, Gson omits that key by default, so the body carries only the other
     * eight fields.
     */
    constructor(
        authId: String?,
        authToken: String?,
        userType: String?,
        instituteId: String?,
        batchId: String,
        quiz_title: String,
        quiz_description: String,
        question_list: List<CreateQuestion>
    ) : this(
        null, authId, authToken, userType, instituteId, batchId, quiz_title, quiz_description,
        question_list
    )
}
