/*
 * Shows a non-cancelable, centered slider-captcha dialog that, once the slide is accepted,
 * requests an SMS for the given phone number and passes the returned SMS token to a listener.
 * initData asks the view model for a captcha, using a limitType chosen from the type argument. The
 * getTokenData observer loads the background and the jigsaw piece and stores the token. Releasing
 * the SeekBar encodes that token with the piece offset and submits it through putToken. Acceptance
 * triggers sendMessage, which notifies the listener and dismisses; rejection resets the slider and
 * fetches a new captcha.
 */
package com.selrivel.login

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.SeekBar
import com.selrivel.common.baseview.LifecycleDialogFragment
import com.selrivel.common.ext.loadImage
import com.selrivel.login.databinding.LayoutDialogCaptchaBinding
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils

class CaptchaDialogFragment : LifecycleDialogFragment<LoginViewModel, LayoutDialogCaptchaBinding>() {
    private var phone :String = ""
    private var type :String = ""

    private var mlistener: OnDialogListener? = null
    fun setOnDialogListener(dialogListener: OnDialogListener) {
        mlistener = dialogListener
    }
    interface OnDialogListener {
        fun onDialogClick(smsToken: String?)
    }
    companion object {
        fun newInstance(
            phone: String,
            type :String
        ): CaptchaDialogFragment {
            val args = Bundle().apply {
                putString("input_phone", phone)
                putString("type", type)
            }
            val fragment = CaptchaDialogFragment()
            fragment.arguments = args
            return fragment
        }

    }
    override fun getLayoutId() = R.layout.layout_dialog_captcha

    override fun getIsCancel() = false

    override fun getPosition() = Gravity.CENTER

    override fun initData() {
        // Both keys are always written by newInstance; a fragment created without them throws
        // here.
        phone = this.requireArguments().getString("input_phone")!!
        type = this.requireArguments().getString("type")!!
        val map = hashMapOf<String, String>()
        // Any type other than "Register" or "ForgetPassword" requests a token with an empty map.
        if (type == "Register"){
            map["limitType"] = "mobile_register"
        }else if (type == "ForgetPassword"){
            map["limitType"] = "mobile_reset_password"
        }
        mViewModel.getToken(map)
    }

    override fun initView() {
        super.initView()
    }

    override fun setOnClickEvent() {
        mBinding.sbQuota.setOnSeekBarChangeListener(object :SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val measuredWidth = mBinding.tvQuota.measuredWidth
                val measuredWidthSeekBar = mBinding.sbQuota.measuredWidth

                val layoutParams = mBinding.tvQuota.layoutParams as FrameLayout.LayoutParams
                // Equals progress/max times (bar width minus piece width), so the piece moves from
                // 0 to the bar's right edge without overflowing it; e.g. max 100, progress 50, bar
                // 600px, piece 100px gives 300 - 50 = 250px.
                layoutParams.leftMargin =
                    (progress / mBinding.sbQuota.max.toDouble() * measuredWidthSeekBar - measuredWidth * progress / mBinding.sbQuota.max.toDouble()).toInt()
                mBinding.tvQuota.layoutParams = layoutParams
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                val layoutParams = mBinding.tvQuota.layoutParams as FrameLayout.LayoutParams
                Log.d("onStartTrackingTouch","${layoutParams.leftMargin / resources.displayMetrics.density}")
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val layoutParams = mBinding.tvQuota.layoutParams as FrameLayout.LayoutParams
                Log.d("onStopTrackingTouch","${layoutParams.leftMargin / resources.displayMetrics.density}")

                // strtoken stays empty until the getTokenData observer's posted block runs, so a
                // release before that sends nothing.
                if (strtoken.isEmpty()){
                    return
                }
                var maps = mutableMapOf<String,String>()
                maps["token"] = strtoken
                // Converts the pixel margin to dp, e.g. 250px at density 2.5 becomes "100.0".
                maps["captcha"] = "${layoutParams.leftMargin / resources.displayMetrics.density}"
                var json = GsonUtils.toJson(maps)
                // The JSON is Base64-encoded without line breaks and then reversed; the
                // putTokenData observer later reads the result from jsontoken.
                var base64 = Base64.encodeToString(json.toByteArray(), Base64.NO_WRAP)
                var reverse = StringBuilder(base64).reverse().toString()
                jsontoken = reverse

                mViewModel.putToken(jsontoken)
            }

        })
    }

    /**
     * Any state passed to showTip closes the dialog after the base handling.
     */
    override fun showTip(it: com.selrivel.common.http.State) {
        super.showTip(it)
        dismiss()
    }

    override fun onStart() {
        super.onStart()
        //设置帧布局的左右间距
        dialog?.window?.decorView?.setPadding(SizeUtils.dp2px(20f),0,SizeUtils.dp2px(20f),0)
    }
    /**
     * Set only when the slider is released, and read when the slide result arrives.
     */
    private var jsontoken :String = ""
    private var strtoken : String = ""
    override fun dataObserver() {
        mViewModel.getTokenData.observe(this) {
            var url = "https://app.example"+it.url
            // Strips the data-URI prefix so that only the Base64 payload reaches base64ToBitmap.
            var jigsaw = it.jigsaw.replace("data:image/png;base64,", "")
            // strtoken is assigned in the same posted block as the images, so a slide only counts
            // once the piece is shown.
            mBinding.tvQuota.post {
                mBinding.imageBg.loadImage(requireContext(),url)
                mBinding.tvQuota.setImageBitmap(base64ToBitmap(jigsaw))
                strtoken = it.token
            }
        }
        mViewModel.putTokenData.observe(this) {
            ThreadUtils.runOnUiThread {
                // Without a phone number or an encoded token, no SMS request is made.
                if (phone.isEmpty()) {
                    return@runOnUiThread
                }
                var  maps = hashMapOf<String,String>()
                // The same type check as initData, mapped to the SMS type values.
                if (type == "Register"){
                    maps["type"] = "register"
                }else if (type == "ForgetPassword"){
                    maps["type"] = "sms_forget_password"
                }
                maps["mobile"] = phone
                if (jsontoken.isEmpty()){
                    return@runOnUiThread
                }
                maps["dragCaptchaToken"] = jsontoken
                mViewModel.sendMessage(maps)
            }

        }
        // On rejection the piece margin and the progress return to 0 and a fresh captcha is
        // requested; the limitType mapping must match initData.
        mViewModel.putTokenErrorData.observe(this) {
            ToastUtils.showShort("滑块滑动失败,请重新滑动！")
            val layoutParams = mBinding.tvQuota.layoutParams as FrameLayout.LayoutParams
            layoutParams.leftMargin = 0
            mBinding.tvQuota.layoutParams = layoutParams
            mBinding.sbQuota.progress = 0
            var map = hashMapOf<String, String>()
            if (type == "Register"){
                map["limitType"] = "mobile_register"
            }else if (type == "ForgetPassword"){
                map["limitType"] = "mobile_reset_password"
            }
            mViewModel.getToken(map)
        }
        mViewModel.sendMessageData.observe(this) {
            ToastUtils.showShort("滑块滑动成功,短信已经发送成功！")
            // smsToken may be null; the listener is called only if one was set.
            mlistener?.onDialogClick(it.smsToken)
            dismiss()
        }
    }
    /**
     * Decodes the stripped payload with Base64.DEFAULT and turns the bytes into the jigsaw piece's
     * bitmap.
     */
    private fun base64ToBitmap(base64Data : String) : Bitmap{
        var bytes = Base64.decode(base64Data,Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(bytes,0,bytes.size)
    }
}
