/*
 * Base fragment that creates its ViewModel, maps the State values from loadState onto a LoadSir
 * page, a dialog loader or toasts, and follows login-state changes. initView prepares the RichText
 * cache directory, builds mViewModel, subscribes to LoginSucState, observes loadState and finally
 * calls dataObserver. onDestroy releases RichText resources tied to this fragment and
 * unsubscribes. LoadSir wraps getReloadView only on the first access to loadService, which here
 * happens inside the state handlers, so that view must be inflated by then.
 */
package com.selrivel.common.baseview

import android.graphics.Color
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
import com.coder.vincent.smart_toast.SmartToast
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.zzhoujay.richtext.RichText
import java.text.ParseException

abstract class LifecycleFragment<VM : BaseViewModel<*>, DB : ViewDataBinding> : BaseFragment<DB>(), LoginStateListener {
    lateinit var mViewModel: VM
    val loadService: LoadService<*> by lazy {
        LoadSir.getDefault().register(getReloadView())
    }
    abstract fun getReloadView(): View
    open fun reLoad() {
        initData()
    }

    @Throws(ParseException::class)
    override fun initView() {
        RichText.initCacheDir(requireActivity())
        mViewModel = ViewModelProvider(this).get(Util.getClass(this))
        LoginSucState.addListener(this)
        mViewModel.loadState.observe(this, observer)
        dataObserver()
    }

    /**
     * Data Observer
     */
    abstract fun dataObserver()

    /**
     * Maps each non-null State; ERROR and TIP pass only the message to showTip, and other types,
     * LOADING included, fall into the empty else branch.
     */
    private val observer by lazy {
        Observer<State> {
            it?.let {
                when (it.type) {
                    StateType.EMPTY -> {
                        showEmpty()
                    }
                    StateType.SUCCESS -> {
                        showSuccess(it)
                    }
                    StateType.ERROR -> {
                        showTip(it.msg)
                    }
                    StateType.NETWORK_ERROR -> {
                        showError(it)
                    }
                    StateType.TIP -> {
                        showTip(it.msg)
                    }
                    else -> {}
                }
            }

        }
    }

    open fun showSuccess(state: State) {
        // Code -1 reveals the LoadSir success layer; any other code only closes the dialog loader.
        if (state.code != -1) {
            //隐藏loading
            dismissDialogLoading()
        } else {
            loadService.showCallback(SuccessCallback::class.java)
        }
    }

    open fun showLoading(state: State) {
        // Code -1 swaps the page to LoadingCallback; other codes open a dialog loader that shows
        // state.msg.
        if (state.code == -1) {
            loadService.showCallback(LoadingCallback::class.java)
        } else {
            //弹窗形式的loading
            showDialogLoading(state.msg, true)
        }
    }

    open fun showEmpty() {}

    open fun showError(state: State) {
        if (!TextUtils.isEmpty(state.msg)) {
            toast(state.msg)
        }
    }

    /**
     * Returns the page to its success layer even when the message is empty, so a failed request
     * does not leave the loading layer visible.
     */
    open fun showTip(msg: String) {
        if (!TextUtils.isEmpty(msg)) {
            toast(msg)
        }
        loadService.showCallback(SuccessCallback::class.java)
    }

    fun toast(msg: String) {
        // Uses a short toast, while the activity version uses a long one.
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
    }

    fun showSmartToast(iconResource:Int,info:String){
        SmartToast.emotion().config().messageColor(Color.WHITE).iconResource(iconResource).iconPaddingDp(12f).messageSizeSp(15f).apply().info(info)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears RichText work bound to this fragment before removing the login listener that
        // initView added.
        RichText.clear(this)
        LoginSucState.removeListener(this)
    }

    override fun loginOutSuccess() {
        super.loginOutSuccess()

    }

    override fun loginSuccess() {
        super.loginSuccess()
    }
}
