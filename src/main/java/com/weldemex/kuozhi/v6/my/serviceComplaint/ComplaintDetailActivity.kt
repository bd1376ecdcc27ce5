/*
 * Shows one service complaint. It loads the complaint by an id taken from the launching intent and
 * fills in the text, a horizontal strip of images, and a reply and evaluation section that depends
 * on the complaint's status. The adapter built in initView must exist before the detail observer
 * in initData fires, because that observer feeds images into it. A bottom dialog lets the user
 * pick an evaluation, which is submitted through the view model. On a 200 result, or when the back
 * icon is tapped, an "input_complaint" event is posted on the LiveDataBus and the screen closes.
 */
package com.weldemex.kuozhi.v6.my.serviceComplaint

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.weldemex.kuozhi.R
import com.weldemex.kuozhi.clean.widget.ESIconView
import com.weldemex.kuozhi.v6.adapter.QuickAdapter
import com.weldemex.kuozhi.v6.study.showImg.ShowBigImageActivity
import com.weldemex.kuozhi.v6.view.BottomDialog
import com.hyphenate.easeim.common.livedatas.LiveDataBus
import com.hyphenate.easeim.section.base.BaseInitActivity

class ComplaintDetailActivity : BaseInitActivity() {

    private lateinit var serviceComplaintViewModel: ServiceComplaintViewModel
    private lateinit var contentId: String
    private lateinit var couponBeanQuickAdapter: QuickAdapter<String>
    /**
     * Assigned in the 200 detail branch just before images reach the adapter, so image taps, which
     * read its images, can only happen after it is set.
     */
    private lateinit var serviceComplaintContentItem: ServiceComplaintContentItem
    /**
     * Kept so that menu clicks and cancel can dismiss it; it is replaced each time
     * showBottomDialog runs.
     */
    private var dialog: BottomDialog? = null
    /**
     * Order matters: showBottomDialog treats the entry at index 0 as the heading.
     */
    private val menuList = arrayOf("问题解决，请评价服务", "已解决问题，非常满意", "问题基本解决，满意", "问题未解决，不满意")

    override fun getLayoutId(): Int = R.layout.complaint_detail_layout

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        val complaintDetailRv = findViewById<RecyclerView>(R.id.complaint_detail_rv)
        val layoutManager = LinearLayoutManager(this)
        // Horizontal, so the complaint's images scroll sideways in one row.
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        complaintDetailRv.layoutManager = layoutManager
        // Starts with no data; images are added only when a 200 detail result arrives.
        couponBeanQuickAdapter = object : QuickAdapter<String>(null) {
            override fun convert(holder: MyViewHolder, data: String, position: Int) {
                Glide.with(this@ComplaintDetailActivity)
                    .load(data)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(10))
                            .error(R.drawable.new_default_avatar))
                    .into(holder.getView(R.id.complaint_detail_image) as ImageView)
                holder.getView<View>(R.id.complaint_detail_image).setOnClickListener {
                    val bundle = Bundle()
                    // Passes the whole image list plus the tapped position, so the viewer can open
                    // at that image.
                    bundle.putStringArrayList("image_url_list", serviceComplaintContentItem.images as java.util.ArrayList<String>?)
                    bundle.putInt("image_url_position", position)
                    ActivityUtils.startActivity(bundle, ShowBigImageActivity::class.java)
                }
            }

            override fun getLayoutId(viewType: Int): Int = R.layout.service_detail_image_item

        }
        complaintDetailRv.adapter = couponBeanQuickAdapter
    }

    override fun initData() {
        super.initData()
        findViewById<TextView>(R.id.ib_head).text = "投诉详情"
        contentId = intent.extras?.getString("content_item_id").toString()
        serviceComplaintViewModel = ViewModelProvider(this)[ServiceComplaintViewModel::class.java]
        // Result of submitting an evaluation: 200 posts the refresh event and closes, 1000 shows
        // the message, and any other code is ignored.
        serviceComplaintViewModel.pushYourEvaluationObservable()
            .observe(this) {
                when(it.code){
                    200 -> {
                        LiveDataBus.get().with("input_complaint").postValue(true)
                        finish()
                    }
                    1000 -> {
                        showToast(it.msg)
                    }
                }
            }
        serviceComplaintViewModel.oneEvaluationDetailObservable
            .observe(this){
                when(it.code){
                    200 -> {
                        serviceComplaintContentItem = it.data as ServiceComplaintContentItem
                        findViewById<TextView>(R.id.complaint_detail_content).text = it.data.content
                        // Timestamps arrive in seconds
                        findViewById<TextView>(R.id.complaint_detail_send_time).text = TimeUtils.millis2String(it.data.created_time.toLong()*1000, "yyyy-MM-dd HH:mm:ss")
                        couponBeanQuickAdapter.addDataIntoRv(it.data.images)
                        // The reply section appears only for replied or closed complaints; every
                        // other status hides all three evaluation views.
                        if(it.data.status == "已回复" || it.data.status == "已关闭"){
                            findViewById<LinearLayout>(R.id.complaint_detail_evaluation_content).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.complaint_detail_replay_tv).text = it.data.reply
                            // Converted the same way as the send time, from seconds to
                            // milliseconds, so 1000 becomes 1000000.
                            findViewById<TextView>(R.id.complaint_detail_replay_time).text = TimeUtils.millis2String(it.data.process_time.toLong()*1000, "yyyy-MM-dd HH:mm:ss")
                            // An empty evaluate means the user has not rated yet, so the clickable
                            // evaluation entry is shown; otherwise the stored evaluation is shown
                            // as text.
                            if(it.data.evaluate.isEmpty()){
                                findViewById<LinearLayout>(R.id.complaint_detail_evaluation).visibility = View.VISIBLE
                                findViewById<TextView>(R.id.complaint_detail_evaluation_tv).visibility = View.GONE
                                findViewById<LinearLayout>(R.id.complaint_detail_evaluation).setOnClickListener { showBottomDialog(this) }
                            }else{
                                findViewById<LinearLayout>(R.id.complaint_detail_evaluation).visibility = View.GONE
                                findViewById<TextView>(R.id.complaint_detail_evaluation_tv).visibility = View.VISIBLE
                                findViewById<TextView>(R.id.complaint_detail_evaluation_tv).text = "您的评价：" + it.data.evaluate
                            }
                        }else{
                            findViewById<LinearLayout>(R.id.complaint_detail_evaluation_content).visibility = View.GONE
                            findViewById<LinearLayout>(R.id.complaint_detail_evaluation).visibility = View.GONE
                            findViewById<TextView>(R.id.complaint_detail_evaluation_tv).visibility = View.GONE
                        }
                    }
                    else -> showToast(it.msg)
                }
            }
        // Requested after both observers are attached, so the result reaches the observer above.
        serviceComplaintViewModel.getOneEvaluationDetail(contentId)
    }

    private fun showBottomDialog(context: Context) {
        val builder = BottomDialog.Builder(context)
        // Every entry becomes a menu item; the first is only the prompt heading, and every other
        // label is sent verbatim as the evaluation.
        for (s in menuList) {
            // The heading gets a listener that does nothing, so tapping it submits nothing and
            // leaves the dialog open.
            builder.addMenu(s, if (s == menuList[0]) View.OnClickListener { } else onMenuListClick(s))
        }
        builder.setShadow(true)
        dialog = builder.create()
        // Cancelling only dismisses the dialog; no evaluation is sent.
        builder.setCancelListener { dialog?.dismiss() }
        dialog?.show()
    }

    override fun initListener() {
        super.initListener()
        findViewById<ESIconView>(R.id.ib_back).setOnClickListener {
            // Posts the same "input_complaint" event as a successful evaluation, then closes.
            LiveDataBus.get().with("input_complaint").postValue(true)
            finish()
        }
    }

    /**
     * Builds one listener per label. It closes the dialog and submits {"evaluate": label} for
     * contentId, and the outcome arrives at the pushYourEvaluation observer in initData.
     */
    private fun onMenuListClick(message: String): View.OnClickListener {
        return View.OnClickListener {
            dialog?.dismiss()
            val map = HashMap<String, String>()
            map["evaluate"] = message
            serviceComplaintViewModel.pushYourEvaluation(contentId, map)
        }
    }

}
