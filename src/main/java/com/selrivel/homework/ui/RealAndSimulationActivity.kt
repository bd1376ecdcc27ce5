/*
 * Shows one of three exercise lists, chosen by the tag of the HomeworkListItem passed in the
 * launch intent: paged real-exam or simulation-exam papers in a quick adapter with pull-to-refresh
 * and load-more, or a three-level chapter tree in a node adapter. initView picks the title and
 * adapter, initData sends the first view-model request, and dataObserver takes the LiveData
 * results and writes them into the adapters. For the paged lists, offset is a page index shared by
 * onRefresh, onLoadMore, initData and the observers, and each request sends offset * limit as the
 * item offset. In chapter mode the last-practice record is fetched first, and its observer then
 * asks for the chapter list.
 */
package com.selrivel.homework.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selrivel.common.baseview.LifecycleActivity
import com.selrivel.common.bean.HomeworkListItem
import com.selrivel.common.customizeview.CustomLoadMoreView
import com.selrivel.common.ext.loadImage
import com.selrivel.common.ext.toAddColor
import com.selrivel.homework.R
import com.selrivel.homework.bean.ChapterContentNode
import com.selrivel.homework.bean.ChapterContentSecondNode
import com.selrivel.homework.bean.ChapterPageBean
import com.selrivel.homework.bean.ChapterRecordBean
import com.selrivel.homework.bean.ChapterTitleNode
import com.selrivel.homework.bean.ChooseType
import com.selrivel.homework.bean.ExercisePageBean
import com.selrivel.homework.bean.provider.ChapterContentProvider
import com.selrivel.homework.bean.provider.ChapterContentSendProvider
import com.selrivel.homework.bean.provider.ChapterTitleProvider
import com.selrivel.homework.callback.HomeworkCallback
import com.selrivel.homework.databinding.ActivityRealAndSimulationBinding
import com.selrivel.homework.viewmodel.HomeworkViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClickUtils
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.oushangfeng.pinnedsectionitemdecoration.callback.OnHeaderClickAdapter
import java.util.Locale

/**
 * @Package：com.selrivel.homework.ui
 * @ClassName: RealAndSimulationActivity
 * @Description: 应试
 *
 */
class RealAndSimulationActivity :
    LifecycleActivity<HomeworkViewModel, ActivityRealAndSimulationBinding>(),
    SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    /**
     * Page index, not an item offset. initData and onRefresh set it to 0 and onLoadMore adds one.
     * After two load-mores it is 2, so the request carries offset 20 with limit 10. The observers
     * read it to tell a first page apart from later ones.
     */
    private var offset = 0

    /**
     * Page size, and also the factor that turns the page index into the item offset sent to the
     * view model.
     */
    private val limit = 10

    //章节内容
    private val chapterTitleProvider by lazy {
        ChapterTitleProvider()
    }
    private val chapterSecondProvider by lazy {
        ChapterContentSendProvider()
    }
    private val chapterContentProvider by lazy {
        ChapterContentProvider()
    }
    /**
     * Inflated with a null parent, so the layout params on the XML root are not applied. It is
     * first built when a non-null last-practice record arrives.
     */
    private val chapterHeadView: View by lazy {
        LayoutInflater.from(this).inflate(R.layout.chapter_head, null)
    }

    /**
     * The returned numbers are the view types the node adapter uses to pick a provider, so each
     * provider has to report the same type for its node class. Any other node class gets -1.
     */
    private val chapterAdapter =
        object : BaseNodeAdapter() {
            override fun getItemType(data: List<BaseNode>, position: Int): Int {
                return when (data[position]) {
                    is ChapterTitleNode -> 1
                    is ChapterContentSecondNode -> 2
                    is ChapterContentNode -> 3
                    else -> -1
                }
            }
        }

    override fun getLayoutId(): Int = R.layout.activity_real_and_simulation

    /**
     * Binds one paper row. For each count, toAddColor gets the full label, the number inside it
     * and a color string. The LoadMoreModule mixin supplies the loadMoreModule used by
     * initRefresh, onRefresh and the observers.
     */
    private val realAndSimulationAdapter =
        object :
            BaseQuickAdapter<ExercisePageBean, BaseViewHolder>(R.layout.real_and_simulation_item),
            LoadMoreModule {
            override fun convert(holder: BaseViewHolder, item: ExercisePageBean) {
                holder.setText(R.id.real_and_simulation_title, item.assessment.name)
                holder.setText(
                    R.id.real_and_simulation_number,
                    toAddColor(
                        "参加人数：" + item.assessment.tester_count + "人",
                        item.assessment.tester_count,
                        "#408FFC"
                    )
                )
                holder.setText(
                    R.id.real_and_simulation_core, toAddColor(
                        "平均成绩：" + item.assessment.average + "分",
                        item.assessment.average,
                        "#408FFC"
                    )
                )
            }

        }

    /**
     * Read from the key that newInstance writes. The non-null assertion throws
     * NullPointerException on first access if the activity was started without that extra.
     */
    private val homeworkListItem: HomeworkListItem by lazy {
        intent.getParcelableExtra("homeworkListItem")!!
    }

    /**
     * Sets up the shared header and layout manager, then the refresh behaviour, then the
     * tag-specific title and adapter. A tag outside the three constants leaves the list with no
     * adapter. In chapter mode the three providers are added before the adapter is attached.
     */
    override fun initView() {
        super.initView()
        setHeadLayout()
        initRecyclerView()
        initRefresh()
        when (homeworkListItem.tag) {
            REAL_EXERCISE -> {
                mBinding.headerTitle.setMiddleText("真题考试")
                mBinding.realAndSimulationListRecyclerView.adapter = realAndSimulationAdapter
            }
            SIMULATION_EXERCISE -> {
                mBinding.headerTitle.setMiddleText("模拟考试")
                mBinding.realAndSimulationListRecyclerView.adapter = realAndSimulationAdapter
            }
            CHAPTER_EXERCISE -> {
                mBinding.headerTitle.setMiddleText("章节练习")
                chapterAdapter.addNodeProvider(chapterTitleProvider)
                chapterAdapter.addNodeProvider(chapterSecondProvider)
                chapterAdapter.addNodeProvider(chapterContentProvider)
                mBinding.realAndSimulationListRecyclerView.adapter = chapterAdapter
                val onHeaderClickAdapter: OnHeaderClickAdapter =
                    object : OnHeaderClickAdapter() {
                        override fun onHeaderClick(
                            view: View,
                            id: Int,
                            position: Int
                        ) {

                        }
                    }
            }
        }

    }

    /**
     * RecyclerView相关
     */
    private fun initRecyclerView() {
        // One vertical linear list serves both adapters.
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.VERTICAL
        mBinding.realAndSimulationListRecyclerView.layoutManager = layoutManager
    }

    /**
     * 刷新
     */
    private fun initRefresh() {
        // Paged modes get the refresh listener and a load-more footer that calls onLoadMore.
        // Chapter mode turns swipe refresh off and never enables load-more, because its whole tree
        // arrives in one response.
        when (homeworkListItem.tag) {
            REAL_EXERCISE -> {
                mBinding.refresh.setColorSchemeResources(R.color.colorPrimaryDark)
                mBinding.refresh.setOnRefreshListener(this)
                realAndSimulationAdapter.loadMoreModule.isEnableLoadMore = true
                realAndSimulationAdapter.loadMoreModule.loadMoreView = CustomLoadMoreView()
                realAndSimulationAdapter.loadMoreModule.setOnLoadMoreListener(this)
            }
            SIMULATION_EXERCISE -> {
                mBinding.refresh.setColorSchemeResources(R.color.colorPrimaryDark)
                mBinding.refresh.setOnRefreshListener(this)
                realAndSimulationAdapter.loadMoreModule.isEnableLoadMore = true
                realAndSimulationAdapter.loadMoreModule.loadMoreView = CustomLoadMoreView()
                realAndSimulationAdapter.loadMoreModule.setOnLoadMoreListener(this)
            }
            CHAPTER_EXERCISE -> {
                mBinding.refresh.isEnabled = false
            }
        }

    }

    /**
     * Sets offset back to 0 so the first page is asked for again and the observers' offset == 0
     * branch can show the empty state. The load-more setup is applied again because a prior
     * loadMoreEnd may have ended paging. Chapter mode has no branch, and its refresh gesture is
     * disabled anyway.
     */
    override fun onRefresh() {
        offset = 0
        when (homeworkListItem.tag) {
            REAL_EXERCISE -> {
                mViewModel.getRealExercise(
                    homeworkListItem.exerciseId,
                    homeworkListItem.id,
                    mutableMapOf("offset" to offset * limit, "limit" to limit)
                )
                realAndSimulationAdapter.loadMoreModule.isEnableLoadMore = true
                realAndSimulationAdapter.loadMoreModule.loadMoreView = CustomLoadMoreView()
                realAndSimulationAdapter.loadMoreModule.setOnLoadMoreListener(this)
            }
            SIMULATION_EXERCISE -> {
                mViewModel.getSimulationExercise(
                    homeworkListItem.exerciseId,
                    homeworkListItem.id,
                    mutableMapOf("offset" to offset * limit, "limit" to limit)
                )
                realAndSimulationAdapter.loadMoreModule.isEnableLoadMore = true
                realAndSimulationAdapter.loadMoreModule.loadMoreView = CustomLoadMoreView()
                realAndSimulationAdapter.loadMoreModule.setOnLoadMoreListener(this)
            }
        }

    }

    /**
     * Increments before the request, so the first load-more after a fresh load asks for item
     * offset 1 * 10 = 10.
     */
    override fun onLoadMore() {
        offset++
        when (homeworkListItem.tag) {
            REAL_EXERCISE -> {
                mViewModel.getRealExercise(
                    homeworkListItem.exerciseId,
                    homeworkListItem.id,
                    mutableMapOf("offset" to offset * limit, "limit" to limit)
                )
            }
            SIMULATION_EXERCISE -> {
                mViewModel.getSimulationExercise(
                    homeworkListItem.exerciseId,
                    homeworkListItem.id,
                    mutableMapOf("offset" to offset * limit, "limit" to limit)
                )
            }
        }
    }

    /**
     * The first request for each mode. Chapter mode asks only for the last-practice record here;
     * the record observer then requests the chapter tree.
     */
    override fun initData() {
        offset = 0
        when (homeworkListItem.tag) {
            REAL_EXERCISE -> {
                mViewModel.getRealExercise(
                    homeworkListItem.exerciseId,
                    homeworkListItem.id,
                    mutableMapOf("offset" to offset * limit, "limit" to limit)
                )
            }
            SIMULATION_EXERCISE -> {
                mViewModel.getSimulationExercise(
                    homeworkListItem.exerciseId,
                    homeworkListItem.id,
                    mutableMapOf("offset" to offset * limit, "limit" to limit)
                )
            }
            CHAPTER_EXERCISE -> {
                mViewModel.getChapterExerciseRecord(
                    homeworkListItem.exerciseId,
                    homeworkListItem.id
                )
            }
        }
    }

    /**
     * 生成自定义布局类
     */
    private fun getEntity(chapterPageBeanList: List<ChapterPageBean>): List<BaseNode> {
        // Builds the three-level tree that the node adapter renders. Example: one chapter with two
        // sections of three children each gives one ChapterTitleNode, two ChapterContentSecondNode
        // entries and six ChapterContentNode leaves. A chapter or section with no children still
        // becomes a node, with an empty child list.
        val homeworkList = mutableListOf<BaseNode>()
        for (chapter in chapterPageBeanList) {
            val homeworkSecond = mutableListOf<BaseNode>()
            //2级
            for (section in chapter.children) {
                val homeworkThird = mutableListOf<BaseNode>()
                //3级
                for (child in section.children) {
                    // Leaves keep the whole child bean and have no children; their click handler
                    // reads the id from that bean.
                    homeworkThird.add(ChapterContentNode(mutableListOf(), child))
                }
                homeworkSecond.add(ChapterContentSecondNode(homeworkThird, section.name, section.id))
            }
            homeworkList.add(ChapterTitleNode(homeworkSecond, chapter.name, chapter.id))
        }
        return homeworkList
    }

    override fun setOnClickEvent() {
        chapterTitleProvider.setOnClickListener(object : ChapterTitleProvider.FirstNodeListener {
            override fun onFirstNodeListener(position: Int, data: ChapterTitleNode) {
                // Every chapter level opens the same screen. The clicked node's id becomes
                // categoryId, the list item's id the moduleId and its exerciseId the exerciseId.
                DoHomeworkActivity.newInstance(
                    ChooseType(
                        type = "chapter",
                        moduleId = homeworkListItem.id,
                        exerciseId = homeworkListItem.exerciseId,
                        categoryId = data.id
                    )
                )
            }
        })
        // Second-level clicks pass the section node's own id as categoryId.
        chapterSecondProvider.setOnClickListener(object :
            ChapterContentSendProvider.SecondNodeListener {
            override fun onSecondNodeListener(position: Int, data: ChapterContentSecondNode) {
                DoHomeworkActivity.newInstance(
                    ChooseType(
                        type = "chapter",
                        moduleId = homeworkListItem.id,
                        exerciseId = homeworkListItem.exerciseId,
                        categoryId = data.id
                    )
                )
            }
        })
        // A leaf node carries no id of its own, so categoryId comes from the wrapped chapterBean.
        chapterContentProvider.setOnClickListener(object : ChapterContentProvider.ThreeNodeListener {
            override fun onThreeNodeListener(position: Int, data: ChapterContentNode) {
                DoHomeworkActivity.newInstance(
                    ChooseType(
                        type = "chapter",
                        moduleId = homeworkListItem.id,
                        exerciseId = homeworkListItem.exerciseId,
                        categoryId = data.chapterBean.id
                    )
                )
            }
        })
        // Paged rows take moduleId, assessment id and exerciseId from the clicked page bean, not
        // from the intent's list item. The values are passed by position, so their order has to
        // follow ChooseType's constructor. Only the "real" or "simulation" type string differs
        // between the two branches.
        realAndSimulationAdapter.setOnItemClickListener { adapter, _, position ->
            when (homeworkListItem.tag) {
                REAL_EXERCISE -> {
                    val item = adapter.data[position] as ExercisePageBean
                    DoHomeworkActivity.newInstance(
                        ChooseType(
                            "real",
                            item.moduleId,
                            item.assessment.id,
                            item.exerciseId
                        )
                    )
                }
                SIMULATION_EXERCISE -> {
                    val item = adapter.data[position] as ExercisePageBean
                    DoHomeworkActivity.newInstance(
                        ChooseType(
                            "simulation",
                            item.moduleId,
                            item.assessment.id,
                            item.exerciseId
                        )
                    )
                }
            }
        }
    }

    /**
     * The swipe-refresh layout is handed to the base class as the reload view.
     */
    override fun getReloadView(): View {
        return mBinding.refresh
    }

    /**
     * The real and simulation observers follow the same rules. An empty first page stops the
     * spinner and shows the empty state. An empty later page ends paging. A non-empty page that
     * arrives while the spinner is showing replaces the list. Any other non-empty page is
     * appended, which covers both initData and load-more. Example: initData gets 10 items with no
     * spinner, so they are appended to the empty list. A load-more at offset 1 that returns 0
     * items then calls loadMoreEnd.
     */
    override fun dataObserver() {
        mViewModel.realExerciseListData.observe(this, Observer<List<ExercisePageBean>> {
            val item = it
            if (offset == 0 && item.isEmpty()) {
                mBinding.refresh.isRefreshing = false
                showEmpty()
            } else {
                if (item.isEmpty()) {
                    realAndSimulationAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    if (mBinding.refresh.isRefreshing) {
                        mBinding.refresh.isRefreshing = false
                        realAndSimulationAdapter.setList(item)
                        realAndSimulationAdapter.loadMoreModule.loadMoreComplete()
                    } else {
                        realAndSimulationAdapter.addData(item)
                        realAndSimulationAdapter.loadMoreModule.loadMoreComplete()
                    }
                }
            }
        })

        mViewModel.simulationExerciseListData
            .observe(this, Observer<List<ExercisePageBean>> {
                val item = it
                if (offset == 0 && it.isEmpty()) {
                    mBinding.refresh.isRefreshing = false
                    showEmpty()
                } else {
                    if (item.isEmpty()) {
                        realAndSimulationAdapter.loadMoreModule.loadMoreEnd()
                    } else {
                        if (mBinding.refresh.isRefreshing) {
                            mBinding.refresh.isRefreshing = false
                            realAndSimulationAdapter.setList(item)
                            realAndSimulationAdapter.loadMoreModule.loadMoreComplete()
                        } else {
                            realAndSimulationAdapter.addData(item)
                            realAndSimulationAdapter.loadMoreModule.loadMoreComplete()
                        }
                    }
                }
            })

        // Each chapter response replaces the whole tree.
        mViewModel.chapterExerciseListData
            .observe(this, Observer<List<ChapterPageBean>> {
                chapterAdapter.setList(getEntity(it))
            })

        mViewModel.chapterRecordBeanData.observe(this, Observer<ChapterRecordBean?> {
            // Held in a named value because, inside the header's click lambda, `it` would be the
            // clicked View and not the record.
            val chapterRecordBean = it
            if (it != null) {
                // Run on chapterAdapter so that addHeaderView attaches the header to the chapter
                // list.
                chapterAdapter.run {
                    chapterHeadView.findViewById<TextView>(R.id.chapter_head_content).text =
                        String.format(Locale.CHINESE, "上次练习：" + it.name)
                    // Tapping the header reopens the last practised chapter, with the record's id
                    // as categoryId.
                    chapterHeadView.setOnClickListener {
                        DoHomeworkActivity.newInstance(
                            ChooseType(
                                type = "chapter",
                                moduleId = homeworkListItem.id,
                                exerciseId = homeworkListItem.exerciseId,
                                categoryId = chapterRecordBean.id
                            )
                        )
                    }
                    addHeaderView(chapterHeadView)
                    // Both branches request the chapter list, so the tree always loads after the
                    // record has been answered, whether or not a record exists.
                    mViewModel.getChapterExercise(
                        homeworkListItem.exerciseId,
                        homeworkListItem.id,
                    )
                }
            } else {
                mViewModel.getChapterExercise(
                    homeworkListItem.exerciseId,
                    homeworkListItem.id,
                )
            }
        })
    }

    /**
     * Acts only when the paged adapter holds no rows. If a refresh returns an empty first page
     * while earlier rows are still shown, those rows stay and no empty view appears. The callback
     * is shown before its image and text are looked up, so that findViewById can reach the
     * callback layout's views. Taps on it are debounced before reLoad runs.
     */
    override fun showEmpty() {
        if (realAndSimulationAdapter.data.isEmpty()) {
            loadService.showCallback(HomeworkCallback::class.java)
            findViewById<ImageView>(R.id.callback_iv)
                .loadImage(this@RealAndSimulationActivity, R.mipmap.error_list_empty)
            findViewById<TextView>(R.id.callback_text).text = "暂无试卷"
            loadService.setCallBack(HomeworkCallback::class.java) { _, view ->
                ClickUtils.applySingleDebouncing(view) {
                    reLoad()
                }
            }
        }
    }

    /**
     * Values compared with homeworkListItem.tag in every mode switch.
     */
    companion object {
        const val REAL_EXERCISE = 0
        const val SIMULATION_EXERCISE = 1
        const val CHAPTER_EXERCISE = 2

        const val EXPAND_COLLAPSE_PAYLOAD = 110

        /**
         * Puts the item under the same key that the lazy homeworkListItem reads back.
         */
        fun newInstance(homeworkListItem: HomeworkListItem) {
            val bundle = Bundle()
            bundle.putParcelable("homeworkListItem", homeworkListItem)
            ActivityUtils.startActivity(bundle, RealAndSimulationActivity::class.java)
        }
    }
}
