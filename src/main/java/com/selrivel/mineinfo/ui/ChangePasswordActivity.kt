/*
 * Changes the signed-in user's password. initData shows the current account's verified mobile, and
 * the button listener validates the old, new and repeated password fields before sending them.
 * Each password is XXTEA-encrypted with the same key and Base64-encoded, then passed with the
 * mobile to MineViewModel.changePassword. When changePasswordData emits, the screen finishes and
 * UserContext is told to log out.
 */
package com.selrivel.mineinfo.ui

import android.view.View
import com.selrivel.common.baseview.LifecycleActivity
import com.selrivel.common.encrypt.XXTEA
import com.selrivel.common.usermanger.login.UserContext
import com.selrivel.mineinfo.R
import com.selrivel.mineinfo.databinding.ActivityChangePasswordBinding
import com.selrivel.mineinfo.viewmodel.MineViewModel
import java.util.Locale

class ChangePasswordActivity : LifecycleActivity<MineViewModel,
        ActivityChangePasswordBinding>(){
    override fun getReloadView(): View {
        return mBinding.root
    }

    override fun getLayoutId() = R.layout.activity_change_password

    override fun initView() {
        super.initView()
        setHeadLayout()
    }

    override fun initData() {
        val userBean = UserContext.instance.userInfo

        // No account line is shown when no user info is stored.
        if (userBean != null) {
            mBinding.changePasswordCurrentPhone.setText(String.format(Locale.CHINESE,"当前账号：${userBean.user.verifiedMobile}"))
        }
    }

    override fun setOnClickEvent() {
        //修改密码
        mBinding.changePasswordBtn.setOnClickListener{
            if(mBinding.changePasswordOld.getText().length == 0){
                toast("请输入你的旧密码！")
                return@setOnClickListener
            }
            if(mBinding.changePasswordNew.getText().length == 0
                || mBinding.changePasswordAgain.getText().length == 0){
                toast("请输入你的新密码！")
                return@setOnClickListener
            }
            // In Kotlin, != compares string contents, so a mismatched repeat is caught before
            // anything is encrypted.
            if(mBinding.changePasswordNew.getText() != mBinding.changePasswordAgain.getText()){
                toast("两次输入的密码不一致")
                return@setOnClickListener
            }
            val map = LinkedHashMap<String, String>()
            map["old_encrypt_password"] = XXTEA.encryptToBase64String(mBinding.changePasswordOld.getText(),"XXTEA_KEY_PLACEHOLDER")
            map["new_encrypt_password"] = XXTEA.encryptToBase64String(mBinding.changePasswordNew.getText(),"XXTEA_KEY_PLACEHOLDER")
            map["confirm_encrypt_password"] = XXTEA.encryptToBase64String(mBinding.changePasswordAgain.getText(),"XXTEA_KEY_PLACEHOLDER")

            // The mobile is null when user info is absent, and it is passed on as it is.
            mViewModel.changePassword(UserContext.instance.userInfo?.user?.verifiedMobile,map)
        }
    }

    override fun dataObserver() {
        mViewModel.changePasswordData.observe(this){
            finish()
            UserContext.instance.logoutSuccess()
        }
    }
}
