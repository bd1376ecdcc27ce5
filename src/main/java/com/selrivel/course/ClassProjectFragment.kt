/*
 * Shows course categories as swipeable pages with a tab strip, a drop-down category picker and an
 * image banner. The view model fills two live lists: the tab list feeds the page adapter, the tab
 * strip and the popup, is saved as JSON, and shows a one-time guide on the picker button. The
 * banner list feeds the banner's image URLs. Each selected page, whether swiped to or picked in
 * the popup, saves its position and a child category id in UserContext, then posts CHANGE_CLASS on
 * LiveDataBus.
 */
package com.selrivel.course

import android.view.View

import androidx.viewpager2.widget.ViewPager2

import com.selrivel.common.baseview.LifecycleFragment
import com.selrivel.common.bean.Children
import com.selrivel.common.bean.FragmentType
import com.selrivel.common.customizeview.ClassTopChoosePopup
import com.selrivel.common.ext.addListener
import com.selrivel.common.ext.addRecyclerView
import com.selrivel.common.ext.removeShadow
import com.selrivel.common.support.LiveDataBus
import com.selrivel.common.usermanger.login.UserContext
import com.selrivel.course.adapter.FragmentCourseListAdapter
import com.selrivel.course.databinding.FragmentClassProjectBinding
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.qw.curtain.lib.Curtain
import com.qw.curtain.lib.shape.CircleShape
import com.youth.banner.Transformer

class ClassProjectFragment :
    LifecycleFragment<ClassProjectViewModel, FragmentClassProjectBinding>(),
    ClassTopChoosePopup.OnClickListener {

    /**
     * Built in initView; the picker click handler and the tab observer both use it, so touching it
     * before initView throws UninitializedPropertyAccessException.
     */
    private lateinit var classTopChoosePopup:ClassTopChoosePopup
    
    override fun getReloadView(): View {
        return mBinding.root
    }
    
    /**
     * Created on first use, in initView, when the fragment already has an activity.
     */
    private val fragmentListAdapter:FragmentCourseListAdapter by lazy { FragmentCourseListAdapter(requireActivity()) }
    
    override fun getLayoutId(): Int = R.layout.fragment_class_project
    
    
    override fun initView() {
        super.initView()
        setHeadLayout()
        
        mBinding.mContent.removeShadow().addRecyclerView().adapter = fragmentListAdapter
        
        // The callback is a property set at construction, so it already exists when initView runs.
        mBinding.mContent.registerOnPageChangeCallback(registerOnPageChange)
        
        
        // Height is 400 dp converted to pixels; the dim covers the pager while the popup is open.
        classTopChoosePopup = ClassTopChoosePopup.create()
            .setContext(requireContext())
            .setCurrentWidth(-1)
            .setCurrentHeight(SizeUtils.dp2px(400f))
            .setFocusAndOutsideEnable(true)
            .setBackgroundDimEnable(true)
            .setDimValue(0.4f)
            .setDimView(mBinding.mContent)
            .apply()
        classTopChoosePopup.setOnClickListener(this)
        
    }

    override fun setOnClickEvent() {

        mBinding.classTopChoose.setOnClickListener {

            classTopChoosePopup.showAsDropDown(mBinding.mTabLayout,0,0)
            // Highlights the row matching the current page, so the popup opens on the category
            // being shown.
            classTopChoosePopup.adapter.selectPosition(mBinding.mContent.currentItem)
        }
    }

    override fun initData() {
        mViewModel.courseTabList()
        mViewModel.getBannerList()
    }

    override fun dataObserver() {
        mViewModel.courseTabData.observe(this) { list ->
            val listTab = ArrayList<String>()
            // Filled in the same order as listTab, so a tab index, a page index and a popup row
            // index all name the same category.
            val listId = ArrayList<FragmentType>()
            list.forEach {
                listTab.add(it.name)
                val child = arrayListOf<Children>()
                it.children.forEach { c ->
                   child.add(c)
                }
                // The id string is parsed with toInt, which throws NumberFormatException if it is
                // not numeric.
                listId.add(FragmentType(it.id.toInt(),child))
            }

            // Stores every category with its children as one JSON string under this key.
            UserContext.instance.saveData("course_project_list",GsonUtils.toJson(listId))
            
            mBinding.mContent.addListener(
                "#408FFC",
                "#7F7F7F",
                false,mBinding.mTabLayout,
                listTab
            )
            
            fragmentListAdapter.addFragmentIds(listId)
            
            classTopChoosePopup.adapter.setList(listTab)
            
            // The guide is shown only until it has been dismissed once
            val data = UserContext.instance.getData("course_guide", false) as Boolean
            if (data) return@observe
            
            Curtain(requireActivity())
                .withShape(mBinding.classTopChoose, CircleShape())
                .setTopView(R.layout.view_guide_choose_class)
                .setInterceptTargetView(false)
                .addOnTopViewClickListener(R.id.choose_class_text) { _,guide ->
                    guide?.dismissGuide()
                    // The seen flag is saved only when the guide's text is clicked.
                    UserContext.instance.saveData("course_guide",true)
                }
                .show()
        }

        mViewModel.bannerListData.observe(this){
            val listBanner = ArrayList<String>()
            it.forEach { bannerListBean ->
                listBanner.add(bannerListBean.url)
            }
            
            // Rebuilt on every emission, rotating the URLs every 3000 ms.
            mBinding.mBanner.setImageLoader(GlideImageLoader())
                .setBannerStyle(1)
                .setDelayTime(3000)
                .setBannerAnimation(Transformer.Default)
                .setImages(listBanner).start()
        }
    }

    override fun onClick(position: Int) {
        // Jumps without animation; onPageSelected still runs, so the popup choice is saved and
        // broadcast like a swipe.
        mBinding.mContent.setCurrentItem(position,false)
    }

    private val registerOnPageChange = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            UserContext.instance
                .saveData("choose_course_project_position",position)
            
            // Without a category for this position, only the position is saved and no event is
            // posted.
            val currentFragmentType = fragmentListAdapter.getCurrentFragmentType(position) ?: return

            // For example, children A (not chosen) and B (chosen) give B's courseCategory, and if
            // neither is chosen, A's is used.
            val listChoose = currentFragmentType.tag.filter { it.isChoose }
            
            // Use the chosen child category, or the first one when none is chosen
            val id = (if (listChoose.isEmpty()) {
                currentFragmentType.tag[0]
            } else {
                listChoose[0]
            }).courseCategory
            
            UserContext.instance.saveData("choose_course_project_position_children",id)
            // Posted only after both the position and the child id are saved.
            LiveDataBus.get().with("CHANGE_CLASS").postValue(true)

            LogUtils.d("公开课","滑动班级${id}")
        }
    }

}
