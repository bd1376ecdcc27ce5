/*
 * Settings screen whose rows either open another screen or end the session; it loads no data and
 * observes nothing. The password and logout rows call finish before acting, so this screen is gone
 * from the back stack afterwards. The two policy rows open WebActivity with a title and a fixed
 * policy URL. The collected-information row adds the user's verified mobile as the p query
 * parameter.
 */
package com.selrivel.mineinfo.ui

import android.view.View
import com.selrivel.common.WebActivity
import com.selrivel.common.baseview.LifecycleActivity
import com.selrivel.common.usermanger.login.UserContext
import com.selrivel.mineinfo.R
import com.selrivel.mineinfo.databinding.ActivitySettingBinding
import com.selrivel.mineinfo.viewmodel.MineViewModel
import com.blankj.utilcode.util.ActivityUtils

class SettingActivity : LifecycleActivity<MineViewModel, ActivitySettingBinding>() {

    override fun getReloadView(): View {
        return mBinding.root
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_setting
    }

    override fun initView() {
        super.initView()
        setHeadLayout()
    }

    override fun initData() {

    }

    override fun dataObserver() {

    }

    override fun setOnClickEvent() {
        mBinding.settingPassword.setOnClickListener {
            finish()
            // Launched after finish, so pressing back from the password screen does not return
            // here.
            ActivityUtils.startActivity(ChangePasswordActivity::class.java)
        }
        //退出登录
        mBinding.settingLogout.setOnClickListener {
            finish()
            // finish runs first, then UserContext.logoutSuccess carries out the logout itself.
            UserContext.instance.logoutSuccess()
        }
        //用户协议
        mBinding.settingYhxy.setOnClickListener {
            WebActivity.newInstance("<用户协议>","https://edu-portal.example/policy?type=bkUserPolicy")
        }
        //隐私政策
        mBinding.settingYszc.setOnClickListener {
            WebActivity.newInstance("<隐私政策>","https://edu-portal.example/policy?type=bkPolicy")
        }
        //注销账号
        mBinding.settingZxzh.setOnClickListener {
            finish()
            // Uses the same two calls, in the same order, as the logout row above.
            UserContext.instance.logoutSuccess()
        }
        // 已收集个人信息清单+p=手机号
        mBinding.settingYsjqd.setOnClickListener {
            // Both checks guard the click: when not logged in, or when userInfo is null, the tap
            // does nothing.
            if (UserContext.instance.isLogin) {
                UserContext.instance.userInfo?.let {
                    WebActivity.newInstance("<已收集个人信息清单>","https://edu-portal.example/policy?type=privacy&p=${it.user.verifiedMobile}")
                }
            }
        }
    }
}
