/*
 * Keeps at most one ProgressDialog in a process-wide field.
 */
package com.selrivel.common.dialog

import android.app.ProgressDialog
import android.content.Context

/**
 * The one loading dialog of the app: showLoading replaces any that is open.
 */
object CustomProgressDialog {

    private var dialog: ProgressDialog? = null

    @JvmStatic
    fun showLoading(context: Context, message: String, cancelable: Boolean) {
        // Closing the previous dialog first keeps it from being left on screen.
        stopLoading()
        dialog = ProgressDialog(context).apply {
            setMessage(message)
            setCancelable(cancelable)
            show()
        }
    }

    @JvmStatic
    fun stopLoading() {
        // Dismisses only while showing; the reference is dropped either way, so isShow then
        // returns false.
        dialog?.takeIf { it.isShowing }?.dismiss()
        dialog = null
    }

    @JvmStatic
    fun isShow(): Boolean = dialog?.isShowing == true
}
