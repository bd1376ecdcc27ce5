/*
 * A dialog pinned to the bottom of the screen with three actions: cancel, share as a link, and
 * share as an image. Cancel only dismisses the dialog. The two share actions hand the dialog
 * itself and the course stored by setShareCourseData to the attached listener, and the dialog
 * stays open unless that listener dismisses it.
 */
package com.weldemex.kuozhi.v6.my.shareAndGetMoney

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.weldemex.kuozhi.R

class ShareBottomDialog(
    context: Context,
) : Dialog(
    context,
    R.style.ShareBottomDialog
) {

    /**
     * This init block runs before the property initializers declared below it. That is harmless
     * because initView only registers lambdas, and they read the listener and course data at click
     * time.
     */
    init {
        initView(context)
    }

    var onBottomClickListener: OnBottomClickListener? = null
    private var shareCourseData: ShareCourseData? = null
    private fun initView(context: Context) {
        val view = LayoutInflater.from(context).inflate(R.layout.share_bottom_dialog, null)
        setContentView(view)
        val dialogShareCancel = view.findViewById<TextView>(R.id.dialog_share_cancel)
        val dialogShareUrl = view.findViewById<TextView>(R.id.dialog_share_url)
        val dialogShareImage = view.findViewById<TextView>(R.id.dialog_share_image)
        val dialogWindow = window!!
        dialogWindow.setGravity(Gravity.BOTTOM)
        dialogWindow.setWindowAnimations(R.style.bottom_menu_animStyle)
        // Full width and content height make the dialog a strip along the bottom edge.
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialogShareCancel.setOnClickListener { dismiss() }
        dialogShareUrl.setOnClickListener {
            // If setShareCourseData was never called, the listener receives null here.
            onBottomClickListener?.onShareUrlClickListener(this, shareCourseData)
        }
        dialogShareImage.setOnClickListener {
            onBottomClickListener?.onShareImageClickListener(this, shareCourseData)
        }
    }

    /**
     * This has the same effect as assigning onBottomClickListener directly.
     */
    fun setOnClickListener(onClickListener: OnBottomClickListener?) {
        onBottomClickListener = onClickListener
    }

    fun setShareCourseData(item: ShareCourseData) {
        shareCourseData = item
    }

    interface OnBottomClickListener {
        fun onShareUrlClickListener(shareBottomDialog: ShareBottomDialog, shareCourseData: ShareCourseData?)
        fun onShareImageClickListener(shareBottomDialog: ShareBottomDialog, shareCourseData: ShareCourseData?)
    }
}
