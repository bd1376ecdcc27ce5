/*
 * Plain data record with names, counts and status, where only moduleId, assessmentId and
 * original_type may be null.
 */
package com.selrivel.homework.bean

data class ExerciseRecord(
	val count: String,
	val id: String,
	val name: String,
	val right_question_count: Int,
	val status: String,
	val updated_time: String,
	val moduleId:String?,
	val assessmentId:String?,
	val original_type:String?
)
