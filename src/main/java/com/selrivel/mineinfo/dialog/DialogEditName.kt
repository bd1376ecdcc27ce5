package com.selrivel.mineinfo.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.Toast
import com.selrivel.mineinfo.R
import com.selrivel.mineinfo.databinding.EditNameDialogBinding

/**
 * 修改昵称. The field starts with the current name; 确定 closes the dialog and hands the trimmed
 * new name to updateUserName. An empty name is not handed on.
 */
abstract class DialogEditName(context: Context, currentName: String) : Dialog(context, R.style.Dialog) {

    // Inflated against a parent, so the root keeps its layout's width and height.
    private val binding = EditNameDialogBinding.inflate(LayoutInflater.from(context), FrameLayout(context), false)

    init {
        setContentView(binding.root, binding.root.layoutParams)
        binding.editNameEt.setText(currentName)
        binding.editNameEt.setSelection(currentName.length)
        binding.editNameCancel.setOnClickListener { dismiss() }
        binding.editNameCommit.setOnClickListener {
            val name = binding.editNameEt.text.toString().trim()
            if (name.isEmpty()) {
                Toast.makeText(context, "请输入昵称", Toast.LENGTH_SHORT).show()
            } else {
                dismiss()
                updateUserName(name)
            }
        }
    }

    abstract fun updateUserName(changeName: String)
}
