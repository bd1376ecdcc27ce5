/*
 * Base activity that binds a ViewModel and turns the State values it publishes on loadState into
 * UI: a full-page LoadSir layer, a dialog loader or a toast. initView does the wiring in order: it
 * subscribes to login-state changes, registers the reload view with LoadSir and shows its success
 * layer, creates the ViewModel, observes loadState, then calls dataObserver. Across the handlers,
 * a State code of -1 selects the page-level LoadSir layer and any other code selects the dialog
 * loader. onDestroy closes the dialog and unsubscribes from login changes.
 */
package com.selrivel.common.baseview

import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.selrivel.common.baseviewmodel.BaseViewModel
import com.selrivel.common.callback.LoadingCallback
import com.selrivel.common.http.State
import com.selrivel.common.http.StateType
import com.selrivel.common.until.Util
import com.selrivel.common.usermanger.login.state.LoginStateListener
import com.selrivel.common.usermanger.login.state.LoginSucState
import com.blankj.utilcode.util.LogUtils
import com.coder.vincent.smart_toast.SmartToast
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir

abstract class LifecycleActivity<VM : BaseViewModel<*>, DB : ViewDataBinding> : BaseActivity<DB>(), LoginStateListener {
    lateinit var mViewModel: VM
    /**
     * LoadSir wraps getReloadView() on the first access. initView touches it immediately, so that view
     * must already be inflated when initView runs.
     */
    val loadService: LoadService<*> by lazy {
        LoadSir.getDefault().register(getReloadView())
    }
    abstract fun getReloadView(): View
    /**
     * The default retry just reruns initData from the base class.
     */
    open fun reLoad() {
        initData()
    }

    override fun initView() {
        LoginSucState.addListener(this)
        //注册一个界面
        loadService.showSuccess()
        // mViewModel is lateinit, so it must be assigned before loadState is observed or
        // dataObserver runs; ViewModelProvider scopes the instance to this activity.
        mViewModel = ViewModelProvider(this).get(Util.getClass(this))
        mViewModel.loadState.observe(this, observer)
        dataObserver()
    }

    /**
     * Data Observer
     */
    abstract fun dataObserver()

    /**
     * Dispatches each non-null State by type, with ERROR and TIP sharing showTip and any other
     * type ignored; it is built on first use in initView.
     */
    private val observer by lazy {
        Observer<State> {
            it?.let {
                when (it.type) {
                    StateType.LOADING -> {
                        showLoading(it)
                    }
                    StateType.EMPTY -> {
                        showEmpty()
                    }
                    StateType.SUCCESS -> {
                        showSuccess(it)
                    }
                    StateType.ERROR -> {
                        showTip(it)
                    }
                    StateType.NETWORK_ERROR -> {
                        showError(it)
                    }
                    StateType.TIP -> {
                        showTip(it)
                    }
                    else -> {}
                }
            }

        }
    }

    open fun showSuccess(state: State) {
        // Example: a SUCCESS with code 200 only closes the dialog loader, while code -1 swaps the
        // LoadSir page to its success layer.
        if (state.code != -1) {
            //隐藏loading
            dismissDialogLoading()
        } else {
            loadService.showCallback(SuccessCallback::class.java)
        }
    }

    open fun showLoading(state: State) {
        // Code -1 shows the full-page LoadingCallback; other codes open a dialog showing
        // state.msg, and any exception from showing that dialog is swallowed.
        if (state.code == -1) {
            loadService.showCallback(LoadingCallback::class.java)
        } else {
            //弹窗形式的loading
            try {
                showDialogLoading(state.msg, true)
            } catch (e: Exception) {
            }
        }
    }

    open fun showEmpty() {}

    open fun showError(state: State) {
        if (!TextUtils.isEmpty(state.msg)) {
            toast(state.msg)
        }
    }
    open fun showTip(state: State) {
        if (!TextUtils.isEmpty(state.msg)) {
            toast(state.msg)
            LogUtils.e("LifecycleActivity", state.msg)
        }
        // Both branches return the page to its success layer, so an error never leaves the loading
        // placeholder on screen; codes other than -1 also close the dialog loader.
        if (state.code != -1) {
            //隐藏loading
            dismissDialogLoading()
            //如果显示错误后直接显示正常界面
            loadService.showCallback(SuccessCallback::class.java)
        } else {
            //如果显示错误后直接显示正常界面
            loadService.showCallback(SuccessCallback::class.java)
        }
    }

    fun toast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
    }

    fun showSmartToast(iconResource:Int,info:String){
        // Shows an emotion-style SmartToast with white 15sp text and the given icon padded by
        // 12dp.
        SmartToast.emotion().config().messageColor(Color.WHITE).iconResource(iconResource).iconPaddingDp(12f).messageSizeSp(15f).apply().info(info)
    }

    override fun loginOutSuccess() {
        super.loginOutSuccess()
    }

    override fun loginSuccess() {
        super.loginSuccess()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes any dialog loader still showing and removes the login listener added in initView,
        // so the listener list no longer holds this activity.
        dismissDialogLoading()
        LoginSucState.removeListener(this)
    }

    /**
     * 适配异型屏
     */
    protected open fun isStrangePhone(): Boolean {
        // True when Build.DEVICE matches one of the listed names, ignoring case; because && binds
        // tighter than ||, the last two names count only when Build.MANUFACTURER also matches.
        return Build.DEVICE.equals("mx5", ignoreCase = true)
            || Build.DEVICE.equals("Redmi Note2", ignoreCase = true)
            || Build.DEVICE.equals("Z00A_1", ignoreCase = true)
            || Build.DEVICE.equals("hwH60-L02", ignoreCase = true)
            || Build.DEVICE.equals("hermes", ignoreCase = true)
            || Build.DEVICE.equals("V4", ignoreCase = true) && "Meitu".equals(
            Build.MANUFACTURER,
            ignoreCase = true
        )
            || Build.DEVICE.equals("m1metal", ignoreCase = true) && "Meizu".equals(
            Build.MANUFACTURER,
            ignoreCase = true
        )
    }
}
