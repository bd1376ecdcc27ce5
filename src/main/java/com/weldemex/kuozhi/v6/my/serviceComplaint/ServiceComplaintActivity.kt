/*
 * Lists service complaints in a vertical RecyclerView, opens a detail screen when a row is tapped,
 * and opens the submission screen from the header's right button. initView builds the adapter over
 * the shared list. initData gets ServiceComplaintViewModel, observes its list LiveData and
 * requests the list once. It requests the list again whenever an "input_complaint" event arrives
 * on LiveDataBus. A response with code 200 either shows the empty-state panel or passes its rows
 * to the adapter; any other code shows its msg as a toast.
 */
package com.weldemex.kuozhi.v6.my.serviceComplaint

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.TimeUtils
import com.weldemex.kuozhi.R
import com.weldemex.kuozhi.clean.widget.ESIconView
import com.weldemex.kuozhi.v3.view.WeldeMexNewIconView
import com.weldemex.kuozhi.v6.adapter.QuickAdapter
import com.hyphenate.easeim.common.livedatas.LiveDataBus
import com.hyphenate.easeim.section.base.BaseInitActivity

class ServiceComplaintActivity : BaseInitActivity() {
    /**
     * Backing list handed to the adapter. The activity never changes it directly; rows arrive
     * through addDataIntoRv.
     */
    private val list = arrayListOf<ServiceComplaintContentItem>()
    override fun getLayoutId() = R.layout.service_complaint_layout
    /**
     * The list observer uses this adapter, so initView must assign it before the first response
     * arrives, or an UninitializedPropertyAccessException is thrown.
     */
    private lateinit var couponBeanQuickAdapter: QuickAdapter<ServiceComplaintContentItem>
    private lateinit var serviceComplaintViewModel:ServiceComplaintViewModel
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        findViewById<RecyclerView>(R.id.service_complaint_rv).layoutManager = layoutManager

        couponBeanQuickAdapter  = object : QuickAdapter<ServiceComplaintContentItem>(list){
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.service_item_layout
            }
            override fun convert(holder: MyViewHolder, data: ServiceComplaintContentItem, position: Int) {
                holder.setText(R.id.service_item_title,data.content)
                // created_time holds seconds as a decimal string, and multiplying by 1000 gives
                // milliseconds: "1600000000" becomes 1600000000000. A non-numeric value throws
                // NumberFormatException.
                holder.setText(R.id.service_item_date,TimeUtils.millis2String(data.created_time.toLong() * 1000,"yyyy-MM-dd HH:mm:ss"))
                holder.setText(R.id.service_item_state,data.status)
                holder.itemView.setOnClickListener{
                    val bundle = Bundle()
                    // Only the id is passed to the detail screen, under the key "content_item_id",
                    // not the Parcelable item itself.
                    bundle.putString("content_item_id",data.id)
                    ActivityUtils.startActivity(bundle,ComplaintDetailActivity::class.java)
                }
            }
        }
        findViewById<RecyclerView>(R.id.service_complaint_rv).adapter = couponBeanQuickAdapter
    }
    override fun initData() {
        super.initData()
        serviceComplaintViewModel = ViewModelProvider(this).get(ServiceComplaintViewModel::class.java)
        findViewById<TextView>(R.id.ib_head).text = "服务投诉"
        findViewById<WeldeMexNewIconView>(R.id.ib_right).text = "提交投诉"
        findViewById<WeldeMexNewIconView>(R.id.ib_right).setTextColor(ResourcesCompat.getColor(resources,R.color.primary_disabled_color,null))

        serviceComplaintViewModel.serviceComplaintListObservable.observe(this, Observer {
            if (it.code == 200){
                // Unchecked cast: a 200 response whose data is not a list throws
                // ClassCastException here.
                if ((it.data as List<ServiceComplaintContentItem>).isEmpty()){
                    findViewById<LinearLayout>(R.id.nothing).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.nothing_tv).text = "您还没有提交投诉哦！"
                }else{
                    // Hides the empty-state panel in case an earlier empty response made it
                    // visible.
                    findViewById<LinearLayout>(R.id.nothing).visibility = View.GONE
                    couponBeanQuickAdapter.addDataIntoRv(it.data)
                }
            }else{
                showToast(it.msg)
            }
        })
        serviceComplaintViewModel.getServiceComplaintList()

        // Any posted value, true or false, triggers a reload. The observation is tied to this
        // activity's lifecycle.
        LiveDataBus.get().with("input_complaint", Boolean::class.java).observe(
            this
        ) {serviceComplaintViewModel.getServiceComplaintList()}

    }
    override fun initListener() {
        super.initListener()
        findViewById<ESIconView>(R.id.ib_back).setOnClickListener { finish() }
        // Opening the submission screen does not refresh the list by itself; the list reloads only
        // when an "input_complaint" event is posted.
        findViewById<WeldeMexNewIconView>(R.id.ib_right).setOnClickListener{
            ActivityUtils.startActivity(PushServiceComplaintActivity::class.java)
        }
    }
}
