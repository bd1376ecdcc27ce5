/*
 * Data class holding a single Radio value in its checkbox field.
 */
package com.weldemex.kuozhi.v6.my.errorExercise

data class CheckBox(
    val checkbox: Radio,
)
