/*
 * Bottom-anchored dialog with cancel, take-photo and photo-album buttons, all wired in the
 * constructor. Each button first dismisses the dialog. The two photo buttons then pass the tap to
 * the single OnBottomDialogListener. The listener is read at click time, so it may be set any time
 * before a tap.
 */
package com.selrivel.mineinfo.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.selrivel.mineinfo.R

/*
 * 底部弹出的选择对话框：取消、拍照、从相册选择
 */
class BottomDialog(context: Context) : Dialog(context, R.style.Dialog) {
    /**
     * Null until setOnBottomDialogListener is called; taps made while it is null only dismiss.
     */
    private var onBottomDialogListener: OnBottomDialogListener? = null

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        val view = LayoutInflater.from(context).inflate(R.layout.bottom_dialog, null)
        setContentView(view)
        //取消键
        val bottom_dialog_cancel = view.findViewById<TextView>(R.id.bottom_dialog_cancel)
        bottom_dialog_cancel.setOnClickListener { dismiss() }
        //打开相机
        val bottom_dialog_take_photo = view.findViewById<TextView>(R.id.bottom_dialog_take_photo)
        bottom_dialog_take_photo.setOnClickListener {
            // Dismiss is requested before the callback runs, so the listener acts with the dialog
            // already closing.
            dismiss()
            onBottomDialogListener?.onBottomDialogTakePhone()
        }
        //打开相册
        val bottom_dialog_photo_album = view.findViewById<TextView>(R.id.bottom_dialog_photo_album)
        bottom_dialog_photo_album.setOnClickListener {
            dismiss()
            onBottomDialogListener?.onBottomDialogPhotoAlbum()
        }

        val window = window
        // If there is no window, the dialog keeps the theme's default position and size.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM)
            window.setWindowAnimations(R.style.bottom_menu_animStyle)
            // Full screen width, with height only as tall as the inflated content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    interface OnBottomDialogListener {
        fun onBottomDialogTakePhone()
        fun onBottomDialogPhotoAlbum()
    }

    /**
     * Replaces any earlier listener, since only one is kept.
     */
    fun setOnBottomDialogListener(listener: OnBottomDialogListener) {
        this.onBottomDialogListener = listener
    }
}
