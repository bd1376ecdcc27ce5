/*
 * Shows one material-essay question as an answer form or, when showParse is set, as a parse view
 * with the reference answer, the analysis and the learner's saved responses. All inputs arrive as
 * arguments written by newInstance and are read lazily on first use. question.favorite_id is
 * shared by the click handler, which picks collect or cancel from it, and by the two view-model
 * observers, which rewrite it and swap the icon when a result arrives. Font-size changes come over
 * LiveDataBus and are applied to the layout_2 subtree.
 */
package com.selrivel.homework.ui.homeworkfragment

import android.os.Bundle
import android.view.View
import com.selrivel.common.baseview.LifecycleFragment
import com.selrivel.common.ext.showDialog
import com.selrivel.common.ext.toHtml
import com.selrivel.common.support.LiveDataBus
import com.selrivel.homework.R
import com.selrivel.homework.bean.Question
import com.selrivel.homework.bean.QuestionBean
import com.selrivel.homework.databinding.FragmentMaterialEssayBinding
import com.selrivel.homework.until.TextSizeUtil
import com.selrivel.homework.viewmodel.HomeworkViewModel

class MaterialEssayFragment : LifecycleFragment<HomeworkViewModel, FragmentMaterialEssayBinding>() {

    /**
     * Each lazy argument uses !!, so reading it throws NullPointerException if the fragment has no
     * Bundle or, for the Parcelable and String keys, lacks that key; newInstance puts all four.
     */
    internal val question by lazy {
        arguments?.getParcelable<Question>("question")!!
    }

    private val questionBean by lazy {
        arguments?.getParcelable<QuestionBean>("questionBean")!!
    }

    /**
     * getBoolean gives false for a missing key, so here only a null Bundle throws.
     */
    private val showParse by lazy {
        arguments?.getBoolean("showParse")!!
    }

    internal val exerciseId by lazy {
        arguments?.getString("exerciseId")!!
    }

    override fun initView() {
        super.initView()
        mBinding.materialEssayExerciseTitle.toHtml(requireContext(), question.stem)

        if (showParse) {
            mBinding.materialEssayExerciseInputLayout.visibility = View.GONE
            mBinding.materialEssayExerciseAnswerLayout.visibility = View.VISIBLE
            // An empty answer list falls back to a fixed hint text; otherwise only the first
            // answer is rendered, e.g. answers [A, B] shows just A.
            if (question.answer.isEmpty()) {
                mBinding.materialEssayExerciseAnswerValue.text = "请参考解析"
            } else {
                mBinding.materialEssayExerciseAnswerValue.toHtml(requireContext(), question.answer[0])
            }
            mBinding.materialEssayExerciseAnalyzeValue.toHtml(requireContext(), question.analysis)
            // joinToString separates with ", ", so responses [x, y] display as "x, y".
            mBinding.materialEssayExerciseMineAnswer.text = questionBean.response.joinToString()
        } else {
            // 作答模式：显示输入区域
            mBinding.materialEssayExerciseInputLayout.visibility = View.VISIBLE
            mBinding.materialEssayExerciseAnswerLayout.visibility = View.GONE
        }

        if (question.favorite_id == "0") {
            // 未收藏
            mBinding.materialEssayExerciseCollect.setImageResource(R.drawable.ic_do_homework_collect)
        } else {
            // 已收藏
            mBinding.materialEssayExerciseCollect.setImageResource(R.drawable.ic_do_homework_collected)
        }

    }

    override fun setOnClickEvent() {
        // 提交答案
        mBinding.materialEssayExerciseBtn.setOnClickListener {
            this.toast("提交成功")
            // Each tap appends the current input as a new entry instead of replacing it, so two
            // taps leave two responses; the toast is shown before the append.
            questionBean.response.add(mBinding.materialEssayExerciseEt.text.toString())
        }

        // 收藏题目
        mBinding.materialEssayExerciseCollect.setOnClickListener {
            if (question.favorite_id == "0") {
                // 收藏
                context?.showDialog("是否收藏当前题目？", {
                    // question.id.toInt() throws NumberFormatException if the id is not an integer
                    // string; the request is sent from the dialog's callback, not directly from
                    // the click.
                    mViewModel.collectOneExercise(exerciseId, question.id.toInt(), "assessment")
                })
            } else {
                // 取消收藏
                context?.showDialog("是否取消收藏当前题目？", {
                    mViewModel.cancelCollectOneExercise(question.favorite_id)
                })
            }
        }
    }

    override fun dataObserver() {
        // 收藏结果
        mViewModel.collectionOneExerciseStateData.observe(this) {
            // 返回收藏唯一id 替换数据
            question.favorite_id = it.id
            // 更改图标
            mBinding.materialEssayExerciseCollect.setImageResource(R.drawable.ic_do_homework_collected)
        }

        // 取消收藏
        mViewModel.cancelCollectionOneExerciseStateData.observe(this) {
            // Resetting to "0" makes the next tap offer collecting again, matching the check in
            // setOnClickEvent.
            question.favorite_id = "0"
            // 更改图标
            mBinding.materialEssayExerciseCollect.setImageResource(R.drawable.ic_do_homework_collect)
        }

        LiveDataBus.get().with("CHANGE_FRONT_SIZE", Int::class.java).observe(this) { textSize ->
            TextSizeUtil.setTextSize(textSize,mBinding.layout_2)
        }

    }

    override fun getReloadView(): View = mBinding.root

    override fun getLayoutId(): Int = R.layout.fragment_material_essay

    companion object {
        fun newInstance(
            question: Question,
            showParse: Boolean,
            exerciseId: String,
            questionBean: QuestionBean
        ) = MaterialEssayFragment().apply {
            arguments = Bundle().apply {
                putParcelable("question", question)
                putParcelable("questionBean", questionBean)
                putBoolean("showParse", showParse)
                putString("exerciseId", exerciseId)
            }
        }
    }

    override fun initData() {

    }

}
