/*
 * Shows a full-width dialog anchored to the bottom of the screen with three text buttons. One
 * button only dismisses it; the other two forward the tap to an optional OnBottomClickListener and
 * pass the dialog itself, leaving dismissal to the listener. The layout is inflated and wired in
 * init, so the listener can be set at any time before the user taps, and until it is set those two
 * buttons do nothing. setOnBottomClickListener and setOnClickListener write the same field, so
 * whichever runs last wins.
 */
package com.weldemex.kuozhi.clean.utils.biz

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.weldemex.kuozhi.R

class ShareWechatDialog(context: Context): Dialog(context,R.style.ShareBottomDialog) {


    private var onBottomClickListener: OnBottomClickListener?=null

    fun getOnBottomClickListener(): OnBottomClickListener? {
        return onBottomClickListener
    }

    fun setOnBottomClickListener(onBottomClickListener: OnBottomClickListener?) {
        this.onBottomClickListener = onBottomClickListener
    }

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        val view=LayoutInflater.from(context).inflate(R.layout.share_wechart_dialog,null)
        setContentView(view)
        // The view held as share_wx_comment uses the cancel id and is wired only to dismiss.
        val share_wx_comment=view.findViewById<TextView>(R.id.dialog_share_wx_cancel)
        val share_wx_friend_url=view.findViewById<TextView>(R.id.dialog_share_wx_url)
        val share_wx_friend_image=view.findViewById<TextView>(R.id.dialog_share_wx_image)

        val dialogWindow = window!!

        dialogWindow.setGravity(Gravity.BOTTOM)  //底部
        dialogWindow.setWindowAnimations(R.style.bottom_menu_animStyle)  //添加动画
        // Matches the screen width and wraps the content height, so the dialog reads as a bottom
        // sheet.
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        share_wx_comment.setOnClickListener {
            dismiss()
        }

        share_wx_friend_url.setOnClickListener {
            if (onBottomClickListener!=null){
                onBottomClickListener!!.onShareFriendClickListener(this)
            }
        }

        // The image button reports through onShareCommentClickListener, while the url button above
        // uses onShareFriendClickListener.
        share_wx_friend_image.setOnClickListener {
            if (onBottomClickListener!=null){
                onBottomClickListener!!.onShareCommentClickListener(this)
            }
        }
    }

    fun setOnClickListener(onClickListener: OnBottomClickListener?) {
        this.onBottomClickListener=onClickListener
    }

    interface OnBottomClickListener {
        fun onShareFriendClickListener(shareBottomDialog: ShareWechatDialog)
        fun onShareCommentClickListener(shareBottomDialog: ShareWechatDialog)
    }

}
