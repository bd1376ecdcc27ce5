/*
 * A dialog with no title whose text carries clickable spans for the agreement and the policy. The
 * agree and decline buttons dismiss it and then notify the listener. The listener is optional and
 * is read at click time, so setOnDialogListener can be called before or after the dialog is shown.
 */
package com.selrivel.common.customizeview

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.Window
import android.widget.TextView
import com.selrivel.common.R
import com.selrivel.common.until.Constants

/**
 * The privacy notice shown before first use: the two documents open from links in the text, and
 * the user agrees or declines. It can't be dismissed without an answer.
 */
class ProtocolDialog(context: Context) : Dialog(context) {

    private var listener: OnProtocolDialogListener? = null

    interface OnProtocolDialogListener {
        fun onAgreeProtocolDialogListener()
        fun onDisAgreeProtocolDialogListener()
        fun onProtocolDialogUserAgreementListener()
        fun onProtocolDialogPrivacyPolicyListener()
    }

    fun setOnDialogListener(listener: OnProtocolDialogListener): ProtocolDialog {
        this.listener = listener
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setContentView, or the window rejects the feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_protocol)
        // Back presses and outside taps are ignored, so only the two buttons close the dialog.
        setCancelable(false)
        val content = findViewById<TextView>(R.id.protocol_content)
        // Links are placed by searching the localized text for each constant; a constant that is
        // missing from the string gets no link.
        content.text = SpannableStringBuilder(context.getString(R.string.protocol_content)).apply {
            link(Constants.USER_REGISTRATION_AGREEMENT) { listener?.onProtocolDialogUserAgreementListener() }
            link(Constants.PRIVACY_POLICY) { listener?.onProtocolDialogPrivacyPolicyListener() }
        }
        // Without LinkMovementMethod the ClickableSpans never receive taps.
        content.movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.protocol_agree).setOnClickListener {
            // The dialog is closed first, and only then does the listener hear the answer.
            dismiss()
            listener?.onAgreeProtocolDialogListener()
        }
        findViewById<TextView>(R.id.protocol_disagree).setOnClickListener {
            dismiss()
            listener?.onDisAgreeProtocolDialogListener()
        }
    }

    /**
     * Only the first occurrence of word becomes a link; a second occurrence stays plain text.
     */
    private fun SpannableStringBuilder.link(word: String, onClick: () -> Unit) {
        val start = indexOf(word)
        if (start < 0) return
        setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick()
        }, start, start + word.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
