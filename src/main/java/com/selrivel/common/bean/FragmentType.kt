package com.selrivel.common.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One tab: the category id and its child categories.
 */
@Parcelize
data class FragmentType(var id: Int = 0, var tag: ArrayList<Children> = arrayListOf()) : Parcelable
