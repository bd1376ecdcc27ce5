/*
 * Holds one exercise record as thirteen read-only string fields; being a data class, two records
 * are equal only when every field matches.
 */
package com.selrivel.homework.bean

data class HomeworkExerciseRecord(
    val answerRecordId: String,
    val assessmentExerciseId: String,
    val assessmentId: String,
    val bankExerciseId: String,
    val createdTime: String,
    val exerciseId: String,
    val id: String,
    val moduleId: String,
    val status: String,
    val type: String,
    val updatedTime: String,
    val userId: String,
    val itemCategoryId: String
)
