/*
 * Shows a paged list of income records under a header row with the labels friend account, invite
 * date and cumulative income. The records come from a LiveData on the view model. The field count
 * holds the zero-based page index, and each request sends offset = count * limit. Pull-to-refresh
 * resets count and load-more increments it. A single observer then uses count to decide whether
 * the response replaces or extends the list and which refresh state to close. A failed load-more
 * decrements count to undo the increment.
 */
package com.weldemex.kuozhi.v6.my.shareAndGetMoney

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weldemex.kuozhi.R
import com.hyphenate.easeim.section.base.BaseInitFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * 收入记录
 * */
class IncomingRecordFragment : BaseInitFragment() {

    private val shareAndGetViewModel by lazy {
        ViewModelProvider(this).get(ShareAndGetViewModel::class.java)
    }

    override fun getLayoutId() = R.layout.income_record_fragment

    private var incomingRecordAdapter: IncomingRecordAdapter? = null

    /**
     * Zero-based page index; for example, count 2 with limit 20 requests offset 40.
     */
    private var count = 0
    private val limit = 20

    companion object {
        fun newInstance(): Fragment {
            val bundle = Bundle()
            val fragment = IncomingRecordFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initArgument() {
        super.initArgument()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.income_recycler).apply {
            layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            addItemDecoration(DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL))
            // The adapter starts empty, and the header is attached before the adapter is set on
            // the list.
            incomingRecordAdapter = IncomingRecordAdapter(arrayListOf())
            incomingRecordAdapter?.addHeaderView(getHeadView())
            adapter = incomingRecordAdapter
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).apply {

        }
    }

    private fun getHeadView(): View {
        return LayoutInflater.from(mContext).inflate(R.layout.incoming_detail_head_layout, null)
            .apply {
                findViewById<TextView>(R.id.friend_account).text = "好友账号"
                findViewById<TextView>(R.id.invite_date).text = "邀请日期"
                findViewById<TextView>(R.id.cumulative_income).text = "累计收益"
            }
    }

    override fun initData() {
        super.initData()
        // The observer is registered before the first request, so the first page and every later
        // page pass through this branch.
        shareAndGetViewModel.incomingRecordObserve().observe(this) {
            if (it.code == 200) {
                val bean = it.data as IncomingListBean
                // A page shorter than limit means there is nothing more to load. On the first page
                // load-more is switched off; on later pages the footer shows no more data. For
                // example, 7 items on page 0 disables load-more.
                if (bean.data.size < limit) {
                    if (count == 0) {
                        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                            .setEnableLoadMore(false)
                    } else {
                        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                            .setNoMoreData(true)
                    }
                }
                if (count == 0) {
                    // Clearing on the first page makes a refresh replace the old items instead of
                    // appending to them.
                    incomingRecordAdapter?.data?.clear()
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                        .finishRefresh()
                    // The empty view is only set when the first page itself is empty.
                    if (bean.data.isEmpty()) {
                        incomingRecordAdapter?.setEmptyView(R.layout.share_recyclerview_empty)
                    }
                } else {
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                        .finishLoadMore()
                }
                incomingRecordAdapter?.addData(bean.data)
            } else {
                val refreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                if (count == 0) {
                    refreshLayout.finishRefresh(false)
                } else {
                    // Undoes the increment made in the load-more listener, so count again points
                    // at the last page that loaded.
                    count--
                    refreshLayout.finishLoadMore(false)
                }
                // On any failure the empty view becomes an error view whose text retries the
                // request.
                incomingRecordAdapter?.setEmptyView(getErrorView(it.msg))
            }
        }

        val params = HashMap<String, String>()
        // On first load count is 0, so this requests offset 0 with the page size limit.
        params["offset"] = ((count * limit).toString())
        params["limit"] = limit.toString()
        shareAndGetViewModel.incomingRecord(params)
    }

    private fun getErrorView(msg: String?): View {
        return LayoutInflater.from(mContext).inflate(R.layout.net_error_recyclerview_layout, null)
            .apply {
                findViewById<TextView>(R.id.net_error_text).apply {
                    text = msg
                    setOnClickListener {
                        val params = HashMap<String, String>()
                        // The retry reuses the current count.
                        params["offset"] = ((count * limit).toString())
                        params["limit"] = limit.toString()
                        shareAndGetViewModel.incomingRecord(params)
                    }
                }
            }
    }

    override fun initListener() {
        super.initListener()
        initRefreshLayout()
        initLoadMore()
    }

    private fun initRefreshLayout() {
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            // Resetting count and the load-more flags re-enables paging that an earlier short page
            // may have turned off.
            count = 0
            it.setEnableLoadMore(true)
            it.setNoMoreData(false)
            val params = HashMap<String, String>()
            params["offset"] = ((count * limit).toString())
            params["limit"] = limit.toString()
            shareAndGetViewModel.incomingRecord(params)
        }
    }

    private fun initLoadMore() {
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener {
            // count is incremented before the offset is built, so the request targets the next
            // page.
            count++
            val params = HashMap<String, String>()
            params["offset"] = ((count * limit).toString())
            params["limit"] = limit.toString()
            shareAndGetViewModel.incomingRecord(params)
        }
    }

}
