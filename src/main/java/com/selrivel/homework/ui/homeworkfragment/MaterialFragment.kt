/*
 * Displays a shared material passage with its type label and pages through the questions attached
 * to it in a ViewPager2 backed by MaterialMoreListAdapter. newInstance passes the item and the
 * answer context as Parcelable arguments, which are read lazily. initData forwards the question
 * list to the adapter, together with the parse flag, exercise id and answer sheet from
 * YourAnswerDetail. Font-size changes broadcast over LiveDataBus are applied to the layout2
 * subtree.
 */
package com.selrivel.homework.ui.homeworkfragment

import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.selrivel.common.baseview.LifecycleFragment
import com.selrivel.common.ext.addRecyclerView
import com.selrivel.common.ext.removeShadow
import com.selrivel.common.ext.setType
import com.selrivel.common.ext.toHtml
import com.selrivel.common.support.LiveDataBus
import com.selrivel.homework.R
import com.selrivel.homework.adapter.MaterialMoreListAdapter
import com.selrivel.homework.bean.Item
import com.selrivel.homework.bean.YourAnswerDetail
import com.selrivel.homework.databinding.FragmentMaterialBinding
import com.selrivel.homework.until.TextSizeUtil
import com.selrivel.homework.viewmodel.HomeworkViewModel

class MaterialFragment : LifecycleFragment<HomeworkViewModel, FragmentMaterialBinding>() {

    /**
     * Both lazy arguments use !!, so reading either throws NullPointerException if the Bundle or
     * that key is missing.
     */
    private val questionItem by lazy {
        arguments?.getParcelable<Item>("questionItem")!!
    }

    private val yourAnswerDetail by lazy {
        arguments?.getParcelable<YourAnswerDetail>("yourAnswerDetail")!!
    }

    /**
     * Created on first access with requireActivity(), so it must not be touched before the
     * fragment is attached.
     */
    private val materialMoreListAdapter by lazy { MaterialMoreListAdapter(requireActivity()) }

    override fun initView() {
        super.initView()

        mBinding.materialExerciseContent.apply {
            // The adapter is set on the view returned by removeShadow().addRecyclerView(), not on
            // the ViewPager2 itself.
            removeShadow().addRecyclerView().apply {
                adapter = materialMoreListAdapter
            }
            registerOnPageChangeCallback(registerOnPageChange)
        }
        mBinding.materialExerciseType.setType(questionItem.type)
        mBinding.materialExerciseTitle.toHtml(requireContext(), questionItem.material)
    }

    override fun initData() {
        materialMoreListAdapter.addQuestionsList(
            questionItem.questions,
            yourAnswerDetail.isShowParse,
            yourAnswerDetail.exerciseId,
            yourAnswerDetail.dataAnswerSheet
        )
    }

    private val registerOnPageChange = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
        }
    }

    override fun dataObserver() {
        // The bus value is the new text size, passed with layout2 to TextSizeUtil.
        LiveDataBus.get().with("CHANGE_FRONT_SIZE", Int::class.java).observe(this) { str ->
            TextSizeUtil.setTextSize(str, mBinding.layout2)
        }
    }


    companion object {

        fun newInstance(
            questionItem: Item,
            yourAnswerDetail: YourAnswerDetail
        ) = MaterialFragment().apply {
            arguments = Bundle().apply {
                putParcelable("questionItem", questionItem)
                putParcelable("yourAnswerDetail", yourAnswerDetail)
            }
        }
    }

    override fun getReloadView(): View = mBinding.root

    override fun getLayoutId(): Int = R.layout.fragment_material

    override fun setOnClickEvent() {

    }
}
