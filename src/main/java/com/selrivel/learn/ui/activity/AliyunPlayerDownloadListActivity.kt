/*
 * Lists the signed-in user's cached videos for one course, taken from the shared
 * Global.mDownloadMediaLists, with size, state and progress on each row. initData rebuilds the
 * list and the storage bar, and it runs again after each delete. The header's right button toggles
 * an edit mode, in which row taps fill the chosen set instead of playing. Complete videos play in
 * the embedded player from their save path and report the lesson as finished. The delete button
 * removes the chosen files through AliyunDownloadManager and posts REFRESH_CLASS_DOWN on
 * LiveDataBus.
 */
package com.selrivel.learn.ui.activity

import android.text.format.Formatter
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.aliyun.player.alivcplayerexpand.Global
import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadManager
import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadMediaInfo
import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView
import com.aliyun.player.source.UrlSource
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selrivel.common.baseview.LifecycleActivity
import com.selrivel.common.customizeview.HeaderViewLayout
import com.selrivel.common.support.LiveDataBus
import com.selrivel.common.usermanger.login.UserContext
import com.selrivel.learn.R
import com.selrivel.learn.databinding.ActivityPlayerDownloadListBinding
import com.selrivel.learn.viewmodel.LearningProjectViewModel

/**
 * The cached videos of one course (the "courseTitle" extra) for the user: each with its download
 * state, the space they take, a player above them for the ones that are complete (shown videos are
 * reported as learnt), and an edit mode in which chosen videos are deleted.
 */
class AliyunPlayerDownloadListActivity :
    LifecycleActivity<LearningProjectViewModel, ActivityPlayerDownloadListBinding>() {

    /**
     * An intent without the extra gives an empty title, which matches only downloads whose
     * courseTitle is also empty.
     */
    private val courseTitle: String by lazy { intent.getStringExtra("courseTitle") ?: "" }

    /**
     * Videos ticked in edit mode. The set is cleared whenever edit mode is toggled and trimmed to
     * the listed videos by initData.
     */
    private val chosen = mutableSetOf<AliyunDownloadMediaInfo>()
    /**
     * convert reads this flag, so rows must be rebound after it changes before the tick icons show
     * or hide.
     */
    private var editing = false

    private val header get() = mBinding.alivcTitle as HeaderViewLayout

    private val player: AliyunVodPlayerView by lazy { findViewById(R.id.alivc_player_view) }

    /**
     * Each row shows the title, formatted size, state text and percent. The tick icon is hidden
     * outside edit mode and drawn as ticked for videos in chosen.
     */
    private val videoAdapter: BaseQuickAdapter<AliyunDownloadMediaInfo, BaseViewHolder> = object :
        BaseQuickAdapter<AliyunDownloadMediaInfo, BaseViewHolder>(R.layout.classroom_cache_item) {
        override fun convert(holder: BaseViewHolder, item: AliyunDownloadMediaInfo) {
            holder.setText(R.id.classroom_cache_item_title, title(item))
                .setText(R.id.classroom_cache_item_time, Formatter.formatFileSize(context, item.size))
                .setText(R.id.classroom_cache_item_state, state(item))
                .setText(R.id.classroom_cache_item_progress_value, "${item.progress}%")
                .setGone(R.id.classroom_cache_choose, !editing)
                .setImageResource(
                    R.id.classroom_cache_choose,
                    if (item in chosen) R.drawable.ic_down_choosed else R.drawable.ic_down_choose
                )
            holder.getView<android.widget.ProgressBar>(R.id.classroom_cache_item_progress).progress = item.progress
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_player_download_list

    override fun getReloadView(): View = mBinding.alivcCacheVideoRecyclerView

    override fun initView() {
        super.initView()
        setHeadLayout()
        header.setMiddleText(courseTitle)
        mBinding.alivcCacheVideoRecyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.alivcCacheVideoRecyclerView.adapter = videoAdapter
    }

    override fun initData() {
        val userId = UserContext.instance.userInfo?.user?.id
        // With no user signed in, userId is null, so only downloads whose userId is also null are
        // listed.
        videoAdapter.setList(Global.mDownloadMediaLists.filter { it.userId == userId && it.courseTitle == courseTitle })
        // Drops chosen entries that are no longer listed, such as the ones just deleted.
        chosen.retainAll(videoAdapter.data.toSet())
        mBinding.alivcNotCacheVideo.visibility = if (videoAdapter.data.isEmpty()) View.VISIBLE else View.GONE
        // The bar shows how much of the device's space the course's videos take.
        val used = videoAdapter.data.sumOf { it.size }
        val free = filesDir.usableSpace
        mBinding.alivcTvCacheSize.text = "已缓存${Formatter.formatFileSize(this, used)}，剩余${Formatter.formatFileSize(this, free)}可用"
        // This is the share of used plus free that the course's videos take. For example, 300 MB
        // used with 700 MB free gives 300*100/1000 = 30. The sum is checked first, so a zero total
        // shows 0 instead of dividing by zero.
        mBinding.alivcProgressBarHealthy.progress = if (used + free > 0) (used * 100 / (used + free)).toInt() else 0
        showEditBar()
    }

    override fun setOnClickEvent() {
        // Each toggle starts with nothing chosen, swaps the header text and the bottom bars, and
        // redraws every row so the tick icons appear or vanish.
        header.getRightView().setOnClickListener {
            editing = !editing
            chosen.clear()
            showEditBar()
            videoAdapter.notifyDataSetChanged()
        }
        videoAdapter.setOnItemClickListener { _, _, position ->
            val item = videoAdapter.data[position]
            when {
                editing -> {
                    // remove returns false when the video was not chosen, so one tap ticks it and
                    // the next tap unticks it.
                    if (!chosen.remove(item)) chosen.add(item)
                    videoAdapter.notifyItemChanged(position)
                }
                // Outside edit mode only complete downloads play. Any other status shows a toast
                // saying the video has not finished downloading.
                item.status == AliyunDownloadMediaInfo.Status.Complete -> play(item)
                else -> toast("视频尚未下载完成")
            }
        }
        mBinding.alivcTvAllSelected.setOnClickListener {
            // When every row is chosen, a tap clears them all. Otherwise it chooses all rows, so 3
            // of 5 chosen becomes all 5.
            if (chosen.size == videoAdapter.data.size) chosen.clear() else chosen.addAll(videoAdapter.data)
            videoAdapter.notifyDataSetChanged()
        }
        mBinding.alivcTvDelete.setOnClickListener {
            // With nothing chosen, a toast asks the user to pick videos and nothing is deleted.
            if (chosen.isEmpty()) {
                toast("请选择要删除的视频")
                return@setOnClickListener
            }
            val manager = AliyunDownloadManager.getInstance(applicationContext)
            // Each video is also removed from the shared list, because initData filters that list
            // and would otherwise show the deleted videos again.
            chosen.forEach {
                manager.deleteFile(it)
                Global.mDownloadMediaLists.remove(it)
            }
            editing = false
            // Since editing is already false, initData's call to showEditBar hides the edit bar
            // and restores the cache bar.
            initData()
            // the course list behind this screen counts the videos again
            LiveDataBus.get().with("REFRESH_CLASS_DOWN").postValue(true)
        }
    }

    override fun dataObserver() {
    }

    private fun showEditBar() {
        header.setRightViewText(if (editing) "完成" else "编辑")
        mBinding.alivcFlEditBottom.visibility = if (editing) View.VISIBLE else View.GONE
        mBinding.alivcFlCacheBottom.visibility = if (editing) View.GONE else View.VISIBLE
    }

    private fun play(item: AliyunDownloadMediaInfo) {
        player.setTitle(title(item))
        player.setLocalSource(UrlSource().apply {
            uri = item.savePath
            title = title(item)
        })
        // Progress is reported only when the download carries both ids. Playback starts either
        // way.
        if (item.courseId != null && item.taskId != null) {
            mViewModel.putLessonProgress(item.courseId, item.taskId, "finish")
        }
    }

    /** The lesson's title that the download keeps; one without it is named by its place in the course's list. */
    private fun title(item: AliyunDownloadMediaInfo): String = item.title ?: "视频${videoAdapter.data.indexOf(item) + 1}"

    /**
     * Any status not listed here is shown as waiting.
     */
    private fun state(item: AliyunDownloadMediaInfo): String = when (item.status) {
        AliyunDownloadMediaInfo.Status.Complete -> "已下载"
        AliyunDownloadMediaInfo.Status.Start -> "下载中"
        AliyunDownloadMediaInfo.Status.Stop -> "已暂停"
        AliyunDownloadMediaInfo.Status.Error -> "下载失败"
        else -> "等待中"
    }
}
