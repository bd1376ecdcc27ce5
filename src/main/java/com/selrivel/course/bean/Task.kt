package com.selrivel.course.bean

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * One task (lesson) of a course: a video, document, download, live lesson or paper. The server
 * sends the constructor fields; the vars below are the screens' own state (chosen for download,
 * already downloaded, playing now) and are not sent through a Parcel.
 */
@Parcelize
data class Task(
    val id: String,
    val courseId: String,
    val title: String,
    // video, doc, download, live, testpaper
    val type: String,
    // seconds
    val length: Double,
    // unStart, learning, finish
    val studyStatus: String,
    // live tasks only: willing, living, finish
    val liveStatus: String?,
    // live tasks only: generated, ungenerated
    val replayStatus: String?
) : Parcelable {
    @IgnoredOnParcel
    var chooseTag: Boolean = false

    @IgnoredOnParcel
    var isDownLoad: Boolean = false

    @IgnoredOnParcel
    var playing: Boolean = false
}
