/*
 * Shows one choice-style question (stem, options, the learner's answer, reference answer and
 * analysis) and records the learner's taps into a shared answer sheet. newInstance puts the
 * question item and answer detail into the arguments bundle, and the lazy properties read them on
 * first use. initView sets the option adapter's selection mode from the question type, initData
 * fills the texts and re-marks any saved response, and setOnClickEvent wires taps only while the
 * analysis is hidden. Each tap changes questionList[0].response in place, posts the sheet's sort
 * value on LiveDataBus channels and may call showParse to reveal the analysis.
 */
package com.selrivel.homework.ui.homeworkfragment

import android.graphics.Color
import android.os.Bundle
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.selrivel.common.baseview.LifecycleFragment
import com.selrivel.common.ext.letterToNumber
import com.selrivel.common.ext.numberToLetter
import com.selrivel.common.ext.setType
import com.selrivel.common.ext.toHtml
import com.selrivel.common.support.LiveDataBus
import com.selrivel.homework.R
import com.selrivel.homework.adapter.TopicItemChooseAdapter
import com.selrivel.homework.bean.ChooseBean
import com.selrivel.homework.bean.Item
import com.selrivel.homework.bean.YourAnswerDetail
import com.selrivel.homework.databinding.FragmentChooseBinding
import com.selrivel.homework.until.TextSizeUtil
import com.selrivel.homework.viewmodel.HomeworkViewModel
import com.chad.library.adapter.base.BaseQuickAdapter

class ChooseFragment : LifecycleFragment<HomeworkViewModel, FragmentChooseBinding>() {
    companion object {
        /**
         * The bundle keys must match the ones read by the lazy properties below. Both values are
         * parcelables, so they survive in the fragment's arguments when the fragment is
         * re-created.
         */
        fun newInstance(item: Item, yourAnswerDetail: YourAnswerDetail): ChooseFragment {
            val args = Bundle()
            args.putParcelable("questionItem", item)
            args.putParcelable("yourAnswerDetail", yourAnswerDetail)
            val fragment = ChooseFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Read on first access; the !! throws if the fragment was built without these arguments, so
     * neither property may be touched before arguments is set.
     */
    private val questionItem by lazy {
        arguments?.getParcelable<Item>("questionItem")!!
    }

    /**
     * Clicks write isChoose, isShowParse and the response list into this object, so it holds the
     * fragment's answer state.
     */
    private val yourAnswerDetail by lazy {
        arguments?.getParcelable<YourAnswerDetail>("yourAnswerDetail")!!
    }

    private val topicItemChooseAdapter by lazy { TopicItemChooseAdapter() }

    override fun getReloadView() = mBinding.root

    override fun getLayoutId() = R.layout.fragment_choose

    override fun initView() {
        super.initView()
        initRecyclerView()
        // "determine" and "single_choice" use the "single" mode and "choice" and
        // "uncertain_choice" use "double". Any other type string leaves the adapter mode unset and
        // the submit button as laid out.
        when (questionItem.type) {
            "determine" -> {
                topicItemChooseAdapter.chooseItemType(
                    "single",
                    yourAnswerDetail.isShowParse
                )
            }
            "choice" -> {
                topicItemChooseAdapter.chooseItemType(
                    "double",
                    yourAnswerDetail.isShowParse
                )
                // Only the multiple-selection types get a submit button, because the other types
                // reveal the analysis on the first tap. It stays hidden once the analysis is already shown.
                mBinding.btnSub.isVisible =
                    yourAnswerDetail.isSubmitShowParse && !yourAnswerDetail.isShowParse
            }
            "uncertain_choice" -> {
                topicItemChooseAdapter.chooseItemType(
                    "double",
                    yourAnswerDetail.isShowParse
                )
                mBinding.btnSub.isVisible =
                    yourAnswerDetail.isSubmitShowParse && !yourAnswerDetail.isShowParse
            }
            "single_choice" -> {
                topicItemChooseAdapter.chooseItemType(
                    "single",
                    yourAnswerDetail.isShowParse
                )
            }
        }
        // This sets the analysis block's starting state; after this only showParse changes it.
        if (yourAnswerDetail.isShowParse) {
            mBinding.topicExerciseChooseParseLayout.isVisible = true
        } else {
            mBinding.topicExerciseChooseParseLayout.isGone = true
        }
    }

    private fun initRecyclerView() {
        mBinding.topicExerciseChooseList.layoutManager = LinearLayoutManager(requireContext())
        mBinding.topicExerciseChooseList.adapter = topicItemChooseAdapter
    }

    /**
     * Assumes questions and questionList each have an element at index 0; an empty list throws
     * here.
     */
    override fun initData() {
        val dataAnswerSheet = yourAnswerDetail.dataAnswerSheet
        mBinding.topicExerciseTitle.toHtml(requireContext(), questionItem.questions[0].stem)
        mBinding.topicExerciseType.setType(questionItem.type)
        // An empty response shows a blank answer. Otherwise the response list's toString, such as
        // "[A, C]", is compared with the answer's toString, so the match is textual and needs the
        // same order and format on both sides.
        if (dataAnswerSheet.questionList[0].response.isEmpty()) {
            mBinding.topicExerciseMineAnswerValue.toHtml(requireContext(), "")
        } else {
            mBinding.topicExerciseMineAnswerValue.toHtml(requireContext(),dataAnswerSheet.questionList[0].response.toString())
            if(dataAnswerSheet.questionList[0].response.toString() == questionItem.questions[0].answer.toString()){
                mBinding.topicExerciseMineAnswerValue.setTextColor(Color.parseColor("#408FFC"))
            }else{
                mBinding.topicExerciseMineAnswerValue.setTextColor(Color.parseColor("#F04844"))
            }
        }
        mBinding.topicExerciseReferenceAnswerValue.toHtml(requireContext(), questionItem.questions[0].answer.toString())
        mBinding.topicExerciseAnalyzeValue.toHtml(requireContext(), questionItem.questions[0].analysis)
        // One unselected row per response point. The rows must exist before the restore below,
        // which selects rows by index.
        for (item in questionItem.questions[0].response_points) {
            topicItemChooseAdapter.addData(ChooseBean(item, false))
        }
        if (!dataAnswerSheet.questionList[0].response.isEmpty()) {
            if (questionItem.type != "choice" && questionItem.type != "uncertain_choice") {
                // For "determine" the saved response[0] is matched against each option's radio
                // val. The other single types turn the letter back into a row index through
                // letterToNumber minus one.
                if (questionItem.type == "determine") {
                    topicItemChooseAdapter.data.forEachIndexed { index, chooseBean ->
                        if (chooseBean.choose.radio?.`val`.equals(yourAnswerDetail.dataAnswerSheet.questionList[0].response[0])) {
                            chooseBean.isSelected = true
                            topicItemChooseAdapter.notifyItemChanged(index)
                        }
                    }
                } else {
                    topicItemChooseAdapter.chooseItem(
                        letterToNumber(dataAnswerSheet.questionList[0].response[0]) - 1
                    )
                }
                topicItemChooseAdapter.setTrueAnswer(dataAnswerSheet.questionList[0].trueAnswerList)
            } else {
                // Each saved letter is mapped to its row and passed to chooseItem in turn.
                dataAnswerSheet.questionList[0].response.forEach {
                    topicItemChooseAdapter.chooseItem(letterToNumber(it) - 1)
                }
                topicItemChooseAdapter.setTrueAnswer(dataAnswerSheet.questionList[0].trueAnswerList)
            }
        } else {
            // With no saved response nothing is pre-selected; only the true answers are handed to
            // the adapter.
            if (questionItem.type != "choice") {
                topicItemChooseAdapter.setTrueAnswer(dataAnswerSheet.questionList[0].trueAnswerList)
            } else {
                topicItemChooseAdapter.setTrueAnswer(dataAnswerSheet.questionList[0].trueAnswerList)
            }
        }
    }

    override fun setOnClickEvent() {
        // Listeners are attached only if the analysis was hidden at setup, so a question opened in
        // analysis mode takes no taps.
        if (!yourAnswerDetail.isShowParse) {
            topicItemChooseAdapter.addChildClickViewIds(
                R.id.topic_choose_item,
                R.id.topic_choose_item_type,
                R.id.topic_choose_item_title
            )
            // All three child ids go to the same handler, so a tap on any of those option views
            // counts as choosing that row.
            topicItemChooseAdapter.setOnItemChildClickListener { adapter, _, position ->
                onClickItem(adapter, position)
            }
            mBinding.btnSub.setOnClickListener {
                showParse()
            }
        }
    }

    /**
     * For single-answer types a tap replaces the response with one value, posts both channels and
     * calls showParse, so one tap answers the question. For "choice" and "uncertain_choice" a tap
     * toggles that row's letter and keeps the list sorted. For example, starting from [A, C], the
     * row mapped to B gives [A, B, C], and tapping the C row again gives [A, B].
     */
    private fun onClickItem(adapter: BaseQuickAdapter<*, *>, position: Int) {
        val myAdapter = (adapter as TopicItemChooseAdapter)
        yourAnswerDetail.isChoose = true
        myAdapter.chooseItem(position)
        if (questionItem.type != "choice" && questionItem.type != "uncertain_choice") {
            if (questionItem.type == "determine") {
                yourAnswerDetail.dataAnswerSheet.questionList[0].response.clear()
                myAdapter.data[position].choose.radio?.run {
                    yourAnswerDetail.dataAnswerSheet.questionList[0].response.add(`val`)
                }
            } else {
                yourAnswerDetail.dataAnswerSheet.questionList[0].response.clear()
                yourAnswerDetail.dataAnswerSheet.questionList[0].response.add(
                    position.toString().numberToLetter()
                )
                // Sorting keeps the stored order stable, because the string comparison against the
                // answer depends on element order.
                yourAnswerDetail.dataAnswerSheet.questionList[0].response.sort()
            }
            // Both channels carry the sheet's sort value, not the response itself. "NEXT_EXERCISE"
            // is posted only on this single-answer path.
            LiveDataBus.get().with("CHOOSE_SELECTED").postValue(yourAnswerDetail.dataAnswerSheet.sort)
            LiveDataBus.get().with("NEXT_EXERCISE").postValue(yourAnswerDetail.dataAnswerSheet.sort)
            showParse()
        } else {
            // 这个题是的选择答案
            if (yourAnswerDetail.dataAnswerSheet.questionList[0].response.contains(
                    position.toString().numberToLetter()
                )
            ) {
                LiveDataBus.get().with("CHOOSE_SELECTED")
                    .postValue(yourAnswerDetail.dataAnswerSheet.sort)
                yourAnswerDetail.dataAnswerSheet.questionList[0].response.remove(
                    position.toString().numberToLetter()
                )
            } else {
                LiveDataBus.get().with("CHOOSE_SELECTED")
                    .postValue(yourAnswerDetail.dataAnswerSheet.sort)
                yourAnswerDetail.dataAnswerSheet.questionList[0].response.add(
                    position.toString().numberToLetter()
                )
                yourAnswerDetail.dataAnswerSheet.questionList[0].response.sort()
            }
        }
    }

    /**
     * Does nothing unless isSubmitShowParse is set. Otherwise it shows the analysis and re-renders
     * and recolors the learner's answer with the same string comparison as initData. It then hides
     * the submit button and sets isShowParse, so a later initView on this object starts in
     * analysis mode.
     */
    private fun showParse() {
        if (yourAnswerDetail.isSubmitShowParse) {
            mBinding.topicExerciseChooseParseLayout.isVisible = true
            val dataAnswerSheet = yourAnswerDetail.dataAnswerSheet
            mBinding.topicExerciseMineAnswerValue.toHtml(requireContext(),dataAnswerSheet.questionList[0].response.toString())
            if(dataAnswerSheet.questionList[0].response.toString() == questionItem.questions[0].answer.toString()){
                mBinding.topicExerciseMineAnswerValue.setTextColor(Color.parseColor("#408FFC"))
            }else{
                mBinding.topicExerciseMineAnswerValue.setTextColor(Color.parseColor("#F04844"))
            }
            mBinding.btnSub.isVisible = false
            yourAnswerDetail.isShowParse = true
        }
    }

    override fun dataObserver() {
        // Observes with this fragment as the lifecycle owner, and the !! throws if null is posted
        // on the channel. The size is applied through TextSizeUtil to layout_2.
        LiveDataBus.get().with("CHANGE_FRONT_SIZE", Int::class.java).observe(this) { textSize ->
            TextSizeUtil.setTextSize(textSize!!, mBinding.layout_2)
        }
    }
}
