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

        if (userBean != null) {
            (mBinding as ActivityChangePasswordBinding).changePasswordCurrentPhone.setText(String.format(Locale.CHINESE,"当前账号：${userBean.user.verifiedMobile}"))
        }
    }

    override fun setOnClickEvent() {
        //修改密码
        (mBinding as ActivityChangePasswordBinding).changePasswordBtn.setOnClickListener{
            if((mBinding as ActivityChangePasswordBinding).changePasswordOld.getText().length == 0){
                toast("请输入你的旧密码！")
                return@setOnClickListener
            }
            if((mBinding as ActivityChangePasswordBinding).changePasswordNew.getText().length == 0
                || (mBinding as ActivityChangePasswordBinding).changePasswordAgain.getText().length == 0){
                toast("请输入你的新密码！")
                return@setOnClickListener
            }
            if((mBinding as ActivityChangePasswordBinding).changePasswordNew.getText() != (mBinding as ActivityChangePasswordBinding).changePasswordAgain.getText()){
                toast("两次输入的密码不一致")
                return@setOnClickListener
            }
            val map = LinkedHashMap<String, String>()
            map["old_encrypt_password"] = XXTEA.encryptToBase64String((mBinding as ActivityChangePasswordBinding).changePasswordOld.getText(),"XXTEA_KEY_PLACEHOLDER")
            map["new_encrypt_password"] = XXTEA.encryptToBase64String((mBinding as ActivityChangePasswordBinding).changePasswordNew.getText(),"XXTEA_KEY_PLACEHOLDER")
            map["confirm_encrypt_password"] = XXTEA.encryptToBase64String((mBinding as ActivityChangePasswordBinding).changePasswordAgain.getText(),"XXTEA_KEY_PLACEHOLDER")

            (mViewModel as MineViewModel).changePassword(UserContext.instance.userInfo?.user?.verifiedMobile,map)
        }
    }

    override fun dataObserver() {
        (mViewModel as MineViewModel).changePasswordData.observe(this){
            finish()
            UserContext.instance.logoutSuccess()
        }
    }
}
