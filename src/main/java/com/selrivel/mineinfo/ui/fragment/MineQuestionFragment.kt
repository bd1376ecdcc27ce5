/*
 * Shows the question page. Four category entries each open LearnAskAnswerActivity with their own
 * code, and the header's right view opens LearnAnswerActivity.
 */
package com.selrivel.mineinfo.ui.fragment

import android.view.View
import com.selrivel.common.baseview.LifecycleFragment
import com.selrivel.mineinfo.ask.LearnAnswerActivity
import com.selrivel.mineinfo.ask.LearnAskAnswerActivity
import com.selrivel.mineinfo.R
import com.selrivel.mineinfo.databinding.MineQuestionLayoutBinding
import com.selrivel.mineinfo.viewmodel.MineViewModel

class MineQuestionFragment : LifecycleFragment<MineViewModel, MineQuestionLayoutBinding>() {
    override fun getReloadView(): View = mBinding.root
    override fun getLayoutId(): Int = R.layout.mine_question_layout
    /**
     * Unlike most sibling pages, no header title is set here.
     */
    override fun initView() {
        super.initView()
    }
    override fun setOnClickEvent() {
        mBinding.headerTitle.getRightView().setOnClickListener { LearnAnswerActivity.newInstance() }
        // The questionBook, questionTeacher, questionSuggestion and questionOther views send codes
        // 1 to 4 in that order. Changing a code changes what that entry sends.
        mBinding.questionBook.setOnClickListener { LearnAskAnswerActivity.newInstance("1") }
        mBinding.questionTeacher.setOnClickListener { LearnAskAnswerActivity.newInstance("2") }
        mBinding.questionSuggestion.setOnClickListener { LearnAskAnswerActivity.newInstance("3") }
        mBinding.questionOther.setOnClickListener { LearnAskAnswerActivity.newInstance("4") }
    }
    override fun dataObserver() { }
    override fun initData() { }
}
