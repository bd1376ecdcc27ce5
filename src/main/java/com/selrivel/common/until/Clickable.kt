/*
 * A text span that passes taps to the given listener and draws its text in the given color with no
 * underline.
 */
package com.selrivel.common.until

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class Clickable(private val mListener: View.OnClickListener, val color: String) : ClickableSpan() {

    override fun onClick(v: View) {
        mListener.onClick(v)
    }

    override fun updateDrawState(textPaint: TextPaint) {
        // parseColor throws IllegalArgumentException if the string cannot be parsed.
        textPaint.color = Color.parseColor(color)
        textPaint.isUnderlineText = false
    }
}
