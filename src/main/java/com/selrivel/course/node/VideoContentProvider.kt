/*
 * Binds and handles clicks for second-level course rows in a node-based RecyclerView adapter.
 * convert reads the VideoContentNode's Task and highlights the title when it is playing. From
 * task.type it picks the type icon, the label, the progress view and the action button, and for
 * live tasks it reads liveStatus and replayStatus. The isBug flag, set through setClassroomAble,
 * is shared by both paths: it decides whether icons vary with studyStatus and whether clicks reach
 * the type callbacks or only disableClickListener. Clicks have no effect until setOnClickListener
 * is called.
 */
package com.selrivel.course.node

import android.graphics.Color
import android.view.View

import com.selrivel.common.ext.toTimeHMSStyle
import com.selrivel.course.R
import com.selrivel.course.bean.Task
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * @function 二级列表appView
 */
class VideoContentProvider : BaseNodeProvider() {
    /**
     * Callbacks the host implements, picked by task type in onClick. disableClickListener has an
     * empty default body, so implementers may skip it; it receives every click while isBug is
     * false.
     */
    interface OnClickListener {
        fun onClickDocListener(task: Task)
        /**
         * position is the adapter position that onClick received, passed on unchanged.
         */
        fun onClickVideoListener(task: Task, position: Int)
        fun onClickDownListener(task: Task)
        fun onClickLiveListener(task: Task)
        fun disableClickListener(task: Task) {}
    }

    /**
     * The first five values are compared with task.type in convert and onClick; the LIVE_ values
     * are compared with task.liveStatus, and only for live tasks.
     */
    companion object {
        /**
         * 讲义
         * */
        const val DOC = "doc"

        /**
         * 视频
         * */
        const val VIDEO = "video"

        /**
         * 课件
         * */
        const val DOWNLOAD = "download"

        /**
         * 练习题
         * */
        const val PAPER = "testpaper"

        /**
         * 直播
         * */
        const val LIVE = "live"

        const val LIVE_PLAYING = "living"
        const val LIVE_WILLING = "willing"
        const val LIVE_FINISH = "finish"
    }

    /**
     * Null until setOnClickListener runs; each callback is called through ?., so earlier clicks do
     * nothing.
     */
    private var onClickListener: OnClickListener? = null

    /**
     * The node adapter routes nodes whose item type is 2 to this provider, so the value must not
     * clash with other providers on the same adapter.
     */
    override val itemViewType: Int = 2
    override val layoutId: Int = R.layout.video_node_content

    /**
     * Rows are recycled, so each type branch sets the icon and the visibility of the label,
     * progress view and button again. A task.type matching none of the five constants updates only
     * the title and its color.
     */
    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // The cast throws ClassCastException for any other node class, so only VideoContentNode
        // items may resolve to this item type.
        val entity = item as VideoContentNode
        helper.setText(R.id.video_content_content, entity.task.title)
        // The color is set in both branches so that a recycled row does not keep the previous
        // row's highlight.
        if (entity.task.playing) {
            helper.setTextColor(
                R.id.video_content_content,
                Color.parseColor("#408FFC")
            )
        } else {
            helper.setTextColor(
                R.id.video_content_content,
                Color.parseColor("#232222")
            )
        }
        when (entity.task.type) {
            PAPER -> {
                // With isBug true the icon follows progress: studyStatus "unStart" gives
                // ic_course_type_paper, and any other value, null included, gives
                // ic_course_type_paper2. With isBug false the unStart icon is always used. Every
                // type below repeats this pattern.
                if (isBug) {
                    if (entity.task.studyStatus == "unStart") {
                        helper.setBackgroundResource(
                            R.id.video_content_type_img,
                            R.drawable.ic_course_type_paper
                        )
                    } else {
                        helper.setBackgroundResource(
                            R.id.video_content_type_img,
                            R.drawable.ic_course_type_paper2
                        )
                    }
                } else {
                    helper.setBackgroundResource(
                        R.id.video_content_type_img,
                        R.drawable.ic_course_type_paper
                    )
                }
                // setGone(true) removes a view from the layout, while setVisible(false) keeps its
                // space; practice rows show only the button.
                helper.setGone(R.id.video_content_time_or_type, true)
                helper.setGone(R.id.video_content_progress, true)
                helper.setVisible(R.id.video_content_btn, true)
                helper.setText(R.id.video_content_btn, "开始练习")
                    .setTextColor(R.id.video_content_btn, Color.parseColor("#408FFC"))
                    .setBackgroundResource(
                        R.id.video_content_btn,
                        R.drawable.video_node_content_btn_video_bg
                    )
            }
            DOC -> {
                if (isBug) {
                    if (entity.task.studyStatus == "unStart") {
                        helper.setBackgroundResource(
                            R.id.video_content_type_img,
                            R.drawable.ic_course_handout
                        )
                    } else {
                        helper.setBackgroundResource(
                            R.id.video_content_type_img,
                            R.drawable.ic_course_handout2
                        )
                    }
                } else {
                    helper.setBackgroundResource(
                        R.id.video_content_type_img,
                        R.drawable.ic_course_handout
                    )
                }
                helper.setVisible(R.id.video_content_time_or_type, true)
                helper.setText(R.id.video_content_time_or_type, "讲义")
                // Invisible rather than gone, so the progress view keeps its space here, unlike
                // the other types that use setGone for it.
                helper.setVisible(R.id.video_content_progress, false)
                helper.setGone(R.id.video_content_btn, true)
            }
            LIVE -> {
                if (isBug) {
                    if (entity.task.studyStatus == "unStart") {
                        helper.setBackgroundResource(
                            R.id.video_content_type_img,
                            R.drawable.ic_course_type_live
                        )
                    } else {
                        helper.setBackgroundResource(
                            R.id.video_content_type_img,
                            R.drawable.ic_course_type_live2
                        )
                    }
                } else {
                    helper.setBackgroundResource(
                        R.id.video_content_type_img,
                        R.drawable.ic_course_type_live
                    )
                }
                // Live rows always show the label and the button; their text and colors come from
                // liveStatus below.
                helper.setVisible(R.id.video_content_time_or_type, true)
                helper.setGone(R.id.video_content_progress, true)
                helper.setVisible(R.id.video_content_btn, true)
                // A liveStatus other than the three constants sets no label or button text here,
                // leaving those views as they were.
                when (entity.task.liveStatus) {
                    LIVE_PLAYING -> {
                        helper.setText(R.id.video_content_time_or_type, "进行中")
                        helper.setText(R.id.video_content_btn, "进入直播")
                            .setTextColor(R.id.video_content_btn, Color.parseColor("#FB5D17"))
                            .setBackgroundResource(
                                R.id.video_content_btn,
                                R.drawable.video_node_content_btn_live_playing_bg
                            )
                    }
                    LIVE_WILLING -> {
                        helper.setText(R.id.video_content_time_or_type, "未开始")
                        helper.setText(R.id.video_content_btn, "未开始")
                            .setTextColor(R.id.video_content_btn, Color.parseColor("#408FFC"))
                            .setBackgroundResource(
                                R.id.video_content_btn,
                                R.drawable.video_node_content_btn_live_willing_bg
                            )
                    }
                    LIVE_FINISH -> {
                        helper.setText(R.id.video_content_time_or_type, "已结束")
                        // Example: liveStatus "finish" with replayStatus "ungenerated" shows
                        // "直播结束"; with any other replayStatus, null included, it shows "查看回放".
                        // Both use the same white text and over background.
                        if (entity.task.replayStatus == "ungenerated") {
                            helper.setText(R.id.video_content_btn, "直播结束")
                                .setTextColor(R.id.video_content_btn, Color.parseColor("#FFFFFF"))
                                .setBackgroundResource(
                                    R.id.video_content_btn,
                                    R.drawable.video_node_content_btn_live_over_bg
                                )
                        } else {
                            helper.setText(R.id.video_content_btn, "查看回放")
                                .setTextColor(R.id.video_content_btn, Color.parseColor("#FFFFFF"))
                                .setBackgroundResource(
                                    R.id.video_content_btn,
                                    R.drawable.video_node_content_btn_live_over_bg
                                )
                        }
                    }
                }
            }
            VIDEO -> {
                if (isBug) {
                    if (entity.task.studyStatus == "unStart") {
                        helper.setBackgroundResource(
                            R.id.video_content_type_img,
                            R.drawable.ic_course_type_video
                        )
                    } else {
                        helper.setBackgroundResource(
                            R.id.video_content_type_img,
                            R.drawable.ic_course_type_video2
                        )
                    }
                } else {
                    helper.setBackgroundResource(
                        R.id.video_content_type_img,
                        R.drawable.ic_course_type_video
                    )
                }
                helper.setVisible(R.id.video_content_time_or_type, true)
                // The label shows task.length converted with toInt() and then formatted by
                // toTimeHMSStyle.
                helper.setText(R.id.video_content_time_or_type, entity.task.length.toInt().toTimeHMSStyle())
                helper.setVisible(R.id.video_content_progress, true)
                helper.setGone(R.id.video_content_btn, true)
                helper.setText(R.id.video_content_btn, "继续学习")
                    .setTextColor(
                        R.id.video_content_btn,
                        Color.parseColor("#408FFC")
                    )
                    .setBackgroundResource(
                        R.id.video_content_btn,
                        R.drawable.video_node_content_btn_video_bg
                    )
            }
            DOWNLOAD -> {
                if (isBug) {
                    if (entity.task.studyStatus == "unStart") {
                        helper.setBackgroundResource(
                            R.id.video_content_type_img,
                            R.drawable.ic_course_handout_down
                        )
                    } else {
                        helper.setBackgroundResource(
                            R.id.video_content_type_img,
                            R.drawable.ic_course_handout_down2
                        )
                    }
                } else {
                    helper.setBackgroundResource(
                        R.id.video_content_type_img,
                        R.drawable.ic_course_handout_down
                    )
                }
                helper.setVisible(R.id.video_content_time_or_type, false)
                helper.setText(R.id.video_content_time_or_type, "讲义(可下载)")
                helper.setGone(R.id.video_content_progress, true)
                // Download rows have no button or progress; a click reaches onClickDownListener
                // when isBug is true.
                helper.setGone(R.id.video_content_btn, true)
            }
        }
    }

    /**
     * Called by the node adapter when a row of this type is clicked. With isBug false every click,
     * whatever its type, goes to disableClickListener and nothing else runs. With isBug true the
     * task is dispatched by type: DOC, VIDEO, DOWNLOAD and LIVE each have a callback, and any
     * other type, PAPER included, triggers none.
     */
    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        val entity = data as VideoContentNode
        if (!isBug) {
            onClickListener?.disableClickListener(entity.task)
            return
        }
        when (entity.task.type) {
            DOC -> {
                onClickListener?.onClickDocListener(entity.task)
            }
            VIDEO -> {
                // Only the video callback also receives the adapter position.
                onClickListener?.onClickVideoListener(entity.task, position)
            }
            DOWNLOAD -> {
                onClickListener?.onClickDownListener(entity.task)
            }
            LIVE -> {
                onClickListener?.onClickLiveListener(entity.task)
            }
        }
    }

    /**
     * Replaces any earlier listener, since only one is held.
     */
    fun setOnClickListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }

    /**
     * Read by both convert and onClick. It is false by default, so a new provider shows the
     * unStart icons and routes every click to disableClickListener.
     */
    private var isBug = false
    /**
     * Only stores the flag and requests no rebind. Rows already bound keep their icons until they
     * are bound again, while clicks use the new value at once.
     */
    fun setClassroomAble(isBug: Boolean) {
        this.isBug = isBug
    }
}
