/*
 * Shows the details of one order, parsed from the "json" intent extra, as a column of labelled
 * value rows. Status, amounts and timestamps are converted into display text. The is_oa flag
 * decides whether the price row is shown and how the time row is titled. If parsing yields null, a
 * toast is shown and no row is filled.
 */
package com.selrivel.mineinfo.ui

import android.view.View

import com.selrivel.common.baseview.LifecycleActivity
import com.selrivel.mineinfo.R
import com.selrivel.mineinfo.bean.OrderInfoBeanItem
import com.selrivel.mineinfo.databinding.ActivityOrderDetailBinding
import com.selrivel.mineinfo.viewmodel.MineViewModel
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils

class OrderDetailActivity : LifecycleActivity<MineViewModel, ActivityOrderDetailBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_order_detail

    override fun getReloadView(): View = mBinding.root

    override fun dataObserver() {
    }

    override fun initView() {
        super.initView()
        setHeadLayout()
        mBinding.headerTitle.setMiddleText("订单详情")
    }

    override fun initData() {
        // A null parse result shows the toast and returns early, leaving every row unset.
        val item = GsonUtils.fromJson(intent.getStringExtra("json"), OrderInfoBeanItem::class.java)
            ?: return toast("数据解析有误")

        mBinding.orderDetailNo.setValue(item.sn)
        mBinding.orderDetailState.setValue(
            when (item.status) {
                "finished", "success" -> {
                    "交易成功"
                }
                else -> "支付失败"
            }
        )
        mBinding.orderDetailTitle.setValue(item.title)
        mBinding.orderDetailBuger.setValue(item.uname)
        // A formatting error is printed and skips the rest of the block, but the rows after the
        // catch are still filled.
        try {
            mBinding.orderDetailMoney.setValue("%s元".format(item.price_amount))
            mBinding.orderDetailOrderMoney.setValue("%s元".format(item.pay_amount))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mBinding.orderDetailPayWay.setValue(item.payType)
        // created_time is in seconds; multiplying by 1000 gives the milliseconds that
        // millis2String expects.
        mBinding.orderDetailDate.setValue(TimeUtils.millis2String(item.created_time.toLong() * 1000L))
        mBinding.orderDetailTime.setValue(item.pay_time)

        // is_oa 1 hides the price row and labels the time row as a receipt time; any other value
        // shows the price and labels it as a payment time.
        if (item.is_oa == 1) {
            mBinding.run {
                orderDetailMoney.visibility = View.GONE
                orderDetailTime.setTitle("收据时间")
            }
        } else {
            mBinding.run {
                orderDetailMoney.visibility = View.VISIBLE
                orderDetailTime.setTitle("付款时间")
            }
        }
    }

    override fun setOnClickEvent() {
    }
}
