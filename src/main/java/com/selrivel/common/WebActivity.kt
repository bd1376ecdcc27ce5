/*
 * Shows one web page inside the activity with AgentWeb and lets the user share its address.
 * newInstance puts a title and a URL into a bundle and starts the activity. initView then reads
 * both extras, sets the toolbar title, and builds the web view only when a URL is present. Back
 * navigation walks the page history first and closes the activity once there is none.
 */
package com.selrivel.common

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.FrameLayout
import com.selrivel.common.baseview.BaseActivity
import com.selrivel.common.databinding.ActivityWebBinding
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.just.agentweb.AgentWeb

class WebActivity : BaseActivity<ActivityWebBinding>() {

    private lateinit var mAgentWeb: AgentWeb
    private val url by lazy { intent.getStringExtra("url") }
    private val pageTitle by lazy { intent.getStringExtra("title") }

    override fun getLayoutId(): Int {
        return R.layout.activity_web
    }

    override fun initView() {
        val toolbar = mBinding.toolbar.toolbar
        setToolBar(toolbar, pageTitle ?: "")
        // Inside run, this is the URL string, so go(this) loads it; with no URL extra the page
        // stays empty and mAgentWeb is never assigned.
        url?.run {
            LogUtils.d("url123456", url)
            setHeadLayout(mBinding.toolbar.root)
            // The -1 values are MATCH_PARENT, so the web view fills mContent.
            mAgentWeb =
                AgentWeb.with(this@WebActivity)
                    .setAgentWebParent(
                        mBinding.mContent,
                        FrameLayout.LayoutParams(-1, -1)
                    )
                    .useDefaultIndicator()
                    .createAgentWeb()
                    .ready()
                    .go(this)
            mAgentWeb.getAgentWebSettings().getWebSettings().setBuiltInZoomControls(true)
        }
    }

    override fun setOnClickEvent() {
    }

    override fun initData() {
    }

    override fun onBackPressed() {
        // The isInitialized check covers the no-URL case; otherwise back() returns false when
        // there is no earlier page, and only then does the activity finish.
        if (!::mAgentWeb.isInitialized || !mAgentWeb.back()) {
            finish()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.web_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.web_menu_share) {
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.putExtra(
                Intent.EXTRA_TEXT,
                getString(R.string.share_type_url, getString(R.string.app_name), pageTitle, url)
            )
            shareIntent.type = "text/plain"
            startActivity(
                Intent.createChooser(
                    shareIntent,
                    getString(R.string.share_type_title)
                )
            )
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    companion object {
        fun newInstance(title: String, url: String) {
            val bundle = Bundle()
            bundle.putString(
                "title",
                title.replace("<", "").replace(">", "")
            )
            bundle.putString("url", url)
            ActivityUtils.startActivity(bundle, WebActivity::class.java)
        }
    }
}
