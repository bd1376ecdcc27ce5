/*
 * Shows one question with its answers in a scrolling list and lets the user post a new answer.
 * initData asks MineViewModel for the detail by questionId. The askAnswerDetailData observer
 * builds a question header once and fills the list with the answers. Later emissions only replace
 * the list and scroll to the end. Submitting calls commitYourAnswer, and a commitYourAnswerData
 * emission clears the input and fetches the detail again. newInstance starts the screen with the
 * two ids that the lazy fields read back.
 */
package com.selrivel.mineinfo.ask

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selrivel.common.baseview.LifecycleActivity
import com.selrivel.common.ext.loadImage
import com.selrivel.common.ext.toHtml
import com.selrivel.mineinfo.R
import com.selrivel.mineinfo.databinding.ActivityLearnAskAnwserDetail3Binding
import com.selrivel.mineinfo.viewmodel.MineViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.SmartGlideImageLoader

class LearnAskAnswerDetailActivity :
    LifecycleActivity<MineViewModel, ActivityLearnAskAnwserDetail3Binding>() {
    /**
     * Read lazily from the launch extras written by newInstance; it is null if the screen was
     * started without the extra, and initData passes it on unchecked.
     */
    private val questionId by lazy { intent.getStringExtra("questionId") }
    private val chooseProjectId by lazy { intent.getStringExtra("chooseProjectId") }

    /**
     * Binds each Answer into mine_course_answer_detail_item; the same layout is inflated again in
     * dataObserver for the question header.
     */
    private val adapter by lazy {
        object : BaseQuickAdapter<Answer, BaseViewHolder>(R.layout.mine_course_answer_detail_item),
            LoadMoreModule {
            override fun convert(holder: BaseViewHolder, item: Answer) {
                // Rows are recycled, so the image container is emptied before images are added;
                // otherwise a reused row would keep pictures from an earlier answer. A null or
                // empty list hides the container with GONE.
                if (item.file != null && item.file.isNotEmpty()) {
                    val bl = holder.getView<LinearLayout>(R.id.ask_answer_item_image_list)
                    bl.removeAllViews()
                    item.file.forEach {
                        // Each attachment gets a new 52x52 ImageView with the avatar placeholder;
                        // unlike the header images, these have no click handler.
                        val iv = ImageView(bl.context)
                        iv.loadImage(
                            iv.context,
                            it,
                            R.drawable.ic_mine_deflaut_avatar,
                            R.drawable.ic_mine_deflaut_avatar,
                            52,
                            52
                        )
                        bl.addView(iv)
                    }
                    bl.visibility = View.VISIBLE
                } else {
                    holder.getView<LinearLayout>(R.id.ask_answer_item_image_list).visibility =
                        View.GONE
                }

                holder.getView<ImageView>(R.id.ask_answer_item_img)
                    .loadImage(
                        context,
                        item.smallAvatar,
                        R.drawable.ic_mine_deflaut_avatar,
                        R.drawable.ic_mine_deflaut_avatar,
                        52,
                        52
                    )
                holder.setText(R.id.ask_answer_item_name, item.username)
                holder.setText(R.id.ask_answer_item_time, item.createdTime)
                // Answer content goes through the toHtml extension, while the header sets the
                // question content as plain text.
                holder.getView<TextView>(R.id.ask_answer_item_content).toHtml(context, item.content)
            }

        }
    }

    override fun getReloadView(): View {
        return mBinding.root
    }

    override fun getLayoutId() = R.layout.activity_learn_ask_anwser_detail3

    override fun initView() {
        super.initView()
        setHeadLayout()
        mBinding.learnAskAnswerRv.layoutManager =
            LinearLayoutManager(this).apply { orientation = RecyclerView.VERTICAL }
        mBinding.learnAskAnswerRv.adapter = adapter
    }

    override fun dataObserver() {
        // After a successful commit, the input is cleared and the detail is fetched again; that
        // fetch emits askAnswerDetailData and takes the branch that scrolls to the last answer.
        mViewModel.commitYourAnswerData.observe(this) {
            mBinding.bottomCommitLayout.classDetailBottomCommitInput.setText("")
            mViewModel.getAskAnswerDetail(questionId)
        }
        mViewModel.askAnswerDetailData.observe(this) {
            runOnUiThread {
                // headerLayout is null only on the first emission, so the header is built once;
                // later emissions replace only the answers, and the question header keeps its
                // first values.
                if (adapter.headerLayout == null) {
                    val header =
                        LayoutInflater.from(this).inflate(R.layout.mine_course_answer_detail_item, null)
                    val adapter = adapter
                    header.findViewById<ImageView>(R.id.ask_answer_item_img)
                        .loadImage(
                            header.context,
                            it.smallAvatar,
                            R.drawable.default_course,
                            R.drawable.default_course,
                            80,
                            80
                        )
                    header.findViewById<TextView>(R.id.ask_answer_item_content).text = it.content
                    header.findViewById<TextView>(R.id.ask_answer_item_name).text = it.userName
                    header.findViewById<TextView>(R.id.ask_answer_item_time).text =
                        TimeUtils.millis2String(it.updatedTime.toLong() * 1000L)
                    // A null list hides the container with INVISIBLE, which keeps its space,
                    // unlike the rows' GONE; an empty, non-null list leaves it visible but empty.
                    if (it.file != null) {
                        val bl = header.findViewById<LinearLayout>(R.id.ask_answer_item_image_list)
                        it.file.forEach { url ->
                            val iv = ImageView(bl.context)
                            iv.loadImage(
                                iv.context,
                                url
                            )
                            // Each header image opens a full-screen viewer showing only its own
                            // URL.
                            iv.setOnClickListener {
                                XPopup.Builder(iv.context).asImageViewer(
                                    null,
                                    0,
                                    listOf(url),
                                    { _, _ -> },
                                    SmartGlideImageLoader()
                                )
                                    .show()
                            }
                            bl.addView(iv)
                        }
                        bl.visibility = View.VISIBLE
                    } else {
                        header.findViewById<LinearLayout>(R.id.ask_answer_item_image_list).visibility =
                            View.INVISIBLE
                    }
                    adapter.addHeaderView(header)
                    adapter.setList(it.answer)
                } else {
                    adapter.setList(it.answer)
                    // This is the last adapter position, counting headers; e.g. 1 header and 5
                    // answers give 1 + 5 - 1 = 5.
                    mBinding.learnAskAnswerRv.scrollToPosition(adapter.headerLayoutCount + adapter.data.size - 1)
                }
            }


        }
    }

    companion object {
        /**
         * Both ids go into a Bundle under the keys that the lazy fields read, and the activity is
         * started through ActivityUtils.
         */
        fun newInstance(questionId: String?, chooseProjectId: String) {

            val bundle = Bundle()
            bundle.putString("chooseProjectId", chooseProjectId)
            bundle.putString("questionId", questionId)

            ActivityUtils.startActivity(
                bundle,
                LearnAskAnswerDetailActivity::class.java
            )
        }
    }

    override fun initData() {
        mViewModel.getAskAnswerDetail(questionId)
    }

    override fun setOnClickEvent() {
        mBinding.bottomCommitLayout.classDetailBottomCommitBtn.setOnClickListener {
            val content = mBinding.bottomCommitLayout.classDetailBottomCommitInput.text.toString()
            // Only zero-length input is rejected with a toast; whitespace-only text passes,
            // because TextUtils.isEmpty checks only for null or length zero.
            if (TextUtils.isEmpty(content)) {
                toast("请输入内容！")
                return@setOnClickListener
            }
            // questionId!! throws if the screen was started without one; the answer is posted with
            // an empty attachment list.
            mViewModel.commitYourAnswer(content, chooseProjectId, questionId!!, ArrayList())
        }
    }
}
