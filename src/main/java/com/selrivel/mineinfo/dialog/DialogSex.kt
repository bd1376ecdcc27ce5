package com.selrivel.mineinfo.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.selrivel.mineinfo.R
import com.selrivel.mineinfo.databinding.SexDialogBinding

/** 选择性别. 男 or 女 closes the dialog and hands that label to setUserGender; 取消 calls btnCancel. */
abstract class DialogSex(context: Context) : Dialog(context, R.style.Dialog) {

    // Inflated against a parent, so the root keeps its layout's width and height.
    private val binding = SexDialogBinding.inflate(LayoutInflater.from(context), FrameLayout(context), false)

    init {
        setContentView(binding.root, binding.root.layoutParams)
        binding.manRl.setOnClickListener {
            dismiss()
            setUserGender(binding.manBtn.text.toString())
        }
        binding.femaleRl.setOnClickListener {
            dismiss()
            setUserGender(binding.btnFemale.text.toString())
        }
        binding.btnRemove.setOnClickListener {
            dismiss()
            btnCancel()
        }
    }

    abstract fun setUserGender(sex: String)

    abstract fun btnCancel()
}
