/*
 * Builds a row or column of at most imageNumber equally weighted cells, each inflated from a
 * layout and filled by a listener. Each call to setOnLayoutInflaterViewListener clears the old
 * children, inflates one cell per slot, and passes only the first dataSize cells to the listener
 * before adding them.
 */
package com.selrivel.common.customizeview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import com.selrivel.common.R
import com.blankj.utilcode.util.SizeUtils

/**
 * Only the XML constructor exists, so this view cannot be created from a Context alone.
 */
class ImageLinearLayout(private val mContext: Context, attributeSet: AttributeSet?) :
    LinearLayout(mContext, attributeSet) {
    private var imageNumber = 0//显示的数目
    private var imageOrientation = 0//设置方向
    private var imagePadding = 0//设置距离右侧的margin


    init {
        initView(mContext, attributeSet)
    }

    private fun initView(context: Context, attributeSet: AttributeSet?) {

        val typeArray = context.obtainStyledAttributes(attributeSet, R.styleable.ImageLinearLayout)
        imageNumber = typeArray.getInt(R.styleable.ImageLinearLayout_image_number, 3)
        // Only the value 1 selects vertical; the default -1, and any other value, gives
        // horizontal.
        imageOrientation = typeArray.getInt(R.styleable.ImageLinearLayout_image_orientation, -1)
        // Read as a plain int and used as dp, so the default 10 gives a 10dp right margin on every
        // cell.
        imagePadding = typeArray.getInt(R.styleable.ImageLinearLayout_image_padding, 10)
        orientation = when (imageOrientation) {
            1 -> LinearLayout.VERTICAL
            else -> LinearLayout.HORIZONTAL
        }

        typeArray.recycle()

    }

    interface OnLayoutInflaterViewListener {
        fun onLayoutInflaterView(position: Int, linearLayout: LinearLayout)

    }

    private lateinit var onLayoutInflaterViewListener: OnLayoutInflaterViewListener

    /**
     * 设置监听，填充对应layout
     * @param dataSize 数据条数，只添加前dataSize个
     * @param layoutId 资源layout id
     * @param layoutInflaterView 设置的监听
     */
    fun setOnLayoutInflaterViewListener(dataSize: Int, @LayoutRes layoutId: Int, layoutInflaterView: OnLayoutInflaterViewListener) {
        this.removeAllViews()
        onLayoutInflaterViewListener = layoutInflaterView
        repeat(imageNumber) { i ->
            val view: View = LayoutInflater.from(mContext).inflate(layoutId, null)
            val layout: LinearLayout = view as LinearLayout
            // Zero width with weight 1 splits the horizontal space among the cells that are
            // actually added: with imageNumber 3 and dataSize 2, each of the two cells gets half.
            val layoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT)
            layoutParams.weight = 1f
            layoutParams.gravity = Gravity.CENTER
            layoutParams.rightMargin = SizeUtils.dp2px(imagePadding.toFloat())
            layout.layoutParams = layoutParams

            // A dataSize of 0 or less adds nothing, and a dataSize larger than imageNumber still
            // adds only imageNumber cells.
            if (i < dataSize) {
                onLayoutInflaterViewListener.onLayoutInflaterView(i, layout)
                this.addView(layout)
            }
        }
    }

}
