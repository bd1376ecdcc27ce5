/*
 * Shows a paged, pull-to-refresh list of either open courses or experience courses, picked by the
 * "type" extra and filtered by a category tag chosen from a drop-down popup. initData decodes the
 * project list passed in the intent, picks the current project by a position stored in UserContext
 * and a tag inside it, then requests page zero. Refresh, load-more and popup selection all end in
 * changeOpenAndExperienceCourseContent, which sends offset and limit to the view model.
 * dataObserver receives each page and either replaces or appends adapter rows. The shared state is
 * offset and chooseChildren, and chooseChildren must be set before any request is made.
 */
package com.selrivel.learn.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrivel.common.baseview.LifecycleActivity
import com.selrivel.common.bean.Children
import com.selrivel.common.bean.FragmentType
import com.selrivel.common.customizeview.ClassTopChoosePopup
import com.selrivel.common.customizeview.CustomLoadMoreView
import com.selrivel.common.ext.loadImage
import com.selrivel.common.ext.setDrawables
import com.selrivel.common.usermanger.login.UserContext
import com.selrivel.learn.R
import com.selrivel.learn.bean.ExperienceCourseBean
import com.selrivel.learn.bean.OpenCourseBean
import com.selrivel.learn.callback.LearnProjectCallback
import com.selrivel.learn.databinding.ActivityOpenAndExperienceCourseBinding
import com.selrivel.learn.viewmodel.LearningProjectViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClickUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Implements the popup's listener so that onClick receives tag selections and onDissmiss receives
 * close events.
 */
class OpenAndExperienceCourseActivity :
    LifecycleActivity<LearningProjectViewModel, ActivityOpenAndExperienceCourseBinding>(),
    ClassTopChoosePopup.OnClickListener {

    /**
     * 项目选择弹窗
     */
    private lateinit var classTopChoosePopup: ClassTopChoosePopup

    /**
     * 页面类型
     */
    private val type by lazy {
        // Must equal OPEN_COURSE or EXPERIENCE_COURSE for the title, adapter and empty text to be
        // set; a missing extra throws on first access because of the non-null assertion.
        intent.getStringExtra("type")!!
    }

    /**
     * 课程项目集合  json
     */
    private val courseProjectListJson by lazy {
        // A JSON array of FragmentType put in by newInstance; it is read once, on first access in
        // initData.
        intent.getStringExtra("course_project_list")!!
    }

    /**
     * 课程项目列表
     */
    private var fragmentTypeList: MutableList<FragmentType>? = null

    /**
     * 当前选择
     */
    private var chooseChildren: Children? = null

    /**
     * 当前选择的位置
     */
    private var chooseCoursePosition = 0

    /**
     * 列表页数
     */
    private var offset = 0

    /**
     * 列表每页数量
     */
    private val limit = 10

    /**
     * 公开课程adapter
     */
    private val openCourseAdapter by lazy {
        // Only the adapter matching type is attached and given load-more; both adapters share one
        // item layout, and item clicks for both are bound in setOnClickEvent.
        object : BaseQuickAdapter<OpenCourseBean, BaseViewHolder>(R.layout.open_and_experience_course_list_item),
            LoadMoreModule {
            override fun convert(holder: BaseViewHolder, item: OpenCourseBean) {
                holder.setText(R.id.open_and_experience_item_title, item.title)
                holder.setText(R.id.open_and_experience_item_class_time, "共" + item.lessonNum + "课时")
                // The shown sign-up count is studentNum plus 300, so a studentNum of "12" shows
                // 312; studentNum must parse as an integer.
                holder.setText(
                    R.id.open_and_experience_item_number,
                    (item.studentNum.toInt() + 300).toString() + "人已报名"
                )
            }
        }
    }

    /**
     * 体验课程adapter
     */
    private val experienceCourseAdapter by lazy {
        object :
            BaseQuickAdapter<ExperienceCourseBean, BaseViewHolder>(R.layout.open_and_experience_course_list_item),
            LoadMoreModule {
            override fun convert(holder: BaseViewHolder, item: ExperienceCourseBean) {
                // Experience items take their title from the course set and their lesson count
                // from taskNum, where open-course items use title and lessonNum.
                holder.setText(R.id.open_and_experience_item_title, item.courseSetTitle)
                holder.setText(R.id.open_and_experience_item_class_time, "共" + item.taskNum + "课时")
                holder.setText(
                    R.id.open_and_experience_item_number,
                    (item.studentNum.toInt() + 300).toString() + "人已报名"
                )
            }
        }
    }


    /**
     * 获取布局Id
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_open_and_experience_course
    }

    /**
     * 获取重新加载View
     */
    override fun getReloadView(): View {
        // The refresh container is the view the load service wraps, so the empty and reload states
        // replace the list area.
        return mBinding.openCourseContent
    }

    /**
     * 初始化
     */
    override fun initView() {
        super.initView()

        setHeadLayout()

        // A type matching neither constant leaves the title unset.
        when (type) {
            OPEN_COURSE -> mBinding.headerTitle.setMiddleText("公开课")
            EXPERIENCE_COURSE -> mBinding.headerTitle.setMiddleText("体验课")
        }

        // The dim target is picked once here: the load layout if it is visible at this moment,
        // otherwise the list container.
        classTopChoosePopup =
            ClassTopChoosePopup.create().isShowClose(false).setContext(this)
                .setWidth(LinearLayout.LayoutParams.MATCH_PARENT)
                .setHeight(LinearLayout.LayoutParams.WRAP_CONTENT)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .setDimView(if (loadService.loadLayout.visibility == View.VISIBLE) loadService.loadLayout else mBinding.openCourseContent)
                .apply() as ClassTopChoosePopup
        classTopChoosePopup.setOnClickListener(this)


        when (type) {
            OPEN_COURSE -> mBinding.openCourseRecyclerview.adapter = openCourseAdapter
            EXPERIENCE_COURSE -> mBinding.openCourseRecyclerview.adapter = experienceCourseAdapter
        }
        val manager = LinearLayoutManager(this).apply {
            orientation = RecyclerView.VERTICAL
        }
        mBinding.openCourseRecyclerview.layoutManager = manager

        initRefresh()

    }

    private fun initRefresh() {
        mBinding.openCourseContent.setColorSchemeResources(R.color.colorPrimaryDark)
        mBinding.openCourseContent.setOnRefreshListener {
            //下拉刷新逻辑
            onRefreshData()
        }
        // Load-more is enabled only on the adapter attached for this type, so the other adapter
        // never triggers onLoadMore.
        when (type) {
            EXPERIENCE_COURSE -> {
                experienceCourseAdapter.loadMoreModule.isEnableLoadMore = true
                experienceCourseAdapter.loadMoreModule.loadMoreView = CustomLoadMoreView()
                experienceCourseAdapter.loadMoreModule.setOnLoadMoreListener {
                    onLoadMore()
                }
            }
            OPEN_COURSE -> {
                openCourseAdapter.loadMoreModule.isEnableLoadMore = true
                openCourseAdapter.loadMoreModule.loadMoreView = CustomLoadMoreView()
                openCourseAdapter.loadMoreModule.setOnLoadMoreListener {
                    onLoadMore()
                }
            }
        }
    }

    /**
     * 加载更多
     */
    private fun onLoadMore() {
        // offset counts pages, not items; the request multiplies it by limit, so the third page
        // (offset 2) asks for items starting at 20.
        offset++
        //更新内容
        changeOpenAndExperienceCourseContent(offset)
    }


    /**
     * 下拉刷新数据
     */
    private fun onRefreshData() {
        // Resetting offset to 0 is what makes dataObserver clear the old rows when the first page
        // arrives.
        offset = 0
        //更新内容
        changeOpenAndExperienceCourseContent(offset)
    }


    /**
     * 初始化内容
     */
    override fun initData() {

        // courseProjectListJson is parsed as a JSON array of FragmentType, with Gson, which wrote it.
        val allProject = com.blankj.utilcode.util.GsonUtils.fromJson<List<FragmentType>>(
            courseProjectListJson, com.blankj.utilcode.util.GsonUtils.getListType(FragmentType::class.java))

        // Kept mutable because onClick rewrites the isChoose flags of its tags in place.
        fragmentTypeList = allProject.toMutableList()

        //获取当前项目
        chooseCoursePosition = UserContext.instance.getData("choose_course_project_position", 0) as Int

        //设置当前项目
        val chooseCourseNameList = ArrayList<String>()
        // If several tags report isChoose, the last one wins. The tag list must be non-empty,
        // because index 0 is read below.
        fragmentTypeList!![chooseCoursePosition].tag.forEach {
            if (it.isChoose) {
                chooseChildren = it
            }
            chooseCourseNameList.add(it.name)
        }

        // When no tag is marked chosen, the label falls back to the first tag's name, which
        // matches the fallback applied just below.
        mBinding.openCourseChooseProject.text = chooseChildren?.name ?: chooseCourseNameList[0]
        classTopChoosePopup.adapter.setList(chooseCourseNameList)

        if (chooseChildren == null) {
            chooseChildren = fragmentTypeList!![chooseCoursePosition].tag[0]
        }

        // An empty category, or one that parses to 0, means there is nothing to list, so the empty
        // page is shown instead of sending a request.
        if (chooseChildren?.courseCategory?.isEmpty() == true || chooseChildren?.courseCategory?.toInt() == 0) {
            showEmpty()
        } else {
            offset = 0
            changeOpenAndExperienceCourseContent(offset)
        }

    }

    /**
     * 请求更新体验和公开课课程数据
     */
    private fun changeOpenAndExperienceCourseContent(chooseOffset: Int) {
        val params: MutableMap<String, Int> = mutableMapOf<String, Int>().apply {
            // For example, chooseOffset 3 with limit 10 sends offset 30 and limit 10.
            this["offset"] = chooseOffset * limit
            this["limit"] = limit
            this["categoryId"] = chooseChildren!!.courseCategory.toInt()
        }
        // This string check applies the empty guard to refresh and load-more calls too, which do
        // not pass through the checks in initData and onClick.
        if (chooseChildren!!.courseCategory == "0") {
            showEmpty()
        } else {
            // type is passed along with the params; the results arrive through the observers
            // registered in dataObserver.
            mViewModel.getOpenAndExperienceCourseContent(params, type)
        }
    }

    /**
     * 设置点击事件
     */
    override fun setOnClickEvent() {

        mBinding.openCourseChooseProject.setOnClickListener {

            // The arrow points up while the popup is open, and onDissmiss sets it back to down.
            mBinding.openCourseChooseProject.setDrawables(R.drawable.ic_learn_project_choose_up, 4)

            classTopChoosePopup.showAsDropDown(mBinding.openCourseChooseProject, 0, 0)

            // If nothing is chosen yet, the first tag flagged isChoose is taken, or else the first
            // tag, and its index is highlighted in the popup.
            if (chooseChildren == null) {
                val children = fragmentTypeList!![chooseCoursePosition].tag.filter {
                    it.isChoose
                }
                if (children.isEmpty()) {
                    chooseChildren = fragmentTypeList!![chooseCoursePosition].tag[0]
                    classTopChoosePopup.adapter.selectPosition(0)
                } else {
                    chooseChildren = children[0]
                    classTopChoosePopup.adapter.selectPosition(
                        fragmentTypeList!![chooseCoursePosition].tag.indexOf(
                            chooseChildren
                        )
                    )
                }
            } else {
                // The highlight uses indexOf on the current project's tags, so chooseChildren must
                // be one of those tag objects.
                classTopChoosePopup.adapter.selectPosition(
                    fragmentTypeList!![chooseCoursePosition].tag.indexOf(
                        chooseChildren
                    )
                )
            }
        }

        openCourseAdapter.setOnItemClickListener { adapter, view, position ->

            val openCourseData = adapter.data[position] as OpenCourseBean

            // A user who is not logged in is sent to login instead of the detail page.
            if (UserContext.instance.isLogin) {
                OpenAndExperienceCourseDetailActivity.newInstance(openCourseData.id, type, openCourseData.largePicture)
            } else {
                UserContext.instance.login(this)
            }

        }

        experienceCourseAdapter.setOnItemClickListener { adapter, _, position ->

            val experienceCourseData = adapter.data[position] as ExperienceCourseBean

            if (UserContext.instance.isLogin) {
                // The detail page gets the id, the page type and a cover image; experience courses
                // take the image from courseSet.cover.large, and open courses take it from
                // largePicture.
                OpenAndExperienceCourseDetailActivity.newInstance(
                    experienceCourseData.id, type, experienceCourseData.courseSet.cover.large
                )
            } else {
                UserContext.instance.login(this)
            }

        }

    }

    /**
     * 数据监听
     */
    override fun dataObserver() {

        mViewModel.openCourseData.observe(this) {

            // An empty first page means there is nothing to show at all, so the refresh spinner
            // stops and the empty page replaces the list.
            if (offset == 0 && it.isEmpty()) {
                mBinding.openCourseContent.isRefreshing = false
                showEmpty()
                return@observe
            }

            // A first-page result clears rows left over from a previous category or refresh before
            // the new rows are added.
            if (offset == 0) {
                if (openCourseAdapter.data.isNotEmpty()) {
                    openCourseAdapter.data.clear()
                    openCourseAdapter.notifyDataSetChanged()
                }
            }

            // An empty later page marks the end of the list, so load-more stops firing.
            if (it.isEmpty()) {
                openCourseAdapter.loadMoreModule.loadMoreEnd()
                return@observe
            } else {
                // A result from a refresh replaces the list with setList, while an initial or
                // load-more result is appended; either way the load-more state goes back to
                // complete.
                if (mBinding.openCourseContent.isRefreshing) {
                    mBinding.openCourseContent.isRefreshing = false
                    openCourseAdapter.setList(it)
                    openCourseAdapter.loadMoreModule.loadMoreComplete()
                } else {
                    openCourseAdapter.addData(it)
                    openCourseAdapter.loadMoreModule.loadMoreComplete()
                }
            }
        }

        mViewModel.experienceCourseData.observe(this) {

            // Same flow as the open-course observer, applied to the experience adapter.
            if (offset == 0 && it.isEmpty()) {
                mBinding.openCourseContent.isRefreshing = false
                showEmpty()
                return@observe
            }

            if (offset == 0) {
                if (experienceCourseAdapter.data.isNotEmpty()) {
                    experienceCourseAdapter.data.clear()
                    experienceCourseAdapter.notifyDataSetChanged()
                }
            }

            if (it.isEmpty()) {
                experienceCourseAdapter.loadMoreModule.loadMoreEnd()
                return@observe
            } else {
                if (mBinding.openCourseContent.isRefreshing) {
                    mBinding.openCourseContent.isRefreshing = false
                    experienceCourseAdapter.setList(it)
                    experienceCourseAdapter.loadMoreModule.loadMoreComplete()
                } else {
                    experienceCourseAdapter.addData(it)
                    experienceCourseAdapter.loadMoreModule.loadMoreComplete()
                }
            }
        }

    }

    /**
     * 选择项目
     */
    override fun onClick(position: Int) {
        // Only the tapped tag keeps isChoose true, so the flags and chooseChildren agree the next
        // time the popup opens.
        fragmentTypeList!![chooseCoursePosition].tag.forEachIndexed { index, children ->
            children.isChoose = index == position
        }
        chooseChildren = fragmentTypeList!![chooseCoursePosition].tag[position]
        mBinding.openCourseChooseProject.text = chooseChildren?.name

        // Same empty-category guard as in initData; otherwise the list restarts from page zero.
        if (chooseChildren?.courseCategory?.isEmpty() == true || chooseChildren?.courseCategory?.toInt() == 0) {
            showEmpty()
        } else {
            offset = 0
            changeOpenAndExperienceCourseContent(offset)
        }
    }

    /**
     * 弹窗关闭
     */
    override fun onDissmiss() {
        mBinding.openCourseChooseProject.setDrawables(R.drawable.ic_learn_project_choose_down, 4)
    }

    /**
     * 展示空页面
     */
    override fun showEmpty() {

        // The callback's image and text are filled after it is shown, so findViewById finds them
        // in the callback view now inside the load layout.
        loadService.showCallback(LearnProjectCallback::class.java)

        val callbackImage = loadService.loadLayout.findViewById<ImageView>(R.id.callback_iv)
        callbackImage.loadImage(this@OpenAndExperienceCourseActivity, R.drawable.error_list_empty)
        when (type) {
            EXPERIENCE_COURSE -> loadService.loadLayout.findViewById<TextView>(R.id.callback_text).text =
                "暂无体验课课程"
            OPEN_COURSE -> loadService.loadLayout.findViewById<TextView>(R.id.callback_text).text =
                "暂无公开课课程"
        }

        // A tap on the empty view calls reLoad, debounced so that rapid repeated taps run it only
        // once.
        loadService.setCallBack(LearnProjectCallback::class.java) { _, view ->
            ClickUtils.applySingleDebouncing(view) {
                reLoad()
            }
        }

    }

    companion object {

        /**
         * 本页面类型：公开课
         */
        const val OPEN_COURSE = "OPEN_COURSE"

        /**
         * 本页面类型：体验课
         */
        const val EXPERIENCE_COURSE = "EXPERIENCE_COURSE"


        /**
         * 启动本界面
         */
        fun newInstance(type: String, course_project_list: String) {

            // The bundle keys must match the ones read by the lazy type and courseProjectListJson
            // properties.
            val bundle = Bundle()
            bundle.putString("type", type)
            bundle.putString("course_project_list", course_project_list)
            ActivityUtils.startActivity(bundle, OpenAndExperienceCourseActivity::class.java)
        }

    }

}
