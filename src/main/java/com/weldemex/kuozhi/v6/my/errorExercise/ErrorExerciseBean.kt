/*
 * Holds one feedback record with every field as a String; the list screen parses id as an Int and
 * treats an empty reply as unanswered.
 */
package com.weldemex.kuozhi.v6.my.errorExercise

data class ErrorExerciseBean(
    val bankId: String,
    val content: String,
    val created_time: String,
    val handler: String,
    val id: String,
    val is_using: String,
    val questionId: String,
    val question_title: String,
    val reply: String,
    val status: String,
    val type: String,
    val updated_time: String,
    val userId: String,
)
