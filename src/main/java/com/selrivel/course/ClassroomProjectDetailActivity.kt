/*
 * Shows one classroom's detail screen. initData asks ClassProjectViewModel for the detail of the
 * classroomId taken from the launch extras. The courseDetailData observer either closes the screen
 * on a blocking access code, or stores the bean, draws the cover, price and buyer count, and
 * rebuilds the tab pages. TabFragmentAdapter feeds the pager from its own copy of tabsList, and
 * the tab callback chooses which of the two bottom bars, both inflated from ViewStubs, is visible
 * before resizing the pager to fit above it. A CoursePlayInfoBean posted on LiveDataBus starts an
 * agreement check, whose result either shows the agreement dialog or opens the player. Login and
 * logout both reload the detail, because membership decides the tabs and the bars.
 */
package com.selrivel.course

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.aliyun.player.alivcplayerexpand.constants.GlobalPlayerConfig
import com.selrivel.common.baseview.LifecycleActivity
import com.selrivel.common.ext.addListener
import com.selrivel.common.ext.addRecyclerView
import com.selrivel.common.ext.checkLoginClick
import com.selrivel.common.ext.loadImage
import com.selrivel.common.ext.removeShadow
import com.selrivel.common.ext.showDialog
import com.selrivel.common.ext.singleClick
import com.selrivel.common.support.LiveDataBus
import com.selrivel.common.usermanger.login.UserContext
import com.selrivel.course.bean.CourseDetailBean
import com.selrivel.course.bean.CoursePlayInfoBean
import com.selrivel.course.databinding.ActivityCourseProjectDetailBinding
import com.selrivel.course.databinding.ClassDetailBottomBinding
import com.selrivel.course.databinding.ClassDetailBottomCommitBinding
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.tabs.TabLayout
import com.weldemex.kuozhi.clean.module.order.confirm.ConfirmClassOrderActivity

class ClassroomProjectDetailActivity : LifecycleActivity<ClassProjectViewModel, ActivityCourseProjectDetailBinding>() {
    /**
     * Stays null until the first detail passes the access-code checks in dataObserver; the
     * adapter, the tab callback and the play-event guard all read it.
     */
    var courseDetailBean: CourseDetailBean? = null //课程的初始化数据

    /**
     * Read once, on first use; a launch without the extra yields -1, which is still sent to
     * getCourseDetail.
     */
    private val classroomId: Int by lazy {
        intent.getIntExtra("classroomId", -1)
    }


    companion object {
        /**
         * These titles are both the labels handed to the tab layout and the keys
         * TabFragmentAdapter switches on and hashes into page ids, so renaming one changes which
         * page it maps to.
         */
        const val COURSE_DETAIL_INTRODUCTION = "简介" //课程的简介
        const val COURSE_DETAIL_DIRECTORY = "目录"
        const val COURSE_DETAIL_EVALUATION = "评价"
        const val EXPAND_COLLAPSE_PAYLOAD = 101


        /**
         * classroomId.toInt() throws NumberFormatException on non-numeric text before anything
         * starts, so callers must pass digits only.
         */
        fun newInstance(classroomId: String) {
            val bundle = Bundle()
            bundle.putInt("classroomId", classroomId.toInt())
            ActivityUtils.startActivity(bundle, ClassroomProjectDetailActivity::class.java)
        }
    }

    override fun getReloadView(): View {
        return mBinding.root
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_course_project_detail
    }

    /**
     * Both bindings are assigned only in initView from the ViewStubs; reading either one earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var classDetailBottomBugBinding: ClassDetailBottomBinding
    private lateinit var classDetailBottomCommitBinding: ClassDetailBottomCommitBinding


    //小节数据源
    private val tabsList: MutableList<String> = mutableListOf(COURSE_DETAIL_INTRODUCTION, COURSE_DETAIL_DIRECTORY)
    /**
     * Lazy, so the adapter is built when initView first attaches it to mContent.
     */
    private val fragmentListAdapter: TabFragmentAdapter by lazy {
        TabFragmentAdapter(this)
    }

    override fun initView() {
        super.initView()
        //头部
        setHeadLayout()
        mBinding.headLayout.headImageRight.setImageResource(R.drawable.ic_course_detail_share)
        mBinding.headLayout.headImageRight.visibility = View.GONE

        mBinding.mContent.removeShadow().addRecyclerView().adapter = fragmentListAdapter
        mBinding.mContent.addListener("#408FFC", "#333333", true, mBinding.mTabLayout.also {
            it.tabMode = TabLayout.MODE_FIXED
            it.tabGravity = TabLayout.GRAVITY_FILL
        }, tabsList) {
            //判断是否登录
            if (UserContext.instance.isLogin) {
                // The elvis turns a missing bean or code into an empty string, so a screen whose
                // detail has not loaded yet is handled as a non-member.
                if (courseDetailBean?.access?.code ?: "" == "member.member_exist") {
                    // getCurrentFragment builds a new instance, so only its type matters here: it
                    // tells whether tab position it is the evaluation page.
                    if (fragmentListAdapter.getCurrentFragment(it) is ClassroomEvaluationFragment) {
                        classDetailBottomBugBinding.root.visibility = View.GONE
                        classDetailBottomCommitBinding.root.visibility = View.VISIBLE
                    } else {
                        classDetailBottomBugBinding.root.visibility = View.GONE
                        classDetailBottomCommitBinding.root.visibility = View.GONE
                    }
                } else {
                    classDetailBottomBugBinding.root.visibility = View.VISIBLE
                    classDetailBottomCommitBinding.root.visibility = View.GONE
                }
            } else {
                classDetailBottomBugBinding.root.visibility = View.VISIBLE
                classDetailBottomCommitBinding.root.visibility = View.GONE
            }
            // Runs after the visibility change so that isShown reflects the bar just chosen.
            getSelectedBottomHeight()
        }


        // The stubs are inflated after the callback is registered, so the callback relies on no
        // tab selection reaching it before this point.
        if (!mBinding.classDetailBottom.isInflated) {
            val view = mBinding.classDetailBottom.viewStub?.inflate()
            classDetailBottomBugBinding = DataBindingUtil.getBinding(view!!)!!
        }
        if (!mBinding.classDetailBottomCommit.isInflated) {
            val view = mBinding.classDetailBottomCommit.viewStub?.inflate()
            classDetailBottomCommitBinding = DataBindingUtil.getBinding(view!!)!!
        }
    }

    /**
     * Sizes the pager to fill the content area below the tabs and above any visible bar. For
     * example, a 1600 px content area, 120 px tabs and a 150 px bar give a bottom margin of 150
     * and a height of 1330; with no bar shown the margin is 0 and the height is 1480.
     */
    private fun getSelectedBottomHeight() {
        val contentParam = mBinding.mContent.layoutParams as ConstraintLayout.LayoutParams
        val viewLayoutParams: ConstraintLayout.LayoutParams?
        viewLayoutParams = if (classDetailBottomBugBinding.root.isShown) {
            classDetailBottomBugBinding.root.layoutParams as ConstraintLayout.LayoutParams?
        } else if (classDetailBottomCommitBinding.root.isShown) {
            classDetailBottomBugBinding.root.layoutParams as ConstraintLayout.LayoutParams?
        } else {
            null
        }
        if (viewLayoutParams == null) {
            contentParam.bottomMargin = 0
            contentParam.height = mBinding.courseDetailContent.height - mBinding.mTabLayout.height

            mBinding.mContent.layoutParams = contentParam
        } else {
            contentParam.bottomMargin = viewLayoutParams.height
            contentParam.height =mBinding.courseDetailContent.height - mBinding.mTabLayout.height - viewLayoutParams.height
            mBinding.mContent.layoutParams = contentParam

        }
    }

    /**
     * Pushes the back and share icons down by the status bar height so that they sit below it.
     */
    private fun initHead() {
        val layoutParams = mBinding.headLayout.headImageLeft.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = BarUtils.getStatusBarHeight()
        mBinding.headLayout.headImageLeft.layoutParams = layoutParams
        val headImageRightParams = mBinding.headLayout.headImageRight.layoutParams as ConstraintLayout.LayoutParams
        headImageRightParams.topMargin = BarUtils.getStatusBarHeight()
        mBinding.headLayout.headImageRight.layoutParams = headImageRightParams
    }

    override fun initData() {
        mViewModel.getCourseDetail(classroomId)

    }

    override fun setOnClickEvent() {
        //返回按钮
        mBinding.headLayout.headImageLeft.singleClick {
            finish()
        }
        mBinding.headLayout.headImageRight.singleClick {
        }

        //立即购买
        classDetailBottomBugBinding.classBottomBug.checkLoginClick {
            // Opens order confirmation for this classroom; the tap is wired to
            // classDetailBottomBugBinding, so initView must have inflated it first.
            ConfirmClassOrderActivity.launch(this, classroomId, 0)
        }
        //提问
        mBinding.courseOpenAsk.setOnClickListener {
        }

    }

    override fun dataObserver() {
        mViewModel.courseDetailData.observe(this) {
            // For each code listed, the message is toasted and the screen closes. return@observe
            // is needed because finish() does not stop this lambda, which would otherwise go on to
            // bind views. Any other code falls through.
            when (it.access.code) {
                "classroom.unpublished" -> {
                    toast(msg = it.access.msg)
                    finish()
                    return@observe
                }
                "classroom.not_found" -> {
                    toast(msg = it.access.msg)
                    finish()
                    return@observe
                }
                "user.locked" -> {
                    toast(msg = it.access.msg)
                    finish()
                    return@observe
                }
                "classroom.not_buyable" -> {
                    toast(msg = it.access.msg)
                    finish()
                    return@observe
                }
                "classroom.closed" -> {
                    toast(msg = it.access.msg)
                    finish()
                    return@observe
                }
                "classroom.expired" -> {
                    toast(msg = it.access.msg)
                    finish()
                    return@observe
                }
            }
            courseDetailBean = it

            //详情内容
            mBinding.headLayout.headImage.loadImage(
                this, it.cover.large,
                R.mipmap.course_default,
                R.mipmap.course_default,
                SizeUtils.px2dp(mBinding.headLayout.constraintLayout.layoutParams.width.toFloat()),
                200
            )

            // A member loses the introduction tab. Otherwise it is put back at index 0 only when
            // missing, for example after logout reloads the detail, so repeated loads never
            // duplicate it.
            if (it.access?.code == "member.member_exist") {
                tabsList.remove(COURSE_DETAIL_INTRODUCTION)
            } else if (!tabsList.contains(COURSE_DETAIL_INTRODUCTION)) {
                tabsList.add(0, COURSE_DETAIL_INTRODUCTION)
            }
            // The adapter takes a copy of the list, so the removal above reaches it through this
            // call.
            fragmentListAdapter.addFragmentList(tabsList)
            //底部
            classDetailBottomBugBinding.classBottomMoney.text = String.format("¥" + it.price)
            classDetailBottomBugBinding.classBottomPeopleNum.text = String.format((it.studentNum.toInt() + 300).toString() + "人已购买")

        }
        mViewModel.agreementSignData.observe(this) {
            if (it.sign == 1 && it.count == 0) {
                // sign 1 with count 0 blocks playback behind a dialog with no cancel option, whose
                // confirm calls setAgreement; every other result goes straight to the player.
                showDialog(it.msg, {
                    mViewModel.setAgreement()
                }, null, isCancel = false, isSingle = true)
            } else {
                val dataBean = it.coursePlayInfoBean
                val bundle = Bundle()
                // The !! relies on the bus observer below, which only starts the sign check after
                // courseDetailBean is set.
                bundle.putBoolean("isMember", courseDetailBean!!.access.code == "member.member_exist")
                bundle.putString("mCurrentVideoId", dataBean.VideoMeta.VideoId)
                bundle.putString("mCurrentTaskId", dataBean.id)
                bundle.putString("mPlayAuth", dataBean.PlayAuth)
                bundle.putString("classroomId", classroomId.toString())
                bundle.putString("courseId", dataBean.courseId)
                // The player is switched to auth playback before it starts, matching the PlayAuth
                // token put in the bundle.
                GlobalPlayerConfig.mCurrentPlayType = GlobalPlayerConfig.PLAYTYPE.AUTH
                ActivityUtils.startActivity(bundle, AliyunPlayerSkinActivity::class.java)
            }
        }
        LiveDataBus.get().with("PLAY_VIDEO_INFO", CoursePlayInfoBean::class.java).observe(this) {
            // Play events that arrive before the detail has loaded are dropped, so no sign check
            // runs without a bean.
            courseDetailBean ?: return@observe
            mViewModel.getAgreementSign(it as CoursePlayInfoBean)
        }
    }


    inner class TabFragmentAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
        private var tabsList: List<String>? = null
        override fun getItemCount(): Int {
            // With no list yet the pager has zero pages, so createFragment is not reached before
            // addFragmentList.
            return tabsList?.size ?: 0
        }

        /**
         * Pages are chosen by tab title, not by position. An introduction page built before the
         * detail loads receives null.
         */
        override fun createFragment(position: Int): Fragment {
            return when (tabsList?.get(position)) {
                COURSE_DETAIL_INTRODUCTION -> {
                    courseDetailBean?.let {
                        ClassroomIntroductionFragment.newInstance(
                            it
                        )
                    } ?: ClassroomIntroductionFragment.newInstance(
                        null
                    )
                }
                COURSE_DETAIL_DIRECTORY
                -> ClassroomDirectoryFragment.newInstance(classroomId, courseDetailBean?.access?.code == "member.member_exist")
                COURSE_DETAIL_EVALUATION -> ClassroomEvaluationFragment.newInstance(classroomId)
                else ->
                    Fragment()
            }
        }

        fun addFragmentList(tabsList: List<String>) {
            // The adapter keeps its own copy: a login drops the introduction from the screen's
            // list, and the pager is told which tabs came or went, each page keyed by its tab.
            val old = this.tabsList.orEmpty()
            this.tabsList = tabsList.toList()
            // On the first call old is empty, so every tab comes out as an insert. Because
            // contents always match, only inserts, removals and moves are dispatched, and existing
            // pages are never rebuilt.
            DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun getOldListSize() = old.size
                override fun getNewListSize() = tabsList.size
                override fun areItemsTheSame(oldPosition: Int, newPosition: Int) = old[oldPosition] == tabsList[newPosition]
                override fun areContentsTheSame(oldPosition: Int, newPosition: Int) = true
            }).dispatchUpdatesTo(this)
        }

        /**
         * With ids keyed by title, dropping the introduction moves the directory page from
         * position 1 to 0 but keeps its id, so its fragment is kept while the introduction
         * fragment is discarded.
         */
        override fun getItemId(position: Int): Long = tabsList!![position].hashCode().toLong()

        /**
         * This must agree with getItemId, so that a stored page whose title is no longer in the
         * list is reported gone and its saved state is dropped.
         */
        override fun containsItem(itemId: Long): Boolean = tabsList?.any { it.hashCode().toLong() == itemId } == true

        /**
         * This always returns a fresh fragment, not the one the pager shows, so it suits type
         * checks only.
         */
        fun getCurrentFragment(index: Int): Fragment {
            return when (tabsList?.get(index)) {
                COURSE_DETAIL_INTRODUCTION -> {
                    ClassroomIntroductionFragment.newInstance(courseDetailBean)
                }
                COURSE_DETAIL_DIRECTORY
                -> ClassroomDirectoryFragment.newInstance(classroomId, courseDetailBean?.access?.code == "member.member_exist")
                COURSE_DETAIL_EVALUATION -> ClassroomEvaluationFragment.newInstance(classroomId)
                else ->
                    Fragment()
            }
        }


    }

    /**
     * The detail is fetched again so that membership, the tab set and the bottom bars follow the
     * new login state.
     */
    override fun loginSuccess() {
        super.loginSuccess()
        initData()

    }

    override fun loginOutSuccess() {
        super.loginOutSuccess()
        initData()
    }
}
