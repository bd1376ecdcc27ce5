/*
 * Shows one question and its answers, and lets the user post a new answer. newInstance starts the
 * screen with the question id, and initData requests the detail for that id. The detail observer
 * stores the question's id and category, builds the question as the list header on the first load,
 * and fills the list with the answers. Later loads only replace the answers and scroll down. A
 * successful submit clears the input and requests the detail again. Because submitting depends on
 * ids taken from a loaded detail, the send button does nothing useful before the first response
 * arrives.
 */
package com.selrivel.learn.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.TimeUtils
import com.selrivel.common.baseview.LifecycleActivity
import com.selrivel.common.ext.loadImage
import com.selrivel.learn.R
import com.selrivel.learn.databinding.ActivityLearnAskAnwserDetailBinding
import com.selrivel.learn.viewmodel.LearningProjectViewModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.SmartGlideImageLoader

class LearnAskAnswerDetailActivity : LifecycleActivity<LearningProjectViewModel, ActivityLearnAskAnwserDetailBinding>() {

    companion object {
        /**
         * The id is stored under the same key that itemId reads back.
         */
        fun newInstance(itemId: String) {
            val bundle = Bundle()
            bundle.putString("ask_answer_id", itemId)
            ActivityUtils.startActivity(bundle, LearnAskAnswerDetailActivity::class.java)
        }
    }

    /**
     * This is lazy so the intent is read only after the activity exists. It is null if the extra
     * was never set.
     */
    private val itemId by lazy {
        intent.getStringExtra("ask_answer_id")
    }

    /**
     * Both fields stay null until a detail response arrives. chooseProjectId is the question's own
     * id.
     */
    private var chooseProjectId: String? = null
    private var categoryId: String? = null

    private val adapter by lazy {
        AskAnswerAdapter(R.layout.ui_course_answer_detail_item)
    }

    override fun getReloadView(): View {
        return mBinding.root
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_learn_ask_anwser_detail
    }

    override fun initView() {
        super.initView()
        setHeadLayout()

        mBinding.learnAskAnswerRv.layoutManager = LinearLayoutManager(this).apply {
            orientation = RecyclerView.VERTICAL
        }
        mBinding.learnAskAnswerRv.adapter = adapter

    }

    /**
     * The result is delivered to the askAnswerDetailData observer, not returned here.
     */
    override fun initData() {
        mViewModel.getAskAnswerDetail(itemId)
    }

    override fun setOnClickEvent() {
        mBinding.bottomCommitLayout.classDetailBottomCommitBtn.setOnClickListener {
            val content = mBinding.bottomCommitLayout.classDetailBottomCommitInput.text.toString()
            // This branch shows the same toast whether the text is empty or the detail has not
            // loaded yet.
            if (TextUtils.isEmpty(content) || TextUtils.isEmpty(chooseProjectId)) {
                toast("请输入内容！")
                return@setOnClickListener
            } else {
                // The answer is sent with an empty attachment list.
                mViewModel.commitYourAnswer(content, categoryId, chooseProjectId, ArrayList())
            }
        }
    }

    override fun dataObserver() {
        // This fires only after a successful submit. The reload refreshes the answers through the
        // branch that already has a header.
        mViewModel.commitYourAnswerData.observe(this){
            mBinding.bottomCommitLayout.classDetailBottomCommitInput.setText("")
            mViewModel.getAskAnswerDetail(itemId)

        }
        mViewModel.askAnswerDetailData.observe(this) {
            categoryId = it.categoryId
            chooseProjectId = it.id
            runOnUiThread {
                // The question itself is shown once as the list header
                if (adapter.headerLayout == null) {
                    // The question reuses the answer row layout but uses the course default image
                    // at a larger size. Its content is set as plain text, while answers are
                    // rendered as HTML.
                    val view = LayoutInflater.from(this).inflate(R.layout.ui_course_answer_detail_item, null)
                    view.findViewById<ImageView>(R.id.ask_answer_item_img).loadImage(view.context, it.smallAvatar, R.drawable.default_course, R.drawable.default_course, 80, 80)
                    view.findViewById<TextView>(R.id.ask_answer_item_content).text = it.content
                    view.findViewById<TextView>(R.id.ask_answer_item_name).text = it.userName
                    view.findViewById<TextView>(R.id.ask_answer_item_time).text = TimeUtils.millis2String(it.updatedTime.toLong() * 1000)
                    if (it.file != null) {
                        val images = view.findViewById<LinearLayout>(R.id.ask_answer_item_image_list)
                        it.file.forEach { image ->
                            val imageView = ImageView(images.context)
                            imageView.loadImage(imageView.context, image, R.drawable.ic_mine_deflaut_avatar, R.drawable.ic_mine_deflaut_avatar, 100, 100)
                            imageView.setOnClickListener {
                                XPopup.Builder(imageView.context)
                                    .asImageViewer(null, 0, listOf(image), { popupView, position -> }, SmartGlideImageLoader()).show()
                            }
                            images.addView(imageView)
                        }
                        images.visibility = View.VISIBLE
                    } else {
                        view.findViewById<LinearLayout>(R.id.ask_answer_item_image_list).visibility = View.GONE
                    }
                    // The header is added before the list is set, so the question stays at
                    // position 0 above the answers.
                    adapter.addHeaderView(view)
                    adapter.setList(it.answer)
                } else {
                    // adapter.data holds only the answers, not the header, so after this refresh
                    // the last answer sits at position data.size.
                    adapter.setList(it.answer)
                    // For example, with three answers the header is at 0 and the answers are at 1
                    // to 3, so this scrolls to 3.
                    mBinding.learnAskAnswerRv.scrollToPosition(adapter.data.size)
                }
            }
        }
    }

}
