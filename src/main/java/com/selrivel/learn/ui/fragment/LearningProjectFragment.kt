/*
 * Shows the learning project page: a live-course card and an open/experience-course card filled
 * from the view model, entry buttons that launch course activities, and a three-step highlight
 * guide shown until its completion flag is stored. initData and the CHANGE_CLASS bus event both
 * read the stored course category list and the chosen category from UserContext, then ask
 * LearningProjectViewModel for project info by category id. The learnProjectInfoData observer
 * splits the result by type into the two cards and binds each join button to a live or replay
 * login through the CC live SDK. Join clicks show a loading state first, and the login callbacks
 * end it with showSuccess after opening the player or reporting the error.
 */
package com.selrivel.learn.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import com.selrivel.common.baseview.LifecycleFragment
import com.selrivel.common.bean.Children
import com.selrivel.common.bean.FragmentType
import com.selrivel.common.ext.checkLoginClick
import com.selrivel.common.http.State
import com.selrivel.common.http.StateType
import com.selrivel.common.support.LiveDataBus
import com.selrivel.common.usermanger.login.UserContext
import com.selrivel.learn.R
import com.selrivel.learn.bean.LearnProjectInfoBean
import com.selrivel.learn.databinding.FragmentLearningProjectBinding
import com.selrivel.learn.ui.activity.ClassroomCacheActivity
import com.selrivel.learn.ui.activity.LearnAnswerActivity
import com.selrivel.learn.ui.activity.LivingCourseActivity
import com.selrivel.learn.ui.activity.MineCourseActivity
import com.selrivel.learn.ui.activity.OpenAndExperienceCourseActivity
import com.selrivel.learn.viewmodel.LearningProjectViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.bokecc.dwlivedemo.activity.LivePlayActivity
import com.bokecc.dwlivedemo.activity.ReplayPlayActivity
import com.bokecc.sdk.mobile.live.DWLive
import com.bokecc.sdk.mobile.live.DWLiveLoginListener
import com.bokecc.sdk.mobile.live.Exception.DWLiveException
import com.bokecc.sdk.mobile.live.pojo.LoginInfo
import com.bokecc.sdk.mobile.live.pojo.Marquee
import com.bokecc.sdk.mobile.live.pojo.PublishInfo
import com.bokecc.sdk.mobile.live.pojo.RoomInfo
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo
import com.bokecc.sdk.mobile.live.pojo.Viewer
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay
import com.bokecc.sdk.mobile.live.replay.DWLiveReplayLoginListener
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayLoginInfo
import com.qw.curtain.lib.Curtain
import com.qw.curtain.lib.CurtainFlow
import com.qw.curtain.lib.flow.CurtainFlowInterface
import com.qw.curtain.lib.shape.RoundShape

class LearningProjectFragment : LifecycleFragment<LearningProjectViewModel, FragmentLearningProjectBinding>() {

    /**
     * The three step ids key the CurtainFlow steps and come back as currentId in onProcess; the
     * two status strings are compared with replayStatus to decide whether a finished session
     * offers a replay.
     */
    companion object {
        private const val ID_STEP_1 = 1
        private const val ID_STEP_2 = 2
        private const val ID_STEP_3 = 3
        const val UNGENERATED = "ungenerated"
        const val GENERATED = "generated"
    }

    override fun getReloadView(): View {
        return mBinding.root
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_learning_project
    }

    override fun initView() {
        super.initView()
        setHeadLayout()
        // The "learn_guide" flag is written only by the guide's onFinish, so once the user taps
        // through all three steps the guide is skipped on every later initView; the header is set
        // up before this check so it appears either way.
        val learnGuideFinished = UserContext.instance.getData("learn_guide", false) as Boolean
        if (learnGuideFinished) {
            return
        }
        showGuideStep()
    }

    /**
     * Chains the three curtains in id order; each step's overlay view holds its own finish button,
     * and onProcess wires that button to push(), which advances to the next curtain or, after the
     * third, ends the flow and triggers onFinish.
     */
    private fun showGuideStep() {
        CurtainFlow.Builder()
            .with(ID_STEP_1, getStepOneGuide())
            .with(ID_STEP_2, getStepTwoGuide())
            .with(ID_STEP_3, getStepThreeGuide())
            .create()
            .start(object : CurtainFlow.CallBack {
                override fun onProcess(currentId: Int, curtainFlow: CurtainFlowInterface?) {
                    // Each id looks up a different button id because each step inflates its own
                    // top layout, and findViewInCurrentCurtain searches only the curtain currently
                    // shown.
                    when (currentId) {
                        ID_STEP_1 -> {
                            curtainFlow!!.findViewInCurrentCurtain<View>(R.id.live_course_finish)
                                .setOnClickListener { curtainFlow.push() }
                        }
                        ID_STEP_2 -> {
                            curtainFlow!!.findViewInCurrentCurtain<View>(R.id.open_live_course_finish)
                                .setOnClickListener { curtainFlow.push() }
                        }
                        ID_STEP_3 -> {
                            curtainFlow!!.findViewInCurrentCurtain<View>(R.id.mine_project_finish)
                                .setOnClickListener {
                                    curtainFlow.push()
                                }
                        }
                    }
                }

                override fun onFinish() {
                    // Persisting true here is what initView checks to skip the guide.
                    UserContext.instance.saveData("learn_guide", true)
                }
            })
    }


    /**
     * Each step builder highlights one card of this fragment's binding with a rounded cut-out of
     * radius 12, places a step-specific layout above it and turns animation off; step one targets
     * the live-course card, step two the open-course card and step three the mine-course entry.
     */
    private fun getStepThreeGuide(): Curtain {
        return Curtain(requireActivity()).withShape(
            mBinding.learnProjectMineClass,
            RoundShape(
                12F
            )
        ).setNoCurtainAnimation(true).setTopView(R.layout.view_guide_mine_project)
    }

    private fun getStepTwoGuide(): Curtain {
        return Curtain(requireActivity()).withShape(
            mBinding.learnProjectOpenClassCl,
            RoundShape(
                12F
            )
        ).setNoCurtainAnimation(true).setTopView(R.layout.view_guide_open_live_project)
    }

    private fun getStepOneGuide(): Curtain {
        return Curtain(requireActivity()).withShape(
            mBinding.learnProjectLiveCl,
            RoundShape(
                12F
            )
        ).setNoCurtainAnimation(true).setTopView(R.layout.view_guide_live_project)
    }

    /**
     * The live, mine-course, cache and question entries go through checkLoginClick, while the
     * open- and experience-course entries use a plain listener and are gated only on a stored
     * course category list.
     */
    override fun setOnClickEvent() {
        mBinding.learnProjectLiveMore.checkLoginClick {
            LivingCourseActivity.newInstance()
        }

        mBinding.learnProjectOpenClassMore.setOnClickListener {
            val courseTypeCategoryList =
                UserContext.instance.getData("course_project_list", "") as String
            // An empty stored list means no category has been chosen, so a toast asks the user to
            // choose a course category and nothing is opened.
            if (courseTypeCategoryList.isEmpty()) {
                toast("请选择课程分类")
                return@setOnClickListener
            }
            // The type string selects open courses, and the raw JSON list is passed on as stored,
            // unparsed.
            OpenAndExperienceCourseActivity.newInstance(
                "OPEN_COURSE",
                courseTypeCategoryList
            )
        }

        mBinding.learnProjectExperienceClass.setOnClickListener {
            val courseTypeCategoryList =
                UserContext.instance.getData("course_project_list", "") as String
            if (courseTypeCategoryList.isEmpty()) {
                toast("请选择课程分类")
                return@setOnClickListener
            }
            // Same gate as the open-course entry; only the type string "EXPERIENCE_COURSE"
            // differs.
            OpenAndExperienceCourseActivity.newInstance(
                "EXPERIENCE_COURSE",
                courseTypeCategoryList
            )
        }

        mBinding.learnProjectMineClass.checkLoginClick {
            MineCourseActivity.newInstance()
        }

        mBinding.learnProjectMineDown.checkLoginClick {
            ActivityUtils.startActivity(ClassroomCacheActivity::class.java)
        }

        mBinding.learnProjectMineQuestion.checkLoginClick {
            LearnAnswerActivity.newInstance()
        }
    }

    /**
     * Resolves which course category to load; a logged-out user or an empty stored list puts both
     * cards into their empty state without any request.
     */
    override fun initData() {
        if (UserContext.instance.isLogin) {
            val string = UserContext.instance.getData("course_project_list", "") as String
            if (string.isEmpty()) {
                closeLiveCourse()
                closeOpenCourse()
                return
            }
            // The stored JSON is a list of FragmentType parent entries whose tag lists hold
            // Children items carrying courseCategory.
            val parseArray = GsonUtils.fromJson<List<FragmentType>>(string, GsonUtils.getListType(FragmentType::class.java)).toMutableList()
            var currentChooseClazz =
                UserContext.instance.getData("choose_course_project_position_children", "") as String
            // With no explicit child selection, the stored parent index (default 0) picks a parent
            // and its first child is used; for example, a stored index of 2 with an empty child
            // key loads parseArray[2].tag[0].courseCategory. The index must lie within the parsed
            // list and that parent's tag list must be non-empty, or the lookup throws.
            if (currentChooseClazz.isEmpty()) {
                val currentChooseParent =
                    UserContext.instance.getData("choose_course_project_position", 0) as Int
                val fragmentType = parseArray[currentChooseParent]
                currentChooseClazz= (fragmentType.tag.get(0) as Children).courseCategory
                LogUtils.d("公开课", "没有选择，默认拿第一个" + currentChooseClazz)
            } else {
                LogUtils.d("公开课", "拿到选择的班级" + currentChooseClazz)
            }
            // courseCategory is kept as a string, so toInt() needs a plain decimal integer;
            // anything else throws NumberFormatException.
            mViewModel.getLearnProjectInfo(currentChooseClazz.toInt())
        } else {
            closeLiveCourse()
            closeOpenCourse()
        }
    }

    /**
     * The open/close pairs keep one rule per card: the "none" placeholder is visible exactly when
     * title, date and join button are gone.
     */
    private fun closeOpenCourse() {
        mBinding.learnProjectOpenClassTitle.visibility = View.GONE
        mBinding.learnProjectOpenClassDate.visibility = View.GONE
        mBinding.learnProjectOpenClassJoin.visibility = View.GONE
        mBinding.learnProjectOpenClassNone.visibility = View.VISIBLE
    }

    private fun openOpenCourse() {
        mBinding.learnProjectOpenClassTitle.visibility = View.VISIBLE
        mBinding.learnProjectOpenClassDate.visibility = View.VISIBLE
        mBinding.learnProjectOpenClassJoin.visibility = View.VISIBLE
        mBinding.learnProjectOpenClassNone.visibility = View.GONE
    }

    /**
     * Same toggle for the live-course card, used whenever no type 1 item is available.
     */
    private fun closeLiveCourse() {
        mBinding.learnProjectLiveTitle.visibility = View.GONE
        mBinding.learnProjectLiveDate.visibility = View.GONE
        mBinding.learnProjectLiveJoin.visibility = View.GONE
        mBinding.learnProjectLiveNone.visibility = View.VISIBLE
    }

    private fun openLiveCourse() {
        mBinding.learnProjectLiveTitle.visibility = View.VISIBLE
        mBinding.learnProjectLiveDate.visibility = View.VISIBLE
        mBinding.learnProjectLiveJoin.visibility = View.VISIBLE
        mBinding.learnProjectLiveNone.visibility = View.GONE
    }

    /**
     * Login state changes rerun initData so the cards are refilled for a logged-in user or cleared
     * after logout.
     */
    override fun loginOutSuccess() {
        super.loginOutSuccess()
        initData()
    }

    override fun loginSuccess() {
        super.loginSuccess()
        initData()
    }

    /**
     * The CHANGE_CLASS handler repeats initData's category lookup to reload the cards after the
     * chosen class changes; the Boolean payload is not read.
     */
    override fun dataObserver() {
        LiveDataBus.get().with("CHANGE_CLASS", Boolean::class.java).observe(this, Observer {
            if (UserContext.instance.isLogin) {
                val string = UserContext.instance.getData("course_project_list", "") as String
                val parseArray =
                    GsonUtils.fromJson<List<FragmentType>>(string, GsonUtils.getListType(FragmentType::class.java)).toMutableList()
                var currentChooseClazz =
                    UserContext.instance.getData("choose_course_project_position_children", "") as String
                if (currentChooseClazz.isEmpty()) {
                    val currentChooseParent =
                        UserContext.instance.getData("choose_course_project_position", 0) as Int
                    val fragmentType = parseArray[currentChooseParent]
                    currentChooseClazz=  (fragmentType.tag.get(0) as Children).courseCategory
                    LogUtils.d("公开课", "没有选择，默认拿第一个" + currentChooseClazz)
                } else {
                    LogUtils.d("公开课", "拿到选择的班级" + currentChooseClazz)
                }
                mViewModel.getLearnProjectInfo(currentChooseClazz.toInt())
            } else {
                closeLiveCourse()
                closeOpenCourse()
            }
        })
        //监听结果
        mViewModel.learnProjectInfoData.observe(this, Observer {
            // An empty result clears both cards; otherwise type 1 items drive the live card and
            // type 2 items the open/experience card, and any other type is ignored.
            if (it.isNotEmpty()) {
                val liveDate = it.filter { it.type == 1 }
                if (liveDate.isEmpty()) {
                    closeLiveCourse()
                } else {
                    openLiveCourse()
                    // The loop writes every item into the same views, so only the last matching
                    // item stays visible; with two type 1 items, the second one's title, time
                    // range and button state are shown.
                    liveDate.forEach { learnProjectInfoBean ->
                        mBinding.learnProjectLiveTitle.setText(learnProjectInfoBean.title)
                        // The time text is the start and end strings joined by " - ", e.g. "10:00
                        // - 11:00" for startTime "10:00" and endTime "11:00".
                        mBinding.learnProjectLiveDate.text =
                            String.format(learnProjectInfoBean.startTime + " - " + learnProjectInfoBean.endTime)
                        // "willing" shows a not-started label yet its tap still attempts a live
                        // login, just like "living"; the two differ only in label and background.
                        // "finish" switches to the replay background, and any other status leaves
                        // the label, background and listener from the previous emission.
                        when (learnProjectInfoBean.liveStatus) {
                            "willing" -> {
                                mBinding.learnProjectLiveJoin.text = "未开始"
                                mBinding.learnProjectLiveJoin.background = ResourcesCompat.getDrawable(
                                    resources,
                                    R.drawable.course_project_open_nostart_bg,
                                    null
                                )
                                mBinding.learnProjectLiveJoin.setOnClickListener {
                                    showLoading(State(StateType.LOADING))
                                    goToLivingRoom(learnProjectInfoBean)
                                }
                            }
                            "living" -> {
                                mBinding.learnProjectLiveJoin.text = "进入直播"
                                mBinding.learnProjectLiveJoin.background = ResourcesCompat.getDrawable(
                                    resources,
                                    R.drawable.course_project_live_jion_bg,
                                    null
                                )
                                mBinding.learnProjectLiveJoin.setOnClickListener {
                                    showLoading(State(StateType.LOADING))
                                    goToLivingRoom(learnProjectInfoBean)
                                }
                            }
                            "finish" -> {
                                mBinding.learnProjectLiveJoin.background = ResourcesCompat.getDrawable(
                                    resources,
                                    R.drawable.course_project_open_replay_bg,
                                    null
                                )
                                // Label and listener are set only for the two known replay states;
                                // any other replayStatus keeps whatever the button held before.
                                // This replay tap does not show the loading state first, unlike
                                // the open-course card.
                                if (learnProjectInfoBean.replayStatus == GENERATED) {
                                    mBinding.learnProjectLiveJoin.text = "查看回放"
                                    mBinding.learnProjectLiveJoin.setOnClickListener {
                                        goToReplayLiveRoom(learnProjectInfoBean)
                                    }
                                } else if (learnProjectInfoBean.replayStatus == UNGENERATED) {
                                    mBinding.learnProjectLiveJoin.text = "直播结束"
                                    // Clearing the listener drops a live or replay action bound by
                                    // an earlier emission, since the same button is reused on
                                    // every update.
                                    mBinding.learnProjectLiveJoin.setOnClickListener(null)
                                }
                            }
                        }
                    }
                }
                // Type 2 items cover both open and experience courses and share a single card.
                val experienceAndOpenCourse = it.filter { it.type == 2 }
                if (experienceAndOpenCourse.isEmpty()) {
                    closeOpenCourse()
                } else {
                    openOpenCourse()
                    experienceAndOpenCourse.forEach { learnProjectInfoBean ->
                        mBinding.learnProjectOpenClassTitle.setText(learnProjectInfoBean.title)
                        mBinding.learnProjectOpenClassDate.text = String.format(
                            learnProjectInfoBean.startTime + " - " + learnProjectInfoBean.endTime
                        )
                        when (learnProjectInfoBean.liveStatus) {
                            "willing" -> {
                                mBinding.learnProjectOpenClassJoin.text = "未开始"
                                mBinding.learnProjectOpenClassJoin.background = ResourcesCompat.getDrawable(
                                    resources,
                                    R.drawable.course_project_open_nostart_bg,
                                    null
                                )
                                mBinding.learnProjectOpenClassJoin.setOnClickListener {
                                    showLoading(State(StateType.LOADING))
                                    goToLivingRoom(learnProjectInfoBean)
                                }
                            }
                            "living" -> {
                                mBinding.learnProjectOpenClassJoin.text = "进入直播"
                                mBinding.learnProjectOpenClassJoin.background = ResourcesCompat.getDrawable(
                                    resources,
                                    R.drawable.course_project_live_jion_bg,
                                    null
                                )
                                mBinding.learnProjectOpenClassJoin.setOnClickListener {
                                    showLoading(State(StateType.LOADING))
                                    goToLivingRoom(learnProjectInfoBean)
                                }
                            }
                            "finish", "end" -> {
                                mBinding.learnProjectOpenClassJoin.background = ResourcesCompat.getDrawable(
                                    resources,
                                    R.drawable.course_project_open_replay_bg,
                                    null
                                )
                                if (learnProjectInfoBean.replayStatus == GENERATED) {
                                    mBinding.learnProjectOpenClassJoin.text = "查看回放"
                                    mBinding.learnProjectOpenClassJoin.setOnClickListener {
                                        // The loading state started here is ended by showSuccess
                                        // on every path of goToReplayLiveRoom, including the
                                        // missing-parameter exit.
                                        showLoading(State(StateType.LOADING))
                                        goToReplayLiveRoom(learnProjectInfoBean)
                                    }
                                } else if (learnProjectInfoBean.replayStatus == UNGENERATED) {
                                    mBinding.learnProjectOpenClassJoin.text = "直播结束"
                                    mBinding.learnProjectOpenClassJoin.setOnClickListener(null)
                                }
                            }
                        }
                    }
                }
            } else {
                closeLiveCourse()
                closeOpenCourse()
            }
        })
    }

    /**
     * Progress is reported as "finish" before the SDK login is attempted, so it is recorded even
     * when login later fails; it is skipped when either the course id or the task id is null.
     */
    private fun goToLivingRoom(learnProjectInfoBean: LearnProjectInfoBean) {
        //记录学习状态
        if (learnProjectInfoBean.course.id != null && learnProjectInfoBean.id != null) {
            val courseId = learnProjectInfoBean.course.id!!
            val courseTaskId = learnProjectInfoBean.id!!
            mViewModel.putLessonProgress(courseId, courseTaskId, "finish")
        }
        // Room, user, viewer name and token come from the item's cc block; unlike the replay path,
        // they are not checked for emptiness before login.
        val info = LoginInfo()
        info.roomId = learnProjectInfoBean.cc.roomId
        info.userId = learnProjectInfoBean.cc.userId
        info.viewerName = learnProjectInfoBean.cc.viewerName
        info.viewerToken = learnProjectInfoBean.cc.viewerToken
        DWLive.getInstance().startLogin(info, object : DWLiveLoginListener {
            // Login completes asynchronously; the marquee is added only when a viewer is returned,
            // and the player is started before the loading state is ended.
            override fun onLogin(
                templateInfo: TemplateInfo?,
                viewer: Viewer?,
                roomInfo: RoomInfo?,
                publishInfo: PublishInfo?
            ) {
                val bundle = Bundle()
                viewer?.let {
                    bundle.putSerializable("marquee", it.marquee)
                }
                go(LivePlayActivity::class.java, bundle)
                showSuccess(State(StateType.SUCCESS))
            }

            override fun onException(e: DWLiveException?) {
                // e?.message.toString() yields the text "null" when the exception or its message
                // is null.
                toast(e?.message.toString())
                showSuccess(State(StateType.SUCCESS))
            }
        })
    }

    /**
     * All six cc fields must be non-empty; if any is null or empty, a toast asks the user to
     * contact the administrator, the loading state is ended and no login is attempted.
     */
    private fun goToReplayLiveRoom(learnProjectInfoBean: LearnProjectInfoBean) {
        if (learnProjectInfoBean.cc.userId.isNullOrEmpty() || learnProjectInfoBean.cc.roomId.isNullOrEmpty() || learnProjectInfoBean.cc.liveId.isNullOrEmpty() || learnProjectInfoBean.cc.recordId.isNullOrEmpty() || learnProjectInfoBean.cc.viewerName.isNullOrEmpty() || learnProjectInfoBean.cc.viewerToken.isNullOrEmpty()) {
            toast("缺少参数，请联系管理员！")
            showSuccess(State(StateType.SUCCESS))
            return
        }
        //将登录信息封装为bean
        val info = ReplayLoginInfo()
        //设置用户id
        info.userId = learnProjectInfoBean.cc.userId
        //设置房间id
        info.roomId = learnProjectInfoBean.cc.roomId
        //设置直播场次id
        info.liveId = learnProjectInfoBean.cc.liveId
        //设置回放播放id
        info.recordId = learnProjectInfoBean.cc.recordId
        //设置用户名
        info.viewerName = learnProjectInfoBean.cc.viewerName
        //设置用户token，用户身份验证
        info.viewerToken = learnProjectInfoBean.cc.viewerToken
        //设置DWReplayLoginListener回调实例
        DWLiveReplay.getInstance().startLogin(info, object : DWLiveReplayLoginListener() {
            override fun onLogin(templateInfo: TemplateInfo?, marquee: Marquee?) {
                val bundle = Bundle()
                // The replay player receives the marquee plus recordId, courseId, taskId and the
                // current user's token under these keys; the token is null when no user info is
                // stored, and putString accepts null.
                bundle.putSerializable("marquee", marquee)
                bundle.putString("recordId",learnProjectInfoBean.cc.recordId)
                bundle.putString("courseId", learnProjectInfoBean.course.id)
                bundle.putString("taskId", learnProjectInfoBean.id)
                bundle.putString("token", UserContext.instance.userInfo?.token)

                go(ReplayPlayActivity::class.java, bundle)
                showSuccess(State(StateType.SUCCESS))
            }

            override fun onException(e: DWLiveException?) {
                //处理录播登录异常
                toast(e?.message.toString())
                showSuccess(State(StateType.SUCCESS))
            }
        })
    }

    /**
     * Builds an explicit intent for clazz carrying the bundle; requireActivity() throws
     * IllegalStateException when the fragment is not attached, and both SDK login callbacks reach
     * here asynchronously.
     */
    fun go(clazz: Class<*>?,bundle: Bundle){
        val intent = Intent(requireActivity(), clazz)
        intent.putExtras(bundle)
        startActivity(intent)
    }
}
