/*
 * Runs the registration screen. It shows a terms hint whose two bracketed titles open web pages.
 * It validates the inputs and the consent box before sending a code or registering. Sending a code
 * opens a captcha dialog, and the SMS token it returns is kept for the register call. When the
 * view model's registerData emits, a delayed runnable opens login and closes this screen, and
 * onDestroy cancels that runnable and the countdown.
 */
package com.selrivel.login

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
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
import com.selrivel.login.databinding.ActivityResgisterBinding
import com.blankj.utilcode.util.ActivityUtils

class RegisterActivity : LifecycleActivity<LoginViewModel, ActivityResgisterBinding>() {

    companion object {
        fun newInstance() {
            ActivityUtils.startActivity(RegisterActivity::class.java)
        }
    }

    /**
     * Stays empty until the captcha dialog returns a non-null token, and registration refuses to
     * proceed while it is empty.
     */
    private var mSmsToken = ""

    override fun getLayoutId() = R.layout.activity_resgister

    override fun initView() {
        super.initView()
        setHeadLayout()
        // 协议下文本
        val hintString = SpannableString("注册表示您同意并愿意遵守\n<用户协议>和<隐私政策>")
        // Each span ends 6 characters after the title's position, the length of both "<用户协议>" and
        // "<隐私政策>", so the colored clickable range covers the whole bracketed title.
        hintString.setSpan(
            Clickable({ WebActivity.newInstance("<用户协议>", "https://portal.example/policy?type=bkUserPolicy") }, "#408FFC"),
            hintString.toString().getStringPosition("<用户协议>"),
            hintString.toString().getStringPosition("<用户协议>") + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        hintString.setSpan(
            Clickable({ WebActivity.newInstance("<隐私政策>", "https://portal.example/policy?type=bkPolicy") }, "#408FFC"),
            hintString.toString().getStringPosition("<隐私政策>"),
            hintString.toString().getStringPosition("<隐私政策>") + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        mBinding.registerBottomHint.text = hintString
        // The Clickable spans only receive taps with LinkMovementMethod set.
        mBinding.registerBottomHint.movementMethod = LinkMovementMethod.getInstance()
        // 去除textView中按下高亮背影
        mBinding.registerBottomHint.highlightColor = Color.parseColor("#00000000")
    }

    fun sendCode(phone: String) {
        val fragment = CaptchaDialogFragment.newInstance(phone, "Register")
        fragment.show(supportFragmentManager, "captchaDialogFragment")
        // Only a non-null token is stored and starts the countdown, so a dismissed or failed
        // captcha leaves the previous token and the button unchanged.
        fragment.setOnDialogListener(object: CaptchaDialogFragment.OnDialogListener {
            override fun onDialogClick(smsToken: String?) {
                smsToken?.let {
                    mSmsToken = smsToken
                    mBinding.registerSendCode.startTime()
                }
            }
        })
    }

    override fun initData() {

    }

    override fun setOnClickEvent() {
        // 发送验证码
        mBinding.registerSendCode.setOnClickListener {
            val phone = mBinding.registerInputName.text.toString()
            // Only the length is checked, so any 11-character entry passes, while a 10-digit entry
            // shows the toast.
            if (phone.length !=11){
                toast("请输入合法手机号！")
                return@setOnClickListener
            }
            // An unticked consent box shakes the terms hint instead of showing a toast, the same
            // as at registration.
            if (!mBinding.loginBottomCheckbox.isChecked) {
                mBinding.registerBottomHint.startAnimation(AnimationUtils.loadAnimation(this, R.anim.translate_checkbox_shake))
                return@setOnClickListener
            }
            sendCode(phone)
        }
        // 关闭注册页
        mBinding.registerBack.setOnClickListener {
            finish()
        }
        // 设置密码可显示
        mBinding.registerPasswordHint.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                // 显示密码
                mBinding.registerInputPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                // 隐藏密码
                mBinding.registerInputPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            }
        }
        // 注册
        mBinding.registerBtn.setOnClickListener {
            // 1.校验手机号
            // 2.校验密码
            // 3.校验验证码
            val phone = mBinding.registerInputName.text.toString()
            val password = mBinding.registerInputPassword.text.toString()
            val code = mBinding.registerCodeName.text.toString()
            if (phone.length !=11){
                toast("请输入合法手机号！")
                return@setOnClickListener
            }
            if (password.isEmpty()){
                toast("请输入密码！")
                return@setOnClickListener
            }
            // The checks run in a fixed order (phone, password, token, code, consent), so only the
            // first failure is reported.
            if (mSmsToken.isEmpty()) {
                toast("请获取验证码！")
                return@setOnClickListener
            }
            if (code.isEmpty()) {
                toast("请输入验证码！")
                return@setOnClickListener
            }
            if (!mBinding.loginBottomCheckbox.isChecked) {
                mBinding.registerBottomHint.startAnimation(AnimationUtils.loadAnimation(this, R.anim.translate_checkbox_shake))
                return@setOnClickListener
            }

            val map: HashMap<String, String> = HashMap()
            map["mobile"] = phone
            map["smsToken"] = mSmsToken
            map["smsCode"] = code
            // The password is sent XXTEA-encrypted with a constant key and Base64-encoded, never
            // as typed.
            map["encrypt_password"] = XXTEA.encryptToBase64String(password, "XXTEA_KEY_PLACEHOLDER")
            mViewModel.register(map)
        }
    }

    override fun getReloadView(): View {
        return mBinding.root
    }

    /**
     * Runs 2000 ms after a successful registration, so the toast shows before this screen finishes
     * and login opens.
     */
    private val mJumpLogin = Runnable {
        toast("注册成功，请到登录界面登录")
        LoginActivity.newInstance()
        finish()
    }

    override fun dataObserver() {
        with(mViewModel) {
            registerData.observe(this@RegisterActivity) {
                // Each emission posts another delay, and removeCallbacks in onDestroy drops any
                // still pending.
                mBinding.registerBtn.postDelayed(mJumpLogin, 2000)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the timer stops onTick and onFinish from updating the view after the activity
        // is gone.
        mBinding.registerSendCode.endTime()
        mBinding.registerBtn.removeCallbacks(mJumpLogin)
    }
}
