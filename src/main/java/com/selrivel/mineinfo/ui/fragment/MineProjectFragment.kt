/*
 * Builds the "mine" profile screen: it shows the user's nickname and avatar, or a login prompt,
 * and sends each menu click to a destination screen. The header is filled by updateInfo at
 * startup, after login or logout, and whenever a true value arrives on the "CHANGE_MINE_INFO" bus
 * key. Most entries go through checkLoginClick. Many open HostActivity with one of the companion
 * keys, which picks the page it shows. The phone entry first shows a confirmation dialog and then
 * opens the dialer.
 */
package com.selrivel.mineinfo.ui.fragment

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.selrivel.common.baseview.LifecycleFragment
import com.selrivel.common.dialog.CommonDialog
import com.selrivel.common.ext.checkLoginClick
import com.selrivel.common.ext.loadImage
import com.selrivel.common.support.LiveDataBus
import com.selrivel.common.usermanger.login.UserContext
import com.selrivel.mineinfo.R
import com.selrivel.mineinfo.databinding.FragmentMineProjectBinding
import com.selrivel.mineinfo.ui.HostActivity
import com.selrivel.mineinfo.ui.MaterialsMmailedActivity
import com.selrivel.mineinfo.ui.MineInfoActivity
import com.selrivel.mineinfo.ui.SaoPictureActivity
import com.selrivel.mineinfo.ui.SettingActivity
import com.selrivel.mineinfo.viewmodel.MineViewModel
import com.hyphenate.easeim.exchange.FragmentPageImActivity
import com.hyphenate.easeim.section.conversation.ConversationListFragment
import com.weldemex.kuozhi.v6.my.shareAndGetMoney.ShareAndGetMoneyActivity

class MineProjectFragment : LifecycleFragment<MineViewModel, FragmentMineProjectBinding>() {


    /**
     * Each key's value is the same text as its own name, so HostActivity gets a readable key per
     * destination.
     */
    companion object {
        const val Mine_Project_MINE_ORDER = "Mine_Project_MINE_ORDER"
        const val Mine_Project_MINE_ACCOUNT = "Mine_Project_MINE_ACCOUNT"
        const val Mine_Project_MINE_ADDRESS = "Mine_Project_MINE_ADDRESS"
        const val Mine_Project_MINE_COUPON = "Mine_Project_MINE_COUPON"
        const val Mine_Project_MINE_NEWS = "Mine_Project_MINE_NEWS"
        const val Mine_Project_MINE_GZH = "Mine_Project_MINE_GZH"
        const val Mine_Project_MINE_QUESTION = "Mine_Project_MINE_QUESTION"
        const val Mine_Project_MINE_ERROR = "Mine_Project_MINE_ERROR"
    }

    override fun getReloadView(): View = mBinding.root

    override fun getLayoutId(): Int = R.layout.fragment_mine_project

    override fun dataObserver() {
    }

    /**
     * The header is laid out before updateInfo fills it.
     */
    override fun initView() {
        super.initView()
        setHeadLayout()
        updateInfo()
    }

    /**
     * The login state is read again on every call, so the header matches UserContext at that
     * moment.
     */
    private fun updateInfo(){
        with(mBinding){
            if(UserContext.instance.isLogin){
                // If the user is logged in but userInfo is null, nothing is set and the header
                // keeps whatever it showed before.
                UserContext.instance.userInfo?.let {
                    mineProjectName.text = it.user.nickname
                    mineProjectAvatar.loadImage(requireContext(), it.user.avatar.middle, R.drawable.ic_mine_deflaut_avatar, R.drawable.ic_mine_deflaut_avatar, 50, 50)
                }
            }else{
                mineProjectName.text = "登录/注册"
                mineProjectAvatar.loadImage(requireContext(),R.drawable.ic_mine_deflaut_avatar , R.drawable.ic_mine_deflaut_avatar, R.drawable.ic_mine_deflaut_avatar, 50, 50)
            }

        }
    }

    override fun setOnClickEvent() {
        with(mBinding){
            mineProjectAvatar.checkLoginClick {
                MineInfoActivity.newInstance()
            }

            mineProjectSaoYiSao.checkLoginClick {
                ActivityUtils.startActivity(SaoPictureActivity::class.java)
            }

            mineProjectSetting.checkLoginClick {
                ActivityUtils.startActivity(SettingActivity::class.java)
            }

            mineProjectMineOrder.checkLoginClick {
                HostActivity.newInstance(Mine_Project_MINE_ORDER)
            }

            mineProjectPingOrder.checkLoginClick {

            }

            mineProjectReceiveMoney.checkLoginClick {
                ActivityUtils.startActivity(ShareAndGetMoneyActivity::class.java)
            }

            mineProjectMineAccount.checkLoginClick {
                HostActivity.newInstance(Mine_Project_MINE_ACCOUNT)
            }

            mineProjectAddress.checkLoginClick {
                HostActivity.newInstance(Mine_Project_MINE_ADDRESS)
            }

            mineProjectZlyj.checkLoginClick {
                MaterialsMmailedActivity.newInstance()
            }

            mineProjectCoupon.checkLoginClick {
                HostActivity.newInstance(Mine_Project_MINE_COUPON)
            }

            mineProjectGroupMessage.checkLoginClick {
                FragmentPageImActivity.launch(requireContext(), ConversationListFragment::class.java.name, null)
            }

            mineProjectNews.checkLoginClick {
                HostActivity.newInstance(Mine_Project_MINE_NEWS)
            }

            mineProjectCall.checkLoginClick {
                // ACTION_DIAL only opens the dialer with the number filled in. It places no call,
                // so the dialog asks for confirmation and does not request a runtime permission.
                CommonDialog(requireContext()).setTitle("申请权限")
                    .setMessage("我们需要调用您的电话功能，用于拨打客服电话")
                    .setNegative("取消")
                    .setPositive("拨打电话")
                    .setOnCommonDialogListener(object:CommonDialog.OnCommonDialogListener{
                        override fun onCommonDialogPositive(commonDialog: CommonDialog) {
                            // The dialog is dismissed before the dialer starts, so it is not left
                            // on screen when the user returns.
                            commonDialog.dismiss()
                            // The number is read from the view's value when the button is clicked,
                            // not when the listener is attached, so later changes to that value
                            // are used.
                            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" +
                                    mBinding.mineProjectCall.value
                            ))
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivity(intent)
                        }

                        override fun onCommonDialogNegative(commonDialog: CommonDialog) {
                            commonDialog.dismiss()
                        }
                    })
                    .show()
            }

            mineProjectQuestions.checkLoginClick {
                HostActivity.newInstance(Mine_Project_MINE_QUESTION)
            }

            mineProjectError.checkLoginClick {
                HostActivity.newInstance(Mine_Project_MINE_ERROR)
            }

            // This entry uses a plain click listener, so it opens without the checkLoginClick
            // wrapper the other entries use.
            mineProjectGzh.setOnClickListener {
                HostActivity.newInstance(Mine_Project_MINE_GZH)
            }

            mineProjectNews.setOnClickListener {
                HostActivity.newInstance(Mine_Project_MINE_NEWS)
            }
        }
    }

    /**
     * Login and logout both re-run updateInfo, so the header switches between the profile and the
     * login prompt without rebuilding the fragment.
     */
    override fun loginSuccess() {
        updateInfo()
    }

    override fun loginOutSuccess() {
        updateInfo()
    }

    /**
     * The observer is tied to this fragment's lifecycle. Posting true refreshes the header, while
     * false or null is ignored.
     */
    override fun initData() {
        LiveDataBus.get().with("CHANGE_MINE_INFO", Boolean::class.java)
            .observe(this, Observer {
                if(it==true)
                    updateInfo()
            })
    }
}
