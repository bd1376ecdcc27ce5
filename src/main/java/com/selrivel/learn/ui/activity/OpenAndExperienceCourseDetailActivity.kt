/*
 * Shows the detail of an open or experience course chosen by intent extras, listing lessons
 * through OpenAdapter or tasks through ExperienceAdapter. initView sets the header image and picks
 * the adapter, initData asks LearningProjectViewModel for the matching detail, and dataObserver
 * fills the adapters from the LiveData it publishes. For experience courses, membership gates task
 * clicks: non-members see a purchase bar inflated from a ViewStub, and a join result sets
 * membership and hides the bar. Clicking a video task requests lesson content, and when that
 * content arrives it starts the Aliyun player with the play auth and the serialized course detail.
 */
package com.selrivel.learn.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.aliyun.player.alivcplayerexpand.constants.GlobalPlayerConfig
import com.selrivel.common.baseview.LifecycleActivity
import com.selrivel.common.ext.singleClick
import com.selrivel.common.ext.loadImage
import com.selrivel.course.AliyunPlayerSkinActivity
import com.selrivel.learn.R
import com.selrivel.learn.bean.ExperienceDetailBean
import com.selrivel.learn.bean.Task
import com.selrivel.learn.databinding.ActivityCourseDetailBinding
import com.selrivel.learn.databinding.CourseDetailBottomBinding
import com.selrivel.learn.viewmodel.LearningProjectViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class OpenAndExperienceCourseDetailActivity :
    LifecycleActivity<LearningProjectViewModel, ActivityCourseDetailBinding>(),
    OnItemClickListener {

    /**
     * The value is -1 when the extra is absent, and it is read lazily on first use.
     */
    val courseId by lazy { intent.getIntExtra("courseId", -1) }
    /**
     * Both strings use !!, so opening the screen without these extras throws on first access;
     * newInstance always supplies them.
     */
    private val courseType by lazy { intent.getStringExtra("course_type")!! }
    private val coursePicture by lazy { intent.getStringExtra("coursePicture")!! }
    private var experienceDetailBean: ExperienceDetailBean? = null
    private var isMember: Boolean = false
    override fun getReloadView(): View = mBinding.courseDetailRv

    override fun getLayoutId(): Int = R.layout.activity_course_detail

    override fun initView() {
        super.initView()
        setHeadLayout()
        mBinding.headLayout!!.headImageLeft.singleClick {
            finish()
        }
        loadImage(
            mBinding.headLayout!!.headImage,
            this@OpenAndExperienceCourseDetailActivity,
            coursePicture,
            R.mipmap.course_default,
            R.mipmap.course_default,
            SizeUtils.px2dp(mBinding.headLayout!!.constraintLayout.layoutParams.height.toFloat()),
            185
        )
        mBinding.courseDetailRv.layoutManager =
            LinearLayoutManager(this).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
        // A course_type other than these two leaves the list without an adapter, and initData then
        // requests nothing.
        when (courseType) {
            "EXPERIENCE_COURSE" -> mBinding.courseDetailRv.adapter = experienceAdapter

            "OPEN_COURSE" -> mBinding.courseDetailRv.adapter = openAdapter
        }

    }

    override fun initData() {
        when (courseType) {
            "EXPERIENCE_COURSE" -> {
                mViewModel.getExperienceCourseDetail(courseId)
            }
            "OPEN_COURSE" -> {
                mViewModel.getOpenCourseDetail(courseId)
            }
        }

    }

    /**
     * This binding is assigned only when the bottom ViewStub is inflated, in either the detail or
     * the join observer. Both observers check isInflated first because a ViewStub inflates only
     * once.
     */
    private lateinit var courseDetailBottomBinding: CourseDetailBottomBinding
    private val openAdapter by lazy {
        OpenAdapter(this, R.layout.open_detail_item)
    }
    private val experienceAdapter by lazy {
        ExperienceAdapter(R.layout.course_detail_item)
    }

    /**
     * Only experience rows get an item listener; open rows act through the button bound in
     * OpenAdapter.
     */
    override fun setOnClickEvent() {
        experienceAdapter.setOnItemClickListener(this)
    }

    override fun dataObserver() {
        // The open detail carries one lesson, so this list always has a single row.
        mViewModel.openDetailItemListData.observe(this) { it ->
            openAdapter.setList(arrayListOf(it.lesson))
        }
        mViewModel.experienceDetailItemListData.observe(this) {
            isMember = it.is_member
            // Members skip the purchase bar, which stays uninflated or keeps its current
            // visibility.
            if (!it.is_member) {
                if (!mBinding.courseDetailBottom.isInflated) {
                    courseDetailBottomBinding =
                        DataBindingUtil.getBinding(mBinding.courseDetailBottom.viewStub?.inflate()!!)!!
                }
                courseDetailBottomBinding.root.visibility = View.VISIBLE
                if (courseDetailBottomBinding.root.visibility == View.VISIBLE) {
                    mBinding.courseDetailWrite.visibility = View.GONE
                    val paramCourseDetailRv =
                        mBinding.courseDetailRv.layoutParams as FrameLayout.LayoutParams
                    val paramCourseDetailBottom =
                        if (courseDetailBottomBinding.root.visibility == View.VISIBLE) {
                            courseDetailBottomBinding.root.layoutParams as ConstraintLayout.LayoutParams?
                        } else {
                            null
                        }
                    if (paramCourseDetailBottom != null) {
                        // The list's bottom margin takes the bar's layout height so the last rows
                        // end above the bar.
                        paramCourseDetailRv.bottomMargin =
                            paramCourseDetailBottom.height
                        mBinding.courseDetailRv.layoutParams = paramCourseDetailRv
                    }
                    courseDetailBottomBinding.classBottomPeopleNum.text =
                        "${it.studentNum}人已购买"
                    // Joining goes through the view model, and its result arrives in the joinData
                    // observer below.
                    courseDetailBottomBinding.classBottomBug.singleClick {
                        mViewModel.joinExperienceClass(courseId)
                    }
                    mBinding.courseDetailWrite.singleClick{
                        toast("courseDetailWrite")
                    }
                } else {
                    mBinding.courseDetailWrite.visibility = View.GONE
                }
            }
            // The detail is kept so the video observer can serialize it as the player's videoList.
            experienceDetailBean = it
            experienceAdapter.setList(it.tasks)
        }
        mViewModel.lessonContentData.observe(this) {
            if (it.type == "video") {
                // The player starts only while this screen is on top and the experience detail has
                // loaded; without the detail there is no videoList to pass.
                if (ActivityUtils.getTopActivity() is OpenAndExperienceCourseDetailActivity) {
                    if (experienceDetailBean==null)return@observe
                    val bundle = Bundle().apply {
                            putBoolean("isMember",isMember)
                        putString("mCurrentTaskId", it.id)
                        putString(
                            "mCurrentVideoId", it.VideoMeta.VideoId
                        )
                        putString(
                            "mPlayAuth", it.PlayAuth
                        )
                        putString(
                            "videoList",
                            GsonUtils.toJson(experienceDetailBean)
                        )
                    }

                    // The global play type is set to AUTH before launching, matching the PlayAuth
                    // passed in the bundle.
                    GlobalPlayerConfig.mCurrentPlayType = GlobalPlayerConfig.PLAYTYPE.AUTH
                    ActivityUtils.startActivity(
                        bundle,
                        AliyunPlayerSkinActivity::class.java
                    )
                }
            }
        }
        mViewModel.joinData.observe(this){
            isMember = true
            // Inflating here when needed guarantees the lateinit binding exists before it is
            // hidden.
            if (!mBinding.courseDetailBottom.isInflated) {
                courseDetailBottomBinding =
                    DataBindingUtil.getBinding(mBinding.courseDetailBottom.viewStub?.inflate()!!)!!
            }
            courseDetailBottomBinding.root.visibility = View.GONE
        }
    }

    companion object {
        /**
         * These type strings are compared against Lesson.type and Task.type in both adapters.
         */
        const val LIVE_OPEN = "liveOpen"
        const val VIDEO = "video"
        const val DOC = "doc"
        const val DOWNLOAD = "download"
        const val LIVE = "live"

        /**
         * courseId arrives as a String and is parsed with toInt, which throws
         * NumberFormatException for non-numeric text.
         */
        fun newInstance(courseId: String, type: String, coursePicture: String) {
            ActivityUtils.startActivity(Bundle().apply {
                putInt("courseId", courseId.toInt())
                putString("course_type", type)
                putString("coursePicture", coursePicture)
            }, OpenAndExperienceCourseDetailActivity::class.java)
        }
    }

    /**
     * OpenAdapter uses this to open LivePlayActivity with the marquee bundle after a live login.
     */
    fun go(clazz: Class<*>, bundle: Bundle) {
        val intent = Intent(this, clazz)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Non-members get a toast and nothing else. For members, only VIDEO tasks trigger a
        // content request, and the result reaches the lessonContentData observer.
        if (!isMember) {
            toast("请加入班级")
            return
        }
        val bean = adapter.data[position] as Task
        if (bean.type == VIDEO) {
            mViewModel.getLessonContent(bean.id, false)
        }
    }
}
