package com.selrivel.course

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.aliyun.player.alivcplayerexpand.constants.GlobalPlayerConfig
import com.aliyun.player.source.VidAuth
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selrivel.common.baseview.LifecycleActivity
import com.selrivel.common.support.LiveDataBus
import com.selrivel.course.bean.CoursePlayInfoBean
import com.selrivel.course.bean.ExperienceDetailBean
import com.selrivel.course.bean.Task
import com.selrivel.course.databinding.AlivcPlayerLayoutSkinBinding

/**
 * The video screen. It gets the video to show (mCurrentVideoId, mPlayAuth, mCurrentTaskId) and
 * either a classroom (classroomId, courseId, isMember), whose directory it shows below the player,
 * or a trial course as JSON (videoList), whose tasks it lists. Choosing another video in either
 * list shows that one instead; every video shown is reported to the server as learnt ("finish"),
 * as the app does for documents and live lessons it opens.
 */
class AliyunPlayerSkinActivity : LifecycleActivity<ClassProjectViewModel, AlivcPlayerLayoutSkinBinding>() {

    private val classroomId: String? by lazy { intent.getStringExtra("classroomId") }

    private val trialCourse: ExperienceDetailBean? by lazy {
        intent.getStringExtra("videoList")?.let { GsonUtils.fromJson(it, ExperienceDetailBean::class.java) }
    }

    /** The course of the video shown: from the extras, or the trial course, or the last one chosen. */
    private var courseId: String? = null

    private val taskAdapter by lazy {
        object : BaseQuickAdapter<Task, BaseViewHolder>(R.layout.cache_course_item) {
            override fun convert(holder: BaseViewHolder, item: Task) {
                holder.setText(R.id.cache_course_item_title, item.title)
                holder.setGone(R.id.cache_course_item_choose, true)
                holder.getView<TextView>(R.id.cache_course_item_title)
                    .setTextColor(if (item.playing) 0xFF408FFC.toInt() else 0xFF232222.toInt())
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.alivc_player_layout_skin

    override fun getReloadView(): View = mBinding.taskContainer

    override fun initView() {
        super.initView()
        courseId = intent.getStringExtra("courseId") ?: trialCourse?.id
        val taskId = intent.getStringExtra("mCurrentTaskId") ?: ""
        show(intent.getStringExtra("mCurrentVideoId") ?: "", intent.getStringExtra("mPlayAuth") ?: "", taskId)
        classroomId?.toIntOrNull()?.let {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.task_container,
                    ClassroomDirectoryFragment.newInstance(it, intent.getBooleanExtra("isMember", false), taskId)
                )
                .commitNow()
        }
        trialCourse?.let { course ->
            course.tasks.forEach { it.playing = it.id == taskId }
            mBinding.taskRecycler.visibility = View.VISIBLE
            mBinding.taskRecycler.layoutManager = LinearLayoutManager(this)
            mBinding.taskRecycler.adapter = taskAdapter
            taskAdapter.setList(course.tasks)
            course.tasks.firstOrNull { it.id == taskId }?.let { mBinding.videoView.setTitle(it.title) }
        }
    }

    override fun initData() {
    }

    override fun setOnClickEvent() {
        taskAdapter.setOnItemClickListener { _, _, position ->
            val task = taskAdapter.data[position]
            // only the trial course's videos play here
            if (task.type == "video") mViewModel.getLessonContent(task.id, true)
        }
    }

    override fun dataObserver() {
        // What the directory posts while this screen is open is shown.
        LiveDataBus.get().with("PLAY_VIDEO_INFO_AliyunPlayer", CoursePlayInfoBean::class.java).observe(this) { play(it) }
        mViewModel.lessonContentData.observe(this) {
            if (it.type == "video") {
                taskAdapter.data.forEach { task -> task.playing = task.id == it.id }
                taskAdapter.notifyDataSetChanged()
                play(it)
            }
        }
    }

    private fun play(lesson: CoursePlayInfoBean) {
        courseId = lesson.courseId
        mBinding.videoView.setTitle(lesson.title)
        mBinding.videoView.setCoverUri(lesson.VideoMeta.CoverURL)
        show(lesson.VideoMeta.VideoId, lesson.PlayAuth, lesson.id)
    }

    /** Hands the video to the player view and reports the task as learnt. */
    private fun show(videoId: String, playAuth: String, taskId: String) {
        mBinding.videoView.setAuthInfo(VidAuth().apply {
            vid = videoId
            this.playAuth = playAuth
            region = GlobalPlayerConfig.mRegion
        })
        val course = courseId
        if (course != null && taskId.isNotEmpty()) mViewModel.putLessonProgress(course, taskId, "finish")
    }
}
