/*
 * Collects a service complaint from a form with up to three photos and submits it through
 * ServiceComplaintViewModel. Campus and type options come from the view model's menu observable
 * and fill two ChangeListView pickers, whose choices are kept in fields. Submit validates the
 * form, asks for confirmation, then gives the photo paths to the view model; strings it emits are
 * collected, and its 200 result sends the form plus those strings as one map. Success opens a
 * closing dialog that posts to LiveDataBus and finishes. Photo picking and preview use the BGA
 * picker behind EasyPermissions.
 */
package com.weldemex.kuozhi.v6.my.serviceComplaint

import android.Manifest.permission.CAMERA
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity

import com.blankj.utilcode.util.LogUtils
import com.weldemex.kuozhi.R
import com.weldemex.kuozhi.clean.widget.ESIconView
import com.selrivel.learn.view.BGASortableNinePhotoLayout
import com.hyphenate.easeim.view.PushDialog
import com.hyphenate.easeim.common.livedatas.LiveDataBus
import com.hyphenate.easeim.section.base.BaseInitActivity

import java.io.File

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

class PushServiceComplaintActivity : BaseInitActivity(), EasyPermissions.PermissionCallbacks, BGASortableNinePhotoLayout.Delegate {

    /**
     * Assigned in initData; submit reaches it only through the confirm dialog, so it must be set
     * before any submit.
     */
    private lateinit var serviceComplaintViewModel: ServiceComplaintViewModel

    override fun getLayoutId() :Int{
        return R.layout.push_service_complaint
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        //上传多图展示
        findViewById<BGASortableNinePhotoLayout>(R.id.push_images_more).setMaxItemCount(3)
        findViewById<BGASortableNinePhotoLayout>(R.id.push_images_more).setPlusEnable(true)
        findViewById<BGASortableNinePhotoLayout>(R.id.push_images_more).setSortable(true)
        // Makes this activity receive add, delete, tap and reorder events from the grid through
        // the delegate methods below.
        findViewById<BGASortableNinePhotoLayout>(R.id.push_images_more).setDelegate(this)
    }

    override fun initData() {
        super.initData()
        findViewById<TextView>(R.id.ib_head).text = "提交投诉"
        //校区下拉列表
        serviceComplaintViewModel =
            ViewModelProvider(this).get(ServiceComplaintViewModel::class.java)
        // The request goes out before the observer is attached; LiveData hands its latest value to
        // a new observer once the lifecycle is active, so the result is still delivered.
        serviceComplaintViewModel.getServiceComplaintListMenu()
        //观察下拉列表数据
        serviceComplaintViewModel.serviceComplaintListMenuObservable.observe(this) {
            if (it.code == 200) {
                // Both casts assume data is a ServiceComplaintBean and its lists are ArrayLists;
                // any other type throws ClassCastException here.
                findViewById<ChangeListView>(R.id.change_list_school).setIntoDatas((it.data as ServiceComplaintBean).campus as ArrayList<String>)
                findViewById<ChangeListView>(R.id.change_list_type).setIntoDatas((it.data as ServiceComplaintBean).type_list as ArrayList<String>)
            } else {
                showToast(it.msg)
            }
        }
        // Shared by the upload observer's branches: each 2000 emission appends one string from
        // data, and the 200 emission passes the whole list to pushServiceComplaint.
        val pushServiceComplaintImagesUrlList = arrayListOf<String>()
        //观察上传图片数据
        serviceComplaintViewModel.pushServiceComplaintImagesObservable.observe(this) {
            when (it.code) {
                200 -> {
                    // Depends on every 2000 emission arriving before this one, so the list is
                    // complete when the map is built.
                    pushServiceComplaint(pushServiceComplaintImagesUrlList)
                }
                1000 -> {
                    showToast(it.msg)
                }
                2000 -> {
                    pushServiceComplaintImagesUrlList.add(it.data as String)
                }
            }
        }
        //观察提交投诉数据
        serviceComplaintViewModel.pushServiceComplaintObservable().observe(this) {
            when (it.code) {
                200 -> {
                    // Only 200 opens the closing dialog; codes other than 200 and 1000 are
                    // ignored.
                    showDialog()
                }
                1000 -> {
                    showToast(it.msg)
                }
            }
        }
    }

    /**
     * Hold the last picked campus and type; they stay empty until a ChangeListView reports a
     * selection, and submit refuses to continue while either is empty.
     */
    private var isSelectedSchool: String = ""
    private var isSelectedType: String = ""
    override fun initListener() {
        super.initListener()
        //点击头部返回按钮
        findViewById<ESIconView>(R.id.ib_back).setOnClickListener {
            finish()
        }
        //选择校区
        findViewById<ChangeListView>(R.id.change_list_school).setSelectedOnListener {
            isSelectedSchool = it
        }
        //选择投诉类型
        findViewById<ChangeListView>(R.id.change_list_type).setSelectedOnListener {
            isSelectedType = it
        }
        //点击提交投诉
        findViewById<Button>(R.id.bt_push_complaint).setOnClickListener {
            // Checks run in form order and return at the first failure, so one tap shows at most
            // one toast.
            if (isSelectedSchool.isEmpty()) {
                showToast("请选择校区！")
                return@setOnClickListener
            }
            if (isSelectedType.isEmpty()) {
                showToast("请选择投诉类型！")
                return@setOnClickListener
            }
            if (findViewById<EditText>(R.id.input_person_contact).text.isEmpty()) {
                showToast("请填写课程顾问信息！")
                return@setOnClickListener
            }
            if (findViewById<EditText>(R.id.input_content).text.isEmpty()) {
                showToast("请输入投诉类容！")
                return@setOnClickListener
            }
            if (findViewById<EditText>(R.id.input_your_name).text.isEmpty()) {
                showToast("请输入您的称呼！")
                return@setOnClickListener
            }
            if (findViewById<EditText>(R.id.input_your_contact).text.isEmpty()) {
                showToast("请输入您的联系方式！")
                return@setOnClickListener
            }

            // Local photo paths from the grid, handed to the view model only if the user confirms.
            val pushServiceComplaintImagesUrlList =
                findViewById<BGASortableNinePhotoLayout>(R.id.push_images_more).data

            val dialog = PushDialog.Builder(this)
            dialog.setTitle("请确认您提交的投诉信息符合以下条件")
            // Echoes the entered contact so the user can check it before confirming.
            dialog.setContent("1.投诉人信息填写正确，提供的联系方式有效\n\n2.被投诉人信息填写正确，投诉的内容真实、\n\n有关材料真实无误\n\n您投诉时使用的手机号为：${findViewById<EditText>(R.id.input_your_contact).text}")
            dialog.setGone(false)
            dialog.setShowBottomButton(true)
            dialog.setNegativeButtonText("返回修改")
            dialog.setPositiveButtonText("确认提交")
            // Confirming starts only the image step; the form itself is sent later from the upload
            // observer's 200 branch.
            dialog.setPositiveButton { _, _ ->
                serviceComplaintViewModel.getPushServiceComplaintImages(pushServiceComplaintImagesUrlList)
            }

            dialog.create().show()
        }
    }

    /**
     * The negative button posts true under the "input_complaint" key before finishing, so anything
     * observing that key is notified.
     */
    private fun showDialog(){
        val dialog = PushDialog.Builder(this)
        dialog.setGone(false)
        dialog.setShowImageView(true,R.drawable.push_complaint_email)
        dialog.setContent("您的投诉已提交，可在我的-【服务投诉】 中查看进度，也可直接联系课程顾问")
        dialog.setNegativeButton{_, _ ->
            LiveDataBus.get().with("input_complaint").postValue(true)
            finish()
        }
        dialog.create().show()
    }


    /**
     * Field values are read again here, at send time, so edits made after the submit tap are what
     * gets sent.
     */
    private fun pushServiceComplaint(imagesUrlList: ArrayList<String>) {
        val map = hashMapOf<String, String>()
        map["campus"] = isSelectedSchool //校区名称
        map["complain_user"] = findViewById<EditText>(R.id.input_person_contact).text.toString() //被投诉人信息
        map["type"] = isSelectedType //投诉类型
        map["content"] = findViewById<EditText>(R.id.input_content).text.toString() //投诉内容
        map["name"] = findViewById<EditText>(R.id.input_your_name).text.toString() //称呼
        map["mobile"] = findViewById<EditText>(R.id.input_your_contact).text.toString() //联系方式
        // With no strings the "images" key is left out; otherwise items are joined with ";" and no
        // trailing separator, so ["a","b","c"] gives "a;b;c" and ["a"] gives "a".
        if (imagesUrlList.isNotEmpty()) {
            var imagesString = ""
            imagesUrlList.forEachIndexed { index, s ->
                var s1 = s
                if (index != imagesUrlList.size - 1)
                    s1 += ";"
                imagesString += s1
            }
            map["images"] = imagesString //服务投诉提交图片
        }
        LogUtils.d("上传全部数据", map.toString())
        serviceComplaintViewModel.pushServiceComplaint(map)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Hands results to EasyPermissions, which calls the granted/denied callbacks and, once
        // every permission for PRC_PHOTO_PICKER is granted, re-runs choicePhotoWrapper through its
        // annotation.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Nothing is needed here; after a full grant EasyPermissions re-runs choicePhotoWrapper
     * itself.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // 1 equals PRC_PHOTO_PICKER, the only code this class requests permissions with.
        if (requestCode == 1) {
            Toast.makeText(
                this,
                "您拒绝了「图片选择」所需要的相关权限!",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    companion object {
        /**
         * Used both as permission request codes and as startActivityForResult codes;
         * onActivityResult branches on them.
         */
        private const val PRC_PHOTO_PICKER = 1
        private const val PRC_PHOTO_PREVIEW = 2
    }

    override fun onClickAddNinePhotoItem(
        sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
        view: View?,
        position: Int,
        models: java.util.ArrayList<String>?
    ) {
        // The plus cell goes through the permission check before the picker opens.
        choicePhotoWrapper()
    }

    @AfterPermissionGranted(PRC_PHOTO_PICKER)
    private fun choicePhotoWrapper() {
        val perms = arrayOf(WRITE_EXTERNAL_STORAGE, CAMERA)
        if (EasyPermissions.hasPermissions(this, *perms)) {
            // Camera shots are written to a TakePhoto folder at the external storage root.
            val takePhotoDir = File(Environment.getExternalStorageDirectory(), "TakePhoto")

            val photoPickerIntent = BGAPhotoPickerActivity.IntentBuilder(this)
                .cameraFileDir(takePhotoDir) // 照相机照片存储路径
                .maxChooseCount(findViewById<BGASortableNinePhotoLayout>(R.id.push_images_more).maxItemCount - findViewById<BGASortableNinePhotoLayout>(
                    R.id.push_images_more
                ).itemCount) // 图片选择张数的最大值
                .selectedPhotos(null) // 当前已选中的图片路径集合
                .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                .build()
            startActivityForResult(photoPickerIntent, PRC_PHOTO_PICKER)
        } else {
            EasyPermissions.requestPermissions(
                this,
                "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照",
                PRC_PHOTO_PICKER,
                *perms
            )
        }
    }

    override fun onClickDeleteNinePhotoItem(
        sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
        view: View?,
        position: Int,
        model: String?,
        models: java.util.ArrayList<String>?
    ) {
        // Removing the item lowers itemCount, which frees a slot for the next picker launch.
        findViewById<BGASortableNinePhotoLayout>(R.id.push_images_more).removeItem(position)
    }

    override fun onClickNinePhotoItem(
        sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
        view: View?,
        position: Int,
        model: String?,
        models: java.util.ArrayList<String>
    ) {
        // The current list is both the preview and the selected set, so photos deselected in
        // preview are dropped when onActivityResult replaces the grid's data.
        val photoPickerPreviewIntent = BGAPhotoPickerPreviewActivity.IntentBuilder(this)
            .previewPhotos(models) // 当前预览的图片路径集合
            .selectedPhotos(models) // 当前已选中的图片路径集合
            .maxChooseCount(findViewById<BGASortableNinePhotoLayout>(R.id.push_images_more).maxItemCount) // 图片选择张数的最大值
            .currentPosition(position) // 当前预览图片的索引
            .isFromTakePhoto(false) // 是否是拍完照后跳转过来
            .build()
        startActivityForResult(photoPickerPreviewIntent, PRC_PHOTO_PREVIEW)
    }

    override fun onNinePhotoItemExchanged(
        sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
        fromPosition: Int,
        toPosition: Int,
        models: java.util.ArrayList<String>
    ) {
        // Only shows a toast; no field of this activity changes on reorder.
        Toast.makeText(this, "排序发生变化", Toast.LENGTH_SHORT).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Picker results are appended only on RESULT_OK, while the preview branch replaces the
        // grid's list whenever requestCode is PRC_PHOTO_PREVIEW, whatever the resultCode.
        if (resultCode == RESULT_OK && requestCode == PRC_PHOTO_PICKER) {
            findViewById<BGASortableNinePhotoLayout>(R.id.push_images_more).addMoreData(
                BGAPhotoPickerActivity.getSelectedPhotos(data)
            )
        } else if (requestCode == PRC_PHOTO_PREVIEW) {
            findViewById<BGASortableNinePhotoLayout>(R.id.push_images_more).data =
                BGAPhotoPickerPreviewActivity.getSelectedPhotos(data)
        }
    }
}
