/*
 * A popup that offers three font sizes. Each tap dismisses the popup and reports 12, 14 or 16 to
 * an OnClickListener. create builds the instance, and setOnClickListener must be called before any
 * tap, because the listener is lateinit. setTag colours the option matching the current size red.
 */
package com.selrivel.homework.dialog

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.selrivel.homework.R
import com.zyyoona7.popup.BasePopup

class TopRightPopup : BasePopup<TopRightPopup>() {

    companion object {
        fun create() : TopRightPopup {
            return TopRightPopup()
        }

        /**
         * These values are both what onClick receives and what setTag accepts.
         */
        const val FRONT_SIZE_SMALL = 12
        const val FRONT_SIZE_MIDDLE = 14
        const val FRONT_SIZE_BIG = 16
    }

    override fun initAttributes() {
        setContentView(R.layout.top_right_dialog)
    }

    override fun initViews(view: View, basePopup: TopRightPopup?) {
        findViewById<TextView>(R.id.front_size_small).setOnClickListener {
            dismiss()
            listener.onClick(FRONT_SIZE_SMALL)
        }
        findViewById<TextView>(R.id.front_size_middle).setOnClickListener {
            dismiss()
            listener.onClick(FRONT_SIZE_MIDDLE)
        }
        findViewById<TextView>(R.id.front_size_big).setOnClickListener {
            dismiss()
            listener.onClick(FRONT_SIZE_BIG)
        }
    }

    private lateinit var listener : OnClickListener

    interface OnClickListener {
        fun onClick(type: Int)
    }

    fun setOnClickListener(onClickListener: OnClickListener) : TopRightPopup {
        this.listener = onClickListener
        return this
    }

    /**
     * A value other than the three constants matches no branch and changes nothing. Each call only
     * turns one option red, without touching the others.
     */
    fun setTag(textSize: Int) {
        when (textSize) {
            FRONT_SIZE_SMALL -> {
                findViewById<TextView>(R.id.front_size_small).setTextColor(Color.RED)
            }
            FRONT_SIZE_MIDDLE -> {
                findViewById<TextView>(R.id.front_size_middle).setTextColor(Color.RED)
            }
            FRONT_SIZE_BIG -> {
                findViewById<TextView>(R.id.front_size_big).setTextColor(Color.RED)
            }
        }
    }

}
