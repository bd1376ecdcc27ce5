/*
 * Shows a title and a value side by side by inflating its layout into itself, so it is the parent
 * of both text views. During construction it applies any title or value text, color and size given
 * in XML. Each attribute is applied only when it is present, so anything not given keeps the
 * layout's default and the fallback values in the getter calls are never used. After construction,
 * the setters change text or color at runtime.
 */
package com.selrivel.common.customizeview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.selrivel.common.R
import com.blankj.utilcode.util.SizeUtils

class ExtendDetailView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Both are assigned by initView, which runs from init, so the setters can use them once
     * construction ends.
     */
    private lateinit var mTvTitle: TextView
    private lateinit var mTvValue: TextView

    init {
        initView(context, attrs, defStyleAttr)
    }

    private fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val view = LayoutInflater.from(context).inflate(R.layout.item_extend_value_view, this)
        mTvTitle = view.findViewById(R.id.mTitle)
        mTvValue = view.findViewById(R.id.mValue)
        var array = context.obtainStyledAttributes(attrs, R.styleable.ExtendDetailView, defStyleAttr, 0)
        if (array.hasValue(R.styleable.ExtendDetailView_title_text_color)) {
            mTvTitle.setTextColor(array.getColor(R.styleable.ExtendDetailView_title_text_color, Color.parseColor("#333333")))
        }
        if (array.hasValue(R.styleable.ExtendDetailView_title_text)) {
            mTvTitle.text = array.getString(R.styleable.ExtendDetailView_title_text)
        }
        if (array.hasValue(R.styleable.ExtendDetailView_title_text_size)) {
            // getDimension returns pixels but the textSize setter takes sp, so the value is
            // converted back; for example, 30px at a scaled density of 2 gives 15sp, rounded to a
            // whole number.
            val px2sp = SizeUtils.px2sp(array.getDimension(R.styleable.ExtendDetailView_title_text_size, 15F))
            mTvTitle.textSize = px2sp.toFloat()
        }
        if (array.hasValue(R.styleable.ExtendDetailView_value_text_color)) {
            mTvValue.setTextColor(array.getColor(R.styleable.ExtendDetailView_value_text_color, Color.parseColor("#333333")))
        }
        if (array.hasValue(R.styleable.ExtendDetailView_value_text)) {
            mTvValue.text = array.getString(R.styleable.ExtendDetailView_value_text)
        }
        if (array.hasValue(R.styleable.ExtendDetailView_value_text_size)) {
            val into = SizeUtils.px2sp(array.getDimension(R.styleable.ExtendDetailView_value_text_size, 15F))
            mTvValue.textSize = into.toFloat()
        }
        // The TypedArray must not be read after it is recycled, so every attribute is read above
        // this line.
        array.recycle()
    }
    fun setTitle(title:String){
        mTvTitle.text = title
    }
    /**
     * Color.parseColor takes forms like "#RRGGBB" or "#AARRGGBB" and throws
     * IllegalArgumentException for a string it cannot parse; setValueColor behaves the same way.
     */
    fun setTitleColor(color:String){
        mTvTitle.setTextColor(Color.parseColor(color))
    }
    fun setValue(value:String){
        mTvValue.text = value
    }
    fun setValueColor(color: String){
        mTvValue.setTextColor(Color.parseColor(color))
    }
}
