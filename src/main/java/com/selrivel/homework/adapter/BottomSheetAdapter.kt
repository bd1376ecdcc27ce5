/*
 * Answer-sheet grid that groups question numbers under section headers. Each cell's colour and
 * background show the question's state.
 */
package com.selrivel.homework.adapter

import android.graphics.Color
import com.selrivel.homework.R
import com.selrivel.homework.bean.MySection
import com.selrivel.homework.bean.YourAnswerDetail
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class BottomSheetAdapter(layoutResId: Int, sectionHeadResId: Int) :
    BaseSectionQuickAdapter<MySection, BaseViewHolder>(sectionHeadResId) {
    init {
        this.setNormalLayout(layoutResId)
    }

    /**
     * A header's object is shown only when it is a String. Otherwise the title view keeps whatever
     * it showed before.
     */
    override fun convertHeader(helper: BaseViewHolder, item: MySection) {
        val any = item.`object`
        if (any is String) {
            helper.setText(R.id.answer_sheet_title, any)
        }
    }

    /**
     * Normal items must hold a YourAnswerDetail; the cell shows its sheet's sort number. The
     * styles are checked in order: current, then chosen, then the answer state. A cell that is
     * both current and chosen gets the current style.
     */
    override fun convert(holder: BaseViewHolder, item: MySection) {
        val answer = item.`object` as YourAnswerDetail
        holder.setText(R.id.answer_sheet_choose, answer.dataAnswerSheet.sort.toString())
        if (answer.isCurrent) {
            holder.setTextColor(R.id.answer_sheet_choose, Color.parseColor("#ff3d00"))
                .setBackgroundResource(
                    R.id.answer_sheet_choose,
                    R.drawable.ic_anwser_sheet_choose_current
                )
        } else if (answer.isChoose) {
            holder.setTextColor(R.id.answer_sheet_choose, Color.WHITE)
                .setBackgroundResource(
                    R.id.answer_sheet_choose,
                    R.drawable.ic_anwser_sheet_choose_selected
                )
        } else {
            // When any question in the sheet has an empty response, the cell is styled grey and
            // unselected. When all have responses, it looks the same as a chosen cell.
            val anyOld = answer.dataAnswerSheet.questionList.any { it.response.isEmpty() }
            if (anyOld) {
                holder.setTextColor(R.id.answer_sheet_choose, Color.parseColor("#7F7F7F"))
                    .setBackgroundResource(
                        R.id.answer_sheet_choose, R.drawable.ic_anwser_sheet_choose_select
                    )
            } else {
                holder.setTextColor(R.id.answer_sheet_choose, Color.WHITE)
                    .setBackgroundResource(
                        R.id.answer_sheet_choose, R.drawable.ic_anwser_sheet_choose_selected
                    )
            }
        }
    }
}
