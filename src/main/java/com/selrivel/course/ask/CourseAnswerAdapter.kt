/*
 * Binds each AskQuestionBean to one row of the layout passed in, filling four text views from its
 * fields. LoadMoreModule adds the paging footer that LearnAnswerActivity enables and drives.
 */
package com.selrivel.course.ask

import com.selrivel.course.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CourseAnswerAdapter(layoutResId:Int): BaseQuickAdapter<AskQuestionBean, BaseViewHolder>(layoutResId),
    LoadMoreModule {

    /**
     * The title view gets the bean's content, the project view gets its title, and the time and
     * number views get updatedTime and postNum.
     */
    override fun convert(holder: BaseViewHolder, item: AskQuestionBean) {
        holder.setText(R.id.learn_ask_answer_item_title,item.content)
        holder.setText(R.id.learn_ask_answer_item_project,item.title)
        holder.setText(R.id.learn_ask_answer_item_time,item.updatedTime)
        holder.setText(R.id.learn_ask_answer_item_number,item.postNum)
    }

}
