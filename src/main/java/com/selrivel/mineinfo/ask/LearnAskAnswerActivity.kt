/*
 * Lets the user write a question, pick a project from a dropdown popup, attach up to three
 * pictures and submit them. initView sets up the photo grid and builds the popup, and initData
 * asks the view model for the project list. The observer then fills the popup with that list, and
 * a tap on a row sets chooseProjectId. Grid callbacks open the photo picker or preview, and their
 * results come back through onActivityResult into the grid. The submit button hands everything to
 * the view model, and its observed success shows a toast and closes the screen.
 */
package com.selrivel.mineinfo.ask

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity
import com.selrivel.common.baseview.LifecycleActivity
import com.selrivel.common.customizeview.ClassTopChoosePopup
import com.selrivel.common.dialog.CommonDialog
import com.selrivel.mineinfo.R
import com.selrivel.mineinfo.bean.MineInfoUntil
import com.selrivel.mineinfo.databinding.ActivityLearnAskAnwser3Binding
import com.selrivel.mineinfo.viewmodel.MineViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SizeUtils

class LearnAskAnswerActivity : LifecycleActivity<MineViewModel, ActivityLearnAskAnwser3Binding>(),
    BGASortableNinePhotoLayout2.Delegate, ClassTopChoosePopup.OnClickListener {
    /**
     * Read once from the extra that newInstance puts in; it is null if the activity is started
     * without it, and it is passed on unchanged when the question is submitted.
     */
    private val chooseType: String? by lazy {
        intent.getStringExtra("chooseType")
    }
    private lateinit var classTopChoosePopup: ClassTopChoosePopup

    override fun getReloadView(): View {
        return mBinding.root
    }

    override fun initView() {
        super.initView()
        setHeadLayout()
        // The grid holds at most three paths; choicePhotoWrapper works out how many more the
        // picker may return from this cap.
        mBinding.pushAnswerQuestionMore.maxItemCount = 3
        mBinding.pushAnswerQuestionMore.setPlusEnable(true)
        mBinding.pushAnswerQuestionMore.setSortable(true)
        mBinding.pushAnswerQuestionMore.setDelegate(this)
        // The popup is full width and 400dp tall, and it dims mContent to 0.4 while it shows; it
        // must exist before the project list arrives, because the observer writes into its
        // adapter.
        classTopChoosePopup = ClassTopChoosePopup.create()
            .setContext(this)
            .setCurrentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
            .setCurrentHeight(SizeUtils.dp2px(400f))
            .setFocusAndOutsideEnable(true)
            .setBackgroundDimEnable(true)
            .setDimValue(0.4f)
            .setDimView(mBinding.mContent)
            .apply()
        classTopChoosePopup.setOnClickListener(this)
    }

    override fun dataObserver() {
        mViewModel.chooseProjectData.observe(this) {
            // Names keep the order of chooseProjectData, so a popup position given to onClick
            // indexes straight back into that list.
            classTopChoosePopup.adapter.setList(it.map { it.name })
        }
        mViewModel.pushYourAskQuestionData.observe(this) {
            toast("您已提交成功！")
            finish()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_learn_ask_anwser3
    }

    override fun initData() {
        mViewModel.chooseProject()
    }

    override fun setOnClickEvent() {
        mBinding.chooseProject.setOnClickListener {
            classTopChoosePopup.showAsDropDown(mBinding.chooseProject, 0, 20)
            // Each time the popup opens, the adapter marks row 0, whatever project was chosen
            // before.
            classTopChoosePopup
                .adapter
                .selectPosition(0)
        }
        mBinding.pushAnswerQuestionBtn.setOnClickListener {
            // Both the text and a chosen project are needed, and a missing project shows the same
            // "enter content" toast; TextUtils.isEmpty lets whitespace-only text through, and the
            // photo list may be empty.
            if (!TextUtils.isEmpty(mBinding.pushAnswerQuestionInputcontent.text
                    .toString()) && !TextUtils.isEmpty(chooseProjectId)
            ) {
                mViewModel.pushYourAskQuestion(
                    mBinding.pushAnswerQuestionInputcontent.text.toString(),
                    chooseProjectId,
                    chooseType,
                    mBinding.pushAnswerQuestionMore.data
                )
            } else {
                toast("请输入提问内容")
            }
        }
    }

    override fun onClickAddNinePhotoItem(
        sortableNinePhotoLayout: BGASortableNinePhotoLayout2?,
        view: View?,
        position: Int,
        models: ArrayList<String>?
    ) {
        // Only WRITE_EXTERNAL_STORAGE is checked; if it is missing, a dialog explains why, and its
        // positive button asks for the permission through MineInfoUntil.
        if (PermissionUtils.isGranted(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            choicePhotoWrapper()
        } else {
            CommonDialog(this)
                .setTitle("申请权限")
                .setMessage("我们需要您的存储读取权限，用于图片上传")
                .setNegative("取消")
                .setPositive("授权")
                .setOnCommonDialogListener(object : CommonDialog.OnCommonDialogListener {
                    override fun onCommonDialogPositive(commonDialog: CommonDialog) {
                        commonDialog.dismiss()
                        MineInfoUntil.getStoragePermission(this@LearnAskAnswerActivity)
                    }

                    override fun onCommonDialogNegative(commonDialog: CommonDialog) {
                        commonDialog.dismiss()
                    }
                })
                .show()
        }
    }

    private fun choicePhotoWrapper() {
        startActivityForResult(
            BGAPhotoPickerActivity.IntentBuilder(this)
                .maxChooseCount(mBinding.pushAnswerQuestionMore.maxItemCount - mBinding.pushAnswerQuestionMore.itemCount)
                .selectedPhotos(null)
                .pauseOnScroll(false)
                .build(),
            RC_CHOOSE_PHOTO
        )
    }

    override fun onClickDeleteNinePhotoItem(
        sortableNinePhotoLayout: BGASortableNinePhotoLayout2?,
        view: View?,
        position: Int,
        model: String?,
        models: ArrayList<String>?
    ) {
        mBinding.pushAnswerQuestionMore.removeItem(position)
    }

    override fun onClickNinePhotoItem(
        sortableNinePhotoLayout: BGASortableNinePhotoLayout2?,
        view: View?,
        position: Int,
        model: String?,
        models: ArrayList<String>?
    ) {
        startActivityForResult(
            BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models) // 当前预览的图片路径集合
                .selectedPhotos(models) // 当前已选中的图片路径集合
                .maxChooseCount(mBinding.pushAnswerQuestionMore.maxItemCount) // 图片选择张数的最大值
                .currentPosition(position) // 当前预览图片的索引
                .isFromTakePhoto(false) // 是否是拍完照后跳转过来
                .build(),
            RC_PHOTO_PREVIEW
        )
    }

    override fun onNinePhotoItemExchanged(
        sortableNinePhotoLayout: BGASortableNinePhotoLayout2?,
        fromPosition: Int,
        toPosition: Int,
        models: ArrayList<String>?
    ) {

    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Picker results are appended only on RESULT_OK, while a preview result replaces the
        // grid's whole list whatever the result code is.
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            mBinding.pushAnswerQuestionMore.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data))
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            mBinding.pushAnswerQuestionMore.data =
                BGAPhotoPickerPreviewActivity.getSelectedPhotos(data)
        }
    }

    /**
     * Holds the courseCategory of the chosen item, not its name, and stays null until a popup row
     * is tapped.
     */
    private var chooseProjectId: String? = null
    override fun onClick(position: Int) {
        // If the project list has not loaded, the value is null and the choice stays unchanged.
        mViewModel.chooseProjectData.value?.get(position)?.let {
            chooseProjectId = it.courseCategory
            mBinding.chooseProject.text = it.name
        }
    }

    override fun onDissmiss() {
        super.onDissmiss()
    }

    companion object {
        /**
         * These request codes tell the two activity results apart in onActivityResult.
         */
        const val RC_CHOOSE_PHOTO = 1
        const val RC_PHOTO_PREVIEW = 2
        const val PRC_PHOTO_PICKER = 1

        /**
         * Despite its name, this starts the activity through ActivityUtils and returns nothing;
         * the bundle carries chooseType for the lazy field to read.
         */
        fun newInstance(chooseType: String) {
            ActivityUtils.startActivity(Bundle().apply {
                putString("chooseType", chooseType)
            }, LearnAskAnswerActivity::class.java)
        }
    }
}
