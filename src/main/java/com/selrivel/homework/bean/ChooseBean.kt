/*
 * Pairs a ResponsePoint with a mutable selection flag that starts false.
 */
package com.selrivel.homework.bean

data class ChooseBean(
    val choose: ResponsePoint,
    var isSelected: Boolean = false
)
