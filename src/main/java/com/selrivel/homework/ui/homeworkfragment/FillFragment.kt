/*
 * Shows one fill-in question from two Parcelable arguments that newInstance packs and the lazy
 * properties unpack, so it must be created through newInstance. initView chooses between the input
 * layout and the answer layout by isShowParse. Pressing the button switches to the answer layout
 * and records the typed text. Font size changes arrive over LiveDataBus and are applied to
 * layout_2.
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
import com.selrivel.homework.databinding.FragmentFillBinding
import com.selrivel.homework.until.TextSizeUtil
import com.selrivel.homework.viewmodel.HomeworkViewModel

class FillFragment : LifecycleFragment<HomeworkViewModel, FragmentFillBinding>() {

    private val questionItem by lazy {
        arguments?.getParcelable<Item>("questionItem")!!
    }

    private val yourAnswerDetail by lazy {
        arguments?.getParcelable<YourAnswerDetail>("yourAnswerDetail")!!
    }

    override fun getLayoutId(): Int = R.layout.fragment_fill

    override fun initData() {

    }

    override fun getReloadView(): View = mBinding.root

    override fun initView() {
        super.initView()

        mBinding.fillExerciseType.setType(questionItem.type)
        mBinding.fillExerciseTitle.toHtml(requireContext(),questionItem.material)

        //判断可否提交
        if(yourAnswerDetail.isShowParse) {
            mBinding.fillExerciseInputLayout.visibility = GONE //不可编辑
            mBinding.fillExerciseAnswerLayout.visibility = VISIBLE //可见
            // All responses of the first question are joined with single spaces, so ["a","b"]
            // shows "a b"; no question or no responses gives an empty string.
            mBinding.fillExerciseMineAnswer.text =
                yourAnswerDetail.dataAnswerSheet.questionList.firstOrNull()?.response?.joinToString(" ").orEmpty()
        } else {
            mBinding.fillExerciseInputLayout.visibility = VISIBLE //可编辑
            mBinding.fillExerciseAnswerLayout.visibility = GONE
        }

    }

    override fun setOnClickEvent() {

        mBinding.fillExerciseBtn.setOnClickListener {

            //学生输入的答案
            mBinding.fillExerciseInputLayout.visibility = GONE
            mBinding.fillExerciseAnswerLayout.visibility = VISIBLE
            mBinding.fillExerciseMineAnswer.text = mBinding.fillExerciseEt.text.toString()
            // This appends to the first question's responses, needs at least one question in the
            // list, and adds another entry on every tap.
            yourAnswerDetail.dataAnswerSheet.questionList[0].response.add(mBinding.fillExerciseEt.text.toString())
        }
    }

    override fun dataObserver() {
        // The observer follows this fragment's lifecycle, so size changes stop arriving once it is
        // destroyed.
        LiveDataBus.get().with("CHANGE_FRONT_SIZE",Int::class.java).observe(this){
            TextSizeUtil.setTextSize(it,mBinding.layout_2 )
        }
    }

    companion object{

        fun newInstance(
            item: Item,
            yourAnswerDetail: YourAnswerDetail
        ) = FillFragment().apply {
            // These keys must match the ones the lazy properties read.
            val args = Bundle()
            args.putParcelable("questionItem",item)
            args.putParcelable("yourAnswerDetail",yourAnswerDetail)
            arguments = args
        }
    }

}
