/*
 * Binds each income record to a row of income_record_item through BaseQuickAdapter, showing the
 * mobile, time and profit values.
 */
package com.weldemex.kuozhi.v6.my.shareAndGetMoney

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldemex.kuozhi.R

class IncomingRecordAdapter(mutableList: MutableList<IncomingData>)
    :BaseQuickAdapter<IncomingData,BaseViewHolder>(R.layout.income_record_item, mutableList){

    override fun convert(holder: BaseViewHolder, item: IncomingData) {
        // Profit gets a leading plus sign, so "12.5" shows as "+12.5", and it is drawn in a fixed
        // red.
        holder.setText(R.id.friend_account, item.mobile)
                .setText(R.id.invite_date, item.time)
                .setText(R.id.cumulative_income, "+" + item.profit)
                .setTextColor(R.id.cumulative_income, Color.parseColor("#EB4949"))
    }

}
