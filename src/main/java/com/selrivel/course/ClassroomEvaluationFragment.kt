/*
 * Shows a classroom's comments as a paged list with pull-to-refresh. initData and the refresh
 * gesture reset the page to 0 and request the first page. Reaching the end of the list advances
 * the page and requests the next one, all through mViewModel.getCourseCommitInfo. Replies arrive
 * through commitBeanListData, whose observer reads the shared offset and the refresh state. From
 * these it chooses to show the empty view, end load-more, replace the list or append to it.
 */
package com.selrivel.course

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.selrivel.common.baseview.LifecycleFragment
import com.selrivel.common.customizeview.CustomLoadMoreView
import com.selrivel.common.ext.loadImage
import com.selrivel.course.databinding.CourseEvaluationFragmentBinding
import com.blankj.utilcode.util.ClickUtils

class ClassroomEvaluationFragment : LifecycleFragment<ClassProjectViewModel, CourseEvaluationFragmentBinding>() {

    companion object {

        fun newInstance(classroomId: Int): ClassroomEvaluationFragment {
            val bundle = Bundle().apply {
                putInt("classroomId", classroomId)
            }
            return ClassroomEvaluationFragment().apply {
                arguments = bundle
            }
        }
    }

    // Current page index; the request offset is offset * limit
    private var offset: Int = 0

    private val limit: Int = 10

    /**
     * Null when the fragment has no arguments, and then no request is sent; arguments that lack
     * the key give -1, which is passed to the view model as is.
     */
    private val classroomId: Int? by lazy {
        arguments?.getInt("classroomId", -1)
    }

    private val courseEvaluationAdapter: CourseEvaluationAdapter by lazy {
        CourseEvaluationAdapter(R.layout.comment_list_item)
    }

    override fun getLayoutId(): Int = R.layout.course_evaluation_fragment

    override fun getReloadView(): View = mBinding.refresh

    override fun initView() {
        super.initView()
        initRefresh()
        mBinding.courseEvaluationRv.layoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        mBinding.courseEvaluationRv.adapter = courseEvaluationAdapter
    }

    private fun initRefresh() {
        mBinding.refresh.setColorSchemeResources(R.color.colorPrimaryDark)
        mBinding.refresh.setOnRefreshListener { onRefreshData() }
        // The adapter has a loadMoreModule only because CourseEvaluationAdapter implements
        // LoadMoreModule.
        courseEvaluationAdapter.loadMoreModule.isEnableLoadMore = true
        courseEvaluationAdapter.loadMoreModule.loadMoreView = CustomLoadMoreView()
        courseEvaluationAdapter.loadMoreModule.setOnLoadMoreListener { onLoadMore() }
    }

    private fun onLoadMore() {
        // The page is advanced before the request is built, so after two load-more calls the page
        // is 2 and the request asks for offset 20, limit 10.
        offset += 1
        val params = linkedMapOf<String, Int>()
        params["offset"] = offset * limit
        params["limit"] = limit
        classroomId?.let {
            mViewModel.getCourseCommitInfo(it, params)
        }
    }

    private fun onRefreshData() {
        // Resetting to 0 makes the observer treat an empty reply as "no comments at all" rather
        // than as the end of paging.
        offset = 0
        val params = linkedMapOf<String, Int>()
        params["offset"] = offset * limit
        params["limit"] = limit
        classroomId?.let {
            mViewModel.getCourseCommitInfo(it, params)
        }
    }

    override fun initData() {
        offset = 0
        val params = linkedMapOf<String, Int>()
        params["offset"] = offset * limit
        params["limit"] = limit
        classroomId?.let {
            mViewModel.getCourseCommitInfo(it, params)
        }
    }

    override fun dataObserver() {
        mViewModel.commitBeanListData.observe(this) { data ->
            val binding = mBinding
            // An empty first page, from initData or a refresh, means there are no comments, so the
            // spinner stops and the empty view replaces the list.
            if (offset == 0 && data.isEmpty()) {
                binding.refresh.isRefreshing = false
                showEmpty()
                return@observe
            }

            // An empty later page means paging has run out, so load-more is told there is nothing
            // more to fetch.
            if (data.isEmpty()) {
                courseEvaluationAdapter.loadMoreModule.loadMoreEnd()
                return@observe
            }

            // A refresh replaces the whole list with the first page. The first load from initData
            // is not a refresh, so it falls through and appends to the still-empty adapter.
            if (binding.refresh.isRefreshing) {
                binding.refresh.isRefreshing = false
                courseEvaluationAdapter.setList(data)
                courseEvaluationAdapter.loadMoreModule.loadMoreComplete()
                return@observe
            }

            courseEvaluationAdapter.addData(data)
            courseEvaluationAdapter.loadMoreModule.loadMoreComplete()
        }
    }

    override fun showEmpty() {
        // Swaps the list for the ClassProjectCallback layout and fills its image and text for the
        // no-comment case. A tap on that layout calls reLoad, debounced so that rapid taps trigger
        // it only once.
        loadService.showCallback(ClassProjectCallback::class.java)
        loadService.loadLayout.findViewById<ImageView>(R.id.callback_iv).loadImage(requireContext(), R.drawable.error_list_empty)
        loadService.loadLayout.findViewById<TextView>(R.id.callback_text).setText("暂无评论")
        loadService.setCallBack(ClassProjectCallback::class.java) { _, view ->
            ClickUtils.applySingleDebouncing(view) { reLoad() }
        }
    }

    override fun setOnClickEvent() {

    }
}
