/*
 * Lets the user write a question about a course, pick a project from a dropdown popup and attach
 * up to three photos, then submit everything through the view model. The photo grid sends add,
 * delete and tap events back to this activity. Adding photos first checks for storage and camera
 * permissions. Picker and preview results come back through onActivityResult and update the grid.
 * The project list reaches the popup through dataObserver, and a successful submit posts a bus
 * event and closes the screen.
 */
package com.selrivel.course.ask

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity

import com.selrivel.common.baseview.LifecycleActivity
import com.selrivel.common.customizeview.ClassTopChoosePopup
import com.selrivel.common.support.LiveDataBus
import com.selrivel.course.ClassProjectViewModel
import com.selrivel.course.R
import com.selrivel.course.databinding.ActivityLearnAskAnwser2Binding
import com.selrivel.course.view.BGASortableNinePhotoLayout2
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils

import java.io.File
import java.util.ArrayList

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

/**
 * DES :课程问答-提问
 */
class LearnAskAnswerActivity : LifecycleActivity<ClassProjectViewModel, ActivityLearnAskAnwser2Binding>(),
    EasyPermissions.PermissionCallbacks, BGASortableNinePhotoLayout2.Delegate, ClassTopChoosePopup.OnClickListener {

    /**
     * Read lazily from the "courseId" extra that newInstance puts in the launching intent; it is
     * null if the activity was started without that extra.
     */
    private val courseId: String? by lazy {
        intent.getStringExtra("courseId")
    }

    companion object {
        const val PRC_PHOTO_PICKER = 1
        /**
         * Used both as the permission request code and as the picker's activity request code, so
         * onPermissionsDenied and onActivityResult both test this value. The annotation on
         * choicePhotoWrapper uses it too, so EasyPermissions calls that method again once the
         * permissions are granted.
         */
        const val RC_CHOOSE_PHOTO = 1
        const val RC_PHOTO_PREVIEW = 2

        /**
         * Puts courseId into a Bundle under the same key the lazy property reads, then starts this
         * activity through ActivityUtils.
         */
        fun newInstance(courseId: String) {
            val params = Bundle()
            params.putString("courseId",courseId)
            ActivityUtils.startActivity(params, LearnAskAnswerActivity::class.java)
        }
    }

    /**
     * Set in onClick from the courseCategory of the chosen popup row.
     */
    private var chooseProjectId: String? = null

    private lateinit var classTopChoosePopup: ClassTopChoosePopup

    override fun getReloadView(): View {
        return mBinding.root
    }

    override fun initView() {
        super.initView()
        setHeadLayout()

        // The grid holds at most three images and allows drag reordering, and its add, delete, tap
        // and exchange callbacks are routed to this activity.
        mBinding.pushAnswerQuestionMore.apply {
            maxItemCount = 3
            setPlusEnable(true)
            isSortable = true
            setDelegate(this@LearnAskAnswerActivity)
        }


        // The popup fills the width, is 400dp tall, dims mContent to 0.4 while shown, and the
        // final apply() call builds it.
        classTopChoosePopup = ClassTopChoosePopup.create().apply {
            setContext(this@LearnAskAnswerActivity)
            setCurrentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
            setCurrentHeight(SizeUtils.dp2px(400f))
            setFocusAndOutsideEnable(true)
            setBackgroundDimEnable(true)
            setDimValue(0.4f)
        }.setDimView(mBinding.mContent).apply()
        classTopChoosePopup.apply {
            setOnClickListener(this@LearnAskAnswerActivity)
        }
    }

    override fun dataObserver() {
        mViewModel.apply {
            // Only the names go to the popup adapter, while the full list stays in the LiveData so
            // that onClick can map a row position back to its item.
            chooseProjectData.observe(this@LearnAskAnswerActivity) {
                val arrayListOf = arrayListOf<String>()
                it.forEach { value ->
                    arrayListOf.add(value.name)
                }
                classTopChoosePopup.adapter.setList(arrayListOf)
            }
            // Any emission is treated as success: a toast is shown, true is posted on the
            // "LearnAskAnswerActivity_course" bus channel, and the screen finishes.
            pushYourAskQuestionData.observe(this@LearnAskAnswerActivity) {
                toast("您已提交成功！")
                LiveDataBus.get().with("LearnAskAnswerActivity_course").postValue(true)
                this@LearnAskAnswerActivity.finish()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_learn_ask_anwser2
    }

    override fun initData() {
        mViewModel.chooseProject()
    }

    override fun setOnClickEvent() {
        mBinding.chooseProject.setOnClickListener {
            // The popup drops down 20px below the chooser field, and its first row is highlighted
            // each time it opens.
            classTopChoosePopup.showAsDropDown(mBinding.chooseProject, 0, 20)
            classTopChoosePopup.adapter.selectPosition(0)
        }
        mBinding.pushAnswerQuestionBtn.setOnClickListener {
            // TextUtils.isEmpty only rejects zero length, so input made only of spaces still
            // passes this check.
            if (TextUtils.isEmpty(mBinding.pushAnswerQuestionInputcontent.text.toString())){
                toast("请输入提问内容")
                return@setOnClickListener
            }
            // The course id may be null here, and the photo list is whatever the grid currently
            // holds.
            mViewModel.pushYourAskQuestion(mBinding.pushAnswerQuestionInputcontent.text.toString(),this@LearnAskAnswerActivity.courseId,mBinding.pushAnswerQuestionMore.data)
        }

    }

    override fun onClickAddNinePhotoItem(
        sortableNinePhotoLayout: BGASortableNinePhotoLayout2,
        view: View,
        position: Int,
        models: ArrayList<String>
    ) {
        choicePhotoWrapper()
    }

    @AfterPermissionGranted(RC_CHOOSE_PHOTO)
    private fun choicePhotoWrapper() { // 拍照后照片的存放目录
        // Camera shots are saved in a "TakePhoto" folder at the root of external storage.
        val photoDir = File(Environment.getExternalStorageDirectory(), "TakePhoto")
        val perms =
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        if (EasyPermissions.hasPermissions(this, *perms)) {
            // The picker only allows the remaining free slots; for example, with a maximum of 3
            // and 1 photo already added, the user can choose 2 more.
            startActivityForResult(
                BGAPhotoPickerActivity.IntentBuilder(this)
                    .cameraFileDir(photoDir) // 拍照存放路径
                    .maxChooseCount(mBinding.pushAnswerQuestionMore.getMaxItemCount() - mBinding.pushAnswerQuestionMore.getItemCount()) // 图片选择张数的最大值
                    .selectedPhotos(null) // 当前已选中的图片路径集合
                    .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                    .build(),
                RC_CHOOSE_PHOTO
            )
        } else {
            // Shows the rationale and asks for both permissions; if they are granted, the
            // annotated method runs again and opens the picker.
            EasyPermissions.requestPermissions(
                this,
                "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照",
                RC_CHOOSE_PHOTO,
                *perms
            )
        }
    }

    override fun onClickDeleteNinePhotoItem(
        sortableNinePhotoLayout: BGASortableNinePhotoLayout2,
        view: View,
        position: Int,
        model: String,
        models: ArrayList<String>
    ) {
        // The photo is removed from the grid by its position only.
        mBinding.pushAnswerQuestionMore.removeItem(position)
    }

    override fun onClickNinePhotoItem(
        sortableNinePhotoLayout: BGASortableNinePhotoLayout2,
        view: View,
        position: Int,
        model: String,
        models: ArrayList<String>
    ) {
        // The current list is passed both as the photos to preview and as the selected set,
        // starting at the tapped index. Whatever selection comes back replaces the grid in
        // onActivityResult.
        startActivityForResult(
            BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models) // 当前预览的图片路径集合
                .selectedPhotos(models)
                .maxChooseCount(mBinding.pushAnswerQuestionMore.getMaxItemCount()) // 图片选择张数的最大值
                .currentPosition(position) // 当前预览图片的索引
                .isFromTakePhoto(false) // 是否是拍完照后跳转过来
                .build(),
            RC_PHOTO_PREVIEW
        )
    }

    override fun onNinePhotoItemExchanged(
        sortableNinePhotoLayout: BGASortableNinePhotoLayout2,
        fromPosition: Int,
        toPosition: Int,
        models: ArrayList<String>
    ) {

    }

    /**
     * Nothing is done here, because the annotated choicePhotoWrapper is what continues the flow
     * after permissions are granted.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {}
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        if (requestCode == RC_CHOOSE_PHOTO) {
            Toast.makeText(
                this,
                "您拒绝了「图片选择」所需要的相关权限!",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // New picks are added after the existing photos only on RESULT_OK, while the preview
        // branch replaces the whole list.
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            mBinding.pushAnswerQuestionMore.addMoreData(
                BGAPhotoPickerActivity.getSelectedPhotos(
                    data
                )
            )
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            mBinding.pushAnswerQuestionMore.setData(
                BGAPhotoPickerPreviewActivity.getSelectedPhotos(
                    data
                )
            )
        }
    }

    /**
     * Row n of the popup matches item n of the list, because the names were copied in the same
     * order; if the list has not loaded yet, nothing changes.
     */
    override fun onClick(position: Int) {
        mViewModel.chooseProjectData.value?.also {
            chooseProjectId = it[position].courseCategory
            mBinding.chooseProject.setText(it[position].name)
        }

    }

}
