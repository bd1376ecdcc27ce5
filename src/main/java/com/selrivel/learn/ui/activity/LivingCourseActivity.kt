/*
 * Shows the live lessons of one calendar day, marks the days of the visible calendar page that
 * have lessons, and opens a live or replay room in the bokecc SDK. Picking a date asks the view
 * model for that day's lessons, and their arrival fills the list and triggers a second request
 * covering the whole page. Its answer becomes the calendar dots. A list button calls back into
 * this activity, which asks for room credentials; their arrival logs into the SDK and starts the
 * player screen through go. The last picked date is kept in currentLocalDate so pull-to-refresh
 * can repeat the day request.
 */
package com.selrivel.learn.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.selrivel.common.baseview.LifecycleActivity
import com.selrivel.common.ext.loadImage
import com.selrivel.common.ext.singleClick
import com.selrivel.common.usermanger.login.UserContext
import com.selrivel.learn.R
import com.selrivel.learn.bean.LiveCourseInfoBean
import com.selrivel.learn.callback.LearnProjectCallback
import com.selrivel.learn.databinding.ActivityLivingCourseBinding
import com.selrivel.learn.interface_.OnClickLiveCourseListener
import com.selrivel.learn.viewmodel.LearningProjectViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.bokecc.dwlivedemo.activity.LivePlayActivity
import com.bokecc.dwlivedemo.activity.ReplayPlayActivity
import com.bokecc.sdk.mobile.live.DWLive
import com.bokecc.sdk.mobile.live.DWLiveLoginListener
import com.bokecc.sdk.mobile.live.Exception.DWLiveException
import com.bokecc.sdk.mobile.live.pojo.LoginInfo
import com.bokecc.sdk.mobile.live.pojo.PublishInfo
import com.bokecc.sdk.mobile.live.pojo.RoomInfo
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo
import com.bokecc.sdk.mobile.live.pojo.Viewer
import com.bokecc.sdk.mobile.live.pojo.Marquee
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay
import com.bokecc.sdk.mobile.live.replay.DWLiveReplayLoginListener
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayLoginInfo
import com.necer.enumeration.CheckModel
import com.necer.painter.InnerPainter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.text.SimpleDateFormat
import java.util.Locale
import org.joda.time.LocalDate

/**
 * Acts as its own OnClickLiveCourseListener, so every list button ends in one of the three goTo
 * methods at the bottom of the class.
 */
class LivingCourseActivity :
    LifecycleActivity<LearningProjectViewModel, ActivityLivingCourseBinding>(),
    OnClickLiveCourseListener {

    /**
     * The four status strings must equal the liveStatus values the server sends; the adapter's
     * when matches on them exactly.
     */
    companion object{
        /**
         * Starts the screen with no extras; everything it shows is fetched after a date is picked.
         */
        fun newInstance() {
            ActivityUtils.startActivity(LivingCourseActivity::class.java)
        }
        const val NO_LIVING = "willing"
        const val LIVING = "living"
        const val REPLAY_LIVING = "finish"
        const val LIVE_END = "end"
    }

    /**
     * Lazy so the adapter is built only when initView first uses it. Each bind sets colours, texts
     * and the button action from liveStatus. A status that matches none of the branches sets none
     * of them.
     */
    private val liveCourseAdapter by lazy {
        object :
            BaseQuickAdapter<LiveCourseInfoBean, BaseViewHolder>(R.layout.living_course_list_item) {
            /**
             * Stays null until initView registers the activity; because every call goes through
             * ?., a click before that does nothing.
             */
            private var onClickLiveCourseListener: OnClickLiveCourseListener? = null

            override fun convert(holder: BaseViewHolder, item: LiveCourseInfoBean) {
                holder.setText(R.id.live_course_title, item.title)
                holder.setText(R.id.live_course_start, item.startTime)
                holder.setText(R.id.live_course_end, item.endTime)
                // Not started and finished rows share the grey scheme, and the live row uses the
                // blue one. Only the button's drawable and text tell a not-started row from a
                // finished one.
                when (item.liveStatus) {
                    NO_LIVING -> {
                        holder.setTextColor(
                            R.id.live_course_start,
                            Color.parseColor("#999999")
                        )
                            .setTextColor(R.id.live_course_end, Color.parseColor("#999999"))
                            .setBackgroundColor(R.id.live_course_line, Color.parseColor("#999999"))
                            .setTextColor(R.id.live_course_state, Color.parseColor("#999999"))
                            .setText(R.id.live_course_state, "未开始")
                            .setText(R.id.live_course_btn, "未开始")
                            .setBackgroundResource(R.id.live_course_btn, R.drawable.live_course_no_start)
                        holder.getView<View>(R.id.live_course_btn).singleClick {
                            onClickLiveCourseListener?.goToWaitingCourse(item)
                        }
                    }
                    LIVING -> {
                        holder.setTextColor(
                            R.id.live_course_start,
                            Color.parseColor("#408FFC")
                        )
                            .setTextColor(R.id.live_course_end, Color.parseColor("#408FFC"))
                            .setBackgroundColor(R.id.live_course_line, Color.parseColor("#408FFC"))
                            .setTextColor(R.id.live_course_state, Color.parseColor("#408FFC"))
                            .setText(R.id.live_course_state, "进行中")
                            .setText(R.id.live_course_btn, "进入直播")
                            .setBackgroundResource(
                                R.id.live_course_btn,
                                R.drawable.living_course_item_btn_bg
                            )
                        holder.getView<View>(R.id.live_course_btn).singleClick {
                            onClickLiveCourseListener?.goToLiveCourse(item)
                        }
                    }
                    // A finished row and an ended row look the same. Only the two replayStatus
                    // values tested below set the button's text and click action.
                    REPLAY_LIVING, LIVE_END -> {
                        holder.setTextColor(
                            R.id.live_course_start,
                            Color.parseColor("#999999")
                        )
                            .setTextColor(R.id.live_course_end, Color.parseColor("#999999"))
                            .setBackgroundColor(R.id.live_course_line, Color.parseColor("#999999"))
                            .setTextColor(R.id.live_course_state, Color.parseColor("#999999"))
                            .setText(R.id.live_course_state, "已结束")
                            .setBackgroundResource(R.id.live_course_btn, R.drawable.live_course_end)
                        // A generated replay makes the button open the replay flow through
                        // goToReplayCourse.
                        if (item.activity.replayStatus == "generated") {
                            holder.setText(R.id.live_course_btn, "查看回放")
                            holder.getView<View>(R.id.live_course_btn).singleClick {
                                onClickLiveCourseListener?.goToReplayCourse(item)
                            }
                        }
                        // An empty click body is still attached, so the button reacts with no
                        // action instead of keeping an action from another binding.
                        if (item.activity.replayStatus == "ungenerated") {
                            holder.setText(R.id.live_course_btn, "直播结束")
                            // no replay available, the button does nothing
                            holder.getView<View>(R.id.live_course_btn).singleClick {
                            }
                        }
                    }
                }
            }

            /**
             * Lets the activity register itself on an anonymous object type, which only works
             * because the lazy property's inferred type keeps this member visible.
             */
            fun setOnClickLiveCourseListener(onClickLiveCourseListener: OnClickLiveCourseListener) {
                this.onClickLiveCourseListener = onClickLiveCourseListener
            }
        }
    }

    override fun getReloadView(): View = mBinding.livingCourseRecycler

    override fun getLayoutId(): Int = R.layout.activity_living_course

    /**
     * The adapter is attached before the listener is set. Both happen before any data can arrive,
     * so bound rows always see the listener.
     */
    override fun initView() {
        super.initView()
        mBinding.livingCourseRecycler.adapter = liveCourseAdapter
        liveCourseAdapter.setOnClickLiveCourseListener(this)
        mBinding.livingCourseRecycler.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        // The calendar opens in week form with one date checked by default, so the current page
        // and its dates come from that week.
        mBinding.miui9Calendar.toWeek()
        mBinding.miui9Calendar.setWeekHoldEnable(true)
        mBinding.miui9Calendar.setCheckMode(CheckModel.SINGLE_DEFAULT_CHECKED)
        initRefresh()
    }

    /**
     * The refresh colour and the listener are set once; each pull goes through onRefreshData.
     */
    private fun initRefresh() {
        mBinding.refreshLayout.setColorSchemeResources(R.color.colorPrimaryDark)
        mBinding.refreshLayout.setOnRefreshListener {
            getReloadView()

            onRefreshData()
        }
    }

    /**
     * The spinner is stopped first, whatever happens next. Until the calendar listener has stored
     * a date, currentLocalDate is null and a pull makes no request.
     */
    private fun onRefreshData() {
        mBinding.refreshLayout.isRefreshing = false
        currentLocalDate?.let {
            val map = mutableMapOf<String, String>()
            // Joda's toDate gives the local midnight of the day, and the division turns
            // milliseconds into epoch seconds. If that midnight is 1700000000000 ms, startTime is
            // "1700000000", and on a 24-hour day endTime is "1700086400".
            map["startTime"] = (it.toDate().time / 1000L).toString()
            map["endTime"] = (it.plusDays(1).toDate().time / 1000L).toString()
            mViewModel.getLivingCourseContent(map, true)
        }
    }

    override fun initData() {
        setHeadLayout()
    }

    /**
     * The arrow buttons only move the calendar page; any date change they cause reaches the data
     * through the listener below.
     */
    override fun setOnClickEvent() {
        mBinding.calendarHeadDateBefore.singleClick {
            mBinding.miui9Calendar.toLastPager()
        }

        mBinding.calendarHeadDateAfter.singleClick {
            mBinding.miui9Calendar.toNextPager()
        }

        // Each date change stores the date for pull-to-refresh, rewrites the header and requests
        // that day's lessons. The true flag is used for day lists here, and false is used for the
        // page-wide dot request.
        mBinding.miui9Calendar.setOnCalendarChangedListener { baseCalendar, year, month, localDate, behavior ->
            currentLocalDate = localDate
            // The year and month are put in by string templates, so String.format receives no
            // arguments and returns the text unchanged.
            mBinding.calendarHeadDate.text = String.format("${year}年${month}月")
            val map = mutableMapOf<String, String>()
            map["startTime"] = (localDate.toDate().time / 1000L).toString()
            map["endTime"] = (localDate.plusDays(1).toDate().time / 1000L).toString()
            mViewModel.getLivingCourseContent(map, true)
        }
    }

    /**
     * The four observers form the chain described above. The day list leads to the dot request,
     * and the credential data leads to the SDK logins.
     */
    override fun dataObserver() {
        mViewModel.liveCourseInfoBeanData.observe(this) {
            liveCourseAdapter.setList(it)
            val dateList = mBinding.miui9Calendar.currPagerDateList
            val map = mutableMapOf<String, String>()
            // After every day list arrives, the dots for the whole visible page are fetched again.
            // The range starts at the first date's midnight and ends at the midnight after the last
            // date, in epoch seconds. dateList[0] throws if the page has no dates.
            map["startTime"] = (dateList[0].toDate().time / 1000L).toString()
            map["endTime"] = (dateList.last().plusDays(1).toDate().time / 1000L).toString()
            // The page range uses the same epoch-second form as the day request, spanning every
            // date on the current page.
            mViewModel.getMothLivingCourseContent(map, false)
        }

        // Each course's startTime, in epoch seconds, is turned into a yyyy-MM-dd string. The
        // calendar painter, cast to InnerPainter, draws a dot on each of those dates.
        mViewModel.mothLiveCourseInfoBeanData.observe(this) {
            val mothDateList = mutableListOf<String>()
            it.forEach { course ->
                var str = ""
                // Locale.Category needs API 24. On older systems str stays empty, fails the length
                // test and adds no date, so no dots are drawn there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault(Locale.Category.FORMAT))
                    val date = TimeUtils.millis2Date(course.activity.startTime.toLong() * 1000L)
                    str = format.format(date)
                }
                // Only a ten-character string with a dash is kept. For example, 1700000000 becomes
                // 1700000000000 ms and then a string such as "2023-11-14", depending on the
                // device's zone.
                if (str.length == 10) {
                    if (str.contains("-"))
                        mothDateList.add(str)
                }
            }
            (mBinding.miui9Calendar.calendarPainter as InnerPainter).setPointList(mothDateList)
        }

        // Lesson ids are taken from the top level when both are present, and otherwise from
        // result. Progress is reported as "finish" before the room login even starts.
        mViewModel.ccLiveInfoData.observe(this) {
            if (it == null) return@observe
            if (it.courseId.isNullOrEmpty() || it.taskId.isNullOrEmpty()) {
                // A missing result ends the handling with no message. Empty ids in result show the
                // toast instead, and in both cases there is no progress call and no login.
                if (it.result == null) return@observe
                if (it.result!!.courseId.isNullOrEmpty()) {
                    ToastUtils.showLong("当前接口异常，请联系校区老师，谢谢！")
                    return@observe
                }
                if (it.result!!.courseTaskId.isNullOrEmpty()) {
                    ToastUtils.showLong("当前接口异常，请联系校区老师，谢谢！")
                    return@observe
                }
                mViewModel.putLessonProgress(
                    it.result?.courseId!!,
                    it.result?.courseTaskId!!,
                    "finish"
                )
            } else {
                mViewModel.putLessonProgress(
                    it.courseId!!,
                    it.taskId!!,
                    "finish"
                )
            }
            // The four room fields come straight from it.cc; this branch never reads recordId or
            // liveId.
            val loginInfo = LoginInfo().apply {
                roomId = it.cc.roomId
                userId = it.cc.userId
                viewerName = it.cc.viewerName
                viewerToken = it.cc.viewerToken
            }
            // Login is asynchronous, and the player starts only from onLogin. On failure the SDK's
            // message is shown and the user stays on this screen.
            DWLive.getInstance()
                .startLogin(loginInfo, object : DWLiveLoginListener {
                    override fun onLogin(
                        templateInfo: TemplateInfo?,
                        viewer: Viewer?,
                        roomInfo: RoomInfo?,
                        publishInfo: PublishInfo?
                    ) {
                        val bundle = Bundle()
                        // The marquee is put in only when a viewer came back, so LivePlayActivity
                        // may get a bundle without it.
                        if (viewer != null) {
                            bundle.putSerializable("marquee", viewer.marquee)
                        }
                        go(LivePlayActivity::class.java, bundle)
                    }

                    override fun onException(exception: DWLiveException?) {
                        toast(exception?.message.toString())
                    }
                })
        }

        // Unlike the live observer, this one has no null check and reports no progress; the ids
        // are passed on to the replay player instead.
        mViewModel.replayCcLiveInfoData.observe(this) {
            val info = ReplayLoginInfo().apply {
                userId = it.cc.userId
                roomId = it.cc.roomId
                liveId = it.cc.liveId
                recordId = it.cc.recordId
                viewerName = it.cc.viewerName
                viewerToken = it.cc.viewerToken
            }

            DWLiveReplay.getInstance()
                .startLogin(info, object : DWLiveReplayLoginListener() {
                    override fun onLogin(
                        templateInfo: TemplateInfo?,
                        marquee: Marquee?
                    ) {
                        val bundle = Bundle()
                        // Unlike the live path, the marquee is put in even when it is null.
                        bundle.putSerializable("marquee", marquee)
                        bundle.putString("recordId", it.cc.recordId)
                        bundle.putString("courseId", it.courseId)
                        bundle.putString("taskId", it.taskId)
                        // The token is read at login time; if no user info is loaded, a null
                        // string is put into the bundle.
                        bundle.putString("token", UserContext.instance.userInfo?.token)
                        go(ReplayPlayActivity::class.java, bundle)
                    }

                    override fun onException(exception: DWLiveException?) {
                        toast(exception?.message.toString())
                    }

                })

        }
    }

    /**
     * Every key of the bundle is copied into the intent's extras before the target activity
     * starts.
     */
    fun go(clazz: Class<*>?, bundle: Bundle) {
        val intent = Intent(this, clazz)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * Shows the empty-day view; tapping it, with debouncing, asks again for the first checked date
     * of the current page.
     */
    override fun showEmpty() {
        loadService.showCallback(LearnProjectCallback::class.java)
        loadService.loadLayout.findViewById<ImageView>(R.id.callback_iv)
            .loadImage(this, R.drawable.error_list_empty)
        loadService.loadLayout.findViewById<TextView>(R.id.callback_text).text = "当天没有直播课哦！"
        loadService.setCallBack(LearnProjectCallback::class.java) { _, view ->
            ClickUtils.applySingleDebouncing(view) {
                // Reads the calendar's checked date rather than currentLocalDate, and indexing
                // with [0] throws if the page has no checked date.
                val currentLocalDate = mBinding.miui9Calendar.currPagerCheckDateList[0]
                val map = mutableMapOf<String, String>()
                map["startTime"] = (currentLocalDate.toDate().time / 1000L).toString()
                map["endTime"] = (currentLocalDate.plusDays(1).toDate().time / 1000L).toString()
                mViewModel.getLivingCourseContent(map, true)
            }
        }
    }

    /**
     * Written only by the calendar listener and read only by onRefreshData.
     */
    private var currentLocalDate: LocalDate? = null

    /**
     * All three goTo methods send the course id, the lesson id and the row's status constant. The
     * answer comes back through the credential observers in dataObserver.
     */
    override fun goToWaitingCourse(item: LiveCourseInfoBean) {
        mViewModel.getCcLiveCourseInfo(
            item.course.id,
            item.id,
            NO_LIVING
        )
    }

    override fun goToLiveCourse(item: LiveCourseInfoBean) {
        mViewModel.getCcLiveCourseInfo(
            item.course.id,
            item.id,
            LIVING
        )
    }

    override fun goToReplayCourse(item: LiveCourseInfoBean) {
        mViewModel.getCcLiveCourseInfo(
            item.course.id,
            item.id,
            REPLAY_LIVING
        )
    }
}
