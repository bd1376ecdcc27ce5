/*
 * Base activity that inflates a data-binding layout and runs subclass setup in a fixed order:
 * status bar styling, content view, initView, initData, then setOnClickEvent. It also gives
 * subclasses toolbar setup, a shared loading dialog, and status bar padding and color helpers. It
 * hides the soft keyboard on any touch-down.
 */
package com.selrivel.common.baseview

import android.os.Bundle
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.selrivel.common.dialog.CustomProgressDialog
import com.selrivel.common.support.StatusBar
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils

abstract class BaseActivity<DB : ViewDataBinding> : AppCompatActivity() {

    lateinit var mBinding: DB

    abstract fun getLayoutId(): Int

    abstract fun initView()

    abstract fun initData()

    abstract fun setOnClickEvent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An exception from any step is only logged, and the steps after it are skipped; the
        // activity stays open.
        try {
            setTranslucent()
            // If this throws, mBinding stays unset, which is why onDestroy checks isInitialized.
            mBinding = DataBindingUtil.setContentView(this, getLayoutId())
            initView()
            initData()
            setOnClickEvent()
        } catch (e: Exception) {
            LogUtils.d("zhaihai", e.message)
        }
    }

    open fun setTranslucent() {
        StatusBar().fitSystemBar(this)
    }

    fun setToolBar(toolbar: Toolbar, title: String) {
        toolbar.setTitle(title)
        // The title is set before the toolbar becomes the action bar; the up arrow enabled below
        // arrives as android.R.id.home in onOptionsItemSelected, which finishes the activity.
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
        }
    }


    fun showDialogLoading(message: String, cancelable: Boolean) {
        // The check keeps a second dialog from being shown while one is already up.
        if (!CustomProgressDialog.isShow()) {
            CustomProgressDialog.showLoading(this, message, cancelable)
        }
    }

    fun dismissDialogLoading() {
        CustomProgressDialog.stopLoading()
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::mBinding.isInitialized) {
            mBinding.unbind()
        }
    }

    /**
     * 设置头部 根据rootView
     */
    fun setHeadLayout(view: View) {
        // Only the top padding equals the status bar height; left, right and bottom padding are
        // reset to 0.
        view.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
    }

    /**
     * 设置头部 根据子类布局中的rootID
     */
    fun setHeadLayout() {
        val rootView = mBinding.root
        rootView.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
    }

    /**
     * 设置状态栏的颜色
     */
    fun setBarStateColor(parseColor: Int) {
        BarUtils.setStatusBarColor(this,parseColor)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // Runs on every ACTION_DOWN, wherever it lands; the event is still dispatched
            // afterwards, so the touched view receives it as usual.
            if (KeyboardUtils.isSoftInputVisible(this)) {
                KeyboardUtils.hideSoftInput(this)
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
