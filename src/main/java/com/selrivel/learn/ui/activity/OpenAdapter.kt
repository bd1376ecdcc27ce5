/*
 * Binds the lesson rows of an open course. For live lessons it compares the current time with the
 * lesson's start and end times to pick a state label, button style and click action. The live
 * button records progress through the hosting activity's view model, then logs into the DWLive SDK
 * with the lesson's cc credentials. On success it asks the activity to open LivePlayActivity, and
 * login errors are shown as a toast.
 */
package com.selrivel.learn.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import com.selrivel.learn.R
import com.selrivel.learn.bean.Lesson
import com.blankj.utilcode.util.TimeUtils
import com.bokecc.dwlivedemo.activity.LivePlayActivity
import com.bokecc.sdk.mobile.live.DWLive
import com.bokecc.sdk.mobile.live.DWLiveLoginListener
import com.bokecc.sdk.mobile.live.Exception.DWLiveException
import com.bokecc.sdk.mobile.live.pojo.LoginInfo
import com.bokecc.sdk.mobile.live.pojo.PublishInfo
import com.bokecc.sdk.mobile.live.pojo.RoomInfo
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo
import com.bokecc.sdk.mobile.live.pojo.Viewer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class OpenAdapter(
    private val activity: OpenAndExperienceCourseDetailActivity,
    layoutId: Int
) : BaseQuickAdapter<Lesson, BaseViewHolder>(layoutId) {

    override fun convert(holder: BaseViewHolder, item: Lesson) {
        holder.setText(R.id.open_detail_item_content, item.title)
        // Only LIVE_OPEN lessons show the type icon, state label and button; setGone(false) makes
        // them visible again on a reused row.
        if (item.type == OpenAndExperienceCourseDetailActivity.LIVE_OPEN) {
            holder.setGone(R.id.open_detail_img_type, false)
                .setGone(R.id.open_detail_state, false)
                .setGone(R.id.open_detail_btn, false)
            holder.setBackgroundResource(
                R.id.open_detail_img_type,
                R.drawable.ic_course_type_live
            )
            holder.setText(R.id.open_detail_item_content, item.title)
            // Milliseconds are divided by 1000 before widening, so the fraction is dropped and the
            // value is in whole seconds. For example, with startTime 100 and endTime 200, a now of
            // 99 takes the not-started branch and 150 takes the live branch.
            val nowSeconds=(TimeUtils.getNowMills()/1000).toDouble()
            // A time exactly equal to startTime counts as live, and one equal to endTime counts as ended.
            if (nowSeconds < item.startTime.toDouble()) {
                // The click listener is cleared here and in the ended branch because holders are
                // reused, so a row scrolled in could otherwise keep an earlier live row's login
                // action.
                holder.setText(R.id.open_detail_state, "未开始")
                    .setText(R.id.open_detail_btn, "未开始")
                    .setTextColor(R.id.open_detail_btn, Color.parseColor("#FB5D17"))
                    .setBackgroundResource(
                        R.id.open_detail_btn,
                        R.drawable.video_node_content_btn_live_playing_bg
                    )
                (holder.getView<TextView>(R.id.open_detail_btn)).setOnClickListener(null)
            } else if (item.startTime.toDouble() <= nowSeconds&&item.endTime.toDouble() > nowSeconds) {
                holder.setText(R.id.open_detail_state, "直播中")
                    .setText(R.id.open_detail_btn, "进入直播")
                    .setTextColor(R.id.open_detail_btn, Color.WHITE)
                    .setBackgroundResource(
                        R.id.open_detail_btn,
                        R.drawable.living_course_item_btn_bg
                    )
                (holder.getView<TextView>(R.id.open_detail_btn)).setOnClickListener {
                    //线上直播间记录上课
                    activity.mViewModel.putLessonProgress(item.courseId,item.id,"finish")
                    // By this point progress has already been sent as "finish", whether or not the
                    // login below succeeds.
                    val loginInfo = LoginInfo()
                    loginInfo.roomId = item.cc.roomId
                    loginInfo.userId = item.cc.userId
                    loginInfo.viewerName = item.cc.viewerName
                    loginInfo.viewerToken = item.cc.viewerToken
                    DWLive.getInstance().startLogin(loginInfo, object :
                        DWLiveLoginListener {
                        override fun onLogin(
                            p0: TemplateInfo?,
                            p1: Viewer?,
                            p2: RoomInfo?,
                            p3: PublishInfo?
                        ) {
                            val bundle = Bundle()
                            // The marquee is passed only when the SDK returns a Viewer; otherwise
                            // LivePlayActivity gets an empty bundle.
                            if (p1 != null) {
                                bundle.putSerializable("marquee", p1.marquee)
                            }
                            activity.go(LivePlayActivity::class.java, bundle)

                        }

                        override fun onException(p0: DWLiveException?) {
                            // If the exception or its message is null, toString yields the text
                            // "null".
                            activity.toast(p0?.message.toString())
                        }
                    })
                }
            } else if (item.endTime.toDouble() <= nowSeconds) {
                holder.setText(R.id.open_detail_state, "已结束")
                    .setText(R.id.open_detail_btn, "直播结束")
                    .setTextColor(R.id.open_detail_btn, Color.parseColor("#FFFFFF"))
                    .setBackgroundResource(
                        R.id.open_detail_btn,
                        R.drawable.video_node_content_btn_live_over_bg
                    )
                (holder.getView<TextView>(R.id.open_detail_btn)).setOnClickListener(null)
            }
        } else {
            // Non-live lessons show only the title, and the listener is cleared for the same reuse
            // reason as above.
            holder.setGone(R.id.open_detail_img_type, true)
                .setGone(R.id.open_detail_state, true)
                .setGone(R.id.open_detail_btn, true)
            (holder.getView<TextView>(R.id.open_detail_btn)).setOnClickListener(null)
        }
    }
}
