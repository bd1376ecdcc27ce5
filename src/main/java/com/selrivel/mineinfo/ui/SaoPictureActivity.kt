/*
 * Shows the logged-in user's card: avatar, nickname, the current time and a QR code built from the
 * user's verified mobile number. initData reads the cached user from UserContext once and fills
 * the binding. If no user is cached, every view keeps its layout default. The header's right view
 * opens the sign-in record list.
 */
package com.selrivel.mineinfo.ui

import android.view.View
import com.selrivel.common.baseview.LifecycleActivity
import com.selrivel.common.ext.loadImage
import com.selrivel.common.ext.singleClick
import com.selrivel.common.usermanger.login.UserContext
import com.selrivel.mineinfo.R
import com.selrivel.mineinfo.databinding.ActivitySaoPictureBinding
import com.selrivel.mineinfo.viewmodel.MineViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.king.zxing.util.CodeUtils

class SaoPictureActivity : LifecycleActivity<MineViewModel, ActivitySaoPictureBinding>() {


    override fun getReloadView(): View {
        return mBinding.root
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_sao_picture
    }

    override fun initView() {
        super.initView()
        setHeadLayout()
    }

    override fun initData() {
        UserContext.instance.userInfo?.let {
            mBinding.saoPictureAvatar.loadImage(this, it.user.avatar.middle, R.drawable.ic_mine_deflaut_avatar,R.drawable.ic_mine_deflaut_avatar,52,52)
            //二维码生成
            val bitmap = CodeUtils.createQRCode(it.user.verifiedMobile, SizeUtils.dp2px(52f), null)
            mBinding.saoPictureCode.loadImage(this, bitmap,52,52)
            mBinding.saoPictureName.text=it.user.nickname
            // The time is captured once when data loads, in the library's default date-time
            // pattern, and is not updated while the screen stays open.
            mBinding.saoPictureTime.text=TimeUtils.getNowString()
        }
    }

    override fun dataObserver() {

    }

    override fun setOnClickEvent() {
        mBinding.headerTitle.getRightView().singleClick{
            ActivityUtils.startActivity(SignInRecordActivity::class.java)
        }
    }
}
