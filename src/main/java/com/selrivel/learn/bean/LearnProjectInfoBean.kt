/*
 * Immutable value holder for one learning project, bundling its Activity, Course and Cc objects
 * with its title, integer type, times and status strings.
 */
package com.selrivel.learn.bean

/**
 * Only id may be null; every other field is required at construction.
 */
data class LearnProjectInfoBean(val activity: Activity,
                                val course: Course,
                                val endTime: String,
                                val id: String?,
                                val liveStatus: String,
                                val replayStatus: String,
                                val startTime: String,
                                val title: String,
                                val type: Int,
                                val cc: Cc)
