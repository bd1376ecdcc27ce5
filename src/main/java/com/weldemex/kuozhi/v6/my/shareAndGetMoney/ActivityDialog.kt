/*
 * Shows a list of ActivityRulesBean rows in a RecyclerView inside an AlertDialog that touches
 * outside it cannot close; only its close button dismisses it. The view is built in the
 * constructor, so setData can be called at any point after construction.
 */
package com.weldemex.kuozhi.v6.my.shareAndGetMoney

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.weldemex.kuozhi.R

class ActivityDialog(context: Context) : AlertDialog(context,R.style.Dialog) {
    private var recyclerview: RecyclerView? = null
    init {
        initView(context)
    }

    private fun initView(context: Context) {
        setCanceledOnTouchOutside(false)
        val inflaterView =
            LayoutInflater.from(context).inflate(R.layout.activity_dialog_layout, null)
        val close = inflaterView.findViewById<View>(R.id.dialog_close)
        recyclerview = inflaterView.findViewById(R.id.dialog_recycler)
        recyclerview?.layoutManager = LinearLayoutManager(context)
        setView(inflaterView)
        close.setOnClickListener {
            dismiss()
        }
    }

    fun setData(activityRulesBean: List<ActivityRulesBean>) {
        val adapter = DialogActivityRulesAdapter(activityRulesBean.toMutableList())
        // Each call builds a new adapter over a mutable copy of the list. The !! holds because
        // init has already set recyclerview.
        recyclerview!!.adapter = adapter
    }
}
