/*
 * Shows a bottom sheet with a video tab and a handout tab, each page a CacheCourseListFragment
 * that a FragmentStateAdapter builds from tabsList. Callers supply the course title and both task
 * lists through newInstance or setDialogData, which also copies them into the arguments so
 * onCreate can read them back after recreation. Each time the pager listener reports a tab index,
 * currentFragmentType rebinds the shared bottom bar's buttons to that tab's fragment, and
 * getSelectedBottomHeight resizes the pager around the bar. Chosen tasks leave through
 * OnBottomDownloadDialogListener, which the caller sets or which is taken from the parent
 * fragment.
 */
package com.selrivel.course

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selrivel.common.dialog.CommonDialog
import com.selrivel.common.dialog.EngineBottomSheetDialogFragment
import com.selrivel.common.ext.addListener
import com.selrivel.common.ext.addRecyclerView
import com.selrivel.common.ext.dp
import com.selrivel.common.ext.removeShadow
import com.selrivel.common.ext.setMaxWidth
import com.selrivel.common.ext.singleClick
import com.selrivel.common.until.PermisionUtils
import com.selrivel.course.bean.Task
import com.selrivel.course.databinding.CacheCourseListBottomBinding
import com.selrivel.course.databinding.DialogClassroomCacheDownloadBinding
import com.blankj.utilcode.util.PermissionUtils
import com.google.android.material.tabs.TabLayout

/**
 * The base class supplies binding, behavior and the initView and initData hooks; this class fills
 * those hooks and adds the tab and download logic.
 */
class ClassroomCacheDownloadDialog : EngineBottomSheetDialogFragment<DialogClassroomCacheDownloadBinding>() {

    /**
     * Assigned only when initView inflates the bottom ViewStub; currentFragmentType and
     * getSelectedBottomHeight read it, so they depend on initView having run first, or the
     * lateinit access throws.
     */
    private lateinit var cacheCourseListBottomBinding: CacheCourseListBottomBinding
    /**
     * Fixed order with video at index 0 and handout at index 1; the adapter and the tab callback
     * both index into this list, so a pager position and a tab index name the same tab.
     */
    private val tabsList = arrayListOf(CACHE_VIDEO, CACHE_HANDOUT)
    var courseTitle: String? = null
    var videoList: List<Task>? = null
    var pptList: List<Task>? = null
    /**
     * Every call site uses a safe call, so when no listener is set a selection is simply dropped.
     */
    private var onBottomDownloadDialogListener: OnBottomDownloadDialogListener? = null
    /**
     * Lazy, so the adapter is built on first use in initView. Passing this fragment puts the pages
     * in childFragmentManager, where the attach listener registered in onCreate sees them.
     */
    private val fragmentListAdapter by lazy {
        object : FragmentStateAdapter(this) {

            /**
             * Shadows the outer tabsList and stays null, with getItemCount returning 0, until
             * initData passes in the outer list.
             */
            private var tabsList: List<String>? = null

            fun addFragmentList(tabsList: List<String>) {
                this.tabsList = tabsList
                notifyDataSetChanged()
            }

            override fun getItemCount(): Int = tabsList?.size ?: 0

            /**
             * Chooses the page by label, not by position. With the outer order, position 0 yields
             * the video fragment and position 1 the handout fragment, and each new page is stored
             * so the bottom bar can reach it.
             */
            override fun createFragment(position: Int): Fragment {
                return when {
                    tabsList.isNullOrEmpty() -> {
                        Fragment()
                    }
                    tabsList!![position] == CACHE_HANDOUT -> {
                        handoutFragment =
                            CacheCourseListFragment.newInstance(courseTitle, tabsList!![position], pptList!!)
                        handoutFragment!!
                    }
                    tabsList!![position] == CACHE_VIDEO -> {
                        videoFragment =
                            CacheCourseListFragment.newInstance(courseTitle, tabsList!![position], videoList!!)
                        videoFragment!!
                    }
                    else -> Fragment()
                }
            }
        }

    }
    /**
     * Set by createFragment or by the attach listener; while a field is null, currentFragmentType
     * does nothing for that tab.
     */
    var videoFragment: CacheCourseListFragment? = null
    var handoutFragment: CacheCourseListFragment? = null

    /**
     * Returns this so the call can be chained after newInstance or setDialogData.
     */
    fun setOnBottomDownloadDialogListener(listener: OnBottomDownloadDialogListener):
            ClassroomCacheDownloadDialog {
        this.onBottomDownloadDialogListener = listener
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The pager restores its pages without createFragment, so they are kept as they attach.
        childFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is CacheCourseListFragment) {
                // Any cacheType value other than the two labels, or none at all, leaves both
                // fields unchanged.
                when (fragment.arguments?.getString("cacheType")) {
                    CACHE_VIDEO -> videoFragment = fragment
                    CACHE_HANDOUT -> handoutFragment = fragment
                }
            }
        }
        // The attach listener is registered before this call because super.onCreate restores child
        // fragments, and attach events fired during that restore would otherwise be missed.
        super.onCreate(savedInstanceState)
        // A dialog that the system recreates takes its lists from the arguments, and the fragment
        // that shows it is the listener again.
        if (videoList == null) {
            // If there are no arguments either, both lists stay null.
            arguments?.run {
                courseTitle = getString("courseTitle")
                videoList = getParcelableArrayList("videoList")
                pptList = getParcelableArrayList("pptList")
            }
        }
        // A listener set before the dialog is shown takes priority; a parent that does not
        // implement the interface leaves it null.
        if (onBottomDownloadDialogListener == null) {
            onBottomDownloadDialogListener = parentFragment as? OnBottomDownloadDialogListener
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_classroom_cache_download, container, false)
    }

    override fun initView() {
        behavior.peekHeight = 500.dp
        setMaxWidth()
        // A ViewStub can be inflated only once, so the binding is taken only while the stub is
        // still uninflated; the cast matches the binding class generated for the stub's layout.
        if (!binding.cacheCourseListBottom.isInflated) {
            cacheCourseListBottomBinding =
                DataBindingUtil.getBinding<ViewDataBinding>(binding.cacheCourseListBottom.viewStub?.inflate()!!)!! as
                        CacheCourseListBottomBinding
        }
        // The pager gets its adapter here, but it shows no pages until initData supplies the tab
        // list.
        binding.mContent.removeShadow().addRecyclerView().apply {
            adapter = fragmentListAdapter
        }
        // Fixed mode with fill gravity spreads the two tabs evenly across the width.
        val tabLayout = binding.mTabLayout.also {
            it.tabMode = TabLayout.MODE_FIXED
            it.tabGravity = TabLayout.GRAVITY_FILL
        }
        // Both calls run on every selection, because the bottom bar's buttons and the pager's
        // height follow whichever tab is current.
        binding.mContent.addListener("#408FFC", "#333333", true, tabLayout, tabsList) { index ->
            currentFragmentType(tabsList[index])
            getSelectedBottomHeight(index)
        }
    }

    /**
     * Listeners are replaced on every call, so only the current tab's fragment receives bottom-bar
     * clicks. The handout branch checks storage permissions before it downloads; the video branch
     * hands its selection over without that check.
     */
    private fun currentFragmentType(type: String) {
        when (type) {
            CACHE_HANDOUT -> {
                handoutFragment?.run {
                    // The label reads 取消 when every item is chosen, and also when the list is
                    // empty (0 == 0); otherwise it reads 全选. Example: 3 of 5 chosen gives 全选.
                    if (this.chooseItemList.filter { it.chooseTag }.size == this.chooseItemList.size) {
                        cacheCourseListBottomBinding.cacheCourseBottomAllDown.text = "取消"
                    } else {
                        cacheCourseListBottomBinding.cacheCourseBottomAllDown.text = "全选"
                    }
                    cacheCourseListBottomBinding.cacheCourseBottomAllDown.setOnClickListener {
                        // The label on screen doubles as the toggle state: 全选 chooses everything
                        // and notifies the listener, while 取消 clears the choices with no callback.
                        when (cacheCourseListBottomBinding.cacheCourseBottomAllDown.text) {
                            "全选" -> {
                                this.chooseAllVideo(true)
                                cacheCourseListBottomBinding.cacheCourseBottomAllDown.text = "取消"
                                onBottomDownloadDialogListener?.downloadAllChoose(CACHE_HANDOUT)
                            }
                            "取消" -> {
                                this.chooseAllVideo(false)
                                cacheCourseListBottomBinding.cacheCourseBottomAllDown.text = "全选"
                            }
                        }
                    }
                    cacheCourseListBottomBinding.cacheCourseBottomChooseDown.singleClick {
                        // A snapshot taken at click time; the permission dialog's callback
                        // captures this same list, so choices changed later are not seen there.
                        val selectList = chooseItemList.filter { it.chooseTag }
                        if (selectList.isEmpty()) {
                            Toast.makeText(this@ClassroomCacheDownloadDialog.requireContext(), "请选择需要下载的内容！", Toast.LENGTH_SHORT)
                                .show()
                            return@singleClick
                        }
                        // When both storage permissions are already granted, the download goes
                        // ahead at once; otherwise a confirmation prompt comes first.
                        if (PermissionUtils.isGranted(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            )
                        )
                        {
                            // The toast includes the count, so 4 chosen handouts give 下载讲义4个.
                            Toast.makeText(
                                this@ClassroomCacheDownloadDialog.requireContext(),
                                "下载讲义${selectList.size}个",
                                Toast.LENGTH_SHORT
                            ).show()
                            onBottomDownloadDialogListener?.downloadChoose(CACHE_HANDOUT, selectList)
                            this@ClassroomCacheDownloadDialog.dismiss()
                        } else {
                            CommonDialog(this@ClassroomCacheDownloadDialog.requireContext())
                                .setTitle("申请权限")
                                .setMessage("我们需要您的存储读取权限，用于讲义下载")
                                .setNegative("取消")
                                .setPositive("授权")
                                .setOnCommonDialogListener(object :
                                    CommonDialog.OnCommonDialogListener {
                                    override fun onCommonDialogPositive(commonDialog: CommonDialog) {
                                        commonDialog.dismiss()
                                        // Only the Boolean result matters: true downloads and
                                        // dismisses as in the granted branch, while false shows a
                                        // toast and keeps the sheet open.
                                        if (PermisionUtils.verifyStoragePermissions(this@ClassroomCacheDownloadDialog.requireActivity())) {
                                            Toast.makeText(
                                                this@ClassroomCacheDownloadDialog.requireContext(),
                                                "下载讲义${selectList.size}个",
                                                Toast.LENGTH_SHORT
                                            ).show()
                                            onBottomDownloadDialogListener?.downloadChoose(
                                                CACHE_HANDOUT,
                                                selectList
                                            )
                                            this@ClassroomCacheDownloadDialog.dismiss()
                                        } else {
                                            Toast.makeText(
                                                this@ClassroomCacheDownloadDialog.requireContext(),
                                                "请打开存储权限，不然无法下载",
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        }
                                    }

                                    // Declining closes only the prompt; the sheet and the current
                                    // choices remain.
                                    override fun onCommonDialogNegative(commonDialog: CommonDialog) {
                                        commonDialog.dismiss()
                                    }
                                })
                                .show()
                        }
                    }
                }
            }
            CACHE_VIDEO -> {
                videoFragment?.run {
                    // Uses the same all-chosen label rule as the handout branch.
                    if (this.chooseItemList.filter { it.chooseTag }.size == this.chooseItemList.size) {
                        cacheCourseListBottomBinding.cacheCourseBottomAllDown.text = "取消"
                    } else {
                        cacheCourseListBottomBinding.cacheCourseBottomAllDown.text = "全选"
                    }
                    cacheCourseListBottomBinding.cacheCourseBottomAllDown.setOnClickListener {
                        when (cacheCourseListBottomBinding.cacheCourseBottomAllDown.text) {
                            "全选" -> {
                                this.chooseAllVideo(true)
                                cacheCourseListBottomBinding.cacheCourseBottomAllDown.text = "取消"
                                onBottomDownloadDialogListener?.downloadAllChoose(CACHE_VIDEO)
                            }
                            "取消" -> {
                                this.chooseAllVideo(false)
                                cacheCourseListBottomBinding.cacheCourseBottomAllDown.text = "全选"
                            }
                        }
                    }
                    cacheCourseListBottomBinding.cacheCourseBottomChooseDown.singleClick {
                        val selectList = chooseItemList.filter { it.chooseTag }
                        if (selectList.isEmpty()) {
                            Toast.makeText(this@ClassroomCacheDownloadDialog.requireContext(), "请选择需要下载的内容！", Toast.LENGTH_SHORT)
                                .show()
                            return@singleClick
                        }
                        // Unlike the handout branch, the sheet stays open after the video
                        // selection is handed over.
                        onBottomDownloadDialogListener?.downloadChoose(CACHE_VIDEO, selectList)
                    }
                }
            }
        }
    }

    // Hides the bottom bar and lets the pager fill the space when the selected tab has no items
    private fun getSelectedBottomHeight(index: Int) {
        // The cast relies on mContent sitting inside a ConstraintLayout; the heights below come
        // from the measured sizes of the container and the tab bar.
        val params =
            binding.mContent.layoutParams as ConstraintLayout.LayoutParams
        // videoList and pptList come from setDialogData, or from the arguments once recreated.
        if (videoList!!.isEmpty() && tabsList[index] == CACHE_VIDEO) {
            cacheCourseListBottomBinding.root.visibility = View.GONE
            params.bottomMargin = 0
            // Example: a 1000 px container with a 120 px tab bar gives the pager 880 px, since the
            // hidden bar takes no space.
            params.height = binding.cacheCourseDialog.height -
                    binding.mTabLayout.height
            binding.mContent.layoutParams = params
        } else if (pptList!!.isEmpty() && tabsList[index] == CACHE_HANDOUT) {
            cacheCourseListBottomBinding.root.visibility = View.GONE
            params.bottomMargin = 0
            params.height = binding.cacheCourseDialog.height -
                    binding.mTabLayout.height
            binding.mContent.layoutParams = params
        } else {
            cacheCourseListBottomBinding.root.visibility = View.VISIBLE
            val paramBottom =
                cacheCourseListBottomBinding.root.layoutParams as ConstraintLayout.LayoutParams
            // The bottom margin equal to the bar's height keeps the pager above the bar.
            params.bottomMargin = paramBottom.height
            // Example: a 1000 px container, 120 px tabs and a 150 px bar give the pager 730 px.
            params.height = binding.cacheCourseDialog.height -
                    binding.mTabLayout.height - paramBottom.height
            binding.mContent.layoutParams = params
        }

    }

    override fun initData() {
        // Handing the labels to the adapter calls notifyDataSetChanged, which makes the pager
        // create its two pages.
        fragmentListAdapter.addFragmentList(tabsList)
    }

    /**
     * Fills the fields for immediate use and mirrors them into a new arguments Bundle, replacing
     * any earlier one; the lists are copied into ArrayLists because putParcelableArrayList accepts
     * only that type.
     */
    fun setDialogData(
        courseTitle: String,
        videoList: List<Task>,
        pptList: List<Task>
    ): ClassroomCacheDownloadDialog {
        this.courseTitle = courseTitle
        this.videoList = videoList
        this.pptList = pptList
        arguments = Bundle().apply {
            putString("courseTitle", courseTitle)
            putParcelableArrayList("videoList", ArrayList(videoList))
            putParcelableArrayList("pptList", ArrayList(pptList))
        }
        return this
    }

    companion object {

        /**
         * Each label serves as a tabsList entry, a page key in createFragment and a value matched
         * in the attach listener, so changing one label changes it in all three places.
         */
        const val CACHE_VIDEO = "缓存视频"
        const val CACHE_HANDOUT = "缓存讲义"

        /**
         * Builds, fills and shows the dialog under a fixed tag in a single call; a listener can
         * still be chained onto the returned instance.
         */
        fun newInstance(
            fragmentManager: FragmentManager,
            courseTitle: String,
            videoList: List<Task>,
            pptList: List<Task>
        ): ClassroomCacheDownloadDialog {
            return ClassroomCacheDownloadDialog()
                .setDialogData(courseTitle, videoList, pptList)
                .also { it.show(fragmentManager, "ClassroomCacheDownloadDialog") }
        }
    }

    /**
     * downloadChoose receives the tab label and the chosen tasks; downloadAllChoose is called only
     * from the 全选 action and receives just the label.
     */
    interface OnBottomDownloadDialogListener {
        fun downloadChoose(type: String, videoSelectedList: List<Task>)
        fun downloadAllChoose(type: String)
    }
}
