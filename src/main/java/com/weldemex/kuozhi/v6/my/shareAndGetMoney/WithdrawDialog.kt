/*
 * A dialog for the share-for-cash withdrawal: it shows `withdraw_dialog` and closes only through
 * its close view or the system's default cancel, not by a touch outside.
 */
package com.weldemex.kuozhi.v6.my.shareAndGetMoney

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.weldemex.kuozhi.R

/**
 * 分享领现金提现的弹窗
 */
class WithdrawDialog(context: Context) : Dialog(context) {

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        val rootView = LayoutInflater.from(context).inflate(R.layout.withdraw_dialog, null)
        val closeView = rootView.findViewById<View>(R.id.withdraw_dialog_close)
        this.setContentView(rootView)
        closeView.setOnClickListener(View.OnClickListener {
            this.dismiss()
        })
        // Touches outside the dialog are ignored, so only the close view or back can dismiss it.
        setCanceledOnTouchOutside(false)
    }


}
