/*
 * Hosts the homework tabs. Each tab is a page, and a top popup lets the user pick a class from the
 * same titles. initView sets up the pager adapter and the popup, and initData asks the view model
 * for the tab list. dataObserver then fills the tab titles, the per-tab fragment data and the
 * popup entries from one response. It also shows a one-time guide. The popup and the pager stay in
 * step: opening the popup selects the current page, and picking an entry moves the pager to that
 * index.
 */
package com.selrivel.homework.ui

import android.view.ViewGroup
import com.selrivel.common.baseview.LifecycleFragment
import com.selrivel.common.bean.Children
import com.selrivel.common.bean.FragmentType
import com.selrivel.common.customizeview.ClassTopChoosePopup
import com.selrivel.common.ext.addListener
import com.selrivel.common.ext.addRecyclerView
import com.selrivel.common.ext.removeShadow
import com.selrivel.common.usermanger.login.UserContext
import com.selrivel.homework.R
import com.selrivel.homework.adapter.FragmentListAdapter
import com.selrivel.homework.databinding.FragmentHomeworkBinding
import com.selrivel.homework.viewmodel.HomeworkViewModel
import com.blankj.utilcode.util.SizeUtils
import com.qw.curtain.lib.Curtain
import com.qw.curtain.lib.shape.CircleShape

class HomeWorkFragment : LifecycleFragment<HomeworkViewModel, FragmentHomeworkBinding>(),
    ClassTopChoosePopup.OnClickListener {

    //顶部弹窗
    private lateinit var classTopChoosePopup: ClassTopChoosePopup

    /**
     * This is lazy because requireActivity works only once the fragment is attached.
     */
    private val fragmentListAdapter: FragmentListAdapter by lazy {
        FragmentListAdapter(requireActivity())
    }

    override fun getReloadView() = mBinding.root

    override fun getLayoutId() = R.layout.fragment_homework

    override fun initView() {
        super.initView()
        setHeadLayout()
        mBinding.mContent.removeShadow().addRecyclerView().apply {
            adapter = fragmentListAdapter
        }
        //顶部弹窗
        classTopChoosePopup = ClassTopChoosePopup.create()
            .setContext(requireContext())
            .setCurrentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
            .setCurrentHeight(SizeUtils.dp2px(400f))
            .isShowClose(true)
            .setFocusAndOutsideEnable(false)
            .setBackgroundDimEnable(true)
            .setDimValue(0.4f)
            .setDimView(mBinding.mContent)
            .apply()
        //顶部班级选择弹窗点击事件
        classTopChoosePopup.setOnClickListener(this)

    }

    override fun setOnClickEvent() {
        //班级选择
        mBinding.classTopChoose.setOnClickListener {
            // Opens the popup under the tab layout and highlights the entry for the page now
            // showing.
            classTopChoosePopup.showAsDropDown(mBinding.mTabLayout, 0, 0)
            classTopChoosePopup.adapter.selectPosition(mBinding.mContent.currentItem)
        }

    }

    override fun initData() {
        mViewModel.homeworkTabList()
    }

    override fun dataObserver() {
        mViewModel.homeTabData.observe(this) {
            // list holds the tab titles, and mList holds each tab's id and children. Both are
            // filled in the same loop, so index i in each refers to the same tab.
            val list: ArrayList<String> = arrayListOf()
            val mList: ArrayList<FragmentType> = arrayListOf()
            it.forEach { bean ->
                list.add(bean.name)
                val arrayList: ArrayList<Children> = arrayListOf()
                bean.children.forEach { children ->
                    arrayList.add(children)
                }
                // bean.id is converted with toInt, which throws if the id is not numeric.
                mList.add(FragmentType(bean.id.toInt(), arrayList))
            }

            // The titles, the pager pages and the popup entries all come from the same order, so a
            // popup position can be used directly as a page index.
            mBinding.mContent.addListener(
                "#408FFC", "#7F7F7F",
                mTabLayout = mBinding.mTabLayout,
                tabs = list
            )
            fragmentListAdapter.addFragmentIds(mList)
            classTopChoosePopup.adapter.setList(list)

            // The flag defaults to false, so the guide shows when the tabs first load. It keeps
            // showing on every tab load until the user taps the guide's choose_class_text.
            val isGuide = UserContext.instance.getData("homework_guide", false) as Boolean
            if (isGuide) return@observe

            //加入引导页
            Curtain(requireActivity())
                .withShape(mBinding.classTopChoose, CircleShape())
                .setTopView(R.layout.view_guide_choose_class)
                .setInterceptTargetView(false)
                .addOnTopViewClickListener(R.id.choose_class_text) { _, mCurtain ->
                    mCurtain?.dismissGuide()
                    // Stores the flag only after the guide is dismissed by that tap, so later
                    // loads return early above.
                    UserContext.instance.saveData("homework_guide", true)
                }
                .show()
        }
    }

    /***
     *点击其中一个班级后的事件传递
     */
    override fun onClick(position: Int) {
        // The popup position is used as the page index, which depends on the shared title order
        // set up in dataObserver.
        mBinding.mContent.setCurrentItem(position, false)
    }

}
