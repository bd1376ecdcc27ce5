/*
 * Shows one question from a course's ask-and-answer area with its replies, and lets the user post
 * a reply. newInstance packs the question text, image URLs, answer id and course id into the
 * intent, and the lazy properties read them back under the same keys. initData shows the question
 * and its images from those extras and asks the view model for the replies. dataObserver feeds the
 * returned list into the adapter, and after a successful post it clears the input and fetches the
 * replies again so the new one appears.
 */
package com.selrivel.course.ask

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.selrivel.common.baseview.LifecycleActivity
import com.selrivel.common.ext.loadImage
import com.selrivel.common.ext.singleClick
import com.selrivel.common.ext.toHtml
import com.selrivel.course.ClassProjectViewModel
import com.selrivel.course.R
import com.selrivel.course.databinding.ActivityLearnAskAnwserDetail2Binding
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.SmartGlideImageLoader

class LearnAskAnswerDetailActivity :
    LifecycleActivity<ClassProjectViewModel, ActivityLearnAskAnwserDetail2Binding>() {

    /**
     * Each extra is read from the launching intent on first use, under the key newInstance writes
     * it with; a missing key yields null.
     */
    private val content by lazy {
        intent.getStringExtra("content")
    }

    private val urls by lazy {
        intent.getStringArrayListExtra("urls")
    }

    private val itemId by lazy {
        intent.getStringExtra("ask_answer_id")
    }

    private val courseId by lazy {
        intent.getStringExtra("courseId")
    }

    private val adapter by lazy {
        object : BaseQuickAdapter<AskAnswerDetailBean, BaseViewHolder>(R.layout.ui_course_answer_detail_item),
            LoadMoreModule {
            override fun convert(holder: BaseViewHolder, item: AskAnswerDetailBean) {
                // The avatar is loaded at 52 by 52, with the default avatar drawable used both
                // while loading and on failure.
                holder.getView<ImageView>(R.id.ask_answer_item_img).loadImage(
                    context,
                    item.user.avatar.middle,
                    R.drawable.ic_mine_deflaut_avatar,
                    R.drawable.ic_mine_deflaut_avatar,
                    52,
                    52
                )
                holder.setText(R.id.ask_answer_item_name, item.user.nickname)
                holder.setText(R.id.ask_answer_item_time, item.createdTime)
                // The reply body goes through toHtml rather than setText, so its markup is
                // rendered instead of shown as raw text.
                holder.getView<TextView>(R.id.ask_answer_item_content).toHtml(context, item.content)
            }
        }
    }

    private var chooseProjectId: String? = null
    private var categoryId: String? = null

    companion object {
        /**
         * Returns nothing; it fills a Bundle and starts this activity with it through
         * ActivityUtils, so callers only supply the four values.
         */
        fun newInstance(content: String, urls: ArrayList<String>, courseId: String?, itemId: String) {
            Bundle().apply {
                putString("content", content)
                putStringArrayList("urls", urls)
                putString("ask_answer_id", itemId)
                putString("courseId", courseId)
                ActivityUtils.startActivity(this, LearnAskAnswerDetailActivity::class.java)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_learn_ask_anwser_detail2

    override fun getReloadView(): View {
        return mBinding.root
    }

    override fun initData() {
        // The replies arrive later through askAnswerDetailData in dataObserver, while the question
        // text and images below come straight from the intent.
        mViewModel.getAskAnswerDetail(itemId, courseId)
        mBinding.apply {
            tvContent.text = content
            urls?.forEachIndexed { index, s ->
                // The first two images use their own views, every further one shares the third
                val iv: ImageView = when (index) {
                    0 -> {
                        mBinding.iv1
                    }
                    1 -> {
                        mBinding.iv2
                    }
                    else -> {
                        mBinding.iv3
                    }
                }
                // Only views that receive a URL are made visible; with three or more URLs, the
                // third view ends up showing the last one.
                iv.visibility = View.VISIBLE
                iv.loadImage(this@LearnAskAnswerDetailActivity, s)
                // The viewer is given just this one URL, so it opens at position 0 with no source
                // view and an empty page-change callback.
                iv.singleClick {
                    XPopup.Builder(this@LearnAskAnswerDetailActivity)
                        .asImageViewer(
                            null,
                            0,
                            listOf(s),
                            { popupView, position -> },
                            SmartGlideImageLoader()
                        )
                        .show()
                }
            }
        }
    }

    override fun initView() {
        super.initView()
        setHeadLayout()
        mBinding.learnAskAnswerRv.layoutManager =
            LinearLayoutManager(this).apply { orientation = LinearLayoutManager.VERTICAL }
        mBinding.learnAskAnswerRv.adapter = adapter

    }

    override fun dataObserver() = with(mViewModel) {
        // A successful post clears the input and refetches, which in turn drives the list refresh
        // below.
        commitYourAnswerData.observe(this@LearnAskAnswerDetailActivity, {
            mBinding.bottomCommitLayout?.classDetailBottomCommitInput?.setText("")
            mViewModel.getAskAnswerDetail(itemId, courseId)
        })
        askAnswerDetailData.observe(this@LearnAskAnswerDetailActivity, {
            runOnUiThread {
                // 刷新数据
                adapter.setList(it)
                // 滑动到底部
                mBinding.learnAskAnswerRv.scrollToPosition(adapter.data.size - 1);
            }

        })
    }

    override fun setOnClickEvent() {
        mBinding.bottomCommitLayout?.classDetailBottomCommitBtn?.setOnClickListener {
            val inputString = mBinding.bottomCommitLayout?.classDetailBottomCommitInput?.text.toString()
            // Input made only of spaces passes this check, since isEmpty only tests for length
            // zero.
            if (TextUtils.isEmpty(inputString)) {
                toast("请输入内容！")
                return@setOnClickListener
            }
            // The last argument is always an empty list here.
            mViewModel.commitYourAnswer(inputString, itemId, courseId, arrayListOf())
        }
    }
}
