/*
 * Shows a paged list of course projects for one category picked from a drop-down popup. The
 * categories come from the FragmentType argument. initView fills the popup and the label, initData
 * picks the starting category, and every request goes through changeClassProjectContent to the
 * view model. dataObserver then uses the page index in offset and the refresh state to decide
 * whether to show the empty view, replace the list, append to it or end paging. Picking another
 * category in the popup resets paging, saves that category's courseCategory and posts on the
 * CHANGE_CLASS bus.
 */
package com.selrivel.course

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.selrivel.common.baseview.LifecycleFragment
import com.selrivel.common.bean.Children
import com.selrivel.common.bean.FragmentType
import com.selrivel.common.customizeview.ClassTopChoosePopup
import com.selrivel.common.customizeview.CustomLoadMoreView
import com.selrivel.common.ext.loadImage
import com.selrivel.common.ext.setDrawables
import com.selrivel.common.support.LiveDataBus
import com.selrivel.common.usermanger.login.UserContext
import com.selrivel.course.bean.CourseProjectBean
import com.selrivel.course.databinding.FragmentCourseProjectListBinding
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.LogUtils

class ClassProjectListFragment :
    LifecycleFragment<ClassProjectViewModel, FragmentCourseProjectListBinding>(),
    ClassTopChoosePopup.OnClickListener {

    /**
     * Created in initView; the click handler and onClick depend on it, so they must only run after
     * initView.
     */
    private lateinit var classTopChoosePopup: ClassTopChoosePopup
    /**
     * The current category. It stays null when the tag list is empty, and in that case no request
     * is ever sent.
     */
    private var chooseChildren: Children? = null
    /**
     * A page index, not an item offset. It is reset to 0 on refresh or a new selection and raised
     * by 1 on each load-more, and dataObserver reads it to tell a first page from a later one.
     */
    private var offset =0
    private val limit = 10
    override fun getReloadView(): View {
        return mBinding.classProjectListRefresh
    }
    override fun getLayoutId(): Int = R.layout.fragment_course_project_list

    override fun initView() {
        super.initView()
        classTopChoosePopup = ClassTopChoosePopup.create()
            .isShowClose(false)
            .setContext(requireContext())
            .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
            .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            .setFocusAndOutsideEnable(true)
            .setBackgroundDimEnable(true)
            .setDimValue(0.4f)
            .setDimView(
                if (loadService.loadLayout.visibility == View.VISIBLE)
                    loadService.loadLayout else
                    mBinding.classProjectListRefresh
            )
            .apply() as ClassTopChoosePopup
        // This fragment receives the popup's onClick and onDissmiss callbacks.
        classTopChoosePopup.setOnClickListener(this@ClassProjectListFragment)

        val tag = mutableListOf<String>()
        // Names are added in tag order, so a popup position equals an index into fragmentType.tag,
        // which onClick relies on. If several entries are flagged, the last one wins.
        fragmentType.tag.forEach {
            if (it.isChoose) chooseChildren = it
            tag.add(it.name)
        }
        // The label shows the flagged name, else the first name, when the list is not empty.
        if (tag.isNotEmpty()) {
            mBinding.classProjectListChooseProject.text = chooseChildren?.name ?: tag[0]
        } else {
            mBinding.classProjectListChooseProject.text = ""
        }
        classTopChoosePopup.adapter.setList(tag)

        initRefresh()
        initRecyclerView()
    }


    private fun initRecyclerView() {
        mBinding.classProjectListRecyclerview.apply {
            layoutManager = LinearLayoutManager(requireContext()).apply {
                orientation = LinearLayoutManager.VERTICAL
            }

        }
        mBinding.classProjectListRecyclerview.adapter = classProjectAdapter
    }

    private fun initRefresh() {
        mBinding.classProjectListRefresh.setColorSchemeResources(R.color.colorPrimaryDark)
        mBinding.classProjectListRefresh.setOnRefreshListener {
            onRefreshData()
        }
        // The adapter is created lazily on its first use here.
        classProjectAdapter.loadMoreModule.isEnableLoadMore = true
        classProjectAdapter.loadMoreModule.loadMoreView = CustomLoadMoreView()

        classProjectAdapter.loadMoreModule.setOnLoadMoreListener {
            onLoadMore()
        }
    }

    private fun onRefreshData() {
        offset=0
        changeClassProjectContent(0)
    }

    private fun onLoadMore() {
        offset += 1
        changeClassProjectContent(offset)
    }

    override fun initData() {
        // With no flagged entry, the first category is used.
        if (chooseChildren == null && fragmentType.tag.isNotEmpty())
            chooseChildren = fragmentType.tag[0]
        chooseChildren?.apply {
            // A null, empty or "0" bankCategory shows the empty view instead of sending a request.
            if (bankCategory.isNullOrEmpty() || bankCategory.toInt() == 0)
                showEmpty()
            else {
                offset=0
                changeClassProjectContent(0)
            }
        }

    }

    // chooseOffset is a page index; the request expects an item offset
    private fun changeClassProjectContent(chooseOffset:Int){
        chooseChildren?.apply {
            val arg = mutableMapOf<String, Int>()
            // For example, page 2 sends offset 20 with limit 10.
            arg["offset"] = chooseOffset*limit
            arg["limit"] = limit
            arg["categoryId"] = id.toInt()
            mViewModel.getClassProjectList(arg)
        }
    }

    override fun dataObserver() {
        mViewModel.courseProjectListData.observe(this) {
            // offset still holds the page index of the last request, so an empty first page stops
            // the spinner and shows the empty view.
            if (offset == 0 && it.isEmpty()) {
                mBinding.classProjectListRefresh.isRefreshing = false
                showEmpty()
            } else {
                // A first page replaces old rows, so a new category does not append to the
                // previous one's list.
                if (offset==0&&classProjectAdapter.data.isNotEmpty()) {
                    classProjectAdapter.data.clear()
                    classProjectAdapter.notifyDataSetChanged()
                }
                // An empty later page ends load-more; passing false keeps the end view visible.
                if (it.isEmpty()) {
                    classProjectAdapter.loadMoreModule.loadMoreEnd(
                        false
                    )
                } else {
                    // A refresh replaces the whole list and stops the spinner; otherwise the page
                    // is appended.
                    if(!mBinding.classProjectListRefresh.isRefreshing){
                        classProjectAdapter.addData(it)
                        classProjectAdapter.loadMoreModule.loadMoreComplete()
                    }else{
                        mBinding.classProjectListRefresh.isRefreshing = false
                        classProjectAdapter.setList(it)
                        classProjectAdapter.loadMoreModule.loadMoreComplete()
                    }

                }
            }
        }
    }

    /**
     * Flips the arrow up, opens the popup and highlights the current category. If none is chosen
     * yet, it picks the flagged entry or else the first one. indexOf depends on how Children
     * defines equality.
     */
    override fun setOnClickEvent() {
        mBinding.classProjectListChooseProject.setOnClickListener {
            mBinding.classProjectListChooseProject.setDrawables(
                R.drawable.ic_homework_up,
                4
            )
            classTopChoosePopup.showAsDropDown(mBinding.classProjectListChooseProject, 0, 0)
            if (chooseChildren == null) {
                val children =
                    fragmentType.tag.filter { childrenList -> childrenList.isChoose }
                if (children.isNullOrEmpty()) {
                    if (fragmentType.tag.isNotEmpty()) {
                        chooseChildren=fragmentType.tag[0]
                        classTopChoosePopup.adapter.selectPosition(0)
                    }
                } else {
                    chooseChildren = children[0]
                    classTopChoosePopup.adapter.selectPosition(
                            fragmentType.tag.indexOf(chooseChildren)
                    )
                }
            } else {
                classTopChoosePopup.adapter.selectPosition(
                    fragmentType.tag.indexOf(chooseChildren)
                )
            }
        }
        // Opens the detail screen with the tapped project's id.
        classProjectAdapter.setOnItemClickListener { adapter, _, position ->
            val new_data = adapter.data[position] as CourseProjectBean
            ClassroomProjectDetailActivity.newInstance(new_data.id)
        }
    }

    /**
     * Flags only the tapped entry, then repeats initData's bankCategory check. For a valid
     * category it reloads from page 0, stores courseCategory under
     * choose_course_project_position_children and posts true on CHANGE_CLASS.
     */
    override fun onClick(position: Int) {
        fragmentType.tag.forEachIndexed { index, children ->
            children.isChoose = index == position
        }
        chooseChildren = fragmentType.tag[position]
        mBinding.classProjectListChooseProject.text = chooseChildren?.name
        chooseChildren?.apply {
            if (bankCategory.isNullOrEmpty()||bankCategory.toInt()==0)
                showEmpty()
            else{
                offset=0
                changeClassProjectContent(0)
                val coursePoject = courseCategory
                UserContext.instance.saveData("choose_course_project_position_children", coursePoject)
                LiveDataBus.get().with("CHANGE_CLASS").postValue(true)
                LogUtils.d("公开课", "选择班级$coursePoject")
            }

        }

    }

    /**
     * Called when the popup closes; it restores the down arrow.
     */
    override fun onDissmiss() {
        mBinding.classProjectListChooseProject.setDrawables(
            R.drawable.ic_homework_down,
            4
        )
    }


    /**
     * Set by newInstance; without that argument, the !! throws on first access.
     */
    private val fragmentType: FragmentType by lazy {
        arguments?.getParcelable<FragmentType>("fragmentType")!!
    }

    private val classProjectAdapter: ClassProjectAdapter by lazy {
        ClassProjectAdapter(this, R.layout.class_project_list_item)
    }


    /**
     * Shows ClassProjectCallback with the empty-list image and "暂无课程". Taps on it are debounced
     * and call reLoad.
     */
    override fun showEmpty() {
        loadService.showCallback(ClassProjectCallback::class.java)
        loadService.loadLayout.findViewById<ImageView>(R.id.callback_iv).loadImage(
            requireContext(),
            R.drawable.error_list_empty
        )
        loadService.loadLayout.findViewById<TextView>(R.id.callback_text).text = "暂无课程"
        loadService.setCallBack(ClassProjectCallback::class.java) { _, view ->
            ClickUtils.applySingleDebouncing(view) {
                reLoad()
            }
        }
    }

    companion object {
        /**
         * Wraps the FragmentType in the arguments under "fragmentType", the key that fragmentType
         * reads back.
         */
        fun newInstance(fragmentType: FragmentType): Fragment {
            val bundle = Bundle()
            bundle.putParcelable("fragmentType", fragmentType)
            return ClassProjectListFragment().apply {
                arguments = bundle
            }
        }
    }
}
