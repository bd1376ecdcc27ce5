/*
 * One choice option: its label and the value that answers are matched against.
 */
package com.weldemex.kuozhi.v6.my.errorExercise

data class Radio(
    val text: String,
    val `val`: String
)
