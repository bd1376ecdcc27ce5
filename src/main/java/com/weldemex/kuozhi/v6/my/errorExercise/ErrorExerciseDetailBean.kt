/*
 * Holds one feedback record as Gson parses it. The field names follow the JSON keys, and
 * response_points stays as raw objects until the options are parsed.
 */
package com.weldemex.kuozhi.v6.my.errorExercise

import com.google.gson.JsonObject

data class ErrorExerciseDetailBean(
    val answer: List<String>,
    val bankId: String,
    val content: String,
    val created_time: String,
    val handler: String,
    val id: String,
    val is_using: String,
    val questionId: String,
    val question_title: String,
    val reply: String,
    val response_points: List<JsonObject>,
    val status: String,
    val type: String,
    val updated_time: String,
    val userId: String
)
