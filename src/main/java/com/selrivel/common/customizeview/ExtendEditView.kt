/*
 * Builds a labelled input row by inflating a title, an EditText, a "more" icon, a clear button and
 * a divider into itself. It then configures them from optional XML attributes. A text watcher
 * shows the clear button after any edit when isShowClear holds. The clear button empties the field
 * and then hides itself. getText and setEditText give string access to the text, and mEditText is
 * public for callers that need the EditText itself.
 */
package com.selrivel.common.customizeview

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.selrivel.common.R
import com.selrivel.common.ext.str
import com.blankj.utilcode.util.SizeUtils

class ExtendEditView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var mTvTitle: TextView
    private lateinit var mLine: View
    private lateinit var mImageView: ImageView
    private lateinit var mClearView: ImageView
    /**
     * The text watcher reads this on every change, but only the is_show_clear attribute sets it.
     */
    private var isShowClear = true
    lateinit var mEditText: EditText

    init {
        initView(context, attrs, defStyleAttr)
    }

    private fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val view = LayoutInflater.from(context).inflate(R.layout.item_extend_edit_view, this)
        mTvTitle = view.findViewById(R.id.mTitle)
        mEditText = view.findViewById(R.id.input)
        mImageView = view.findViewById(R.id.more)
        mClearView = view.findViewById(R.id.clear)
        mLine = view.findViewById(R.id.line)
        var array = context.obtainStyledAttributes(attrs, R.styleable.ExtendEditView, defStyleAttr, 0)
        // If the text attribute is absent, the title takes no space at all.
        if (array.hasValue(R.styleable.ExtendEditView_text)) {
            mTvTitle.visibility = VISIBLE
            mTvTitle.setText(array.getString(R.styleable.ExtendEditView_text))
        } else {
            mTvTitle.visibility = GONE
        }
        if (array.hasValue(R.styleable.ExtendEditView_drawableStart)) {
            val drawable = array.getDrawable(R.styleable.ExtendEditView_drawableStart)!!
            // setCompoundDrawables draws using the drawable's current bounds, not its intrinsic
            // size, so the bounds are set to its minimum size first.
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            mTvTitle.setCompoundDrawables(drawable, null, null, null)
            // The padding is applied only together with a start drawable, and only when given, so
            // the 10dp fallback is never reached.
            if (array.hasValue(R.styleable.ExtendEditView_drawablePadding)) mTvTitle.compoundDrawablePadding =
                array.getDimension(R.styleable.ExtendEditView_drawablePadding, SizeUtils.dp2px(10f).toFloat()).toInt()
        }
        if (array.hasValue(R.styleable.ExtendEditView_is_more)) {
            // The "more" icon shows only when is_more is explicitly true; if it is false or
            // missing, the icon is hidden.
            if (array.getBoolean(R.styleable.ExtendEditView_is_more, false)) mImageView.visibility = VISIBLE
            else {
                mImageView.visibility = GONE
            }
        } else {
            mImageView.visibility = GONE
        }
        if (array.hasValue(R.styleable.ExtendEditView_is_click)) {
            // If is_click is false, the EditText is disabled and cannot take input.
            mEditText.isEnabled = array.getBoolean(R.styleable.ExtendEditView_is_click, true)
        }
        if (array.hasValue(R.styleable.ExtendEditView_is_show_clear)) {
            isShowClear = array.getBoolean(R.styleable.ExtendEditView_is_show_clear, true)
        }
        if (array.hasValue(R.styleable.ExtendEditView_line_start)) {
            // This cast requires the divider's parent in the layout to be a ConstraintLayout; any
            // other parent throws ClassCastException.
            val params = mLine.layoutParams as ConstraintLayout.LayoutParams
            params.marginStart = array.getDimension(R.styleable.ExtendEditView_line_start, 0f).toInt()
            mLine.layoutParams = params
        }
        if (array.hasValue(R.styleable.ExtendEditView_line_end)) {
            val params = mLine.layoutParams as ConstraintLayout.LayoutParams
            params.marginEnd = array.getDimension(R.styleable.ExtendEditView_line_end, 0f).toInt()
            mLine.layoutParams = params
        }
        if (array.hasValue(R.styleable.ExtendEditView_hint)) {
            mEditText.hint = array.getString(R.styleable.ExtendEditView_hint)
            // text_type is read only inside the hint branch, so without a hint the input type
            // stays as the layout sets it.
            val type = array.getString(R.styleable.ExtendEditView_text_type)
            // A missing or unknown type matches no branch and leaves the input type unchanged.
            when (type) {
                "number" -> mEditText.inputType = InputType.TYPE_CLASS_NUMBER

                "phone" -> mEditText.inputType = InputType.TYPE_CLASS_PHONE

                "password" -> {
                    mEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    // The transformation method masks the typed characters as dots.
                    mEditText.transformationMethod = PasswordTransformationMethod.getInstance()
                }
                "text" -> {
                    mEditText.inputType = InputType.TYPE_CLASS_TEXT
                    mEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                    // Turning off single-line mode and horizontal scrolling makes long input wrap
                    // onto new lines instead of scrolling sideways.
                    mEditText.isSingleLine = false
                    mEditText.setHorizontallyScrolling(false)
                }
            }
        }
        array.recycle()

        mEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // This runs for typed and programmatic changes alike, including clearing; it only
            // shows the button and never hides it.
            override fun afterTextChanged(s: Editable?) {
                if (isShowClear) mClearView.visibility = VISIBLE
                else mClearView.visibility = GONE
            }

        })
        mClearView.setOnClickListener {
            // isShown is true only when the EditText and all its ancestors are visible. Trace of a
            // tap while shown: setText("") fires afterTextChanged, which makes the button visible,
            // and the empty check below then hides it again.
            if (mEditText.isShown) mEditText.setText("")
            if (mEditText.text.isEmpty()) mClearView.visibility = GONE
        }
    }

    fun getText(): String {
        return mEditText.str()
    }

    fun setEditText(editText: String) {
        // This goes through the text watcher, so the clear button becomes visible when isShowClear
        // holds, even if editText is empty.
        mEditText.setText(editText)
    }
}
