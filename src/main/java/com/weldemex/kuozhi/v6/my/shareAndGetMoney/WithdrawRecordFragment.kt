/*
 * Shows a paged list of withdrawal records inside a pull-to-refresh layout, loading pages through
 * a fragment-scoped view model. initView builds the list and its header, initData subscribes to
 * the view model's result stream and requests the first page, and initListener wires refresh and
 * load-more to further requests. The page index count is shared state: every request derives
 * offset as count times limit, and handleWithdrawResult reads count to decide whether a result
 * replaces the list or appends to it.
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
import com.weldemex.kuozhi.v6.rebuild.Resource
import com.hyphenate.easeim.section.base.BaseInitFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.weldemex.kuozhi.R

class WithdrawRecordFragment : BaseInitFragment() {

    /**
     * Scoped to this fragment, so refresh, load-more and retry all talk to the same view model
     * instance.
     */
    private val shareAndGetViewModel: ShareAndGetViewModel by lazy {
        ViewModelProvider(this).get(ShareAndGetViewModel::class.java)
    }

    private var withdrawRecordAdapter: WithdrawRecordAdapter? = null
    /**
     * Zero-based page index; page 0 means a fresh load, higher values mean load-more pages.
     */
    private var count = 0

    /**
     * Page size; a result shorter than this is taken as the last page.
     */
    private val limit: Int = 20

    companion object {
        fun newInstance(): Fragment {
            val bundle = Bundle()

            val fragment = WithdrawRecordFragment()
            fragment.arguments = bundle

            return fragment
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.income_record_fragment
    }

    override fun initArgument() {
        super.initArgument()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.income_recycler).apply {
            val linearLayoutManager = LinearLayoutManager(context)
            linearLayoutManager.orientation = RecyclerView.VERTICAL

            layoutManager = linearLayoutManager
            addItemDecoration(
                DividerItemDecoration(
                    mContext,
                    DividerItemDecoration.VERTICAL
                )
            )

            withdrawRecordAdapter = WithdrawRecordAdapter(mutableListOf()).apply {
                // The header is added once here and is kept apart from the row data cleared on
                // each refresh.
                addHeaderView(getHeadView())
            }
            adapter = withdrawRecordAdapter
        }
    }

    private fun getHeadView(): View {
        // Reuses the income-detail header layout, relabelling its three columns for withdrawals.
        return LayoutInflater.from(mContext).inflate(R.layout.incoming_detail_head_layout, null)
            .apply {
                findViewById<TextView>(R.id.friend_account).text = "体现状态"
                findViewById<TextView>(R.id.invite_date).text = "提现日期"
                findViewById<TextView>(R.id.cumulative_income).text = "提现金额"
            }
    }


    override fun initViewModel() {
        super.initViewModel()
    }

    override fun initData() {
        super.initData()
        // Every response, whether from the initial load, refresh, load-more or retry, arrives
        // through this single observer.
        shareAndGetViewModel.withdrawRecordObserve().observe(this) {
            handleWithdrawResult(it)
        }

        // count is still 0 here, so the first request asks for offset 0 and 20 records.
        HashMap<String, String>().also {
            it["offset"] = "${count * limit}"
            it["limit"] = "$limit"

        }.let {
            shareAndGetViewModel.withdrawRecord(it)
        }
    }

    private fun handleWithdrawResult(resource: Resource<*>) {
        if (resource.code == 200) {
            // A short page ends paging: on page 0 load-more is turned off entirely, on later pages
            // it is marked as having no more data. A full first page, e.g. 20 of 20, switches
            // load-more back on after an earlier short load.
            if ((resource.data as WithdrawListBean).data.size < limit) {
                if (count == 0) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                        .setEnableLoadMore(false)
                } else {
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                        .setNoMoreData(true)
                }
            } else if (count == 0) {
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).apply {
                    setEnableLoadMore(true)
                    setNoMoreData(false)
                }
            }

            // Page 0 replaces the list: old rows are cleared before the new ones are appended
            // below, and an empty first page shows the empty view.
            if (count == 0) {
                withdrawRecordAdapter?.data?.clear()
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                    .finishRefresh()
                if ((resource.data as WithdrawListBean).data.isEmpty()) {
                    withdrawRecordAdapter?.setEmptyView(R.layout.share_recyclerview_empty)
                }
            } else {
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                    .finishLoadMore()
            }
            // Later pages append, e.g. count 2 adds the records fetched at offset 40.
            withdrawRecordAdapter?.addData((resource.data as WithdrawListBean).data)
        } else {
            // Stops whichever spinner matches the failed request, then shows an error view whose
            // text is the response message.
            val refreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            if (count == 0) {
                refreshLayout.finishRefresh()
            } else {
                refreshLayout.finishLoadMore()
                count--
            }
            withdrawRecordAdapter?.setEmptyView(getErrorView(resource.msg))
        }
    }

    /**
     * Builds an error view whose message text, when tapped, re-requests the page at the current
     * count.
     */
    private fun getErrorView(msg: String): View {
        return LayoutInflater.from(mContext).inflate(R.layout.net_error_recyclerview_layout, null)
            .apply {
                findViewById<TextView>(R.id.net_error_text).let {
                    it.text = msg
                    it.setOnClickListener {
                        HashMap<String, String>().also {
                            // Retry uses the current count. A failed load-more rolls count back,
                            // so the next load-more requests the same page again.
                            it["offset"] = "${count * limit}"
                            it["limit"] = "$limit"

                        }.let {
                            shareAndGetViewModel.withdrawRecord(it)
                        }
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
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setOnRefreshListener {
                // Refresh always restarts at page 0, so the result handler clears and replaces the
                // list.
                count = 0

                HashMap<String, String>().also {
                    it["offset"] = "${count * limit}"
                    it["limit"] = "$limit"

                }.let {
                    shareAndGetViewModel.withdrawRecord(it)
                }

            }
    }

    private fun initLoadMore() {
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setOnLoadMoreListener {
                // Incremented before building the request, e.g. going from 1 to 2 gives offset 40
                // with limit 20.
                count++


                HashMap<String, String>().also {
                    it["offset"] = "${count * limit}"
                    it["limit"] = "$limit"

                }.let {
                    shareAndGetViewModel.withdrawRecord(it)
                }
            }
    }


}
