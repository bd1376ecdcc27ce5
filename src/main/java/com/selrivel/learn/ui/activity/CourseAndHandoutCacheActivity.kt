/*
 * Lists the current user's cached videos or handouts, grouped by classroom and course, in one
 * RecyclerView whose mode comes from the "choose_type" extra set by newInstance. initView sets the
 * header title and attaches the matching adapter. initData reads the shared download list from
 * Global and keeps only entries whose userId matches the logged-in user. It then builds one
 * ClassDownBean per distinct classroom/course pair and hands the rows to that adapter. Tapping a
 * row opens a detail screen for the course title, and a true value on the "REFRESH_CLASS_DOWN" bus
 * rebuilds the rows.
 */
package com.selrivel.learn.ui.activity

import android.os.Bundle
import android.text.format.Formatter
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.aliyun.player.alivcplayerexpand.DocDownloadBean
import com.aliyun.player.alivcplayerexpand.Global
import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadMediaInfo
import com.selrivel.common.baseview.LifecycleActivity
import com.selrivel.common.ext.loadImage
import com.selrivel.common.support.LiveDataBus
import com.selrivel.common.usermanger.login.UserContext
import com.selrivel.learn.R
import com.selrivel.learn.bean.ClassDownBean
import com.selrivel.learn.callback.LearnProjectCallback
import com.selrivel.learn.databinding.ActivityCourseAndHandoutCacheBinding
import com.selrivel.learn.viewmodel.LearningProjectViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.util.concurrent.atomic.AtomicLong

class CourseAndHandoutCacheActivity :
    LifecycleActivity<LearningProjectViewModel, ActivityCourseAndHandoutCacheBinding>() {

    /**
     * Video rows show both titles, a cached-lesson label built from num, and the formatted size
     * string that initData computed from completed downloads only.
     */
    private val courseAdapter by lazy {
        object : BaseQuickAdapter<ClassDownBean, BaseViewHolder>(R.layout.course_cache_item) {
            override fun convert(holder: BaseViewHolder, item: ClassDownBean) {
                holder.setText(R.id.course_classroom_title, item.classroomTitle)
                holder.setText(R.id.course_classroom_content, item.courseTitle)
                holder.setText(R.id.course_classroom_number, "已缓存${item.num}课")
                holder.setText(R.id.course_classroom_size, item.size)
            }
        }
    }
    /**
     * Handout rows show only the two titles, so initData fills num and size with 0 and an empty
     * string for this mode.
     */
    private val handoutAdapter by lazy {
        object : BaseQuickAdapter<ClassDownBean, BaseViewHolder>(R.layout.handout_cache_item) {
            override fun convert(holder: BaseViewHolder, item: ClassDownBean) {
                holder.setText(R.id.course_classroom_title, item.classroomTitle)
                holder.setText(R.id.course_classroom_content, item.courseTitle)
            }
        }
    }

    /**
     * Each list is assigned only in its own mode's branch of initData, so in the other mode it
     * stays uninitialized and reading it throws.
     */
    private lateinit var userDownloadMediaLists: ArrayList<AliyunDownloadMediaInfo>
    private lateinit var userDownloadDocLists: ArrayList<DocDownloadBean>

    /**
     * Read once on first access, which is in initView; a missing extra makes the !! throw a
     * NullPointerException there.
     */
    private val chooseType: String by lazy {
        intent.getStringExtra("choose_type")!!
    }

    override fun getLayoutId() = R.layout.activity_course_and_handout_cache

    override fun initView() {
        super.initView()
        setHeadLayout()
        // Any value other than the two known strings matches no branch here or in initData,
        // leaving the list with no adapter and no rows.
        when (chooseType) {
            "course_cache" -> {
                mBinding.headerTitle.setMiddleText("课程缓存")
                mBinding.courseAndHandoutCacheRv.layoutManager =
                    LinearLayoutManager(this).apply { this.orientation = LinearLayoutManager.VERTICAL }
                mBinding.courseAndHandoutCacheRv.adapter = courseAdapter
            }
            "handout_cache" -> {
                mBinding.headerTitle.setMiddleText("讲义缓存")
                mBinding.courseAndHandoutCacheRv.layoutManager =
                    LinearLayoutManager(this).apply { this.orientation = LinearLayoutManager.VERTICAL }
                mBinding.courseAndHandoutCacheRv.adapter = handoutAdapter
            }
        }
    }

    override fun initData() {
        when (chooseType) {
            "course_cache" -> {
                // This is the process-wide list of every user's media downloads, so entries are
                // filtered by userId below.
                val downloadMediaLists: List<AliyunDownloadMediaInfo> = Global.mDownloadMediaLists
                val classroomAndCourseList = ArrayList<ClassroomAndCourseBean>()
                val classDownList = ArrayList<ClassDownBean>()
                userDownloadMediaLists = ArrayList()
                // If no user is logged in, the whole block is skipped: no empty view is shown and
                // the adapter gets an empty list.
                UserContext.instance.userInfo?.apply {
                    // The emptiness check looks at the global list before filtering by user, so
                    // when only other users have downloads, showEmpty is not called and the
                    // adapter receives an empty list.
                    if (downloadMediaLists.isEmpty()) {
                        showEmpty()
                    } else {
                        // Collect the current user's downloads and the distinct classroom/course pairs
                        downloadMediaLists.forEach { item ->
                            if (item.userId == this.user.id) {
                                // contains relies on data class equality across all four fields,
                                // so two downloads from the same classroom and course produce one
                                // pair while first-seen order is kept.
                                if(!classroomAndCourseList.contains(ClassroomAndCourseBean(
                                        item.classroomTitle,
                                        item.classroomId,
                                        item.courseTitle,
                                        item.courseId
                                    ))) classroomAndCourseList.add(
                                    ClassroomAndCourseBean(
                                        item.classroomTitle,
                                        item.classroomId,
                                        item.courseTitle,
                                        item.courseId
                                    )
                                )
                                userDownloadMediaLists.add(item)
                            }
                        }
                        // Each pair rescans the user's downloads. Example: three items, two in
                        // course A (one Complete at 1048576 bytes, one still downloading) and one
                        // in course B, give two rows. Row A gets num 1, a size formatted from
                        // 1048576, and both A items in its list.
                        classroomAndCourseList.forEach {
                            // The AtomicLong only serves as a mutable running total that the
                            // lambda can update; it sums the sizes of Complete items only.
                            val clearCache = AtomicLong()
                            val downList = ArrayList<AliyunDownloadMediaInfo>()
                            userDownloadMediaLists.forEach { item ->
                                if (item.classroomTitle == it.classroomTitle && item.classroomId == it.classroomId && item.courseId == it.courseId && item.courseTitle == it.courseTitle) {
                                    if (item.status == AliyunDownloadMediaInfo.Status.Complete) clearCache.addAndGet(
                                        item.getSize()
                                    )
                                    // Incomplete downloads still go into the row's list even
                                    // though they count toward neither num nor size.
                                    downList.add(item)
                                }
                            }
                            // Uses the same Complete filter as the size total, so the count and
                            // the size describe the same items.
                            val num =
                                downList.filter { i -> i.status == AliyunDownloadMediaInfo.Status.Complete }.size
                            // The media list fills the video slot, and an empty list fills the
                            // handout slot.
                            classDownList.add(
                                ClassDownBean(
                                    it.classroomTitle,
                                    it.courseTitle,
                                    num,
                                    Formatter.formatFileSize(
                                        this@CourseAndHandoutCacheActivity,
                                        clearCache.get()
                                    ), downList, ArrayList()
                                )
                            )
                        }
                    }
                }
                // Replaces the adapter's data with the freshly built rows, even when showEmpty was
                // already called.
                courseAdapter.setNewInstance(classDownList)
            }
            "handout_cache" -> {
                val downloadDocLists: List<DocDownloadBean> = Global.mDownloadDocLists
                val classroomAndCourseList = ArrayList<ClassroomAndCourseBean>()
                val classDownList = ArrayList<ClassDownBean>()
                userDownloadDocLists = ArrayList()
                UserContext.instance.userInfo?.apply {
                    if (downloadDocLists.isEmpty()) {
                        showEmpty()
                    } else {
                        downloadDocLists.forEach { item ->
                            if (item.userId == this.user.id) {
                                if(!classroomAndCourseList.contains(ClassroomAndCourseBean(
                                        item.classroomTitle,
                                        item.classroomId,
                                        item.courseTitle,
                                        item.courseId
                                    ))) classroomAndCourseList.add(
                                    ClassroomAndCourseBean(
                                        item.classroomTitle,
                                        item.classroomId,
                                        item.courseTitle,
                                        item.courseId
                                    )
                                )
                                userDownloadDocLists.add(item)
                            }
                        }
                        classroomAndCourseList.forEach {
                            val downList = ArrayList<DocDownloadBean>()
                            userDownloadDocLists.forEach { item ->
                                if (item.classroomTitle == it.classroomTitle && item.classroomId == it.classroomId && item.courseId == it.courseId && item.courseTitle == it.courseTitle) {
                                    downList.add(item)
                                }
                            }
                            // The handout rows mirror the video rows, with the document list in
                            // the last slot and no count or size.
                            classDownList.add(
                                ClassDownBean(
                                    it.classroomTitle,
                                    it.courseTitle,
                                    0,
                                    "", ArrayList(), downList
                                )
                            )
                        }
                    }
                }
                handoutAdapter.setNewInstance(classDownList)
            }
        }
    }

    override fun setOnClickEvent() {
        // Only the course title goes into the bundle, so the next screen receives no classroom
        // name or IDs.
        courseAdapter.setOnItemClickListener { adapter, _, position ->
            val downloadBean = adapter.data[position] as ClassDownBean

            val bundle = Bundle()
            bundle.putString("courseTitle", downloadBean.courseTitle)
            ActivityUtils.startActivity(bundle, AliyunPlayerDownloadListActivity::class.java)
        }

        handoutAdapter.setOnItemClickListener { adapter, _, position ->
            val downloadBean = adapter.data[position] as ClassDownBean
            // As for videos, only the course title identifies the tapped row for the detail
            // screen.
            HandoutCacheDetailActivity.newInstance(downloadBean.courseTitle)
        }
    }

    override fun getReloadView(): View = mBinding.courseAndHandoutCacheRv

    override fun dataObserver() {
        // The observer is bound to this activity's lifecycle, and a true value reruns initData,
        // which reassigns the lists and rebuilds the rows from scratch.
        LiveDataBus.get().with("REFRESH_CLASS_DOWN", Boolean::class.java).observe(this) {
            if (it) initData()
        }
    }

    override fun showEmpty() {
        // Swaps in the LearnProjectCallback state layout, then fills its image and text views. The
        // handout message is used only for "handout_cache"; any other mode gets the video message.
        loadService.showCallback(LearnProjectCallback::class.java)
        val callbackIv = loadService.loadLayout.findViewById<ImageView>(R.id.callback_iv)
        callbackIv.loadImage(this@CourseAndHandoutCacheActivity, R.drawable.error_list_empty)
        loadService.loadLayout.findViewById<TextView>(R.id.callback_text)
            .text = if (chooseType == "handout_cache") "您还没有下载任何讲义哦！" else "您还没有下载任何视频哦！"
    }

    /**
     * Grouping key for initData; data class equals/hashCode over these four fields decides whether
     * two downloads belong to the same row.
     */
    data class ClassroomAndCourseBean(
        val classroomTitle: String,
        val classroomId: String,
        val courseTitle: String,
        val courseId: String
    )

    companion object {
        /**
         * Starts the activity instead of returning an instance; type should be "course_cache" or
         * "handout_cache" for the screen to show anything.
         */
        fun newInstance(type: String) {
            val bundle = Bundle()
            bundle.putString("choose_type", type)
            ActivityUtils.startActivity(bundle, CourseAndHandoutCacheActivity::class.java)
        }
    }
}
