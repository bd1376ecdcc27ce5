/*
 * Saves a chosen font size and applies it, in sp, to every TextView inside a layout. setTextSize
 * accepts only 12, 14 or 16. It stores that value under "font_size" with SPStaticUtils, then hands
 * the root to getTextView, which walks nested ViewGroups depth-first.
 */
package com.selrivel.homework.until

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.SPStaticUtils

object TextSizeUtil {

    // 设置字体大小的方法
    fun setTextSize(textSize: Int, viewGroup: ViewGroup?) {
        // Any other value, such as 18, falls through to else, so nothing is stored or resized.
        when (textSize) {
            12 -> {
                SPStaticUtils.put("font_size", 12)
                getTextView(viewGroup, 12)
            }

            14 -> {
                SPStaticUtils.put("font_size", 14)
                getTextView(viewGroup, 14)
            }

            16 -> {
                SPStaticUtils.put("font_size", 16)
                getTextView(viewGroup, 16)
            }

            else -> {}
        }
    }

    // 获取布局中的所有TextView并设置字体大小
    private fun getTextView(viewGroup: ViewGroup?, textSize: Int) {
        // A null root still leaves the new size stored, because put runs before this call.
        if (viewGroup == null) return

        val childCount = viewGroup.childCount
        for (i in 0 until childCount) {
            val childView = viewGroup.getChildAt(i)
            if (childView is TextView) {
                childView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
            } else if (childView is ViewGroup) {
                getTextView(childView, textSize) // 递归查找子视图
            }
        }
    }
}
