/*
 * Builds a list row with a title and a switch. Inflating the layout attaches both children to this
 * frame, styled attributes can restyle them, and toggles go to one registered listener. Each
 * constructor leads to the three-argument one, so setup runs once per instance.
 */
package com.selrivel.common.customizeview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.Switch
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.selrivel.common.R
import com.blankj.utilcode.util.SizeUtils

/**
 *@description 列表各个item部分显示控件
 */
class ExtendSwitchView : FrameLayout {
    private lateinit var mTvTitle: TextView
    private lateinit var mSwitch: Switch
    /**
     * Holds at most one listener; while it is null, toggles are not reported.
     */
    private var listener: OnSwitchListener? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr) {
        initView(context, attrs, defStyleAttr)
    }

    /**
     * 基本初始化
     */
    private fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // Passing this as the root attaches the inflated children directly to this view.
        val rootView =
            LayoutInflater.from(context).inflate(R.layout.item_extend_switch_view, this)

        mTvTitle = rootView.findViewById(R.id.mTitle)
        mSwitch = rootView.findViewById(R.id.choose)

        val typed =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.ExtendSwitchView,
                defStyleAttr,
                0
            )
        if (typed.hasValue(R.styleable.ExtendSwitchView_switch_text)) {
            mTvTitle.text = typed.getString(R.styleable.ExtendSwitchView_switch_text)
        }
        // The color is set only when the attribute exists, so the fallback given to getColor never
        // replaces the layout's own color.
        if (typed.hasValue(R.styleable.ExtendSwitchView_switch_text_color)) {
            mTvTitle.setTextColor(
                typed.getColor(
                    R.styleable.ExtendSwitchView_switch_text_color,
                    Color.parseColor("#333333")
                )
            )
        }

        // getDimension returns pixels but the textSize setter expects sp, so the value is
        // converted back to sp first.
        if (typed.hasValue(R.styleable.ExtendSwitchView_switch_text_size)) {
            val size =
                typed.getDimension(R.styleable.ExtendSwitchView_switch_text_size, 15f)
            mTvTitle.textSize = SizeUtils.px2sp(size).toFloat()
        }

        if (typed.hasValue(R.styleable.ExtendSwitchView_track_bg)) {
            val trackBg = typed.getDrawable(R.styleable.ExtendSwitchView_track_bg)
            mSwitch.trackDrawable = trackBg
        }

        if (typed.hasValue(R.styleable.ExtendSwitchView_paddingStart)) {
            val paddingStart =
                typed.getDimension(R.styleable.ExtendSwitchView_paddingStart, 20.toFloat())
            // The cast holds only while the title's parent in the layout is a ConstraintLayout;
            // the params are reassigned so the new margin causes a layout pass.
            val mLayoutParams = mTvTitle.layoutParams as ConstraintLayout.LayoutParams
            mLayoutParams.setMarginStart(paddingStart.toInt())
            mTvTitle.layoutParams = mLayoutParams
        }
        if (typed.hasValue(R.styleable.ExtendSwitchView_paddingEnd)) {
            val paddingEnd =
                typed.getDimension(R.styleable.ExtendSwitchView_paddingEnd, 20.toFloat())
            val mLayoutParams = mSwitch.layoutParams as ConstraintLayout.LayoutParams
            mLayoutParams.marginEnd = paddingEnd.toInt()
            mSwitch.layoutParams = mLayoutParams
        }

        // Recycling must come after the last attribute read, because the array cannot be read
        // afterwards.
        typed.recycle()

        // Fires whenever the checked state changes, whether by a tap or by setting isChecked, and
        // reports the new state.
        mSwitch.setOnCheckedChangeListener { _, b ->
            listener?.onSwitchListener(b)
        }
    }

    /**
     * Replaces any listener set earlier.
     */
    fun setOnSwitchListener(listener: OnSwitchListener){
        this.listener = listener
    }

    /**
     * Reads the switch directly, so it gives the current state even when no listener is set.
     */
    fun getSwitchSate() = mSwitch.isChecked

    interface OnSwitchListener {
        fun onSwitchListener(isChecked: Boolean)
    }
}
