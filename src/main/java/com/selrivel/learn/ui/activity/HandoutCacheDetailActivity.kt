/*
 * Lists downloaded documents whose courseTitle matches the string passed in the launch bundle, and
 * opens a tapped one in PdfActivity using its saved path and title. initView builds the list,
 * inflates the bottom bar from its ViewStub and hides it, then registers this activity as the
 * download progress listener and resumes any queued tasks. The header's right button toggles an
 * edit mode that shows the bottom bar. While that bar is visible, adapterBottomChoose keeps a
 * bottom margin on the list so the bar does not cover the last rows.
 */
package com.selrivel.learn.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.aliyun.player.alivcplayerexpand.DocDownloadBean
import com.aliyun.player.alivcplayerexpand.Global
import com.selrivel.common.baseview.LifecycleActivity
import com.selrivel.common.filedownload.FileDownloadHelper
import com.selrivel.common.filedownload.OnDownloadListener
import com.selrivel.course.R
import com.selrivel.learn.databinding.ActivityCourseAndHandoutCacheDetailBinding
import com.selrivel.learn.databinding.CourseAndHandoutCommitBinding
import com.selrivel.learn.viewmodel.LearningProjectViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.liulishuo.filedownloader.BaseDownloadTask

class HandoutCacheDetailActivity: LifecycleActivity<LearningProjectViewModel,ActivityCourseAndHandoutCacheDetailBinding>() ,OnDownloadListener{
    /**
     * newInstance stores its argument under the "courseTitle" key, which chooseType reads back to
     * filter the list.
     */
    companion object{
        fun newInstance(courseTitle: String){
            val bundle = Bundle()
            bundle.putString("courseTitle",courseTitle)
            ActivityUtils.startActivity(bundle,HandoutCacheDetailActivity::class.java)
        }

        const val COURSE_CACHE = "course_cache"
        const val HANDOUT_CACHE = "handout_cache"
    }

    /**
     * Assigned in initView from the inflated stub; the click handler and adapterBottomChoose read
     * it, so both rely on initView having run first.
     */
    private lateinit var courseAndHandoutCommit:CourseAndHandoutCommitBinding

    /**
     * Flipped on each press of the header's right button; true means the bottom bar is shown.
     */
    private var isOpen  = false
    private var isAllChoose  = false

    /**
     * Each row shows the item's title with the handout icon drawn at its start.
     */
    private val handoutAdapter by lazy {
        object :BaseQuickAdapter<DocDownloadBean, BaseViewHolder>(com.selrivel.learn.R.layout.cache_course_item){
            override fun convert(holder: BaseViewHolder, item: DocDownloadBean) {
                holder.setText(com.selrivel.course.R.id.cache_course_item_title,item.getmTitle())
                holder.getView<TextView>(R.id.cache_course_item_title).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_course_handout,0,0,0)
            }
        }
    }

    /**
     * Lazily read once from the launch intent; initData compares each document's courseTitle
     * against this value.
     */
    private val chooseType:String? by lazy {
        intent.getStringExtra("courseTitle")
    }

    override fun getReloadView(): View = mBinding.root

    override fun getLayoutId(): Int = com.selrivel.learn.R.layout.activity_course_and_handout_cache_detail

    override fun initView() {
        super.initView()
        setHeadLayout()

        mBinding.courseAndHandoutRv.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        // A ViewStub can inflate only once, so it is inflated only when not yet inflated and its
        // data binding is taken from the new root.
        if (!mBinding.courseAndHandoutCommit.isInflated){
            val root = mBinding.courseAndHandoutCommit.viewStub?.inflate()
            courseAndHandoutCommit = DataBindingUtil.getBinding(root!!)!!
        }
        // The bar starts hidden, and it appears only after the edit toggle is pressed.
        courseAndHandoutCommit.root.visibility = View.GONE

        mBinding.headerTitle.setMiddleText("讲义缓存")
        mBinding.courseAndHandoutRv.adapter = handoutAdapter
        // Makes this activity the receiver of download callbacks, then resumes the helper's task
        // list only when it is not empty.
        FileDownloadHelper.setDownLoadProgress(this)
        if (FileDownloadHelper.tasks.isNotEmpty()){
            FileDownloadHelper.resume()
        }

    }

    /**
     * Uses the bar's layout height as the list's bottom margin while the bar is visible, and 0
     * when it is hidden. For example, a bar 120 pixels high gives the list a bottomMargin of 120.
     * The casts require the list's parent to be a LinearLayout and the bar's parent to be a
     * ConstraintLayout.
     */
    private fun adapterBottomChoose(){
        val setParams = mBinding.courseAndHandoutRv.layoutParams as LinearLayout.LayoutParams
        if (courseAndHandoutCommit.root.visibility == View.VISIBLE){
            val layoutParams =  courseAndHandoutCommit.root.layoutParams as ConstraintLayout.LayoutParams
            setParams.bottomMargin =layoutParams.height
            mBinding.courseAndHandoutRv.layoutParams = setParams
        }else{
            setParams.bottomMargin = 0
            mBinding.courseAndHandoutRv.layoutParams = setParams
        }



    }
    /**
     * Filters the shared Global.mDownloadDocLists down to entries for this course and hands the
     * adapter a new mutable copy. An empty match leaves the list empty.
     */
    override fun initData() {
        val mDownloadDocLists  = Global.mDownloadDocLists
        val list  = mDownloadDocLists.filter {
            it.courseTitle == chooseType
        }
        handoutAdapter.setNewInstance(list.toMutableList())
    }
    override fun setOnClickEvent() {
        mBinding.headerTitle.getRightView().setOnClickListener {
            // Each press sets the button text, the bar's visibility and the list margin together,
            // so the three stay in step.
            isOpen = !isOpen
            if (isOpen){
                mBinding.headerTitle.setRightViewText("完成")
                courseAndHandoutCommit.root.visibility = View.VISIBLE
                adapterBottomChoose()
                changeDeleteButtonText()

            }else{
                mBinding.headerTitle.setRightViewText("编辑")
                courseAndHandoutCommit.root.visibility = View.GONE
                adapterBottomChoose()
                changeDeleteButtonText()
            }
        }
        // The item at position i is cast to DocDownloadBean, and its saved file path and title are
        // passed to PdfActivity.
        handoutAdapter.setOnItemClickListener { adapter, view, i ->
            val  bean= adapter.data[i] as DocDownloadBean
            val path = bean.getmSavePath()
            val pdfName = bean.getmTitle()
            PdfActivity.newInstance(path,pdfName)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun changeDeleteButtonText(){

    }
    override fun onPending(baseDownloadTask: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {

    }

    override fun onProgress(baseDownloadTask: BaseDownloadTask, speed: Int, soFarBytes: Int, totalBytes: Int) {

    }

    override fun onComplete(baseDownloadTask: BaseDownloadTask) {

    }

    override fun paused(baseDownloadTask: BaseDownloadTask, speed: Int, soFarBytes: Int, totalBytes: Int) {

    }

    override fun onError(e: Throwable?) {

    }

    override fun dataObserver() {

    }
}
