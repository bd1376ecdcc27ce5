/*
 * Holds one item as plain immutable fields: ids, text, timestamps and counters, plus its nested
 * Question entries and source strings.
 */
package com.selrivel.homework.bean

/**
 * Nothing is parsed or validated here, so numeric-looking values such as difficulty and
 * wrong_times stay strings.
 */
data class ErrorExerciseItemBean(
	val analysis: String,
	val attachments: List<Any>,
	val bank_id: String,
	val category_id: String,
	val created_time: String,
	val created_user_id: String,
	val difficulty: String,
	val id: String,
	val includeImg: Boolean,
	val material: String,
	val question_num: String,
	val questions: List<Question>,
	val sources: List<String>,
	val submit_time: String,
	val type: String,
	val updated_time: String,
	val updated_user_id: String,
	val wrong_id: String,
	val wrong_times: String
)
