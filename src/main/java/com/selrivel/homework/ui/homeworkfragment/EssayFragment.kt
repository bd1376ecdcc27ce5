/*
 * Shows one essay question from two Parcelable arguments, either as an editable input or as a
 * read-only answer with analysis, depending on isShowParse. newInstance packs both values into the
 * arguments bundle and the lazy properties unpack them, so the fragment must be built through
 * newInstance.
 */
package com.selrivel.homework.ui.homeworkfragment

import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import com.selrivel.common.baseview.LifecycleFragment
import com.selrivel.common.ext.setType
import com.selrivel.common.ext.toHtml
import com.selrivel.common.support.LiveDataBus
import com.selrivel.homework.R
import com.selrivel.homework.bean.Item
import com.selrivel.homework.bean.YourAnswerDetail
import com.selrivel.homework.databinding.FragmentEssayBinding
import com.selrivel.homework.until.TextSizeUtil
import com.selrivel.homework.viewmodel.HomeworkViewModel

class EssayFragment : LifecycleFragment<HomeworkViewModel, FragmentEssayBinding>() {

    /**
     * This is read on first access, and the !! throws if the "questionItem" argument was never
     * set.
     */
    private val questionItem by lazy {
        arguments?.getParcelable<Item>("questionItem")!!
    }

    private val yourAnswerDetail by lazy {
        arguments?.getParcelable<YourAnswerDetail>("yourAnswerDetail")!!
    }

    override fun getLayoutId(): Int = R.layout.fragment_essay

    override fun initData() {

    }

    override fun getReloadView(): View = mBinding.root

    override fun initView() {
        super.initView()

        mBinding.essayExerciseType.setType(questionItem.type)

        if(yourAnswerDetail.isShowParse) {
            mBinding.essayExerciseInput.visibility = GONE //不可编辑
            mBinding.essayExerciseAnswer.visibility = VISIBLE  //可见
            //获取自己的答案，并显示
            if(yourAnswerDetail.dataAnswerSheet.questionList.isNotEmpty() && yourAnswerDetail.dataAnswerSheet.questionList[0].response.isNotEmpty())
                // Only the first response of the first question is shown; if either list is empty,
                // the text view keeps its layout default.
                mBinding.materialExerciseMineAnswer.text = yourAnswerDetail.dataAnswerSheet.questionList[0].response[0]
        } else {
            mBinding.essayExerciseInput.visibility = VISIBLE //可编辑
            mBinding.essayExerciseAnswer.visibility = GONE  //不可见
        }

        mBinding.essayExerciseTitle.toHtml(requireContext(),questionItem.material)
        mBinding.materialExerciseAnalyzeValue.toHtml(requireContext(),questionItem.analysis)
    }

    override fun setOnClickEvent() {

        mBinding.fillExerciseBtn.setOnClickListener {

            // This expects questionList to hold at least one entry, and each tap appends another
            // string, so two taps store two responses.
            yourAnswerDetail.dataAnswerSheet.questionList[0].response.add(mBinding.essayExerciseEt.text.toString())

            toast("提交成功")
        }
    }

    override fun dataObserver() {
        // The observer follows this fragment's lifecycle, and each new size is applied to the
        // views under layout_2.
        LiveDataBus.get().with("CHANGE_FRONT_SIZE",Int::class.java).observe(this){
            TextSizeUtil.setTextSize(it,mBinding.layout_2 )
        }
    }

    companion object{

        fun newInstance(
            item: Item,
            yourAnswerDetail: YourAnswerDetail
        ) = EssayFragment().apply {
            // These keys must match the ones the lazy properties read.
            val args = Bundle()
            args.putParcelable("questionItem",item)
            args.putParcelable("yourAnswerDetail",yourAnswerDetail)
            arguments = args
        }
    }

}
