/*
 * Binds activity-rule entries, each with a question and an optional answer, to dialog_rules_item
 * rows. An entry with an empty answer shows only its question in grey. Otherwise the question
 * turns red and the answer is shown below it in grey.
 */
package com.weldemex.kuozhi.v6.my.shareAndGetMoney

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldemex.kuozhi.R

class DialogActivityRulesAdapter(data:MutableList<ActivityRulesBean>):BaseQuickAdapter<ActivityRulesBean,BaseViewHolder>(R.layout.dialog_rules_item,data){
    override fun convert(baseViewHolder: BaseViewHolder, activityRulesBean: ActivityRulesBean) {
     // Both branches set the question color and the answer visibility, so a recycled row never
     // keeps the other branch's look.
     if (activityRulesBean.answer.isEmpty()){
         baseViewHolder.setText(R.id.dialog_rules_ask,activityRulesBean.ask).setTextColor(R.id.dialog_rules_ask,Color.parseColor("#666666"))
         baseViewHolder.setVisible(R.id.dialog_rules_answer,false)
     }else{
         baseViewHolder.setVisible(R.id.dialog_rules_answer,true)
         baseViewHolder.setText(R.id.dialog_rules_ask,activityRulesBean.ask).setTextColor(R.id.dialog_rules_ask,Color.parseColor("#EB4949"))
         baseViewHolder.setText(R.id.dialog_rules_answer,activityRulesBean.answer).setTextColor(R.id.dialog_rules_answer,Color.parseColor("#666666"))
     }
    }
}
