/*
 * Adapter for paid orders, with load-more support, that fills each row with title, order time,
 * price and the receipt and agreement buttons the fragment listens to.
 */
package com.selrivel.mineinfo.ui.fragment

import com.selrivel.mineinfo.R
import com.selrivel.mineinfo.bean.OrderInfoBeanItem
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PayedOrderAdapter(layoutResId: Int) :
    BaseQuickAdapter<OrderInfoBeanItem, BaseViewHolder>(
        layoutResId
    ), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: OrderInfoBeanItem) {
        // created_time counts seconds, so 1,700 becomes 1,700,000 ms before formatting;
        // setGone(true) hides a button, so receipt shows only when is_oa is 1 and agreement only
        // when is_oa and is_bill both equal 1.
        holder
            .setText(R.id.order_item_title, item.title)
            .setText(
                R.id.order_item_date,
                "下单时间：" + TimeUtils.millis2String(item.created_time.toLong() * 1000)
            )
            .setText(R.id.order_item_money_value, "￥" + item.price_amount)
            .setGone(R.id.order_item_receipt, item.is_oa != 1)
            .setGone(
                R.id.order_item_agreement,
                (item.is_oa != 1) || (item.is_bill != 1)
            )
    }
}
