/*
 * Adapter for orders awaiting payment, with load-more support, that fills each row with order
 * number, order time, title and price.
 */
package com.selrivel.mineinfo.ui.fragment

import com.selrivel.mineinfo.R
import com.selrivel.mineinfo.bean.OrderInfoBeanItem
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PayingOrderAdapter(layoutResId: Int) :
    BaseQuickAdapter<OrderInfoBeanItem, BaseViewHolder>(layoutResId), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: OrderInfoBeanItem) {
        // created_time counts seconds, so it is multiplied by 1000 into milliseconds before
        // TimeUtils formats it; for example 60 becomes 60000.
        holder.setText(R.id.order_paying_item_no, "订单编号：${item.sn}")
            .setText(
                R.id.order_paying_item_date,
                "订单时间：" + TimeUtils.millis2String(item.created_time.toLong() * 1000)
            )
            .setText(R.id.order_paying_item_title, item.title)
            .setText(R.id.order_paying_item_money_value, "¥${item.price_amount}")
    }
}
