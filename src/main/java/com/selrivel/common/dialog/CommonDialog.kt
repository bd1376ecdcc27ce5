/*
 * A builder-style message dialog. The chainable setters store the title, the message, the button
 * texts, single mode and the listener in fields, and onCreate copies them into the views. Those
 * text setters therefore only take effect if they are called before the first show. The buttons
 * don't dismiss the dialog; the listener receives the dialog and must close it.
 */
package com.selrivel.common.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import com.selrivel.common.databinding.CommonDialogBinding

/**
 * A message dialog with a negative and a positive button (only the positive one when single).
 */
class CommonDialog(context: Context) : Dialog(context) {

    private var title = ""
    private var message = ""
    private var negative = "取消"
    private var positive = "确定"
    private var isSingle = false
    private var listener: OnCommonDialogListener? = null

    interface OnCommonDialogListener {
        fun onCommonDialogPositive(commonDialog: CommonDialog)
        fun onCommonDialogNegative(commonDialog: CommonDialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Inflated against a parent, so the root keeps its layout's width.
        val binding = CommonDialogBinding.inflate(layoutInflater, FrameLayout(context), false)
        setContentView(binding.root, binding.root.layoutParams)
        binding.commonDialogTitle.text = title
        // An empty title hides the title view instead of leaving a blank gap.
        binding.commonDialogTitle.visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
        binding.commonDialogContent.text = message
        binding.commonDialogCancel.text = negative
        binding.commonDialogCommit.text = positive
        binding.commonDialogCancel.visibility = if (isSingle) View.GONE else View.VISIBLE
        // Without a listener a tap does nothing, and the dialog stays open.
        binding.commonDialogCancel.setOnClickListener { listener?.onCommonDialogNegative(this) }
        binding.commonDialogCommit.setOnClickListener { listener?.onCommonDialogPositive(this) }
    }

    fun setTitle(title: String): CommonDialog = apply { this.title = title }

    fun setMessage(message: String): CommonDialog = apply { this.message = message }

    fun setNegative(negative: String): CommonDialog = apply { this.negative = negative }

    fun setPositive(positive: String): CommonDialog = apply { this.positive = positive }

    fun setSingle(isSingle: Boolean): CommonDialog = apply { this.isSingle = isSingle }

    /**
     * Applied to the Dialog at once, unlike the other setters, which wait for onCreate.
     */
    fun setCanceled(isCancel: Boolean): CommonDialog = apply { setCancelable(isCancel) }

    fun setOnCommonDialogListener(listener: OnCommonDialogListener): CommonDialog = apply { this.listener = listener }
}
