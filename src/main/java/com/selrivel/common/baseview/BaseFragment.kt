/*
 * Base fragment that inflates a data-binding layout and runs initView and setOnClickEvent in
 * onCreateView, then runs initData in onViewCreated, logging any exception from these steps. It
 * also offers status bar color and padding helpers and shows or hides the shared loading dialog
 * for subclasses.
 */
package com.selrivel.common.baseview

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.selrivel.common.dialog.CustomProgressDialog
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import java.text.ParseException

abstract class BaseFragment<DB : ViewDataBinding> : Fragment() {

    lateinit var mBinding: DB
    private var mContext: Context? = null


    abstract fun getLayoutId(): Int

    /**
     * The declared ParseException is caught along with every other exception in onCreateView.
     */
    @Throws(ParseException::class)
    abstract fun initView()

    abstract fun initData()

    abstract fun setOnClickEvent()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // If initView throws, setOnClickEvent is skipped, but the root view is still returned.
        try {
            initView()
            setOnClickEvent()
        } catch (e: Exception) {
            LogUtils.d("zhaihai", e.message)
        }
        return mBinding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            initData()
        } catch (e: Exception) {
            LogUtils.e("zhaihai", e)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.unbind()
    }

    fun setBarStateColor(parseColor: Int) {
        // requireActivity throws IllegalStateException when the fragment is not attached, so call
        // this only after onAttach.
        BarUtils.setStatusBarColor(requireActivity(),parseColor)
    }

    /**
     * 设置头部 根据子类布局中的rootID
     */
    fun setHeadLayout() {
        val rootView = mBinding.root
        rootView.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
    }
    fun showDialogLoading(message: String, cancelable: Boolean) {
        // Unlike BaseActivity, this does not check whether the dialog is already showing before
        // calling showLoading.
        CustomProgressDialog.showLoading(requireContext(), message, cancelable)
    }

    fun dismissDialogLoading() {
        CustomProgressDialog.stopLoading()
    }
}
