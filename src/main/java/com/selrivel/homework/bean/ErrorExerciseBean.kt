/*
 * Describes one exercise entry tied to a module and a target ID, with a wrong_number that can be
 * changed.
 */
package com.selrivel.homework.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ErrorExerciseBean(
    val id: String,
    val module: String, // 所属模块（homework教育版，topic私塾版，examination考试）
    val target_id: String, // 模块ID
    val title: String,
    val type: String, //homework=作业;exam=考试
    var wrong_number: Int

) : Parcelable
