/*
 * Shows a selectable list of course tasks of one cache type, passed in as fragment arguments,
 * under a header holding the course title. The cache type string picks one of two adapters that
 * differ only in their leading icon. initView attaches the chosen adapter. initData marks the
 * tasks already present in the matching global download list and submits them. Clicks or
 * chooseAllVideo then flip each task's chooseTag, and callers read the result back through
 * chooseItemList.
 */
package com.selrivel.course

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.aliyun.player.alivcplayerexpand.Global
import com.selrivel.common.baseview.LifecycleFragment
import com.selrivel.common.ext.loadImage
import com.selrivel.course.adapter.DiffCacheCourseList
import com.selrivel.course.bean.Task
import com.selrivel.course.databinding.CacheCourseListLayoutBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CacheCourseListFragment :
    LifecycleFragment<ClassProjectViewModel, CacheCourseListLayoutBinding>() {

    /**
     * Read lazily from the arguments; the !! throws if the argument is missing.
     */
    private val cacheType by lazy {
        arguments?.getString("cacheType")!!
    }
    /**
     * newInstance accepts a null title, but this getter asserts non-null, so initView needs a real
     * title to avoid a NullPointerException.
     */
    private val courseTitle by lazy {
        arguments?.getString("courseTitle")!!
    }
    private val cacheVideoAdapter by lazy {
        object : BaseQuickAdapter<Task, BaseViewHolder>(R.layout.cache_course_item) {
            override fun convert(holder: BaseViewHolder, item: Task) {
                // Both adapters bind the same row layout; only the drawable placed left of the
                // title tells video rows from handout rows.
                holder.setText(R.id.cache_course_item_title, item.title)
                    .getView<TextView>(R.id.cache_course_item_title)
                    .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_course_type_video, 0, 0, 0)

                // Each branch sets visibility explicitly because holders are recycled: a row
                // reused from a downloaded task would otherwise keep its hidden selector.
                if (item.isDownLoad) {
                    holder.setGone(R.id.cache_course_item_choose,true)
                } else {
                    holder.setVisible(R.id.cache_course_item_choose,true)
                }
                // The selector image mirrors chooseTag, which clicks and chooseAllVideo change
                // before they refresh the adapter.
                if (item.chooseTag) {
                    holder.setImageResource(R.id.cache_course_item_choose, R.drawable.ic_down_choosed)
                } else {
                    holder.setImageResource(R.id.cache_course_item_choose, R.drawable.ic_down_choose)
                }
            }
        }
    }
    /**
     * Same binding as cacheVideoAdapter apart from the handout icon.
     */
    private val cacheHandoutAdapter by lazy {
        object : BaseQuickAdapter<Task, BaseViewHolder>(R.layout.cache_course_item) {
            override fun convert(holder: BaseViewHolder, item: Task) {
                holder.setText(R.id.cache_course_item_title, item.title)
                    .getView<TextView>(R.id.cache_course_item_title)
                    .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_course_handout, 0, 0, 0)
                if (item.isDownLoad){
                    holder.setGone(R.id.cache_course_item_choose,true)
                } else {
                    holder.setVisible(R.id.cache_course_item_choose,true)
                }
                if (item.chooseTag) {
                    holder.setImageResource(R.id.cache_course_item_choose, R.drawable.ic_down_choosed)
                } else {
                    holder.setImageResource(R.id.cache_course_item_choose, R.drawable.ic_down_choose)
                }
            }
        }
    }

    companion object {
        fun newInstance(
            courseTitle: String?,
            cacheType: String,
            chooseList: List<Task>
        ): CacheCourseListFragment {
            val fragment = CacheCourseListFragment()
            val bundle = Bundle()
            bundle.putString("courseTitle", courseTitle)
            bundle.putString("cacheType", cacheType)
            // The cast requires the caller to pass an ArrayList; any other List implementation
            // throws ClassCastException here.
            bundle.putParcelableArrayList("chooseList", chooseList as ArrayList<Task>)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val chooseList by lazy {
        // Copied once into a new mutable list. The Task objects inside are the ones the adapters
        // display, so changing their flags changes what rows show after a refresh.
        requireArguments().getParcelableArrayList<Task>("chooseList")?.toMutableList()!!
    }

    override fun getLayoutId(): Int {
        return R.layout.cache_course_list_layout
    }

    override fun dataObserver() {
        
    }

    override fun getReloadView(): View {
        return mBinding.root
    }

    override fun initView() {
        super.initView()
        val manager = LinearLayoutManager(requireActivity())
        manager.orientation = LinearLayoutManager.VERTICAL
        with(mBinding.cacheCourseRv) {
            layoutManager = manager
            // Only the two known type strings attach an adapter; any other value leaves the
            // RecyclerView with no adapter or header.
            when (cacheType) {
                "缓存视频" -> {
                    // Inflated with a null parent because the adapter places the header itself;
                    // the header shows the course title above the tasks.
                    val header =
                        LayoutInflater.from(requireContext()).inflate(R.layout.head_cache_course, null)
                    header.findViewById<TextView>(R.id.cache_course_head_title).text = courseTitle
                    cacheVideoAdapter.addHeaderView(header)
                    mBinding.cacheCourseRv.adapter = cacheVideoAdapter
                    // Installs the diff callback that setDiffNewData in initData relies on to
                    // compare the old and new task lists.
                    cacheVideoAdapter.setDiffCallback(DiffCacheCourseList())
                }
                "缓存讲义" -> {
                    val header =
                        LayoutInflater.from(requireContext()).inflate(R.layout.head_cache_course, null)
                    header.findViewById<TextView>(R.id.cache_course_head_title).text = courseTitle
                    cacheHandoutAdapter.addHeaderView(header)
                    mBinding.cacheCourseRv.adapter = cacheHandoutAdapter
                    cacheHandoutAdapter.setDiffCallback(DiffCacheCourseList())
                }
            }
        }
    }

    override fun initData() {
        when (cacheType) {
            "缓存视频" -> {
                // An empty argument list gets a placeholder view instead of rows.
                if (chooseList.isEmpty()) {
                    cacheVideoAdapter.setEmptyView(
                        LayoutInflater.from(requireActivity())
                            .inflate(R.layout.layout_course_project_callback, null)
                            .apply {
                                findViewById<ImageView>(R.id.callback_iv).loadImage(
                                    requireContext(),
                                    R.drawable.error_list_empty
                                )
                                findViewById<TextView>(R.id.callback_text).text = "暂无下载"
                            })
                } else {
                    // Mark tasks that are already in the download list
                    val downloadList = mutableListOf<String>()
                    // Collects the task ids of global media downloads so matching tasks can be
                    // flagged. For example, downloads with taskId a and b checked against tasks a
                    // and c flag only a, whose selector is then hidden.
                    Global.mDownloadMediaLists.forEach {
                        downloadList.add(it.taskId)
                    }
                    chooseList.forEach {
                        if (downloadList.contains(it.id)){
                            // Flags are only ever set here, never cleared.
                            it.isDownLoad = true
                        }
                    }

                    cacheVideoAdapter.setDiffNewData(chooseList)
                }

            }
            "缓存讲义" -> {
                if (chooseList.isEmpty()) {
                    cacheHandoutAdapter.setEmptyView(
                        LayoutInflater.from(requireActivity())
                            .inflate(R.layout.layout_course_project_callback, null)
                            .apply {
                                findViewById<ImageView>(R.id.callback_iv).loadImage(
                                    requireContext(),
                                    R.drawable.error_list_empty
                                )
                                findViewById<TextView>(R.id.callback_text).text = "暂无下载"
                            })
                } else {

                    val docDownloadList = mutableListOf<String>()
                    // Same marking as the video branch, but checked against the global document
                    // download list.
                    Global.mDownloadDocLists.forEach {
                        docDownloadList.add(it.taskId)
                    }
                    chooseList.forEach {
                        if (docDownloadList.contains(it.id)){
                            it.isDownLoad = true
                        }
                    }

                    cacheHandoutAdapter.setDiffNewData(chooseList)
                }
            }
        }
    }

    override fun setOnClickEvent() {
        cacheVideoAdapter.setOnItemClickListener { adapter, _, position ->
            val itemBean = chooseList[position]
            // Clicks on video tasks already flagged as downloaded are ignored, leaving chooseTag
            // unchanged.
            if (itemBean.isDownLoad){
                return@setOnItemClickListener
            }
            itemBean.chooseTag = !itemBean.chooseTag
            // A full refresh redraws every row so the toggled selector image updates.
            adapter.notifyDataSetChanged()
        }
        cacheHandoutAdapter.setOnItemClickListener { adapter, _, position ->
            val itemBean = chooseList[position]
            itemBean.chooseTag = !itemBean.chooseTag
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Exposes the live list, so callers see the current chooseTag of each task rather than a
     * snapshot.
     */
    val chooseItemList: MutableList<Task> get() = chooseList

    /**
     * Sets or clears chooseTag on every task, including ones flagged as downloaded, then hands the
     * list to the active adapter with setList to redraw it.
     */
    fun chooseAllVideo(all: Boolean) {
        chooseList.forEach {
            it.chooseTag = all
        }
        when (cacheType) {
            "缓存视频" -> {
                cacheVideoAdapter.setList(chooseList)
            }
            "缓存讲义" -> {
                cacheHandoutAdapter.setList(chooseList)
            }
        }
    }


}
