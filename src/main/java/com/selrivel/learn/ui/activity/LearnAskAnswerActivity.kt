/*
 * Runs a screen for submitting a question. The user picks a project from a dropdown popup, types
 * text, attaches up to three photos, then submits everything through the view model. initData
 * requests the project list, and dataObserver fills the popup with project names; onClick maps a
 * tapped row back to a project. The photo grid's delegate callbacks open the picker (after
 * permissions) or the preview, and onActivityResult writes their results back into the grid. A
 * successful submit posts to LiveDataBus and closes the screen; the popup is built in initView, so
 * that step must precede any observer or click.
 */
package com.selrivel.learn.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity
import com.selrivel.common.baseview.LifecycleActivity
import com.selrivel.common.customizeview.ClassTopChoosePopup
import com.selrivel.common.support.LiveDataBus
import com.selrivel.learn.R
import com.selrivel.learn.databinding.ActivityLearnAskAnwserBinding
import com.selrivel.learn.view.BGASortableNinePhotoLayout
import com.selrivel.learn.viewmodel.LearningProjectViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils
import java.io.File
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

/**
 * Description: 提问板块
 */
class LearnAskAnswerActivity : LifecycleActivity<LearningProjectViewModel, ActivityLearnAskAnwserBinding>(),
    EasyPermissions.PermissionCallbacks, BGASortableNinePhotoLayout.Delegate,ClassTopChoosePopup.OnClickListener  {

    companion object {
        const val RC_CHOOSE_PHOTO = 1
        const val RC_PHOTO_PREVIEW = 2
        const val PRC_PHOTO_PICKER = 1
        /**
         * Starts the screen with an empty Bundle, so it takes no extras.
         */
        fun newInstance() {
            ActivityUtils.startActivity(Bundle(), LearnAskAnswerActivity::class.java)
        }
    }

    /**
     * Stays null until a popup row is clicked, and submit is refused while it is null or empty.
     */
    private var chooseProjectId: String? = null
    /**
     * Assigned in initView; dataObserver and the click handlers dereference it, so they must not
     * run before initView.
     */
    private lateinit var classTopChoosePopup: ClassTopChoosePopup

    override fun getReloadView(): View {
        return mBinding.root
    }

    override fun initView() {
        super.initView()
        setHeadLayout()
        // The cap of 3 also limits how many photos the picker may return.
        mBinding.pushAnswerQuestionMore.setMaxItemCount(3)
        mBinding.pushAnswerQuestionMore.setPlusEnable(true)
        mBinding.pushAnswerQuestionMore.setSortable(true)
        mBinding.pushAnswerQuestionMore.setDelegate(this)

        // The popup is 400dp tall and dims mContent to 0.4 while it is open.
        classTopChoosePopup = ClassTopChoosePopup.create().setContext(this).setCurrentWidth(-1)
            .setCurrentHeight(SizeUtils.dp2px(400f)).setFocusAndOutsideEnable(true).setBackgroundDimEnable(true)
            .setDimValue(0.4f).setDimView(mBinding.mContent).apply()
        classTopChoosePopup.setOnClickListener(this)
    }

    override
    fun dataObserver() {
        // Names are copied in list order, so popup row n is element n of chooseProjectData, which
        // onClick relies on.
        mViewModel.chooseProjectData.observe(this) {
            val list = arrayListOf<String>()
            for (data in it) {
                list.add(data.name)
            }
            classTopChoosePopup.adapter.setList(list)
        }
        // On success it posts true under this key so any observer of it is notified, then closes.
        mViewModel.pushYourAskQuestionData.observe(this) {
            toast("您已提交成功！")
            LiveDataBus.get().with("LearnAskAnswerActivity_learn").postValue(true)
            finish()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_learn_ask_anwser
    }

    override fun initData() {
        //选择项目
        mViewModel.chooseProject()
    }

    override fun setOnClickEvent() {
        mBinding.chooseProject.setOnClickListener {
            // Opens 20px below the button and resets the highlight to the first row each time, but
            // chooseProjectId changes only when a row is clicked.
            classTopChoosePopup.showAsDropDown(mBinding.chooseProject,0,20)
            classTopChoosePopup.adapter.selectPosition(0)
        }

        mBinding.pushAnswerQuestionBtn.setOnClickListener {
            // Only the project is validated; empty text and zero photos are passed on unchanged.
            if (TextUtils.isEmpty(chooseProjectId)) {
                toast("请选择项目")
                return@setOnClickListener
            }
            mViewModel.pushYourAskQuestion(
                mBinding.pushAnswerQuestionInputcontent.text.toString(),
                chooseProjectId,
                mBinding.pushAnswerQuestionMore.getData()
            )
        }
    }

    override fun onClickAddNinePhotoItem(
        sortableNinePhotoLayout: BGASortableNinePhotoLayout,
        view: View,
        position: Int,
        models: ArrayList<String>
    ) {
        choicePhotoWrapper()
    }

    /**
     * EasyPermissions calls this again once both permissions are granted for RC_CHOOSE_PHOTO,
     * which is why onPermissionsGranted is empty.
     */
    @AfterPermissionGranted(RC_CHOOSE_PHOTO)
    private fun choicePhotoWrapper() {
        val perms = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        if (EasyPermissions.hasPermissions(this, *perms)) {
            val takePhotoDir = File(Environment.getExternalStorageDirectory(), "TakePhoto")

            // Allows only the free slots: with a max of 3 and 1 photo already present, the picker
            // permits 2. No preselection is passed, so the results are appended to the grid.
            val photoPickerIntent = BGAPhotoPickerActivity.IntentBuilder(this)
                .cameraFileDir(takePhotoDir) // 拍照后照片的存放目录
                .maxChooseCount(
                    mBinding.pushAnswerQuestionMore.getMaxItemCount() -
                            mBinding.pushAnswerQuestionMore.getItemCount()
                ) // 图片选择张数的最大值
                .selectedPhotos(null) // 当前已选中的图片路径集合
                .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                .build()
            startActivityForResult(photoPickerIntent, PRC_PHOTO_PICKER)
        } else {
            EasyPermissions.requestPermissions(
                this,
                "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照",
                RC_CHOOSE_PHOTO, *perms
            )
        }
    }

    override fun onClickDeleteNinePhotoItem(
        sortableNinePhotoLayout: BGASortableNinePhotoLayout,
        view: View,
        position: Int, model: String,
        models: ArrayList<String>
    ) {
        mBinding.pushAnswerQuestionMore.removeItem(position)
    }

    /**
     * Previews the whole list with every photo selected; the preview result replaces the grid's
     * data, so photos deselected there are dropped.
     */
    override fun onClickNinePhotoItem(
        sortableNinePhotoLayout: BGASortableNinePhotoLayout,
        view: View,
        position: Int,
        model: String,
        models: ArrayList<String>
    ) {
        //预览
        val photoPickerPreviewIntent = BGAPhotoPickerPreviewActivity.IntentBuilder(this)
            .previewPhotos(models) // 当前预览的图片路径集合
            .selectedPhotos(models) // 当前已选中的图片路径集合
            .maxChooseCount(mBinding.pushAnswerQuestionMore.getMaxItemCount()) // 图片选择张数的最大值
            .currentPosition(position) // 当前预览图片的索引
            .isFromTakePhoto(false) // 是否是拍完照后跳转过来
            .build()
        startActivityForResult(photoPickerPreviewIntent, RC_PHOTO_PREVIEW)
    }

    override fun onNinePhotoItemExchanged(
        sortableNinePhotoLayout: BGASortableNinePhotoLayout,
        fromPosition: Int,
        toPosition: Int,
        models: ArrayList<String>
    ) {

    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {

    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        if (requestCode == RC_CHOOSE_PHOTO) {
            // Only a toast is shown; the picker is not opened until the user taps the add item
            // again.
            Toast.makeText(this, "您拒绝了「图片选择」所需要的相关权限!", Toast.LENGTH_SHORT).show()
        }
    }

    override
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Picker results are added to the existing photos, while the preview branch replaces the
        // whole list and does not check resultCode.
        if (resultCode == Activity.RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            mBinding.pushAnswerQuestionMore.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data))
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            mBinding.pushAnswerQuestionMore.data = BGAPhotoPickerPreviewActivity.getSelectedPhotos(data)
        }
    }

    override fun onClick(position: Int) {
        // Does nothing if the list has not loaded yet; otherwise it stores courseCategory as the
        // project id and shows the name on the button.
        mViewModel.chooseProjectData.value?.get(position)?.let {
            chooseProjectId = it.courseCategory
            mBinding.chooseProject.text = it.name
        }
    }
}
