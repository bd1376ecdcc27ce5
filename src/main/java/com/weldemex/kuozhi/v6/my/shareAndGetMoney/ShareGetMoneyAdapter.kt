/*
 * A list adapter that binds each shareable course to a row showing its title, current price,
 * struck-through original price, share reward and cover image. Implementing LoadMoreModule enables
 * the adapter library's load-more support for paging.
 */
package com.weldemex.kuozhi.v6.my.shareAndGetMoney

import android.graphics.Paint
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldemex.kuozhi.R

class ShareGetMoneyAdapter(data: MutableList<ShareCourseData>) :
    BaseQuickAdapter<ShareCourseData, BaseViewHolder>(
        R.layout.share_and_get_money_item,
        data
    ), LoadMoreModule {
    /**
     * Rows are recycled, so every view is set on every bind. For price "9.9", originPrice "19.9"
     * and profit "2", the row shows "¥9.9", a struck "¥19.9" and "分享领¥2".
     */
    override fun convert(helper: BaseViewHolder, item: ShareCourseData) {
        val disPrice = helper.getView<TextView>(R.id.share_and_get_money_item_disprice)
        // Assigning the flags replaces the paint's existing flags with strikethrough alone.
        disPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        helper.setText(R.id.share_and_get_money_item_title, item.title)
        helper.setText(R.id.share_and_get_money_item_price, "¥${item.price}")
        helper.setText(R.id.share_and_get_money_item_disprice, "¥${item.originPrice}")
        helper.setText(R.id.share_and_get_money_item_share_text, "分享领¥${item.profit}")
        val shareImage = helper.getView<ImageView>(R.id.share_and_get_money_item_image)
        Glide.with(context).load(item.pic).into(shareImage)
    }
}
