/*
 * Binds withdrawal records into rows of the withdraw_record_item layout, turning each record's
 * status code into a fixed label and showing its date and amount in a fixed color.
 */
package com.weldemex.kuozhi.v6.my.shareAndGetMoney

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldemex.kuozhi.R

class WithdrawRecordAdapter(mutableList: MutableList<WithdrawBean>) :
    BaseQuickAdapter<WithdrawBean, BaseViewHolder>(R.layout.withdraw_record_item, mutableList) {
    override fun convert(holder: BaseViewHolder, item: WithdrawBean) {

        // Status is compared as a string: "0", "1" and "2" get labels, and any other value clears
        // the text so a recycled row shows no stale label.
        when(item.status){
            "0" ->{
                holder.setText(R.id.withdraw_state,"待提现")
            }
            "1" ->{
                holder.setText(R.id.withdraw_state,"提现中")
            }
            "2" ->{
                holder.setText(R.id.withdraw_state,"已到账")
            }
            else -> {
                holder.setText(R.id.withdraw_state,"")
            }
        }

        holder.setText(R.id.withdraw_date,item.date)
            .setText(R.id.withdraw_money,item.money)
            .setTextColor(R.id.withdraw_money,Color.parseColor("#EB4949"))
    }

}
