/*
 * Shows the user's error-exercise feedback as a vertical list. initData gets
 * ErrorExerciseViewModel, observes its result, then calls getErrorExercise. A code of 200 either
 * shows the empty-state panel or passes the beans to the QuickAdapter built in initView. Each row
 * shows a title, the creation time and a reply state, and tapping a row opens
 * ErrorExerciseDetailActivity with that row's id in a Bundle. Any other code shows the response
 * message as a toast.
 */
package com.weldemex.kuozhi.v6.my.errorExercise

import android.os.Bundle
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.weldemex.kuozhi.R
import com.weldemex.kuozhi.clean.widget.ESIconView
import com.weldemex.kuozhi.v6.adapter.QuickAdapter
import com.hyphenate.easeim.section.base.BaseInitActivity

class ErrorExerciseActivity : BaseInitActivity() {

    private lateinit var errorExerciseViewModel : ErrorExerciseViewModel
    /**
     * Lateinit, so initView must assign it before a successful result reaches addDataIntoRv, or
     * access throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter : QuickAdapter<ErrorExerciseBean>
    override fun getLayoutId(): Int {
        return R.layout.error_exercise_layout
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        val rv = findViewById<RecyclerView>(R.id.error_exercise_rv)
        rv.layoutManager = linearLayoutManager
        // Starts with an empty list; rows arrive only through addDataIntoRv when the view model
        // reports code 200 with data.
        adapter = object : QuickAdapter<ErrorExerciseBean>(listOf<ErrorExerciseBean>()){
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.error_exercise_item
            }

            override fun convert(
                holder: MyViewHolder,
                data: ErrorExerciseBean,
                position: Int
            ) {
                holder.setText(R.id.exercise_item_title, data.question_title)
                holder.setText(R.id.exercise_item_date, data.created_time)
                // The cast assumes exercise_item_state is a TextView; any other view type throws
                // ClassCastException.
                val textView: TextView = holder.getView(R.id.exercise_item_state) as TextView
                // An empty reply means the feedback is still waiting for an answer
                if (data.reply.length == 0) {
                    textView.text = "待回复"
                    textView.setTextColor(Color.parseColor("#EB4949"))
                } else {
                    textView.text = "已回复"
                    textView.setTextColor(Color.parseColor("#3296E1"))
                }
                holder.itemView.setOnClickListener {
                    val bundle = Bundle()
                    // The id is a String in the bean but an Int extra, so it must parse as a
                    // decimal integer or toInt throws NumberFormatException.
                    bundle.putInt("error_exercise_id", data.id.toInt())
                    ActivityUtils.startActivity(bundle, ErrorExerciseDetailActivity::class.java)
                }
            }

        }
        rv.adapter = adapter
    }

    override fun initData() {
        super.initData()
        findViewById<TextView>(R.id.ib_head).text = "错题反馈"

        // The provider is scoped to this activity, so the same view model instance is kept across
        // configuration changes.
        errorExerciseViewModel = ViewModelProvider(this).get(ErrorExerciseViewModel::class.java)
        // Tied to this activity's lifecycle, so results are delivered only while it is active.
        errorExerciseViewModel.errorExerciseObservable.observe(this, Observer {
            if(it.code == 200){
                if (it.data.isEmpty()) {
                    // An empty success only reveals this panel; rows already in the adapter are
                    // left untouched.
                    findViewById<LinearLayout>(R.id.nothing).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.nothing_tv).text = "您还没有任何反馈哦！"
                } else {
                    findViewById<LinearLayout>(R.id.nothing).visibility = View.GONE
                    adapter.addDataIntoRv(it.data)
                }
            }else{
                showToast(it.msg)
            }
        })
        // The request is issued after observe is registered, and the observer above handles its
        // result.
        errorExerciseViewModel.getErrorExercise()
    }

    override fun initListener() {
        super.initListener()
        findViewById<ESIconView>(R.id.ib_back).setOnClickListener {
            finish()
        }
    }
}
