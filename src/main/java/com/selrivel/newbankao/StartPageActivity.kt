/*
 * Chooses on launch between showing the protocol dialog and going straight to the main screen,
 * based on two flags stored in UserContext. The dialog reports the user's choice through the
 * listener callbacks below. Agreeing saves a flag, initialises the SDKs and opens the guide page;
 * declining closes the activity.
 */
package com.selrivel.newbankao

import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.lifecycleScope
import com.selrivel.common.WebActivity
import com.selrivel.common.baseview.BaseActivity
import com.selrivel.common.customizeview.ProtocolDialog
import com.selrivel.common.usermanger.login.UserContext
import com.selrivel.newbankao.app.SelrivelApplication
import com.selrivel.newbankao.databinding.ActivityStartPageBinding
import com.selrivel.newbankao.main.MainActivity
import com.blankj.utilcode.util.ActivityUtils
import com.bokecc.dwlivedemo.DWApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.jessyan.autosize.internal.CancelAdapt

//启动页
class StartPageActivity : BaseActivity<ActivityStartPageBinding>(), ProtocolDialog.OnProtocolDialogListener,
    CancelAdapt {

    override fun getLayoutId(): Int {
        return R.layout.activity_start_page;
    }

    /**
     * Both flags default to false when missing. The main screen is opened only when is_first and
     * is_show_protocol are both true; every other combination shows the dialog after 1000 ms. For
     * example, a fresh install (false, false) gets the dialog.
     */
    override fun initView() {
        val isFirst = UserContext.instance
            .getData("is_first", false) as Boolean
        val isShowProtocol = UserContext.instance
            .getData("is_show_protocol", false) as Boolean
        // Because this is lifecycleScope, the delay is cancelled if the activity is destroyed, so
        // nothing is shown or started afterwards.
        lifecycleScope.launch {
            if (!isFirst) {
                delay(1000)
                withContext(Dispatchers.Main) {
                    ProtocolDialog(this@StartPageActivity).setOnDialogListener(this@StartPageActivity)
                        .show()
                }
            } else if (isShowProtocol) {
                delay(2000)
                withContext(Dispatchers.Main) {
                    ActivityUtils.startActivity(MainActivity::class.java)
                    finish()
                }
            } else {
                delay(1000)
                withContext(Dispatchers.Main) {
                    ProtocolDialog(this@StartPageActivity).setOnDialogListener(this@StartPageActivity)
                        .show()
                }
            }
        }
    }

    override fun initData() {

    }

    override fun setOnClickEvent() {

    }

    /**
     * Only is_show_protocol is written here; is_first keeps its stored value. The flag is saved
     * before posting, so it is stored even if the posted block never runs.
     */
    override fun onAgreeProtocolDialogListener() {
        UserContext.instance
            .saveData("is_show_protocol", true)
        Handler(Looper.getMainLooper()).post {
            DWApplication.getInstance().init(application)
            SelrivelApplication.instance.initSdk()
            startActivity(
                Intent(
                    this,
                    GuidePageActivity::class.java
                )
            )
            // Fades from this page to the guide page that was just started.
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            finish()
        }
    }

    override fun onProtocolDialogUserAgreementListener() {
        WebActivity.newInstance("<用户协议>", "https://policy.example/policy?type=bkUserPolicy")
    }

    override fun onProtocolDialogPrivacyPolicyListener() {
        WebActivity.newInstance("<隐私政策>", "https://policy.example/policy?type=bkPolicy")
    }

    /**
     * Declining closes the start page without saving a flag or initialising the SDKs.
     */
    override fun onDisAgreeProtocolDialogListener() {
        finish()
    }
}
