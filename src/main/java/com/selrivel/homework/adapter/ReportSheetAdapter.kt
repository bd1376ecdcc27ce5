/*
 * Draws an answer-sheet grid grouped into sections, using one layout for section headers and
 * another for items. A header shows its section's string title. An item shows the question's sort
 * number, and its text color and background show whether the entry is unanswered, fully correct or
 * wrong. "material" entries judge every sub-question together, while other entries are styled from
 * their first question only when they hold exactly one.
 */
package com.selrivel.homework.adapter

import android.graphics.Color
import com.selrivel.homework.R
import com.selrivel.homework.bean.MySection
import com.selrivel.homework.bean.YourAnswerDetail
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Des : 答题卡adapter
 */
class ReportSheetAdapter(layoutResId: Int, sectionHeadResId: Int) :
    BaseSectionQuickAdapter<MySection, BaseViewHolder>(sectionHeadResId) {
    /**
     * The header layout goes to the base constructor, while the item layout is registered here, so
     * both view types are known before the first bind.
     */
    init {
        setNormalLayout(layoutResId)
    }

    override fun convertHeader(helper: BaseViewHolder, item: MySection) {
        // A header whose object is not a String is skipped, so its title view keeps whatever text
        // the recycled holder already had.
        if (item.`object` is String) {
            helper.setText(R.id.answer_sheet_title, item.`object` as String)
        }
    }

    override fun convert(holder: BaseViewHolder, item: MySection) {
        // The unchecked cast throws ClassCastException unless every non-header section carries a
        // YourAnswerDetail.
        val answerDetail = item.`object` as YourAnswerDetail
        val dataSheet = answerDetail.dataAnswerSheet
        holder.setText(R.id.answer_sheet_choose, dataSheet.sort.toString())
        // In material mode, one blank sub-question is enough for the unanswered style. For
        // example, if two of three sub-questions are answered and one has an empty response, the
        // entry still shows as unanswered.
        if (dataSheet.answerMode == "material") {
            if (dataSheet.questionList.isNotEmpty()) {
                if (dataSheet.questionList.any { it.response.isEmpty() }) {
                    holder.setTextColor(R.id.answer_sheet_choose, Color.parseColor("#333333"))
                        .setBackgroundResource(
                            R.id.answer_sheet_choose, R.drawable.ic_anwser_sheet_choose_select
                        )
                } else {
                    // This is reached only when every sub-question has a response. A single
                    // mismatch between response and trueAnswerList under == gives the error style.
                    if (dataSheet.questionList.all { it.trueAnswerList == it.response }) {
                        holder.setTextColor(R.id.answer_sheet_choose, Color.WHITE)
                            .setBackgroundResource(
                                R.id.answer_sheet_choose,
                                R.drawable.ic_anwser_sheet_choose_selected
                            )
                    } else {
                        holder.setTextColor(R.id.answer_sheet_choose, Color.WHITE)
                            .setBackgroundResource(
                                R.id.answer_sheet_choose, R.drawable.ic_anwser_sheet_choose_error
                            )
                    }
                }
            } else {
                // An empty material question list is treated as unanswered.
                holder.setTextColor(R.id.answer_sheet_choose, Color.parseColor("#333333"))
                    .setBackgroundResource(
                        R.id.answer_sheet_choose, R.drawable.ic_anwser_sheet_choose_select
                    )
            }
        } else {
            if (dataSheet.questionList.isNotEmpty()) {
                // Only single-question entries are styled in this branch. Lists with two or more
                // questions leave the text color and background as they were.
                if (dataSheet.questionList.size == 1) {
                    if (dataSheet.questionList[0].response.isEmpty()) {
                        holder.setTextColor(R.id.answer_sheet_choose, Color.parseColor("#333333"))
                            .setBackgroundResource(
                                R.id.answer_sheet_choose, R.drawable.ic_anwser_sheet_choose_select
                            )
                    } else {
                        // Correctness is an equality check (==) between the response and
                        // trueAnswerList of the only question.
                        if (dataSheet.questionList[0].response == dataSheet.questionList[0].trueAnswerList) {
                            holder.setTextColor(R.id.answer_sheet_choose, Color.WHITE)
                                .setBackgroundResource(
                                    R.id.answer_sheet_choose,
                                    R.drawable.ic_anwser_sheet_choose_selected
                                )
                        } else {
                            holder.setTextColor(R.id.answer_sheet_choose, Color.WHITE)
                                .setBackgroundResource(
                                    R.id.answer_sheet_choose,
                                    R.drawable.ic_anwser_sheet_choose_error
                                )
                        }
                    }
                }
            } else {
                // An empty question list is treated as unanswered.
                holder.setTextColor(R.id.answer_sheet_choose, Color.parseColor("#333333"))
                    .setBackgroundResource(
                        R.id.answer_sheet_choose, R.drawable.ic_anwser_sheet_choose_select
                    )
            }
        }
    }
}
