/*
 * Base dialog fragment that inflates a data-binding layout in onCreateView, then runs initView,
 * removes the dialog title and wires clicks there. It calls initData later in onViewCreated, once
 * the view exists. Exceptions from these setup steps are logged rather than rethrown.
 */
package com.selrivel.common.baseview

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.LogUtils

abstract class BaseDialogFragment<DB : ViewDataBinding> : DialogFragment() {

    private var mContext: Context? = null
    lateinit var mBinding: DB


    abstract fun getLayoutId(): Int

    abstract fun initView()

    abstract fun initData()

    abstract fun setOnClickEvent()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflation sits outside the try, so a failure here is not caught; mBinding is assigned
        // before initView can use it.
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        try {
            initView()
            // dialog is null when the fragment is not shown as a dialog, and the call is then
            // skipped.
            dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            setOnClickEvent()
        } catch (e: Exception) {
            LogUtils.d("zhaihai", e.message)
        }
        return mBinding.root
    }

    fun toast(msg: String) {
        Toast.makeText(this.context,msg,Toast.LENGTH_SHORT).show()
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Exceptions from initData are logged, like those from initView.
        try {
            initData()
        } catch (e: Exception) {
            LogUtils.e(e)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.unbind()
    }
}
