/*
 * ViewPager2 adapter for the questions of a material question. Each page is chosen by the
 * question's answer_mode and paired with the answer-sheet entry at the same index.
 */
package com.selrivel.homework.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selrivel.homework.bean.DataAnswerSheet
import com.selrivel.homework.bean.Question
import com.selrivel.homework.ui.homeworkfragment.MaterialChooseFragment
import com.selrivel.homework.ui.homeworkfragment.MaterialEssayFragment

/**
 * ViewPager2 切换的Adapter
 */
class MaterialMoreListAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {
    private lateinit var dataAnswerSheet: DataAnswerSheet
    private lateinit var exerciseId: String
    private var showParse: Boolean = false
    private var questionList: MutableList<Question> = ArrayList()
    override fun getItemCount(): Int {
        return questionList.size
    }

    /**
     * single_choice and choice both use MaterialChooseFragment, and rich_text uses
     * MaterialEssayFragment. Any other mode gets an empty Fragment. dataAnswerSheet.questionList
     * needs an entry at each page index.
     */
    override fun createFragment(position: Int): Fragment {
        val question = questionList[position]
        return when (question.answer_mode) {
            "single_choice" -> MaterialChooseFragment.newInstance(
                question, showParse, exerciseId,
                dataAnswerSheet.questionList[position]
            )

            "rich_text" -> MaterialEssayFragment.newInstance(
                question, showParse, exerciseId,
                dataAnswerSheet.questionList[position]
            )

            "choice" -> MaterialChooseFragment.newInstance(
                question, showParse, exerciseId,
                dataAnswerSheet.questionList[position]
            )

            else -> return Fragment()
        }
    }

    fun addQuestionsList(
        questionList: List<Question>, showParse: Boolean, exerciseId: String,
        dataAnswerSheet: DataAnswerSheet
    ) {
        // This must run before any page is created, because dataAnswerSheet and exerciseId are
        // lateinit. All four values are replaced together, and then every page is refreshed.
        this.dataAnswerSheet = dataAnswerSheet
        this.showParse = showParse
        this.exerciseId = exerciseId
        this.questionList = questionList as MutableList<Question>
        notifyDataSetChanged()
    }
}
