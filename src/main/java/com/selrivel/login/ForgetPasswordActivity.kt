/*
 * Lets a user reset a password by phone. A send-code tap checks the number and the agreement box,
 * then opens CaptchaDialogFragment, whose callback stores an SMS token in mSmsToken. The submit
 * tap requires that token plus the phone, new password and code, encrypts the password with XXTEA,
 * and hands a map and the phone to the view model's forgetPassword. When forgetPasswordData emits,
 * a delayed runnable opens the login screen and closes this one. onDestroy cancels that runnable
 * and calls endTime on the send-code view.
 */
package com.selrivel.login

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.animation.AnimationUtils
import com.selrivel.common.WebActivity
import com.selrivel.common.baseview.LifecycleActivity
import com.selrivel.common.encrypt.XXTEA
import com.selrivel.common.ext.getStringPosition
import com.selrivel.common.until.Clickable
import com.selrivel.login.databinding.ActivityForgetPasswordBinding
import com.blankj.utilcode.util.ActivityUtils

/**
 * 忘记密码界面
 */
class ForgetPasswordActivity:LifecycleActivity<LoginViewModel, ActivityForgetPasswordBinding>() {
    companion object {
        /**
         * Starts this screen through ActivityUtils, with no Context or extras passed by the
         * caller.
         */
        fun newInstance() {
            ActivityUtils.startActivity(ForgetPasswordActivity::class.java)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_forget_password
    }

    override fun initView() {
        super.initView()
        setHeadLayout()
        // The two bracketed labels in this text become tappable spans, and each opens WebActivity
        // with its own policy URL.
        val ss = SpannableString("找回密码表示您同意并愿意遵守\n<用户协议>和<隐私政策>")

        // The span ends six characters past the position getStringPosition returns, which is the
        // length of the label with its angle brackets: <, 用, 户, 协, 议, > makes 6.
        ss.setSpan(
            Clickable({ v: View? ->
                WebActivity.newInstance(
                    "<用户协议>",
                    "https://policy.example/policy?type=bkUserPolicy"
                )
            }, "#408FFC"),
            ss.toString().getStringPosition("<用户协议>"),
            ss.toString().getStringPosition("<用户协议>") + 6,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ss.setSpan(
            Clickable({ v: View? ->
                WebActivity.newInstance(
                    "<隐私政策>",
                    "https://policy.example/policy?type=bkPolicy"
                )
            }, "#408FFC"),
            ss.toString().getStringPosition("<隐私政策>"),
            ss.toString().getStringPosition("<隐私政策>") + 6,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        mBinding.forgetBottomHint.text = ss
        //增加此步骤，否则链接无效
        mBinding.forgetBottomHint.movementMethod = LinkMovementMethod.getInstance()
        // An alpha of zero makes the tap highlight fully transparent, so a tapped link shows no
        // background colour.
        mBinding.forgetBottomHint.highlightColor = Color.parseColor("#00000000")
    }

    override fun initData() {

    }

    override fun setOnClickEvent() {
        mBinding.forgetSendCode.setOnClickListener {
            val phone = mBinding.forgetInputName.text.toString()
            // Only the length is checked, so any 11-character input passes this test whether or
            // not it is all digits.
            if (phone.length != 11){
                toast("请输入合法手机号！")
                return@setOnClickListener
            }

            // With the agreement unticked, the hint text shakes instead of showing a toast, and no
            // captcha dialog opens.
            if (!mBinding.loginBottomCheckbox.isChecked) {
                //震动提升动画
                mBinding.forgetBottomHint.startAnimation(
                    AnimationUtils.loadAnimation(
                        this,
                        R.anim.translate_checkbox_shake
                    )
                )
                return@setOnClickListener
            }

            sendCode(phone)

        }

        mBinding.forgetBack.setOnClickListener {
            finish()
        }

        // Ticked shows the password as plain text, and unticked masks it again.
        mBinding.forgetPasswordHint.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked)
                mBinding.forgetInputPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
            else
                mBinding.forgetInputPassword.transformationMethod = PasswordTransformationMethod.getInstance()
        }

        mBinding.forgetBtn.setOnClickListener {
            val phone = mBinding.forgetInputName.text.toString()
            val password = mBinding.forgetInputPassword.text.toString()
            val code = mBinding.forgetCodeName.text.toString()

            // The checks run in this order and stop at the first failure, so an empty password is
            // reported before a missing token or code.
            if (phone.length != 11){
                toast("请输入合法手机号！")
                return@setOnClickListener
            }

            if (password.isEmpty()){
                toast("请输入密码！")
                return@setOnClickListener
            }

            // mSmsToken stays empty until the captcha dialog returns a token, so a code typed
            // without going through sendCode is rejected here.
            if (mSmsToken.isEmpty()){
                toast("请获取验证码！")
                return@setOnClickListener
            }

            if (code.isEmpty()){
                toast("请输入验证码！")
                return@setOnClickListener
            }

            if (!mBinding.loginBottomCheckbox.isChecked) {
                //震动提升动画
                mBinding.forgetBottomHint.startAnimation(
                    AnimationUtils.loadAnimation(
                        this,
                        R.anim.translate_checkbox_shake
                    )
                )
                return@setOnClickListener
            }

            val hashMapOf = mutableMapOf<String, String>()
            hashMapOf["smsToken"] = mSmsToken
            hashMapOf["smsCode"] = code
            //密码加密
            val encryptPassword = XXTEA.encryptToBase64String(password, "XXTEA_KEY_PLACEHOLDER")
            hashMapOf["encrypt_password"] = encryptPassword

            mViewModel.forgetPassword(hashMapOf, phone)

        }
    }

    /**
     * Holds the latest token from the captcha dialog, and each non-null token from a later dialog
     * overwrites it.
     */
    private var mSmsToken = ""
    fun sendCode(phone: String) {
        val captchaDialogFragment =
            CaptchaDialogFragment.newInstance(phone,"ForgetPassword")
        captchaDialogFragment.show(supportFragmentManager, "captchaDialogFragment")
        captchaDialogFragment.setOnDialogListener(object : CaptchaDialogFragment.OnDialogListener {
            override fun onDialogClick(smsToken: String?) {
                // A null token leaves the stored token unchanged and does not call startTime.
                if (smsToken != null) {
                    mSmsToken = smsToken
                    mBinding.forgetSendCode.startTime()

                }
            }

        })
    }

    override fun getReloadView(): View {
        return  mBinding.root
    }

    /**
     * Posted on forgetBtn two seconds after forgetPasswordData emits. It toasts, opens
     * LoginActivity and finishes this activity.
     */
    private val mJumpLogin = Runnable {
        toast("修改成功，请到登录界面登录")
        LoginActivity.newInstance()
        finish()
    }

    override fun dataObserver() {
        // Any emission counts as success, and the emitted value itself is never read.
        mViewModel.forgetPasswordData.observe(this){
            mBinding.forgetBtn.postDelayed(mJumpLogin,2000)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.forgetSendCode.endTime()
        // Removing the pending runnable stops it from opening the login screen after this activity
        // is destroyed, for example when the user leaves within the two seconds.
        mBinding.forgetBtn.removeCallbacks(mJumpLogin)
    }
}
