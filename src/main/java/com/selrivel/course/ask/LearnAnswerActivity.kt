/*
 * Shows a course's questions as a paged list with pull-to-refresh and load-more. initData and
 * onRefresh reset the page to 0 and request it, and onLoadMore requests the next page. Each page
 * comes back through the view model's questionListData, and dataObserver chooses to show the empty
 * state, end paging, replace the list or append to it. A LiveDataBus event forces a refresh.
 * Tapping the header's right view opens the ask screen, and tapping a row opens its detail screen.
 */
package com.selrivel.course.ask

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selrivel.common.baseview.LifecycleActivity
import com.selrivel.common.customizeview.CustomLoadMoreView
import com.selrivel.common.ext.loadImage
import com.selrivel.common.support.LiveDataBus
import com.selrivel.course.ClassProjectViewModel
import com.selrivel.course.R
import com.selrivel.course.databinding.ActivityCourseAnwser2Binding
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClickUtils
import com.chad.library.adapter.base.listener.OnLoadMoreListener

class LearnAnswerActivity : LifecycleActivity<ClassProjectViewModel, ActivityCourseAnwser2Binding>(),
    SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    companion object{
        /**
         * Puts courseId into the extras, where the lazy courseId property reads it back.
         */
        fun newInstance(courseId:String ){
            val bundle = Bundle()
            bundle.putString("courseId",courseId)
            ActivityUtils.startActivity(bundle,LearnAnswerActivity::class.java)
        }
    }
    /**
     * Holds a page index, not an item offset. Requests send offset * limit, so page 2 with limit
     * 10 asks from item 20.
     */
    private var offset = 0
    private val courseId: String? by lazy {
        intent.getStringExtra("courseId")
    }
    private val limit = 10
    private val courseAnswerAdapter: CourseAnswerAdapter by lazy {
        CourseAnswerAdapter(R.layout.course_answer_item)
    }
    override fun getReloadView(): View {
        return mBinding.root
    }

    override fun initView() {
        super.initView()
        setHeadLayout()
        mBinding.courseAnswerList.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        mBinding.courseAnswerList.adapter=courseAnswerAdapter
        initRefresh()

    }

    private fun initRefresh() {
        mBinding.refresh.setColorSchemeResources(R.color.colorPrimaryDark)
        mBinding.refresh.setOnRefreshListener(this)
    }


    override fun dataObserver() {
        mViewModel.questionListData.observe(this@LearnAnswerActivity) {
            when{
                // An empty first page stops the spinner and shows the empty callback.
                offset == 0 && it.isEmpty() -> {
                    mBinding.refresh.isRefreshing=false
                    showEmpty()
                }
                // An empty later page means there is no more data. The false argument keeps the
                // end footer visible instead of hiding it.
                it.isEmpty() ->  courseAnswerAdapter.loadMoreModule.loadMoreEnd(false)
                // If the spinner is still on, this page answers a refresh, so it replaces the rows
                // instead of appending.
                mBinding.refresh.isRefreshing -> {
                    mBinding.refresh.isRefreshing=false
                    courseAnswerAdapter.setList(it)
                    courseAnswerAdapter.loadMoreModule.loadMoreComplete()
                }
                else -> {
                    // Otherwise the page came from onLoadMore and is appended below the current
                    // rows.
                    courseAnswerAdapter.addData(it)
                    courseAnswerAdapter.loadMoreModule.loadMoreComplete()

                }

            }

        }
        // Any Boolean posted under this key reloads from the first page. The value itself is
        // ignored.
        LiveDataBus.get().with("LearnAskAnswerActivity_course", Boolean::class.java)
            .observe(this@LearnAnswerActivity){
            onRefresh()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_course_anwser2

    override fun initData() {
        offset = 0
        courseAnswerAdapter.loadMoreModule.isEnableLoadMore=true
        courseAnswerAdapter.loadMoreModule.loadMoreView= CustomLoadMoreView()
        courseAnswerAdapter.loadMoreModule.setOnLoadMoreListener(this)
        val map = mutableMapOf<String, Int>()
        // offset was just reset, so this always requests items from 0.
        map["offset"] = (offset * limit)
        map["limit"] = limit
        mViewModel.getQuestionList(courseId,map)

    }

    override fun setOnClickEvent() {
        mBinding.headerTitle.getRightView().setOnClickListener {
            // The !! throws if the activity was started without a courseId extra.
            LearnAskAnswerActivity.newInstance(courseId!!)
        }
        courseAnswerAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.data[position] as AskQuestionBean
            // A null file list is passed on as an empty ArrayList.
            LearnAskAnswerDetailActivity.newInstance(bean.content, ArrayList(bean.file ?: emptyList()), courseId, bean.id)
        }
    }

    override fun onRefresh() {
        offset = 0
        val map = mutableMapOf<String, Int>()
        map["offset"] = (offset * limit)
        map["limit"] = limit
        mViewModel.getQuestionList(courseId,map)
        // The rows are cleared at once, and the first page arrives later through dataObserver.
        courseAnswerAdapter.setList(null)
        courseAnswerAdapter.loadMoreModule.isEnableLoadMore=true
        courseAnswerAdapter.loadMoreModule.loadMoreView= CustomLoadMoreView()
        // Load-more is enabled and its listener attached here on every refresh, as in initData.
        courseAnswerAdapter.loadMoreModule.setOnLoadMoreListener(this)
    }

    override fun onLoadMore() {
        // Advances the page before requesting it, so the first load-more with limit 10 asks for
        // offset 10.
        offset++
        val map = mutableMapOf<String, Int>()
        map["offset"] = (offset * limit)
        map["limit"] = limit
        mViewModel.getQuestionList(courseId,map)

    }
    override fun showEmpty(){
        // The empty view replaces the list only when no rows are shown, so rows already loaded
        // stay visible.
        if (courseAnswerAdapter.data.isEmpty()){
            loadService.showCallback(CourseProjectCallback::class.java)
            findViewById<ImageView>(R.id.callback_iv).loadImage(
                this@LearnAnswerActivity,
                R.mipmap.error_list_empty)
            findViewById<TextView>(R.id.callback_text).text="暂无提问"
            // Tapping the empty view calls reLoad, debounced so that rapid repeat taps fire once.
            loadService.setCallBack(CourseProjectCallback::class.java){_,view->
                ClickUtils.applySingleDebouncing(view) {
                    reLoad()
                }
            }
        }

    }

}
