/*
 * Shows a pop-up grid of choices in three columns, fed by the public adapter. Tapping an item
 * passes its position to the registered OnClickListener and then dismisses the pop-up. The close
 * button, when shown, also dismisses it, and any dismissal calls onDissmiss on the listener. Size
 * and close-button settings are kept by chainable setters and read only in initAttributes and
 * initViews, so set them first. setOnClickListener must be called before any item tap or
 * dismissal.
 */
package com.selrivel.common.customizeview

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrivel.common.R
import com.selrivel.common.adapter.ClassTopChooseAdapter
import com.selrivel.common.until.EvenItemDecoration
import com.blankj.utilcode.util.SizeUtils
import com.zyyoona7.popup.BasePopup

class ClassTopChoosePopup : BasePopup<ClassTopChoosePopup>() {

    private var mWidth = ViewGroup.LayoutParams.MATCH_PARENT
    private var mHeight = ViewGroup.LayoutParams.WRAP_CONTENT
    private var mRecyclerView: RecyclerView? = null
    private var mClose: TextView? = null
    private var isShowClose = true
    /**
     * Item taps and the dismiss callback both read this, so either one throws
     * UninitializedPropertyAccessException if setOnClickListener was never called.
     */
    private lateinit var listener: OnClickListener
    val adapter by lazy { ClassTopChooseAdapter() }
    interface OnClickListener {
        fun onClick(position: Int)
        /**
         * The empty default means implementers need to supply only onClick.
         */
        fun onDissmiss(){}
    }

    /**
     * The size is read from mWidth and mHeight here, so setCurrentWidth and setCurrentHeight only
     * matter if called before this runs.
     */
    override fun initAttributes() {
        setContentView(R.layout.top_choose_dialog)
        setWidth(mWidth)
        setHeight(mHeight)
        setFocusAndOutsideEnable(true)
    }

    override fun initViews(view: View, basePopup: ClassTopChoosePopup) {
        mRecyclerView = findViewById(R.id.top_choose_recycler)
        mClose = findViewById(R.id.top_choose_close)
        // The span count of 3 must match the column count passed to EvenItemDecoration below, or
        // the spacing will not line up with the columns.
        mRecyclerView?.layoutManager = GridLayoutManager(mRecyclerView?.getContext(), 3, LinearLayoutManager.VERTICAL, false)
        mRecyclerView?.adapter = adapter.apply {
            setOnItemClickListener { _, _, position ->
                listener.onClick(position)
                // The listener gets the position first, and the pop-up closes after that.
                dismiss()
            }
        }
        mRecyclerView?.addItemDecoration(EvenItemDecoration(SizeUtils.dp2px(10f), 3))
        // isShowClose is read only here, when the views are set up.
        if (isShowClose) mClose?.visibility = View.VISIBLE
        else {
            mClose?.visibility = View.GONE
        }
        mClose?.setOnClickListener {
            dismiss()
        }
        setOnDismissListener {
            listener.onDissmiss()
        }
    }

    fun setOnClickListener(onClickListener: OnClickListener){
        listener = onClickListener
    }


    fun isShowClose(isShowClose: Boolean): ClassTopChoosePopup {
        this.isShowClose = isShowClose
        return this
    }

    fun setCurrentWidth(width: Int): ClassTopChoosePopup {
        this.mWidth = width
        return this
    }

    fun setCurrentHeight(height: Int): ClassTopChoosePopup {
        this.mHeight = height
        return this
    }

    companion object {
        /**
         * Callers chain the setters on the new instance this returns.
         */
        fun create(): ClassTopChoosePopup {
            return ClassTopChoosePopup()
        }
    }
}
