/*
 * Turns a text view into a send-code button with a countdown. Styled attributes supply the label,
 * background, total duration and tick interval, and one CountDownTimer is built from them at
 * construction. During the countdown clicks are disabled and a grey text shows the remaining
 * intervals. When it finishes, clickability returns with a resend label in blue.
 */
package com.selrivel.login

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import java.util.Locale

class SendCode(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {

    private var buttonText = ""
    private var totalTime = 0
    private var delayTime = 0
    private lateinit var time: TimeCount

    init {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.SendCode)
        val drawable: Drawable? = array.getDrawable(R.styleable.SendCode_send_code_background)
        buttonText = "${array.getString(R.styleable.SendCode_send_code_text)}"
        totalTime = array.getInt(R.styleable.SendCode_send_code_total_time, 0)
        // Both values are milliseconds handed to CountDownTimer, and each defaults to 0 when the
        // attribute is absent.
        delayTime = array.getInt(R.styleable.SendCode_send_code_delay_time, 0)
        array.recycle()
        text = buttonText
        background = drawable
        time = TimeCount(totalTime.toLong(), delayTime.toLong())
    }

    fun startTime() {
        time.start()
    }

    fun endTime() {
        time.cancel()
    }

    fun setBackGround(textCode: Int, texBackground: Int) {
        background = ResourcesCompat.getDrawable(resources, texBackground, null)
        setTextColor(textCode)
    }

    /**
     * This overload changes only the text color.
     */
    fun setBackGround(textCode: Int) {
        setTextColor(textCode)
    }

    inner class TimeCount(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {

        override fun onTick(millisUntilFinished: Long) {
            isClickable = false
            // Integer division by the interval, e.g. 60000 total with 1000 interval shows "重发
            // (60)" on the first tick, then counts down.
            this@SendCode.text = String.format(Locale.CHINESE, "重发 (%d)", millisUntilFinished / delayTime)
            setBackGround(Color.parseColor("#C0C0C2"))
        }

        override fun onFinish() {
            this@SendCode.text = "重新发送验证码"
            isClickable = true
            setBackGround(Color.parseColor("#408FFC"))
        }
    }

}
