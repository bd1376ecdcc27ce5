/*
 * Shows a bottom-sheet answer card that hosts a lazily created AnswerSheetFragment and passes on
 * its taps. Callers chain setFromType, setSheetData and setOnBottomSheetDialogListener.
 * setSheetData groups answers into sections and adds a header wherever answerMode changes. Tapping
 * a question dismisses the sheet and reports a zero-based index derived from its sort. The commit
 * button dismisses the sheet and reports fromType. changeState and setCurrentPosition pass
 * straight through to the hosted fragment.
 */
package com.selrivel.homework.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selrivel.common.dialog.EngineBottomSheetDialogFragment
import com.selrivel.common.ext.getType
import com.selrivel.common.ext.setMaxWidth
import com.selrivel.homework.R
import com.selrivel.homework.bean.MySection
import com.selrivel.homework.bean.YourAnswerDetail
import com.selrivel.homework.databinding.DialogHomeworkAnswerSheetBinding
import com.selrivel.homework.ui.AnswerSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * description: 答题卡dialog
 */
class HomeworkAnswerSheetDialog : EngineBottomSheetDialogFragment<DialogHomeworkAnswerSheetBinding>() {

    /**
     * The listener is nullable, so the sheet still dismisses on taps when no listener is set.
     * Every call to it goes through ?.
     */
    private  var onBottomSheetDialogListener: OnBottomSheetDialogListener? = null

    fun setOnBottomSheetDialogListener(listener: OnBottomSheetDialogListener): HomeworkAnswerSheetDialog {
        this.onBottomSheetDialogListener = listener
        return this
    }

    /**
     * This field is read only when the commit button is pressed, so setFromType must have run
     * before then or the lateinit read throws.
     */
    private lateinit var fromType : String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_homework_answer_sheet, container, false)
    }

    override fun initView() {
        // The sheet opens fully expanded rather than stopping at its peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        setMaxWidth()
        // Because answerSheetFragment is lazy, this transaction attaches the same instance that
        // setSheetData, changeState and setCurrentPosition talk to.
        childFragmentManager.beginTransaction().replace(R.id.answer_sheet_content, answerSheetFragment).commit()
        binding.also {
            it.answerSheetIvClose.setOnClickListener {
                dismiss()
            }
            it.answerSheetBtn.setOnClickListener {
                dismiss()
                onBottomSheetDialogListener?.onCommitYourAnswerSheet(fromType)
            }
        }
        // Header rows are ignored. The sheet is dismissed before the sort check, so an item with a
        // negative sort closes the sheet but reports nothing. For example, sort 3 reports position
        // 2.
        answerSheetFragment.bottomSheetAdapter.setOnItemClickListener{ adapter, _, position ->
            val item = adapter.data[position] as MySection
            if (!item.isHeader) {
                dismiss()
                val data = item.`object` as YourAnswerDetail
                if (data.dataAnswerSheet.sort < 0) {
                    return@setOnItemClickListener
                }
                onBottomSheetDialogListener?.onChooseYourExercise(data.dataAnswerSheet.sort -1)
            }
        }
    }

    override fun initData() {
    }

    fun setFromType(type: String): HomeworkAnswerSheetDialog {
        this.fromType = type
        return this
    }

    fun changeState(position: Int) {
        answerSheetFragment.changeState(position)
    }

    fun setCurrentPosition(currentItem: Int) {
        answerSheetFragment.setCurrentPosition(currentItem)
    }

    /**
     * The list is flattened into sections, with a header built by getType from answerMode. For
     * example, modes A, A, B give header A, item, item, header B, item. An empty list yields no
     * sections.
     */
    fun setSheetData(yourAnswerDetailList: List<YourAnswerDetail>): HomeworkAnswerSheetDialog {
        val list: MutableList<MySection> = ArrayList()
        yourAnswerDetailList.forEachIndexed { index, yourAnswerDetail ->
            if (index == 0) {
                list.add(MySection(true, getType(yourAnswerDetail.dataAnswerSheet.answerMode)))
                list.add(MySection(false, yourAnswerDetail))
            } else {
                // Only neighbouring items are compared, so a mode that comes back after a
                // different mode gets a second header. The input must be ordered by mode to get
                // one header per mode.
                if ((yourAnswerDetailList[index - 1].dataAnswerSheet.answerMode !=
                            yourAnswerDetail.dataAnswerSheet.answerMode)) {
                    list.add(MySection(true, getType(yourAnswerDetail.dataAnswerSheet.answerMode)))
                    list.add(MySection(false, yourAnswerDetail))
                } else {
                    list.add(MySection(false, yourAnswerDetail))
                }
            }
        }
        answerSheetFragment.setSheetData(list)
        return this
    }

    interface OnBottomSheetDialogListener {
        fun onChooseYourExercise(position: Int)
        fun onCommitYourAnswerSheet(fromType: String)
    }

    /**
     * The fragment is created on first access, which may be in setSheetData before initView runs.
     */
    private val answerSheetFragment : AnswerSheetFragment by lazy {
        AnswerSheetFragment.newInstance("exercise")
    }

}
