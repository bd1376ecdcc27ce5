/*
 * A FrameLayout that inflates its row layout into itself and fills the title, the value and an
 * optional icon from XML attributes. After that, code can change the title and the value.
 */
package com.selrivel.common.customizeview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.selrivel.common.R
import com.selrivel.common.databinding.ItemExtendViewBinding

/**
 * A list row: optional icon, a title, a value and an arrow.
 */
class ExtendView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * attachToRoot is true, so the inflated row becomes this view's child.
     */
    private val binding = ItemExtendViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Reads and writes the TextView directly, so the value always matches what is on screen.
     */
    var value: String
        get() = binding.mValue.text.toString()
        set(value) {
            binding.mValue.text = value
        }

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ExtendView, defStyleAttr, 0)
        binding.mTitle.text = array.getString(R.styleable.ExtendView_extend_title)
        binding.mValue.text = array.getString(R.styleable.ExtendView_extend_value)
        // Without extend_icon the icon keeps the visibility its layout gives it.
        if (array.hasValue(R.styleable.ExtendView_extend_icon)) {
            binding.mIcon.setImageDrawable(array.getDrawable(R.styleable.ExtendView_extend_icon))
            binding.mIcon.visibility = View.VISIBLE
        }
        // recycle hands the TypedArray back, so it must come after the last read.
        array.recycle()
    }

    fun setTitle(title: String) {
        binding.mTitle.text = title
    }
}
