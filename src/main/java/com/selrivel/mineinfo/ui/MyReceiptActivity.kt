/*
 * Shows a receipt screen for one order passed as JSON in the intent and asks the view model for
 * the invoice of the order whose number arrives as the "sn" extra. The invoice observer stores the
 * latest result in data and retitles or hides the action button. The click listener reads that
 * same data to choose between opening the issued invoice PDF and the apply-for-invoice screen.
 * Until the first result arrives, data is null and a click always leads to the apply screen.
 */
package com.selrivel.mineinfo.ui

import android.os.Bundle
import android.view.View

import com.selrivel.common.baseview.LifecycleActivity
import com.selrivel.mineinfo.R
import com.selrivel.mineinfo.bean.OrderInfoBeanItem
import com.selrivel.mineinfo.bean.OrderInvoiceBean
import com.selrivel.mineinfo.databinding.ActivityMyReceiptBinding
import com.selrivel.mineinfo.viewmodel.MineViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils

class MyReceiptActivity : LifecycleActivity<MineViewModel, ActivityMyReceiptBinding>() {

    /**
     * Latest invoice from orderInvoiceData; written only by the observer and read by the click
     * listener.
     */
    private var data: OrderInvoiceBean? = null

    /**
     * Parsed lazily from the "json" extra, so the intent is only read on first use, which here is
     * initData.
     */
    private val item by lazy { GsonUtils.fromJson(intent.getStringExtra("json"), OrderInfoBeanItem::class.java) }

    private val sn by lazy { intent.getStringExtra("sn") }

    override fun getLayoutId(): Int = R.layout.activity_my_receipt

    override fun getReloadView(): View = mBinding.root

    override fun dataObserver() {
        mViewModel.orderInvoiceData.observe(this) {
            data = it
            // 发票状态为 1 时可进入下载
            mBinding.orderItemOpen.text = if (it.status == 1) "发票进入下载" else "申请开票"
            // 已开票且 billType 为 0 时隐藏按钮
            mBinding.orderItemOpen.visibility =
                if (it.status == 1 && it.billType == 0) View.GONE else View.VISIBLE
        }
    }

    override fun initView() {
        super.initView()
        setHeadLayout()
        mBinding.headerTitle.setMiddleText("我的收据")
    }

    override fun initData() {
        mViewModel.getPayOrderInvoice(sn)
        mBinding.run {
            orderItemTitle.text = item.title
            orderItemDate.text =
                "下单时间：${TimeUtils.millis2String(item.created_time.toLong() * 1000L)}"
            orderItemMoneyValue.text = "￥${item.price_amount}"
        }
    }

    /**
     * 点击开发票的回调
     */
    override fun setOnClickEvent() {
        mBinding.orderItemOpen.setOnClickListener {
            // Status 1 opens the PDF screen with the first invoice URL. Any other status, or no
            // invoice yet, opens the apply screen keyed by sn.
            if (data != null && data!!.status == 1) { // 已开票
                val bundle = Bundle()
                bundle.putString("pdf_url", data?.url?.get(0))
                ActivityUtils.startActivity(bundle, PdfDetailActivity::class.java)
            } else {
                val bundle = Bundle()
                bundle.putString("orderId", sn)
                ActivityUtils.startActivity(bundle, ApplyInvoiceActivity::class.java)
            }
        }
    }
}
