/*
 * Immutable record of learning expiry: an expired flag plus mode, days and start and end dates,
 * all as strings.
 */
package com.selrivel.learn.bean

data class LearningExpiryDate(val expired: Boolean,
                              val expiryDays: String,
                              val expiryEndDate: String,
                              val expiryMode: String,
                              val expiryStartDate: String)
