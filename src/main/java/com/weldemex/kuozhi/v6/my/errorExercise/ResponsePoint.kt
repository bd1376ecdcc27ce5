/*
 * Wraps one single-choice option, parsed from a JSON object keyed by radio.
 */
package com.weldemex.kuozhi.v6.my.errorExercise

data class ResponsePoint(
    val radio: Radio
)
