/*
 * Shows the signed-in user's profile (avatar, nickname, gender, birthday, city) from UserContext
 * and lets each item be edited through dialogs and wheel pickers, sending changes through
 * MineViewModel. Gender, birthday and city picks are kept in the currentChoose* fields, and
 * changeUserInfo sends every one that has been set. An avatar goes from camera or album, through
 * an oval 1:1 crop, into onActivityResult for Luban compression, then to updateMineImage; its
 * observer forwards the returned id to changeUserInfo. Each result observer writes the server
 * values into UserContext, saves them and posts true on the "CHANGE_MINE_INFO" LiveDataBus channel
 * so other screens can refresh.
 */
package com.selrivel.mineinfo.ui

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.selrivel.common.baseview.LifecycleActivity
import com.selrivel.common.dialog.CommonDialog
import com.selrivel.common.ext.createFile
import com.selrivel.common.ext.loadImage
import com.selrivel.common.support.LiveDataBus
import com.selrivel.common.usermanger.login.UserContext
import com.selrivel.mineinfo.GlideEngine
import com.selrivel.mineinfo.R
import com.selrivel.mineinfo.databinding.ActivityMineInfoBinding
import com.selrivel.mineinfo.dialog.BottomDialog
import com.selrivel.mineinfo.dialog.DialogEditName
import com.selrivel.mineinfo.dialog.DialogSex
import com.selrivel.mineinfo.viewmodel.MineViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.PermissionUtils
import com.github.gzuliyujiang.wheelpicker.AddressPicker
import com.github.gzuliyujiang.wheelpicker.BirthdayPicker
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity
import com.github.gzuliyujiang.wheelpicker.utility.AddressJsonParser
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import java.io.File
import java.util.Locale
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class MineInfoActivity : LifecycleActivity<MineViewModel, ActivityMineInfoBinding>(),
    OnDatePickedListener,
    OnAddressPickedListener {

    companion object {
        /**
         * Starts this screen through ActivityUtils, which resolves the current top activity
         * itself, so callers need no Context and get nothing back.
         */
        fun newInstance() {
            ActivityUtils.startActivity(MineInfoActivity::class.java)
        }
    }

    /**
     * API gender value ("male", "female" or "secret") chosen in this session; null until the sex
     * dialog is used, so changeUserInfo leaves gender out of the request until then.
     */
    var currentChooseSex: String? = null

    /**
     * Built on the first birthday click and reused, which is why its listeners and default date
     * are set again on every click.
     */
    private val picker: BirthdayPicker by lazy {
        BirthdayPicker(this)
    }

    /**
     * Birthday as "year-month-day" with no zero padding, e.g. 1990, 3, 5 gives "1990-3-5"; once
     * set it is resent with every later changeUserInfo call.
     */
    private var currentChooseBirthday: String? = null

    /**
     * Joined province, city and county text, sent as-is in later changeUserInfo calls.
     */
    private var currentChooseCity: String? = null

    override fun getReloadView(): View {
        return mBinding.root
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_mine_info
    }

    override fun initView() {
        super.initView()
        setHeadLayout()
    }

    override fun initData() {
        initUserInfo()
    }

    /**
     * Fills the items only when UserContext has a user; otherwise the layout's own values stay.
     */
    private fun initUserInfo() {
        UserContext.instance.userInfo?.let {
            mBinding.mineInfoAvatar.loadImage(
                this,
                it.user.avatar.middle,
                R.drawable.ic_mine_deflaut_avatar,
                R.drawable.ic_mine_deflaut_avatar,
                52,
                52
            )
            mBinding.mineInfoItemName.value = it.user.nickname
            // Any gender other than "male" or "female", including "secret" or null, shows the
            // placeholder label.
            when {
                it.user.gender == "male" -> {
                    mBinding.mineInfoItemSex.value = "男"
                }
                it.user.gender == "female" -> {
                    mBinding.mineInfoItemSex.value = "女"
                }
                else -> {
                    mBinding.mineInfoItemSex.value = "设置"
                }
            }

            // A stored birthday is split on "-" and rejoined with Chinese date units, e.g.
            // "1990-03-05" becomes "1990年03月05日"; null and empty both fall back to the
            // placeholder.
            if (it.user.birthday == null) {
                mBinding.mineInfoItemDate.value = "设置"
            } else {
                if (it.user.birthday!!.isNotEmpty()) {
                    val split = it.user.birthday!!.split("-")
                    mBinding.mineInfoItemDate.value = split[0] + "年" + split[1] + "月" + split[2] + "日"
                } else {
                    mBinding.mineInfoItemDate.value = "设置"
                }
            }
            mBinding.mineInfoItemCity.value = it.user.city!!.ifEmpty { "设置" }

        }

    }

    override fun setOnClickEvent() {

        mBinding.mineInfoItemDate.setOnClickListener {
            // The wheel opens at this fixed date each time rather than at the user's saved
            // birthday.
            picker.setDefaultValue(2022, 11, 11)
            picker.setOnDatePickedListener(this)
            // Updates the title live as the wheels turn, so the chosen date is visible before
            // confirming; confirming goes to onDatePicked.
            picker.wheelLayout.setOnDateSelectedListener { year, month, day ->
                picker.titleView.setTextColor(Color.parseColor("#408FFC"))
                picker.setTitle(String.format("%s年%s月%s日", year, month, day))
            }
            picker.wheelLayout.setResetWhenLinkage(false)
            picker.show()
        }

        mBinding.mineInfoItemCity.setOnClickListener {
            // A new AddressPicker is built on each click; this local shadows the birthday picker
            // field.
            val picker = AddressPicker(this)
            // Reads the bundled city.json asset, mapping its "code"/"name" keys at each level and
            // its "city" and "area" arrays as the child lists.
            picker.setAddressMode(
                "city.json",
                0,
                AddressJsonParser.Builder()
                    .provinceCodeField("code")
                    .provinceNameField("name")
                    .provinceChildField("city")
                    .cityCodeField("code")
                    .cityNameField("name")
                    .cityChildField("area")
                    .countyCodeField("code")
                    .countyNameField("name")
                    .build()
            )
            picker.setDefaultValue("江苏省", "南京市", "鼓楼区")
            picker.setOnAddressPickedListener(this)

            // Shows the formatted province, city and county in the title while scrolling;
            // confirming calls onAddressPicked.
            picker.wheelLayout.setOnLinkageSelectedListener { first, second, third ->
                picker.titleView.setTextColor(Color.parseColor("#408FFC"))
                picker.titleView.text = String.format(
                    "%s%s%s",
                    picker.firstWheelView.formatItem(first),
                    picker.secondWheelView.formatItem(second),
                    picker.thirdWheelView.formatItem(third)
                )
            }
            picker.show()
        }

        mBinding.mineInfoItemName.setOnClickListener {
            object : DialogEditName(
                this,
                mBinding.mineInfoItemName.value,
            ) {
                /**
                 * The new name is shown before the server answers; the loading dialog stays until
                 * changeUserInfoNameData arrives.
                 */
                override fun updateUserName(changeName: String) {
                    mBinding.mineInfoItemName.value = changeName
                    showDialogLoading("请稍等", false)
                    mViewModel.changeUserInfoName(changeName)
                }

            }.show()
        }

        mBinding.mineInfoItemSex.setOnClickListener {
            object : DialogSex(this) {
                override fun setUserGender(sex: String) {
                    mBinding.mineInfoItemSex.value = sex
                    // Converts the dialog's display label to the API value; any label other than
                    // the two matched ones is sent as "secret".
                    currentChooseSex = when (sex) {
                        "男" -> {
                            "male"
                        }
                        "女" -> {
                            "female"
                        }
                        else -> {
                            "secret"
                        }
                    }
                    changeUserInfo()
                }

                override fun btnCancel() {

                }


            }.show()
        }

        mBinding.mineInfoAvatar.setOnClickListener {
            //更换头像
            showBottomDialog()
        }
    }

    private fun showBottomDialog() {
        val dialog = BottomDialog(this)
        dialog.setOnBottomDialogListener(object : BottomDialog.OnBottomDialogListener {
            // With all three permissions already granted the camera opens at once; otherwise an
            // explanatory dialog is shown first.
            override fun onBottomDialogTakePhone() {
                if (PermissionUtils.isGranted(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    )
                ) {
                    EasyPhotos.createCamera(this@MineInfoActivity, false)
                        .setFileProviderAuthority("com.weldemex.selrivel.fileprovider")
                        .start(selectCallback())
                } else {
                    CommonDialog(this@MineInfoActivity)
                        .setTitle("申请权限")
                        .setMessage("我们需要您的相机和存储读取权限，用于头像上传")
                        .setNegative("取消")
                        .setPositive("授权")
                        .setOnCommonDialogListener(object : CommonDialog.OnCommonDialogListener {
                            // Accepting starts the same camera flow as the granted branch.
                            override fun onCommonDialogPositive(commonDialog: CommonDialog) {
                                commonDialog.dismiss()
                                EasyPhotos.createCamera(this@MineInfoActivity, false)
                                    .setFileProviderAuthority("com.weldemex.selrivel.fileprovider")
                                    .start(selectCallback())
                            }

                            override fun onCommonDialogNegative(commonDialog: CommonDialog) {
                                commonDialog.dismiss()
                            }

                        }).show()
                }
            }

            override fun onBottomDialogPhotoAlbum() {
                // The album path checks only the two storage permissions, not the camera.
                if (PermissionUtils.isGranted(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                ) {
                    EasyPhotos.createAlbum(
                        this@MineInfoActivity,
                        false,
                        true,
                        GlideEngine.getInstance()
                    )
                        .start(selectCallback())
                } else {
                    CommonDialog(this@MineInfoActivity)
                        .setTitle("申请权限")
                        .setMessage("我们需要您的存储读取权限，用于头像上传")
                        .setNegative("取消")
                        .setPositive("授权")
                        .setOnCommonDialogListener(object : CommonDialog.OnCommonDialogListener {
                            // Accepting starts the same album flow as the granted branch.
                            override fun onCommonDialogPositive(commonDialog: CommonDialog) {
                                commonDialog.dismiss()
                                EasyPhotos.createAlbum(
                                    this@MineInfoActivity,
                                    false,
                                    true,
                                    GlideEngine.getInstance()
                                )
                                    .start(selectCallback())
                            }

                            override fun onCommonDialogNegative(commonDialog: CommonDialog) {
                                commonDialog.dismiss()
                            }

                        }).show()
                }
            }
        })
        dialog.show()
    }

    /**
     * Shared result handler for camera and album. Only the first photo is used; a null list or
     * null uri ends the flow silently.
     */
    fun selectCallback() = object : SelectCallback() {
        override fun onResult(photos: java.util.ArrayList<Photo>?, isOriginal: Boolean) {
            photos?.get(0)?.uri?.let {
                // The crop result comes back through onActivityResult under
                // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                CropImage.activity(it)
                    .setActivityTitle("头像裁剪")
                    .setAspectRatio(1, 1)
                    .setFixAspectRatio(true)
                    .setCropShape(CropImageView.CropShape.OVAL)
                    .start(this@MineInfoActivity)
            }
        }

        override fun onCancel() {

        }

    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Returns early on any cancel, so super.onActivityResult is skipped in that case.
        if (resultCode == RESULT_CANCELED) return
        when (requestCode) {
            CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE -> when (resultCode) {
                RESULT_OK -> {//返回图片地址
                    // Cropped image uri fed to Luban; the compressed file is written under the
                    // "Luban/image/" directory made by createFile.
                    val resultUri: Uri? = CropImage.getActivityResult(data).uri
                    Luban.with(this)
                        .load(resultUri)
                        .ignoreBy(100)
                        .setTargetDir("Luban/image/".createFile(this))
                        .filter {
                            // Only paths that are non-empty and do not end in ".gif" pass the
                            // filter; Locale.ROOT keeps the case check the same on every device
                            // locale.
                            !(TextUtils.isEmpty(it) || it!!.lowercase(Locale.ROOT)
                                .endsWith(".gif"))
                        }
                        .setCompressListener(object : OnCompressListener {
                            override fun onStart() {
                                showDialogLoading("请稍等", false)
                            }

                            // Shows the compressed file locally at once; the loading dialog from
                            // onStart stays open through the upload and the changeUserInfo call
                            // that follows, until changeUserInfoData dismisses it.
                            override fun onSuccess(file: File) {
                                mBinding.mineInfoAvatar.loadImage(
                                    this@MineInfoActivity,
                                    file.path,
                                    R.drawable.ic_mine_deflaut_avatar,
                                    R.drawable.ic_mine_deflaut_avatar,
                                    52,
                                    52)
                                mViewModel.updateMineImage(file.path)
                            }

                            override fun onError(e: Throwable) {
                                dismissDialogLoading()
                                toast("图片压缩异常！")
                            }
                        }).launch()
                }
                // A crop error is only logged; no message reaches the user.
                CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE -> {// error
                    Log.d("PhotoActivity", "onActivityResult: Error")
                }
            }
            else -> {
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun dataObserver() {

        // Copies gender, city, birthday and avatar from the response into the cached user each
        // time, whichever field was edited, so the cache follows the server's values.
        mViewModel.changeUserInfoData.observe(this) {
            dismissDialogLoading()
            val userInfo = UserContext.instance.userInfo?.apply {
                user.gender = it.gender
                user.city = it.city
                user.birthday = it.birthday
                user.avatar = it.avatar
            }
            if (userInfo != null) {
                UserContext.instance.saveUserInfo(userInfo)
                LiveDataBus.get().with("CHANGE_MINE_INFO").postValue(true)
            }
        }

        // Handles only the name change, updating nickname alone before saving and broadcasting.
        mViewModel.changeUserInfoNameData.observe(this) {
            dismissDialogLoading()
            val userInfo = UserContext.instance.userInfo?.apply {
                user.nickname = it.nickname
            }
            if (userInfo != null) {
                UserContext.instance.saveUserInfo(userInfo)
                LiveDataBus.get().with("CHANGE_MINE_INFO").postValue(true)
            }
        }

        // Second step of the avatar flow: the uploaded image's id is sent as "avatarId" in a map
        // of its own, without the other chosen fields.
        mViewModel.updateMineImageData.observe(this) {
            val map = mutableMapOf<String, String>()
            map["avatarId"] = it.id
            mViewModel.changeUserInfo(map)
        }
    }

    override fun onDatePicked(year: Int, month: Int, day: Int) {

        // Shown without zero padding, e.g. 1990年3月5日, while a stored "1990-03-05" appears as
        // 1990年03月05日.
        mBinding.mineInfoItemDate.value = String.format("%s年%s月%s日", year, month, day)

        currentChooseBirthday = "$year-$month-$day"
        changeUserInfo()
    }

    override fun onAddressPicked(
        province: ProvinceEntity,
        city: CityEntity,
        county: CountyEntity?
    ) {

        // The county is optional, so the text is province plus city when no county is given.
        mBinding.mineInfoItemCity.value = province.provideText() + city.name + (county?.name ?: "")
        currentChooseCity = province.provideText() + city.name + (county?.name ?: "")
        changeUserInfo()
    }

    /**
     * Builds the request from every field chosen so far on this screen, so picking a city after a
     * gender sends both. It shows the loading dialog before sending, and changeUserInfoData
     * dismisses it.
     */
    fun changeUserInfo() {
        val map = mutableMapOf<String, String>()
        currentChooseSex?.let {
            map["gender"] = it
        }
        currentChooseCity?.let {
            map["city"] = it
        }
        currentChooseBirthday?.let {
            map["birthday"] = it
        }
        showDialogLoading("请稍等", false)
        mViewModel.changeUserInfo(map)

    }
}
