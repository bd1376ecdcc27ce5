/*
 * Renders a question as a sectioned list: header rows show the question text as HTML, and item
 * rows show either a choice or a text answer. Every row first applies a saved font size when one
 * is stored. When showAnswer is true, choice rows whose val appears in the item's answer list turn
 * blue, and text-answer rows become visible with the answer text; otherwise text-answer rows are
 * hidden. Rows read showAnswer only while being bound, so changing it has no effect until they are
 * bound again.
 */
package com.weldemex.kuozhi.v6.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.SPStaticUtils
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldemex.kuozhi.R
import com.weldemex.kuozhi.v6.timu.dohomehomework.bean.CaseBean
import com.weldemex.kuozhi.v6.until.ShowHtmlUtils

class CaseQuestionAdapter(
    layoutResId: Int, sectionHeadResId: Int, data: MutableList<MySection>?
) :
    BaseSectionQuickAdapter<MySection, BaseViewHolder>(sectionHeadResId, data), LoadMoreModule {

    /**
     * Read on each bind, so rows already on screen keep their old look until they are rebound.
     */
    var showAnswer = false

    init {
        setNormalLayout(layoutResId)
    }

    override fun convertHeader(helper: BaseViewHolder, item: MySection) {
        // A stored value of 0, or no stored value at all, leaves the size from the layout.
        if (SPStaticUtils.getInt("font_size", 0) != 0) {
            helper.getView<TextView>(R.id.question_choose_question)
                .setTextSize(SPStaticUtils.getInt("font_size").toFloat())
        }
        ShowHtmlUtils.showHtmlTextView(
            context,
            item.`object`.toString(),
            helper.getView<TextView>(R.id.question_choose_question)
        )
    }

    override fun convert(holder: BaseViewHolder, item: MySection) {
        if (SPStaticUtils.getInt("font_size", 0) != 0) {
            holder.getView<TextView>(R.id.question_choose)
                .setTextSize(SPStaticUtils.getInt("font_size").toFloat())
        }
        val chooseView = holder.getView<TextView>(R.id.question_choose)
        // A recycled row may have been set GONE as a hidden text answer, so it is made visible
        // first.
        chooseView.setVisibility(View.VISIBLE)
        // Recycled rows keep their last color, so the first color seen is cached in a tag and
        // restored on each bind; without this a blue highlight would carry over into a reused row.
        if (chooseView.getTag(R.id.question_choose) == null) {
            chooseView.setTag(R.id.question_choose, chooseView.textColors)
        }
        chooseView.setTextColor(chooseView.getTag(R.id.question_choose) as ColorStateList)
        if (item.`object` is CaseBean.CheckboxBean) {
            ShowHtmlUtils.showHtmlTextView(
                context,
                (item.`object` as CaseBean.CheckboxBean).`val` + "  " + (item.`object` as CaseBean.CheckboxBean).text,
                holder.getView<TextView>(R.id.question_choose)
            )
            // Here answer must be a List<String>; for example, answer [A, C] highlights only the
            // rows whose val is A or C.
            if (showAnswer && (item.answer as List<String>).contains((item.`object` as CaseBean.CheckboxBean).`val`)) {
                holder.getView<TextView>(R.id.question_choose).setTextColor(Color.parseColor("#3195E0"))
            }
        }

        if (item.`object` is CaseBean.RadioBean) {

            ShowHtmlUtils.showHtmlTextView(
                context,
                (item.`object` as CaseBean.RadioBean).`val` + "  " + (item.`object` as CaseBean.RadioBean).text,
                holder.getView<TextView>(R.id.question_choose)
            )
            if (showAnswer && (item.answer as List<String>).contains((item.`object` as CaseBean.RadioBean).`val`)) {
                holder.getView<TextView>(R.id.question_choose).setTextColor(Color.parseColor("#3195E0"))
            }
        }

        if (item.`object` is String) {
            // For a String item, the answer is what gets shown; the object itself is not
            // displayed.
            val text = item.answer.toString()
            if (showAnswer) {
                holder.getView<TextView>(R.id.question_choose).setVisibility(View.VISIBLE)
                ShowHtmlUtils.showHtmlTextView(
                    context, text, holder.getView<TextView>(R.id.question_choose)
                )
            } else {
                holder.getView<TextView>(R.id.question_choose).setVisibility(View.GONE)
            }
        }
    }

}
