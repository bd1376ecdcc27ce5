/*
 * Provides a text view that acts as a send-code button with a countdown. Styled attributes supply
 * its background, label, total countdown time and tick interval, and init builds a CountDownTimer
 * from them. startTime starts that timer and notifies the listener. Each tick disables clicks and
 * shows the time remaining, and onFinish restores clicks and the label. endTime cancels the timer
 * and discards it.
 */
package com.weldemex.kuozhi.v6.my.shareAndGetMoney

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.weldemex.kuozhi.R
import java.util.Locale
import android.graphics.Color

class SendCode constructor(
    context: Context,
    attrs: AttributeSet
) : AppCompatTextView(context, attrs) {
    private var totalTime: Int = 0
    private var delayTime: Int = 0
    private var time: TimeCount? = null
    private var sendCodeListener: SendCodeListener? = null

    init {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet) {
        val typeArray: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.SendCode)
        val backGround: Drawable? = typeArray.getDrawable(R.styleable.SendCode_sendCodeBg)
        // The label is read from the SendCode_sendCodeTextSize attribute and applied as the view's
        // text.
        val text = typeArray.getString(R.styleable.SendCode_sendCodeTextSize)
        // Both values are passed to CountDownTimer as milliseconds and default to 0 when the
        // attribute is absent.
        totalTime = typeArray.getInt(R.styleable.SendCode_sendCodeTotalDelay, 0)
        delayTime = typeArray.getInt(R.styleable.SendCode_sendCodeDelayTime, 0)
        typeArray.recycle()
        setText(text)
        background = backGround
        setTextColor(Color.parseColor("#EB4949"))
        time = TimeCount(totalTime.toLong(), delayTime.toLong())
    }

    fun setSendPhoneCode(sendPhoneCode: SendCodeListener) {
        sendCodeListener = sendPhoneCode
    }

    interface SendCodeListener {
        fun sendCode()
    }

    fun startTime() {
        // Once endTime has cleared the timer, this neither starts counting nor calls the listener.
        time?.let {
            it.start()
            sendCodeListener?.sendCode()
        }
    }

    fun endTime() {
        time?.let {
            it.cancel()
            time = null
        }
    }

    inner class TimeCount(
        millisInFuture: Long,
        countDownInterval: Long
    ) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            isClickable = false
            // Remaining milliseconds are divided by the tick interval; for example, 45000 ms left
            // with a 1000 ms interval shows (45).
            text = String.format(Locale.CHINESE, "(%d)秒后可重新发送", millisUntilFinished / delayTime)
        }

        override fun onFinish() {
            text = "重新获取验证码"
            isClickable = true
        }
    }
}
