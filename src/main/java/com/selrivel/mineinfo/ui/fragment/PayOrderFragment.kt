/*
 * Shows one tab of the user's orders, either paid or still awaiting payment, in a paged
 * RecyclerView with swipe-to-refresh and load-more. The isPayed argument set by newInstance picks
 * which adapter is installed and which status value is sent. Every request passes status, offset
 * and limit to MineViewModel.getPayOrderList. initData asks for the current page, a swipe resets
 * the page counter to zero, and load-more bumps it before asking. All three feed payOrderListData,
 * whose single observer clears, replaces or appends adapter rows depending on the page counter and
 * the refresh spinner, and paid-order buttons open detail, receipt or agreement screens with the
 * order passed as JSON.
 */
package com.selrivel.mineinfo.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrivel.common.baseview.LifecycleFragment
import com.selrivel.common.customizeview.CustomLoadMoreView
import com.selrivel.common.ext.loadImage
import com.selrivel.mineinfo.R
import com.selrivel.mineinfo.callback.MineProjectCallback
import com.selrivel.mineinfo.databinding.PayOrderLayoutBinding
import com.selrivel.mineinfo.ui.MyAgreementActivity
import com.selrivel.mineinfo.ui.MyReceiptActivity
import com.selrivel.mineinfo.ui.OrderDetailActivity
import com.selrivel.mineinfo.viewmodel.MineViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.GsonUtils

class PayOrderFragment :
    LifecycleFragment<MineViewModel, PayOrderLayoutBinding>() {
    /**
     * Zero-based page index, not an item count; each request sends offset * limit, so page 2 with
     * limit 10 asks for items starting at 20.
     */
    private var offset: Int = 0
    private val limit = 10
    /**
     * Read once from the arguments on first use; a fragment created without the "isPayed" key
     * falls back to false and shows the awaiting-payment list.
     */
    private val isPayed: Boolean by lazy {
        arguments?.getBoolean("isPayed") ?: false
    }

    /**
     * Only the adapter matching isPayed is installed in the RecyclerView; the refresh listener,
     * click setup and observer each choose between the two with the same flag.
     */
    private val payedOrderAdapter by lazy {
        PayedOrderAdapter(R.layout.order_payed_item)
    }

    private val payingOrderAdapter by lazy {
        PayingOrderAdapter(R.layout.order_paying_item)
    }

    override fun getReloadView(): View {
        return mBinding.root
    }

    override fun getLayoutId(): Int {
        return R.layout.pay_order_layout
    }

    override fun initView() {
        super.initView()
        mBinding.payOrderRv.layoutManager = LinearLayoutManager(requireContext()).also {
            it.orientation = RecyclerView.VERTICAL
        }
        if (isPayed) {
            mBinding.payOrderRv.adapter = payedOrderAdapter.apply {
                loadMoreModule.isEnableLoadMore = true
                loadMoreModule.loadMoreView = CustomLoadMoreView()
                loadMoreModule.setOnLoadMoreListener { onLoadMore() }
            }
        } else {
            mBinding.payOrderRv.adapter = payingOrderAdapter.apply {
                loadMoreModule.isEnableLoadMore = true
                loadMoreModule.loadMoreView = CustomLoadMoreView()
                loadMoreModule.setOnLoadMoreListener { onLoadMore() }
            }
        }
        initRefresh()
    }

    private fun onLoadMore() {
        // The counter is bumped before the request, so the first load-more after page 0 asks for
        // offset 10 (1 * 10).
        offset++
        if (isPayed) {
            mViewModel.getPayOrderList(
                hashMapOf(
                    Pair("status", ORDER_CLOSE),
                    Pair("offset", (offset * limit).toString()),
                    Pair("limit", limit.toString())
                )
            )
        } else {
            mViewModel.getPayOrderList(
                hashMapOf(
                    Pair("status", ORDER_OPEN),
                    Pair("offset", (offset * limit).toString()),
                    Pair("limit", limit.toString())
                )
            )
        }
    }

    private fun initRefresh() {
        mBinding.refresh.setColorSchemeResources(R.color.colorPrimaryDark)
        mBinding.refresh.setOnRefreshListener {
            (if (isPayed) payedOrderAdapter.loadMoreModule else payingOrderAdapter.loadMoreModule).isEnableLoadMore = true
            onRefreshData()
        }
    }

    private fun onRefreshData() {
        // Resetting to zero makes the observer clear the adapter and treat the reply as a first
        // page.
        offset = 0
        if (isPayed) {
            mViewModel.getPayOrderList(
                hashMapOf(
                    Pair("status", ORDER_CLOSE),
                    Pair("offset", (offset * limit).toString()),
                    Pair("limit", limit.toString())
                )
            )
        } else {
            mViewModel.getPayOrderList(
                hashMapOf(
                    Pair("status", ORDER_OPEN),
                    Pair("offset", (offset * limit).toString()),
                    Pair("limit", limit.toString())
                )
            )
        }
    }

    /**
     * Uses the current offset rather than forcing zero; on a fresh fragment that is 0, giving
     * offset "0" and limit "10".
     */
    override fun initData() {
        if (isPayed) {
            mViewModel.getPayOrderList(
                hashMapOf(
                    Pair("status", ORDER_CLOSE),
                    Pair("offset", (offset * limit).toString()),
                    Pair("limit", limit.toString())
                )
            )
        } else {
            mViewModel.getPayOrderList(
                hashMapOf(
                    Pair("status", ORDER_OPEN),
                    Pair("offset", (offset * limit).toString()),
                    Pair("limit", limit.toString())
                )
            )
        }
    }


    override fun setOnClickEvent() {
        if (isPayed) {
            // Child ids must be registered with the adapter before their clicks reach the listener
            // below.
            payedOrderAdapter.addChildClickViewIds(
                R.id.order_item_detail,
                R.id.order_item_receipt,
                R.id.order_item_agreement,
            )
            payedOrderAdapter.setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.order_item_detail -> {
                        // The whole order is serialized with Gson and passed under "json"; the
                        // receipt and agreement screens also get the order's sn separately.
                        ActivityUtils.startActivity(
                            Bundle().apply {
                                putString(
                                    "json",
                                    GsonUtils.toJson(payedOrderAdapter.data[position])
                                )
                            },
                            OrderDetailActivity::class.java
                        )
                    }
                    R.id.order_item_receipt -> {
                        ActivityUtils.startActivity(
                            Bundle().apply {
                                putString("sn", payedOrderAdapter.data[position].sn)
                                putString(
                                    "json",
                                    GsonUtils.toJson(payedOrderAdapter.data[position])
                                )
                            }, MyReceiptActivity::class.java
                        )
                    }
                    R.id.order_item_agreement -> {
                        ActivityUtils.startActivity(
                            Bundle().apply {
                                putString("sn", payedOrderAdapter.data[position].sn)
                                putString(
                                    "json",
                                    GsonUtils.toJson(payedOrderAdapter.data[position])
                                )
                            }, MyAgreementActivity::class.java
                        )
                    }
                }
            }
        } else {
            payingOrderAdapter.addChildClickViewIds(
                R.id.order_paying_item_btn
            )
            payingOrderAdapter.setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.order_paying_item_btn -> {

                    }
                }
            }
        }

    }

    override fun dataObserver() {
        mViewModel.payOrderListData.observe(
            this,
            {
                // An empty first page means no orders at all: the spinner stops and the
                // empty-state layout replaces the list, leaving both adapters untouched.
                if (offset == 0) {
                    if (it.data?.isEmpty() == true) {
                        mBinding.refresh.isRefreshing = false
                        showEmpty()
                        return@observe
                    }
                }

                if (isPayed) {
                    if (offset == 0) {
                        // A first-page reply discards rows from the previous round, so after a
                        // refresh data.size is 0 when the checks below run.
                        if (payedOrderAdapter.data.isNotEmpty()) {
                            payedOrderAdapter.data.clear()
                            payedOrderAdapter.notifyDataSetChanged()
                        }
                    }
                    // An empty later page marks the end of the list without adding rows.
                    if (it.data?.isEmpty() == true) {
                        payedOrderAdapter.loadMoreModule.loadMoreEnd()
                        return@observe
                    }
                    // Compares the server total with rows already held, before the new ones are
                    // added: with total 25 and 20 rows held, a 5-row page is appended; the next
                    // reply then finds 25 <= 25, ends paging and is not appended.
                    if (it.paging.total <= payedOrderAdapter.data.size) {
                        payedOrderAdapter.loadMoreModule.loadMoreEnd()
                        return@observe
                    }
                    // A reply that arrives during a swipe refresh replaces the list and stops the
                    // spinner; an initial-load or load-more reply falls through and appends
                    // instead.
                    if (mBinding.refresh.isRefreshing) {
                        mBinding.refresh.isRefreshing = false
                        payedOrderAdapter.setList(it.data)
                        payedOrderAdapter.loadMoreModule.loadMoreComplete()
                        return@observe
                    }
                    it.data?.let { it1 -> payedOrderAdapter.addData((it1)) }
                    payedOrderAdapter.loadMoreModule.loadMoreComplete()
                } else {
                    // Same sequence as the paid branch, applied to the awaiting-payment adapter.
                    if (offset == 0) {
                        if (payingOrderAdapter.data.isNotEmpty()) {
                            payingOrderAdapter.data.clear()
                            payingOrderAdapter.notifyDataSetChanged()
                        }
                    }
                    if (it.data?.isEmpty() == true) {
                        payingOrderAdapter.loadMoreModule.loadMoreEnd()
                        return@observe
                    }
                    if (it.paging.total <= payingOrderAdapter.data.size) {
                        payingOrderAdapter.loadMoreModule.loadMoreEnd()
                        return@observe
                    }
                    if (mBinding.refresh.isRefreshing) {
                        mBinding.refresh.isRefreshing = false
                        payingOrderAdapter.setList(it.data)
                        payingOrderAdapter.loadMoreModule.loadMoreComplete()
                        return@observe
                    }
                    it.data?.let { it1 -> payingOrderAdapter.addData((it1)) }
                    payingOrderAdapter.loadMoreModule.loadMoreComplete()
                }
            }

        )
    }

    /**
     * Swaps in the MineProjectCallback layout, fills its image and text, and wires a tap on it to
     * reLoad, debounced so quick repeated taps trigger one reload.
     */
    override fun showEmpty() {
        loadService.showCallback(MineProjectCallback::class.java)
        loadService.loadLayout
            .findViewById<ImageView>(R.id.callback_iv)
            .loadImage(requireContext(), R.drawable.error_list_empty)
        loadService.loadLayout
            .findViewById<TextView>(R.id.callback_text)
            .text = "暂无订单"
        loadService
            .setCallBack(
                MineProjectCallback::class.java
            ) { _, view ->
                ClickUtils.applySingleDebouncing(view) {
                    this.reLoad()
                }
            }
    }

    companion object {
        /**
         * Status values sent to the server: ORDER_CLOSE for the paid tab, ORDER_OPEN for orders
         * still awaiting payment.
         */
        const val ORDER_CLOSE = "success"
        const val ORDER_OPEN = "paying"
        /**
         * Stores the flag under the same "isPayed" key that the lazy isPayed property reads back.
         */
        fun newInstance(isPayed: Boolean): PayOrderFragment {
            val args = Bundle()
            args.putBoolean("isPayed", isPayed)
            val fragment = PayOrderFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
