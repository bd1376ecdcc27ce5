/*
 * Bundles three size-labelled strings into one immutable value.
 */
package com.selrivel.common.usermanger.login

/**
 * As a data class, equality, hashing and copy() cover all three strings.
 */
data class Avatar(
    val large: String,
    val middle: String,
    val small: String
)
