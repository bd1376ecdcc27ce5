/*
 * Base dialog fragment that creates its ViewModel, routes the State values from loadState to
 * toasts, and lays out its window as a full-width panel sized to its content. initView assigns
 * mViewModel before it observes loadState and calls dataObserver. onStart styles the window each
 * time the dialog starts, with the gravity taken from getPosition and outside-touch cancelling
 * taken from getIsCancel.
 */
package com.selrivel.common.baseview

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.selrivel.common.baseviewmodel.BaseViewModel
import com.selrivel.common.http.State
import com.selrivel.common.http.StateType
import com.selrivel.common.until.Util
import com.selrivel.common.usermanger.login.state.LoginStateListener

abstract class LifecycleDialogFragment<VM : BaseViewModel<*>, DB : ViewDataBinding> : BaseDialogFragment<DB>(), LoginStateListener {
    lateinit var mViewModel: VM

    override fun initView() {
        mViewModel = ViewModelProvider(this).get(Util.getClass(this))
        mViewModel.loadState.observe(this, observer)
        dataObserver()
    }

    /**
     * Data Observer
     */
    abstract fun dataObserver()

    /**
     * Only SUCCESS, ERROR, NETWORK_ERROR and TIP are handled; LOADING and EMPTY fall into the
     * empty else branch, so no loading or empty UI is shown from here.
     */
    private val observer by lazy {
        Observer<State> {
            it?.let {
                when (it.type) {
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

    /**
     * No-op by default; subclasses override it to react to a successful State.
     */
    open fun showSuccess(it: State) {

    }

    // Gravity applied to the dialog window
    abstract fun getPosition(): Int
    open fun showError(it: State) {
        toast(it.msg)
    }

    open fun showTip(it: State) {
        toast(it.msg)
    }

    /**
     * Whether a touch outside the dialog cancels it; it is applied in onStart.
     */
    abstract fun getIsCancel(): Boolean
    override fun onStart() {
        super.onStart()
        // The dialog and its window can be null, and in that case nothing is styled.
        dialog?.window?.let {
            // The transparent background and zero decor padding let the layout reach the screen
            // edges, so the MATCH_PARENT width spans the display.
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val dm = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(dm)
            it.decorView.setPadding(0, 0, 0, 0)
            val layoutParams = it.attributes
            // getPosition() is used directly as a Gravity value, for example Gravity.BOTTOM.
            layoutParams.gravity = getPosition()
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.setAttributes(layoutParams)
            dialog?.setCanceledOnTouchOutside(getIsCancel())
        }
    }

    override fun loginOutSuccess() {
        super.loginOutSuccess()

    }

    override fun loginSuccess() {
        super.loginSuccess()
    }
}
