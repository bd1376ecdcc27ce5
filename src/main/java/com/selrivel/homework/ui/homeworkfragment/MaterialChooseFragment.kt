/*
 * Shows one choice question inside a material question: it renders the stem, analysis, the
 * learner's answer and the reference answer, lists the options through TopicItemChooseAdapter, and
 * records taps as letters in questionBean.response. Every input comes from the arguments bundle
 * that newInstance fills and is read lazily. initView restores earlier picks and colours the
 * learner's answer, setOnClickEvent changes the shared questionBean on each tap, and dataObserver
 * keeps question.favorite_id and the collect icon in step with the view model's collect and cancel
 * results. Font size changes arrive over LiveDataBus.
 */
package com.selrivel.homework.ui.homeworkfragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.selrivel.common.baseview.LifecycleFragment
import com.selrivel.common.ext.letterToNumber
import com.selrivel.common.ext.numberToLetter
import com.selrivel.common.ext.showDialog
import com.selrivel.common.ext.toHtml
import com.selrivel.common.support.LiveDataBus
import com.selrivel.homework.R
import com.selrivel.homework.adapter.TopicItemChooseAdapter
import com.selrivel.homework.bean.ChooseBean
import com.selrivel.homework.bean.Question
import com.selrivel.homework.bean.QuestionBean
import com.selrivel.homework.databinding.FragmentMaterialChooseBinding
import com.selrivel.homework.until.TextSizeUtil
import com.selrivel.homework.viewmodel.HomeworkViewModel

/**
 * 材料题中的选择题fragment
 * */
class MaterialChooseFragment :
    LifecycleFragment<HomeworkViewModel, FragmentMaterialChooseBinding>() {
    /**
     * Each lazy property force-unwraps with !!, so the first read throws NullPointerException on a
     * fragment whose arguments lack that key.
     */
    internal val question by lazy { arguments?.getParcelable<Question>("question")!! }
    private val questionBean by lazy { arguments?.getParcelable<QuestionBean>("questionBean")!! }
    private val showParse by lazy { arguments?.getBoolean("showParse")!! }
    internal val exerciseId by lazy { arguments?.getString("exerciseId")!! }
    private val topicItemChooseAdapter by lazy { TopicItemChooseAdapter() }
    override fun getReloadView(): View = mBinding.root
    override fun getLayoutId(): Int {
        return R.layout.fragment_material_choose
    }

    override fun initView() {
        super.initView()
        mBinding.materialChooseExerciseTitle.toHtml(requireContext(), question.stem)
        mBinding.materialChooseExerciseAnalyzeValue.toHtml(requireContext(), question.analysis)
        // With no response the learner's answer is set to empty text and its colour is left as it
        // was.
        if (questionBean.response.isEmpty()) {
            mBinding.materialChooseExerciseMineAnswerValue.toHtml(requireContext(), "")
        } else {
            mBinding.materialChooseExerciseMineAnswerValue.toHtml(
                requireContext(),
                questionBean.response.toString()
            )
            // Compares the sorted characters of the text forms, so a multi-letter answer counts as
            // correct whatever order its letters were picked in.
            mBinding.materialChooseExerciseMineAnswerValue.setTextColor(
                if (questionBean.response.toString().toList().sorted() ==
                    question.answer.toString().toList().sorted()
                )
                    Color.parseColor("#408FFC")
                else Color.parseColor("#F04844")
            )
        }
        mBinding.materialChooseExerciseReferenceAnswerValue.toHtml(
            requireContext(),
            question.answer.toString()
        )
        mBinding.materialChooseExerciseChooseList.layoutManager =
            LinearLayoutManager(requireContext())
        mBinding.materialChooseExerciseChooseList.adapter = topicItemChooseAdapter
        // Only "single_choice" and "choice" set the type label and the adapter mode; any other
        // answer_mode leaves both untouched.
        when (question.answer_mode) {
            "single_choice" -> {
                mBinding.topicExerciseType.text = "单项选择题"
                topicItemChooseAdapter.chooseItemType("single", showParse)
            }
            "choice" -> {
                mBinding.topicExerciseType.text = "多项选择题"
                topicItemChooseAdapter.chooseItemType("double", showParse)
            }
        }
        //显示解析
        if (showParse) {
            mBinding.materialChooseExerciseAnswerLayout.visibility = View.VISIBLE
        } else {
            mBinding.materialChooseExerciseAnswerLayout.visibility = View.GONE
        }

        //展示已作答的信息
        if (questionBean.response.isNotEmpty()) {
            // Outside "choice" mode only the first stored letter is restored; one is subtracted
            // from letterToNumber's value to get the adapter position passed to chooseItem.
            if (question.answer_mode != "choice") {
                topicItemChooseAdapter.chooseItem(letterToNumber(questionBean.response[0]) - 1)
                topicItemChooseAdapter.setTrueAnswer(questionBean.trueAnswerList)
            } else {
                // Multi-choice mode re-selects every stored letter, one chooseItem call per
                // letter.
                for (oneRes in questionBean.response) {
                    topicItemChooseAdapter.chooseItem(letterToNumber(oneRes) - 1)
                }
                topicItemChooseAdapter.setTrueAnswer(questionBean.trueAnswerList)
            }
        } else {
            // Without a response only the true answers reach the adapter, in either mode.
            if (question.answer_mode != "choice") {
                topicItemChooseAdapter.setTrueAnswer(questionBean.trueAnswerList)
            } else {
                topicItemChooseAdapter.setTrueAnswer(questionBean.trueAnswerList)
            }
        }
        // A favorite_id of "0" is the not-collected state; the cancel observer writes the same
        // value back.
        if (question.favorite_id == "0") {
            mBinding.materialChooseExerciseCollect.setImageResource(R.drawable.ic_do_homework_collect)
        } else {
            mBinding.materialChooseExerciseCollect.setImageResource(R.drawable.ic_do_homework_collected)
        }
    }

    override fun setOnClickEvent() {
        // The adapter gets the raw position, while response stores
        // numberToLetter(position.toString()); initView turns letters back into positions with
        // letterToNumber minus one, so the two conversions have to agree.
        topicItemChooseAdapter.setOnItemClickListener { adapter, _, position ->
            (adapter as TopicItemChooseAdapter).chooseItem(position)
            if (question.answer_mode == "single_choice") {
                // Clearing first keeps at most one letter for a single-choice question.
                questionBean.response.clear()
                questionBean.response.add(numberToLetter(position.toString()))
            } else if (question.answer_mode == "choice") {
                // Tapping a chosen option removes its letter and otherwise appends it, so letters
                // follow tap order; the sorted comparison in initView ignores that order.
                if (questionBean.response.contains(numberToLetter(position.toString()))) {
                    questionBean.response.remove(numberToLetter(position.toString()))
                } else {
                    questionBean.response.add(numberToLetter(position.toString()))
                }
            }
        }
        //收藏题目
        mBinding.materialChooseExerciseCollect.setOnClickListener {
            if (question.favorite_id == "0") {
                context?.showDialog("是否收藏当前题目？",
                    { //开始收藏
                        // The confirm callback only sends the request; the icon changes when
                        // collectionOneExerciseStateData emits. question.id.toInt() throws
                        // NumberFormatException if the id is not numeric.
                        mViewModel.collectOneExercise(
                            exerciseId,
                            question.id.toInt(),
                            "assessment"
                        )
                    }
                )

            } else {
                context?.showDialog("是否取消收藏当前题目？",
                    { //开始取消收藏
                        // The stored favorite_id is the key for cancelling, so it must hold the id
                        // returned by the collect call.
                        mViewModel.cancelCollectOneExercise(question.favorite_id)
                    }
                )

            }
        }

    }

    override fun initData() {
        // Each response point becomes an unselected ChooseBean in list order, so adapter positions
        // follow option order.
        for (i in question.response_points) {
            topicItemChooseAdapter.addData(ChooseBean(i, false))
        }
    }

    override fun dataObserver() {
        mViewModel.collectionOneExerciseStateData.observe(this) {
            // Storing the returned id sends the next tap on the collect button down the cancel
            // path.
            question.favorite_id = it.id
            mBinding.materialChooseExerciseCollect.setImageResource(R.drawable.ic_do_homework_collected)
        }
        mViewModel.cancelCollectionOneExerciseStateData.observe(this) {
            // Resetting to "0" makes the next tap offer collecting again.
            question.favorite_id = "0"
            mBinding.materialChooseExerciseCollect.setImageResource(R.drawable.ic_do_homework_collect)
        }
        // Each size sent on "CHANGE_FRONT_SIZE" is applied through TextSizeUtil to the layout_2
        // view.
        LiveDataBus.get().with("CHANGE_FRONT_SIZE", Int::class.java).observe(this) {
            TextSizeUtil.setTextSize(it, mBinding.layout_2)
        }

    }

    companion object {
        /**
         * 创建此Fragment 的实例入口
         *
         * @param question        题目信息
         * @param showParse       是否显示解析
         * @param questionBean    作答信息
         * @param exerciseId      练习题id
         * */
        fun newInstance(
            question: Question,
            showParse: Boolean,
            exerciseId: String,
            questionBean: QuestionBean
        ): MaterialChooseFragment {
            // The bundle keys here must match the ones the lazy properties read.
            val bundle = Bundle()
            bundle.putParcelable("question", question)
            bundle.putParcelable("questionBean", questionBean)
            bundle.putBoolean("showParse", showParse)
            bundle.putString("exerciseId", exerciseId)
            val fragment = MaterialChooseFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
