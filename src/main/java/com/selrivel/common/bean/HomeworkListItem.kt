package com.selrivel.common.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A question-bank module; homeworkContent, homeworkImage and tag are filled in by the screen.
 */
@Parcelize
data class HomeworkListItem(
    val id: String = "",
    val exerciseId: String = "",
    val title: String = "",
    var homeworkContent: String = "",
    var homeworkImage: Int = 0,
    var tag: Int = 0
) : Parcelable
