package com.selrivel.common.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import com.selrivel.common.databinding.CallPhoneDialogBinding

/**
 * Shows a phone message; the caller decides what a tap on it does (btnCallPhone) and what
 * cancelling does (btnCancel). Either tap closes the dialog.
 */
abstract class DialogCallPhone(context: Context, private val content: String, cancelable: Boolean) : Dialog(context) {

    init {
        setCancelable(cancelable)
    }

    abstract fun btnCallPhone(phone: String)

    abstract fun btnCancel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding = CallPhoneDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnCallPhoneNum.text = content
        binding.btnCallPhone.setOnClickListener {
            dismiss()
            btnCallPhone(content)
        }
        binding.btnRemove.setOnClickListener {
            dismiss()
            btnCancel()
        }
    }
}
