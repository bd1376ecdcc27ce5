/*
 * Builds a title bar entirely in code, with a tappable left image area, a single-line centred
 * title, an optional right-side text or image, and a thin grey divider along the bottom, all as
 * children of one FrameLayout. The init block copies every attribute into fields, recycles the
 * typed array and then calls init(), the only place the children are created. The public setters
 * later replace or update the children kept in frameMiddleLayout, frameRightLayout, middleTextView
 * and rightTextView. A tap on the left area goes to the registered OnBackListener if there is one;
 * otherwise the host Activity is finished.
 */
package com.selrivel.common.customizeview

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.selrivel.common.R
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils

/**
 * Both secondary constructors end here, so the attributes are always read and the children built
 * before any setter can run. defStyleAttrs is passed to FrameLayout but not to
 * obtainStyledAttributes.
 */
class HeaderViewLayout(context: Context, attributeSet: AttributeSet?, defStyleAttrs: Int) : FrameLayout(context, attributeSet, defStyleAttrs) {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)


    /**
     * Used to create every child view, and cast to Activity by the left click handler when no
     * listener is set.
     */
    private var mContext: Context = context
    //header 统一的背景颜色
    private var headerBackColor: Int = 0
    //中间文字的大小
    private var middleTextSize: Int = 0

    //左边 图片 点击包含容器的颜色
    private var flLeftLayoutBackGroundColor: Int = 0
    //左边图片 的资源
    private var ivLeftBackImageViewResource: Int = 0
    //左边图片 的背景颜色
    private var ivLeftBackImageViewBackGroundColor: Int = 0
    //左边图片 的高度
    private var ivLeftBackImageHeight: Int = 0
    //左边图片 的宽度
    private var ivLeftBackImageWidth: Int = 0

    //右边图片 的资源
    private var ivRightBackImageViewResource: Int = 0
    //右边图片 的宽度
    private var ivRightBackImageWidth: Int = 0
    //右边图片 的高度
    private var ivRightBackImageHeight: Int = 0
    //右边图片 的背景色
    private var ivRightBackImageViewBackGroundColor: Int = 0

    //中间的文字
    private var middleText: String = ""
    //中间文字的颜色
    private var middleTextColor: Int = 0

    //右上方文字的大小
    private var rightTextSize: Int = 0
    //右上方文字的颜色
    private var rightTextColor: Int = 0
    //右上方的文字
    private var rightText: String = ""
    //右侧容器的背景色
    private var flRightLayoutBackGroundColor: Int = 0

    private lateinit var middleTextView: TextView

    /**
     * Stays null unless headerRightText is non-empty, in which case setRightViewText does nothing.
     */
    private var rightTextView: TextView? = null



    init {
        // Each attribute missing here falls back to the default given in its getter call below.
        val typeArrays = context.obtainStyledAttributes(attributeSet, R.styleable.HeaderViewLayout)

        headerBackColor =
            typeArrays.getColor(R.styleable.HeaderViewLayout_headerBackColor, ContextCompat.getColor(context, R.color.white))

        flLeftLayoutBackGroundColor = typeArrays.getColor(R.styleable.HeaderViewLayout_headerLeftFrameBackColor, 0)
        ivLeftBackImageViewResource =
            typeArrays.getResourceId(R.styleable.HeaderViewLayout_headerLeftImage, R.drawable.ic_back)
        ivLeftBackImageViewBackGroundColor = typeArrays.getColor(R.styleable.HeaderViewLayout_headerLeftImageBackColor, 0)
        // Image sizes default to 25dp converted to pixels; getDimensionPixelOffset drops any
        // fraction.
        ivLeftBackImageHeight =
            typeArrays.getDimensionPixelOffset(R.styleable.HeaderViewLayout_headerLeftImageHeight, SizeUtils.dp2px(25f))
        ivLeftBackImageWidth =
            typeArrays.getDimensionPixelOffset(R.styleable.HeaderViewLayout_headerLeftImageWidth, SizeUtils.dp2px(25f))

        middleText = typeArrays.getString(R.styleable.HeaderViewLayout_headerMiddleText) ?: ""
        // Read as a plain int and later given to TextView.textSize, which treats it as sp, so the
        // default 16 gives a 16sp title.
        middleTextSize = typeArrays.getInt(R.styleable.HeaderViewLayout_headerMiddleTextSize, 16)
        middleTextColor = typeArrays.getColor(
            R.styleable.HeaderViewLayout_headerMiddleTextColor,
            ContextCompat.getColor(context, R.color.head_text_color)
        )


        flRightLayoutBackGroundColor = typeArrays.getColor(R.styleable.HeaderViewLayout_headerRightFrameBackColor, 0)
        rightTextSize = typeArrays.getInt(R.styleable.HeaderViewLayout_headerRightTextSize, 14)
        rightTextColor = typeArrays.getColor(
            R.styleable.HeaderViewLayout_headerRightTextColor,
            ContextCompat.getColor(context, R.color.head_text_color)
        )
        rightText = typeArrays.getString(R.styleable.HeaderViewLayout_headerRightText) ?: ""
        ivRightBackImageViewBackGroundColor =  typeArrays.getColor(R.styleable.HeaderViewLayout_headerRightImageBackColor, 0)
        // Defaults to 0, which init() treats as "no right image".
        ivRightBackImageViewResource =  typeArrays.getResourceId(R.styleable.HeaderViewLayout_headerRightImage, 0)
        ivRightBackImageWidth =  typeArrays.getDimensionPixelOffset(R.styleable.HeaderViewLayout_headerRightImageWidth, SizeUtils.dp2px(25f))
        ivRightBackImageHeight =  typeArrays.getDimensionPixelOffset(R.styleable.HeaderViewLayout_headerRightImageHeight, SizeUtils.dp2px(25f))

        // Safe to recycle here because every value has already been copied into a field.
        typeArrays.recycle()
        init()

    }


    /**
     * 中间frameLayout
     */
    private lateinit var frameMiddleLayout: FrameLayout
    /**
     * 右侧frameLayout
     */
    private lateinit var frameRightLayout: FrameLayout

    /**
     * 点击事件相应的监听
     */
    private var listener: OnBackListener? = null
    private fun init() {
        //左侧容器包含图片，容器的layoutParams控制块大小，图片的gravity使其在容器中居中
        val leftFrameLayout = FrameLayout(mContext)
        val frameLeftLayoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
        frameLeftLayoutParams.gravity = Gravity.CENTER_VERTICAL
        leftFrameLayout.setPadding(SizeUtils.dp2px(10f), 0, SizeUtils.dp2px(10f), 0)
        // The container width adds the 10dp padding on each side plus 5dp to the image width. At a
        // density of 2 with the default 25dp image, that is 50 + 20·2 + 10 = 100px, leaving 60px
        // inside the padding for the centred 50px image.
        frameLeftLayoutParams.width = ivLeftBackImageWidth + SizeUtils.dp2px(10f) * 2 + SizeUtils.dp2px(5f)
        leftFrameLayout.layoutParams = frameLeftLayoutParams

        // 0 is the default meaning "not set", so the container keeps no background of its own and
        // the header colour shows through.
        if (flLeftLayoutBackGroundColor != 0) {
            leftFrameLayout.setBackgroundColor(flLeftLayoutBackGroundColor)
        }

        val ivLeftBackImageView = ImageView(mContext)
        val layoutParams = LayoutParams(ivLeftBackImageWidth, ivLeftBackImageHeight)
        ivLeftBackImageView.scaleType = ImageView.ScaleType.FIT_XY
        ivLeftBackImageView.layoutParams = layoutParams
        // Changing gravity after the params are assigned still takes effect, because it changes
        // the same params object before the view is added and laid out.
        layoutParams.gravity = Gravity.CENTER

        if (ivLeftBackImageViewBackGroundColor != 0) {
            ivLeftBackImageView.setBackgroundColor(ivLeftBackImageViewBackGroundColor)
        }
        ivLeftBackImageView.setImageResource(ivLeftBackImageViewResource)
        leftFrameLayout.addView(ivLeftBackImageView)

        // Children are added in the order left, middle, right, divider, so later ones draw on top
        // of earlier ones where they overlap.
        addView(leftFrameLayout)

        //点击事件返回 结束Activity
        leftFrameLayout.setOnClickListener {
            // The listener is read at click time, so setOnBackListener may be called at any point
            // after construction. Without a listener, the context must be an Activity or the cast
            // throws.
            if (listener == null) {
                (mContext as Activity).finish()
            } else {
                listener!!.onBackListener()
            }
        }
        //设置中间文字
        frameMiddleLayout = FrameLayout(mContext)
        middleTextView = TextView(mContext)
        frameMiddleLayout.addView(middleTextView)
        val middleLayoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
        //放置到中间文字
        middleLayoutParams.gravity = Gravity.CENTER
        middleTextView.textSize = middleTextSize.toFloat()
        middleTextView.gravity = Gravity.CENTER
        middleTextView.setTextColor(middleTextColor)
        middleTextView.text = middleText
        //设置左右margin
        middleLayoutParams.leftMargin = SizeUtils.dp2px(80f)
        middleLayoutParams.rightMargin = SizeUtils.dp2px(80f)
        middleTextView.setSingleLine()
        middleTextView.ellipsize = TextUtils.TruncateAt.valueOf("END")

        frameMiddleLayout.layoutParams = middleLayoutParams

        addView(frameMiddleLayout)

        //设置右边容器
        frameRightLayout = FrameLayout(mContext)
        val frameRightLayoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
        // Puts the right area at the trailing edge, vertically centred.
        frameRightLayoutParams.gravity = Gravity.CENTER_VERTICAL or Gravity.RIGHT
        frameRightLayout.layoutParams = frameRightLayoutParams
        frameRightLayout.setPadding(SizeUtils.dp2px(10f), 0, SizeUtils.dp2px(10f), 0)

        if (flRightLayoutBackGroundColor != 0) {
            frameRightLayout.setBackgroundColor(flRightLayoutBackGroundColor)
        }

        // Text takes priority over the image: if both are set, only the text is shown. If neither
        // is set, the frame stays empty but is still added, so setRightView can fill it later.
        if (!StringUtils.isEmpty(rightText) || ivRightBackImageViewResource != 0) {
            if (!StringUtils.isEmpty(rightText)) {
                rightTextView = TextView(mContext)
                val rightLayoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
                rightLayoutParams.gravity = Gravity.CENTER
                rightTextView!!.textSize = rightTextSize.toFloat()
                rightTextView!!.gravity = Gravity.CENTER
                rightTextView!!.text = rightText
                rightTextView!!.setTextColor(rightTextColor)
                rightTextView!!.layoutParams = rightLayoutParams
                frameRightLayout.addView(rightTextView)
            } else {
                val ivRightBackImageView = ImageView(mContext)
                val ivRightLayoutParams = LayoutParams(ivRightBackImageWidth, ivRightBackImageHeight)
                ivRightLayoutParams.gravity = Gravity.CENTER
                ivRightBackImageView.scaleType = ImageView.ScaleType.FIT_XY
                ivRightBackImageView.layoutParams = ivRightLayoutParams

                if (ivRightBackImageViewBackGroundColor != 0) {
                    ivRightBackImageView.setBackgroundColor(ivRightBackImageViewBackGroundColor)
                }
                ivRightBackImageView.setImageResource(ivRightBackImageViewResource)
                frameRightLayout.addView(ivRightBackImageView)
            }
        }

        addView(frameRightLayout)


        // The 0.5dp divider is added last so it draws over the other children along the bottom
        // edge.
        val view = View(mContext)
        val layoutParamsView = LayoutParams(LayoutParams.MATCH_PARENT, SizeUtils.dp2px(0.5f))
        layoutParamsView.gravity = Gravity.BOTTOM
        view.layoutParams = layoutParamsView
        view.setBackgroundColor(Color.parseColor("#D7D7D7"))
        addView(view)
        //设置header的背景色
        this.setBackgroundColor(headerBackColor)
    }

    //自定义添加view
    fun setRightView(view: View) {
        // Removes everything init() put in the right frame, including any rightTextView, before
        // adding the given view.
        frameRightLayout.removeAllViews()
        frameRightLayout.addView(view)

    }

    /**
     * Returns the container itself, not the view placed inside it.
     */
    fun getRightView(): View = frameRightLayout
    //自定义添加 中间的view
    fun setMiddleView(view: View) {
        frameMiddleLayout.removeAllViews()
        frameMiddleLayout.addView(view)
        // The cast holds because addView has already given the view FrameLayout params, either by
        // converting its own or by creating defaults. Only vertical centring is set here, so the
        // view sits at the left of the middle frame unless it is as wide as the frame.
        val leftLayParams =  view.layoutParams as LayoutParams
        leftLayParams.gravity = Gravity.CENTER_VERTICAL
        view.layoutParams = leftLayParams
    }

    fun setMiddleText(middleText: String) {
        middleTextView.text = middleText
    }
    /**
     * setOnBackListener 设置左侧点击事件监听，如果为空 默认finish()当前activity
     * @param backListener 监听接口
     */
    fun setOnBackListener(backListener: OnBackListener): HeaderViewLayout {
        // Returns this so the call can be chained.
        listener = backListener
        return this
    }

    fun setRightViewText(rightText: String) {
        // Updates the text only when init() created a right text view.
        rightTextView?.text = rightText
    }
    /**
     * OnBackListener 点击左侧区域事件回调
     */
    interface OnBackListener {
        fun onBackListener()
    }
}
