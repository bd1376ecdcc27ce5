/*
 * Shows a paged list of notices or articles, chosen by the type argument, with pull-to-refresh,
 * load-more and a detail overlay. The first load, refresh and load-more each call getNoticeNews
 * with an item offset derived from the shared page counter. A single observer on
 * noticeNewsListData then shows the empty state, replaces rows, appends rows or ends paging. The
 * observer reads offset to tell a first page from a later one, so offset must be set before each
 * request.
 */
package com.selrivel.mineinfo.ui.fragment

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.selrivel.common.baseview.LifecycleFragment
import com.selrivel.common.customizeview.CustomLoadMoreView
import com.selrivel.common.ext.singleClick
import com.selrivel.common.ext.toHtml
import com.selrivel.mineinfo.R
import com.selrivel.mineinfo.databinding.FragmentNoticeNewsBinding
import com.selrivel.mineinfo.viewmodel.NoticeViewModel

/**
 * @description : 通知&新闻
 */
class NoticeNewsFragment : LifecycleFragment<NoticeViewModel, FragmentNoticeNewsBinding>() {

    companion object {
        fun newInstance(type: Int): NoticeNewsFragment {
            val args = Bundle()
            val helpListFragment = NoticeNewsFragment()
            args.putInt("type", type)
            helpListFragment.arguments = args
            return helpListFragment
        }
    }

    // 每页请求10个数据
    private var offset = 0
    /**
     * offset counts pages, not items: requests send offset * limit, so page 2 asks for offset "20"
     * with limit "10".
     */
    private val limit = 10

    private val type: Int by lazy {
        // Falls back to 1 only when arguments is null; a Bundle without "type" yields 0 from
        // getInt, which selects articles.
        arguments?.getInt("type") ?: 1
    }

    private val mAdapter by lazy {
        NoticeNewsAdapter(R.layout.item_notice_news)
    }

    override fun getReloadView(): View = mBinding.root

    override fun getLayoutId(): Int = R.layout.fragment_notice_news

    override fun initView() {
        super.initView()
        // Lets the detail text scroll when its HTML is longer than the view.
        mBinding.tvDetail.movementMethod = ScrollingMovementMethod.getInstance()
        mBinding.rv.layoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        // 初始化加载更多模块
        mAdapter.loadMoreModule.run {
            isEnableLoadMore = true
            loadMoreView = CustomLoadMoreView()
            // 加载更多监听
            setOnLoadMoreListener {
                onLoadMore()
            }
        }
        mBinding.rv.adapter = mAdapter

        initRefresh()
    }

    /**
     * 加载更多
     */
    private fun onLoadMore() {
        // Advances the page before requesting, e.g. from 0 to 1, which sends offset "10".
        offset++
        if (type == 1) {
            mViewModel.getNoticeNews("api/notice", hashMapOf("offset" to (offset * limit).toString(), "limit" to limit.toString()))
        } else {
            mViewModel.getNoticeNews("api/article", hashMapOf("offset" to (offset * limit).toString(), "limit" to limit.toString()))
        }
    }

    /**
     * 初始化下拉刷新
     */
    private fun initRefresh() {
        mBinding.refresh.run {
            setColorSchemeResources(R.color.colorPrimaryDark)
            setOnRefreshListener {
                // Re-enables load-more before reloading, so paging can resume after an earlier
                // loadMoreEnd.
                mAdapter.loadMoreModule.isEnableLoadMore = true
                onRefreshData()
            }
        }
    }

    /**
     * 下拉刷新
     */
    private fun onRefreshData() {
        // Resetting to page 0 makes the observer clear the current rows when the reply arrives.
        offset = 0
        if (type == 1) {
            mViewModel.getNoticeNews("api/notice", hashMapOf("offset" to (offset * limit).toString(), "limit" to limit.toString()))
        } else {
            mViewModel.getNoticeNews("api/article", hashMapOf("offset" to (offset * limit).toString(), "limit" to limit.toString()))
        }
    }

    override fun initData() {
        // offset is still 0 here, so the observer treats this reply as a first page.
        if (type == 1) {
            mViewModel.getNoticeNews("api/notice", hashMapOf("offset" to (offset * limit).toString(), "limit" to limit.toString()))
        } else {
            mViewModel.getNoticeNews("api/article", hashMapOf("offset" to (offset * limit).toString(), "limit" to limit.toString()))
        }
    }

    override fun setOnClickEvent() {
        // Tapping the overlay background or the close button hides the overlay and empties
        // tvDetail.
        mBinding.llTvBg.singleClick {
            mBinding.llTvBg.visibility = View.GONE
            mBinding.tvDetail.text = ""
        }
        mBinding.ivClose.singleClick {
            mBinding.llTvBg.visibility = View.GONE
            mBinding.tvDetail.text = ""
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            mBinding.llTvBg.visibility = View.VISIBLE
            // Notices render their content field and articles their body; a null field renders as
            // an empty string.
            if (type == 1) {
                mBinding.tvDetail.toHtml(requireContext(), mAdapter.getItem(position).content ?: "",false)
            } else {
                mBinding.tvDetail.toHtml(requireContext(), mAdapter.getItem(position).body ?: "",false)
            }
        }
    }

    override fun dataObserver() {
        mViewModel.noticeNewsListData.observe(this) { data ->
            if (offset == 0 && data.data?.isEmpty() == true) {
                // 无数据
                mBinding.refresh.isRefreshing = false
                // An empty first page stops the spinner and shows the empty state instead of the
                // list.
                showEmpty()
                return@observe
            }
            if (offset == 0 && mAdapter.data.isNotEmpty()) {
                mAdapter.data.clear()
                mAdapter.notifyDataSetChanged()
            }
            if (data.data?.isEmpty() == true) {
                mAdapter.loadMoreModule.loadMoreEnd()
                return@observe
            }
            // Compared with the rows already shown, before this reply is added; after a first-page
            // clear the size is 0, and with total 20 and 20 rows present paging ends.
            if (data.paging.total <= mAdapter.data.size) {
                mAdapter.loadMoreModule.loadMoreEnd()
                return@observe
            }
            // A pull-to-refresh reply replaces the list with setList; other replies are appended
            // below.
            if (mBinding.refresh.isRefreshing) {
                mBinding.refresh.isRefreshing = false
                mAdapter.setList(data.data)
                mAdapter.loadMoreModule.loadMoreComplete()
                return@observe
            }
            data.data?.let {
                mAdapter.addData(it)
            }
            mAdapter.loadMoreModule.loadMoreComplete()
        }
    }
}
