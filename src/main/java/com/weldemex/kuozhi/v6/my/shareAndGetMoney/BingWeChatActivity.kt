/*
 * Binds a WeChat account for withdrawals: the user enters a WeChat ID, real name, phone number and
 * SMS code, and the screen submits them through ShareAndGetViewModel. Tapping the code button asks
 * the SendCode widget to start, and the widget's listener callback sends the phone number to the
 * view model. A 200 reply stores a SendCodeBean. Its mobile and verified_token are later combined
 * with the typed fields on submit, so a code request should succeed before submitting. After a
 * successful submit the screen forwards the withdraw_money amount it was started with to
 * BalanceWithdrawActivity and closes itself.
 */
package com.weldemex.kuozhi.v6.my.shareAndGetMoney

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.weldemex.kuozhi.R
import com.weldemex.kuozhi.clean.widget.ESIconView
import com.weldemex.kuozhi.v6.until.ClickUtils
import com.hyphenate.easeim.section.base.BaseInitActivity
import android.widget.EditText

class BingWeChatActivity : BaseInitActivity() {
    /**
     * Each of these getters calls findViewById on every read, so no view reference is cached
     * between uses.
     */
    private val bing_wechat_number: EditText get() = findViewById(R.id.bing_wechat_number)
    private val bing_wechat_name: EditText get() = findViewById(R.id.bing_wechat_name)
    private val bing_wechat_phone: EditText get() = findViewById(R.id.bing_wechat_phone)
    private val bing_wechat_verification_code: EditText get() = findViewById(R.id.bing_wechat_verification_code)
    private val bing_wechat_btn_code: SendCode get() = findViewById(R.id.bing_wechat_btn_code)
    private val bing_wechat_btn: View get() = findViewById(R.id.bing_wechat_btn)

    /**
     * Holds the last successful code response and stays null until one arrives; it is never
     * cleared.
     */
    private var sendCodeBean: SendCodeBean? = null
    private val shareAndGetViewModel: ShareAndGetViewModel by lazy {
        ViewModelProvider(this).get(
            ShareAndGetViewModel::class.java
        )
    }
    private lateinit var withdraw_money: String
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Kotlin's toString on a null String gives the text "null", so a missing extra is stored
        // as that text rather than failing the lateinit.
        withdraw_money = intent?.getStringExtra("withdraw_money").toString()
    }

    override fun initData() {
        super.initData()
        // Both observers are tied to this activity's lifecycle, so replies are delivered only
        // while it is at least started.
        val observe = shareAndGetViewModel.sendPhoneVerificationCodeObserve()
        observe.observe(this) {
            when (it.code) {
                200 -> {
                    sendCodeBean = it.data
                }
                else -> {
                    ToastUtils.showShort(it.msg)
                }
            }
        }
        shareAndGetViewModel.submitWechatObserve().observe(this) {
            when (it.code) {
                200 -> {
                    ToastUtils.showShort("微信号码提交成功！")
                    // After 1000 ms the amount is handed on to the withdrawal screen, and this
                    // screen finishes so back navigation skips it.
                    Handler(Looper.getMainLooper()).postDelayed({
                        val bundle=Bundle()
                        bundle.putString("withdraw_money",withdraw_money)
                        ActivityUtils.startActivity(bundle,BalanceWithdrawActivity::class.java)
                        finish()
                    }, 1000)
                }
                else -> {
                    ToastUtils.showShort(it.msg)
                }
            }
        }
    }

    override fun initListener() {
        super.initListener()
        //返回内容
        findViewById<ESIconView>(R.id.ib_back).setOnClickListener {
            finish()
        }
        //重写sendcode
        bing_wechat_btn_code.setSendPhoneCode(object : SendCode.SendCodeListener {
            override fun sendCode() {
                LogUtils.d("bing_wechat_btn_code", "发送验证码")
                // The code request is sent from this callback, which runs when the SendCode widget
                // calls it; the click handler below only calls startTime.
                shareAndGetViewModel.sendPhoneVerificationCode(bing_wechat_phone.text.toString())
            }
        })
        //获取验证码
        ClickUtils.fastClickChecked(bing_wechat_btn_code) {
            // Only emptiness is checked: any non-empty phone text is accepted here.
            if (bing_wechat_phone.text.isEmpty()) {
                ToastUtils.showShort("请检查当前手机号码正确！")
                return@fastClickChecked
            } else {
                bing_wechat_btn_code.startTime()
            }
        }
        //提交微信申请
        ClickUtils.fastClickChecked(bing_wechat_btn) {
            if (bing_wechat_number.text.isEmpty()) {
                ToastUtils.showShort("请输入微信号！")
                return@fastClickChecked
            }
            if (bing_wechat_name.text.isEmpty()) {
                ToastUtils.showShort("请输入微信真实姓名！")
                return@fastClickChecked
            }
            if (bing_wechat_verification_code.text.isEmpty()) {
                ToastUtils.showShort("请输入短信验证码！")
                return@fastClickChecked
            }
            val map = HashMap<String, String>()
            map["wechat"] = bing_wechat_number.text.toString()
            map["name"] = bing_wechat_name.text.toString()
            // Mobile and token come from the code response, not the phone field, so editing the
            // number after requesting a code does not change what is sent; with no successful
            // response both become the text "null".
            map["mobile"] = sendCodeBean?.mobile.toString()
            map["verified_token"] = sendCodeBean?.verified_token.toString()
            map["sms_code"] = bing_wechat_verification_code.text.toString()
            shareAndGetViewModel.submitWechat(map)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the code button's timer when the activity is destroyed.
        bing_wechat_btn_code.endTime()
    }

    override fun getLayoutId(): Int {
        return R.layout.bing_wechat_layout
    }
}
