/*
 * Shows a two-column grid of exercise entries for a subject category picked from a dropdown popup,
 * with the categories coming from the FragmentType argument that newInstance stores. initView
 * picks the starting child, fills the popup rows in the same order as fragmentType.tag, and sets
 * up the grid; initData then asks the view model for that child's content. Each list the view
 * model emits is decorated by title, then shown, and a one-time guide highlights a grid cell. A
 * popup row click goes through onClick, which moves the isChoose flag, updates the label and
 * reloads content.
 */
package com.selrivel.homework.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.selrivel.common.baseview.LifecycleFragment
import com.selrivel.common.bean.Children
import com.selrivel.common.bean.FragmentType
import com.selrivel.common.bean.HomeworkListItem
import com.selrivel.common.customizeview.ClassTopChoosePopup
import com.selrivel.common.ext.checkLogin
import com.selrivel.common.ext.checkLoginClick
import com.selrivel.common.ext.setDrawables
import com.selrivel.common.until.EvenItemDecoration
import com.selrivel.common.usermanger.login.UserContext
import com.selrivel.homework.R
import com.selrivel.homework.adapter.ExerciseListAdapter
import com.selrivel.homework.databinding.FragmentHomeworkListBinding
import com.selrivel.homework.viewmodel.HomeworkViewModel
import com.blankj.utilcode.util.SizeUtils
import com.qw.curtain.lib.Curtain
import com.qw.curtain.lib.ViewGetter
import com.qw.curtain.lib.shape.RoundShape

class HomeworkListFragment :
    LifecycleFragment<HomeworkViewModel, FragmentHomeworkListBinding>(),
    ClassTopChoosePopup.OnClickListener {
    private lateinit var classTopChoosePopup: ClassTopChoosePopup
    /**
     * Lazy with a non-null assertion, so a fragment created without the "fragmentType" argument
     * throws on first access.
     */
    private val fragmentType by lazy { arguments?.getParcelable<FragmentType>("fragmentType")!! }
    /**
     * The current selection, read by content loading, the error-book click and popup highlighting;
     * it stays null only when the tag list is empty.
     */
    private var chooseChildren: Children? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_homework_list
    }

    override fun initView() {
        super.initView()
        classTopChoosePopup =
            (ClassTopChoosePopup.create()
                .isShowClose(false)
                .setContext(requireContext())
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .setDimView(mBinding.mContent)
                .apply() as ClassTopChoosePopup).apply {
                setOnClickListener(this@HomeworkListFragment)
            }
        val tipList = mutableListOf<String>()
        // Later matches overwrite earlier ones, so the last flagged child wins: with tags [A,
        // B(chosen), C(chosen)] the selection is C.
        fragmentType.tag.forEach {
            if (it.isChoose) {
                chooseChildren = it
            }
            tipList.add(it.name)
        }
        // When no child is flagged, the first one is used; an empty tag list leaves the selection
        // null, so initData makes no request.
        if (chooseChildren == null) {
            if (fragmentType.tag.isNotEmpty()) {
                chooseChildren = fragmentType.tag[0]
            }
        }

        if (tipList.isNotEmpty()) {
            mBinding.homeworkListChooseProject.text = chooseChildren?.name ?: tipList[0]
        }
        // The popup rows are index-aligned with fragmentType.tag, which lets onClick use the popup
        // position directly as a tag index.
        classTopChoosePopup.adapter.setList(tipList)
        initRecycleView()
    }

    private val exerciseListAdapter by lazy { ExerciseListAdapter(mutableListOf()) }

    private fun initRecycleView() {
        mBinding.exerciseListRecycler.apply {
            layoutManager = GridLayoutManager(requireContext(), 2)
            // The decoration's column count of 2 matches the grid span, giving 10dp even spacing.
            addItemDecoration(EvenItemDecoration(SizeUtils.dp2px(10f), 2))
            adapter = exerciseListAdapter
            exerciseListAdapter.animationEnable = true
        }
    }

    override fun initData() {
        changeHomeworkListContent()
    }

    private fun changeHomeworkListContent() {
        val map = mutableMapOf<String, String>()
        // A request is sent only when bankCategory is non-empty and parses to a non-zero integer;
        // "0" or a null selection returns early, leaving the grid as it was, and non-numeric text
        // makes toInt throw NumberFormatException.
        chooseChildren?.apply {
            if (bankCategory.isNotEmpty() && bankCategory.toInt() != 0) {
                map["categoryId"] = bankCategory
            } else {
                return
            }
        } ?: return
        mViewModel.homeworkListContent(map)
    }

    override fun dataObserver() {
        // Items whose title matches none of the three cases keep their own content, image and tag;
        // the tag set here picks the screen opened on item click.
        mViewModel.homeworkListItem.observe(this) {
            it.forEach {
                when (it.title) {
                    "模拟考试" -> {
                        it.homeworkContent = "模拟考试"
                        it.homeworkImage = R.drawable.ic_homework_ml_ks
                        it.tag = 1
                    }
                    "真题考试" -> {
                        it.homeworkContent = "真题考试"
                        it.homeworkImage = R.drawable.ic_homework_zt_ks
                        it.tag = 0
                    }
                    "章节练习" -> {
                        it.homeworkContent = "章节练习"
                        it.homeworkImage = R.drawable.ic_homework_zj_lx
                        it.tag = 2
                    }
                }
            }

            // The items are changed in place first, then handed to the adapter as a new mutable
            // copy.
            exerciseListAdapter.setNewInstance(it.toMutableList())
            // The flag defaults to false, so the guide is shown until a click on its text saves
            // true.
            if (UserContext.instance.getData("people_report_guide", false) as Boolean) {
                //已展示过当前指引
            } else {
                // Posting waits until the RecyclerView has laid out its children, so the cell at
                // index 3 can be found; if the lookup returns null, nothing is shown and the flag
                // stays unset, so the guide is tried again on the next emission.
                mBinding.exerciseListRecycler.post {
                    ViewGetter.getFromRecyclerView(mBinding.exerciseListRecycler, 3)?.apply {
                        Curtain(requireActivity())
                            .withShape(this, RoundShape(12f))
                            .setTopView(R.layout.view_guide_people_report)
                            .setInterceptTargetView(false)
                            .addOnTopViewClickListener(R.id.people_report_text) {
                                    it, curtain ->
                                curtain?.dismissGuide()
                                //保存当前用户弹出过当前指引
                                UserContext.instance.saveData("people_report_guide", true)
                            }.show()
                    }
                }
            }
        }
    }

    override fun setOnClickEvent() {
        mBinding.apply {
            exerciseListErrorBook.checkLoginClick {
                // The error book opens only when a child is selected, and it is given that child's
                // bankCategory.
                chooseChildren?.apply {
                    ErrorListActivity.newInstance(bankCategory)
                }
            }
            exerciseListCollectRecord.checkLoginClick {
                CollectedListActivity.newInstance()
            }
            exerciseListQuestionRecord.checkLoginClick {
                RecordListActivity.newInstance()
            }
            homeworkListChooseProject.setOnClickListener {
                // This guard keeps the tag[0] access below from failing on an empty list.
                if (fragmentType.tag.isEmpty()) return@setOnClickListener
                // Shows the up arrow while the popup is open; onDissmiss puts the down arrow back.
                mBinding.homeworkListChooseProject.setDrawables(
                    R.drawable.ic_homework_up,
                    4
                )
                classTopChoosePopup.showAsDropDown(mBinding.homeworkListChooseProject, 0, 0)
                // The highlighted row is synced every time the popup opens; indexOf finds the
                // selection by the equality of Children.
                if (chooseChildren == null) {
                    val filter = fragmentType.tag.filter {
                        it.isChoose
                    }
                    if (filter.isEmpty()) {
                        chooseChildren = fragmentType.tag[0]
                        classTopChoosePopup.adapter.selectPosition(0)
                    } else {
                        chooseChildren = filter[0]
                        classTopChoosePopup.adapter.selectPosition(
                            fragmentType.tag.indexOf(
                                chooseChildren
                            )
                        )
                    }
                } else {
                    classTopChoosePopup.adapter.selectPosition(
                        fragmentType.tag.indexOf(
                            chooseChildren
                        )
                    )
                }
            }
            exerciseListAdapter.setOnItemClickListener { adapter, view, position ->
                requireContext().checkLogin {
                    val item = adapter.data[position] as HomeworkListItem
                    // Tag -1 is set by none of the title cases above, so it has to arrive already
                    // on the item.
                    if (item.tag == -1) { //能力报告
                        PersonalReportActivity.newInstance()
                    } else {
                        RealAndSimulationActivity.newInstance(item)
                    }
                }
            }
        }
    }

    /**
     * After a row click only the child at that index keeps isChoose, so exactly one child is
     * selected. Then the label and the grid content follow the new selection.
     */
    override fun onClick(position: Int) {
        fragmentType.tag.forEachIndexed { index, child ->
            child.isChoose = index == position
        }
        chooseChildren = fragmentType.tag[position]
        chooseChildren?.apply {
            mBinding.homeworkListChooseProject.text = name
            changeHomeworkListContent()
        }
    }

    /**
     * Called when the popup closes, whether through a row click or through an outside touch.
     */
    override fun onDissmiss() {
        mBinding.homeworkListChooseProject.setDrawables(
            R.drawable.ic_homework_down,
            4
        )
    }

    override fun getReloadView(): View {
        return mBinding.root
    }

    companion object {
        /**
         * Stores the FragmentType under the "fragmentType" key that the lazy property reads back.
         */
        fun newInstance(fragmentType: FragmentType): Fragment {
            val fragment = HomeworkListFragment()
            val bundle = Bundle()
            bundle.putParcelable("fragmentType", fragmentType)
            fragment.arguments = bundle
            return fragment
        }
    }
}
