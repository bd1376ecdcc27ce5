/*
 * Signs a user in with an account and password. The login tap checks that both fields are
 * non-empty and the agreement box is ticked. It then builds a map with loginType, client, mobile
 * and an XXTEA-encrypted password, serializes the map to JSON and passes the string to the view
 * model's login. When loginData emits, the emitted object is stored as JSON under user_info in
 * UserContext, loginSuccess is called and the screen closes. The register and forgot-password
 * entries only launch their activities.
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
import com.selrivel.common.usermanger.login.UserContext
import com.selrivel.login.databinding.ActivityLoginBinding
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils

/**
 * 登录页面
 */
class LoginActivity : LifecycleActivity<LoginViewModel, ActivityLoginBinding>() {
    companion object {
        fun newInstance() {
            ActivityUtils.startActivity(LoginActivity::class.java)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    override fun initData() {

    }

    override fun getReloadView(): View {
        return  mBinding.root
    }

    override fun initView() {
        super.initView()
        setHeadLayout()
        // Each bracketed label is six characters long and gets a Clickable span that opens
        // WebActivity with its policy URL, the same layout as on the password reset screen.
        val ss = SpannableString("登录表示您同意并愿意遵守\n<用户协议>和<隐私政策>")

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
        mBinding.loginBottomHint.text = ss
        //增加此步骤，否则链接无效
        mBinding.loginBottomHint.movementMethod = LinkMovementMethod.getInstance()
        // An alpha of zero makes the tap highlight transparent, so tapped links show no background
        // colour.
        mBinding.loginBottomHint.highlightColor = Color.parseColor("#00000000")
    }

    override fun setOnClickEvent() {
        mBinding.loginRegister.setOnClickListener {
            RegisterActivity.newInstance()
        }

        mBinding.loginForgetPassword.setOnClickListener {
            ForgetPasswordActivity.newInstance()
        }

        mBinding.loginBack.setOnClickListener {
            finish()
        }

        mBinding.loginBtn.setOnClickListener {
            // Only emptiness is checked, with no length rule as on the reset screen, and the
            // account text is sent unchanged as mobile.
            if (mBinding.loginInputName.text.isEmpty()){
                ToastUtils.showShort("请输入账号！")
                return@setOnClickListener
            }

            if (mBinding.loginInputPassword.text.isEmpty()){
                ToastUtils.showShort("请输入密码！")
                return@setOnClickListener
            }

            // With the agreement unticked, the hint shakes and no request is made.
            if (!mBinding.loginBottomCheckbox.isChecked) {
                //震动提升动画
                mBinding.loginBottomHint.startAnimation(
                    AnimationUtils.loadAnimation(
                        this,
                        R.anim.translate_checkbox_shake
                    )
                )
                return@setOnClickListener
            }
            // This map is turned into a JSON string before it reaches the view model, whereas the
            // reset screen passes its map directly.
            val hashMap = mutableMapOf<String, String>()
            hashMap["loginType"] = "password"
            hashMap["client"] = "app"
            hashMap["mobile"] = mBinding.loginInputName.text.toString()
            //密码加密
            val encryptPassword =
                XXTEA.encryptToBase64String(mBinding.loginInputPassword.text.toString(), "XXTEA_KEY_PLACEHOLDER")
            // Only the encrypted Base64 form of the password goes into the request, never the
            // plain text.
            hashMap["password"] = encryptPassword

            mViewModel.login(GsonUtils.toJson(hashMap))

        }

        mBinding.loginPasswordHint.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked)
                mBinding.loginInputPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
            else
                mBinding.loginInputPassword.transformationMethod = PasswordTransformationMethod.getInstance()
        }

        // Clears only the password field, and the account field keeps its text.
        mBinding.loginPasswordClear.setOnClickListener {
            mBinding.loginInputPassword.setText("")
        }
    }

    override fun dataObserver() {
        mViewModel.loginData.observe(this){
            // The user info is saved before loginSuccess is called and before the screen finishes,
            // and the stored value is the whole emitted object serialized by Gson.
            UserContext.instance.saveData("user_info", GsonUtils.toJson(it))
            UserContext.instance.loginSuccess()
            finish()
        }
    }
}
