/*
 * A screen that fetches a generated share image for one course and lets the user send it to
 * WeChat. initData reads the course from the "shareCourseData" Intent extra, subscribes to the
 * ViewModel's image result, then requests the image by classroomId. A response with code 200
 * stores the URL and shows it with Glide; any other response shows its message as a toast. The two
 * buttons share to a WeChat chat or to the timeline once a URL is stored. Tapping the image closes
 * the screen.
 */
package com.weldemex.kuozhi.v6.my.shareAndGetMoney

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.weldemex.kuozhi.R
import com.weldemex.kuozhi.v3.WeldemexApp
import com.weldemex.kuozhi.v6.rebuild.Resource
import com.hyphenate.easeim.section.base.BaseInitActivity
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req.WXSceneSession
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req.WXSceneTimeline

class ShareImageActivity : BaseInitActivity() {

    /**
     * This stays empty until a response with code 200 arrives, and until then both share buttons
     * ignore taps.
     */
    private var shareImageUrl = ""
    private var shareCourseData: ShareCourseData? = null
    private val shareAndGetViewModel by lazy {
        ViewModelProvider(this)[ShareAndGetViewModel::class.java]
    }

    override fun getLayoutId(): Int {
        return R.layout.share_image_layout
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

    }

    override fun initData() {
        super.initData()
        shareCourseData = intent.getParcelableExtra<ShareCourseData>("shareCourseData")
        // The observer is attached before the request is issued below.
        shareAndGetViewModel.getShareWechatImageObserve().observe(this, Observer<Resource<Any>> {
            if (it.code == 200) {
                // The response payload is taken to be the image URL, via toString.
                shareImageUrl = it.data.toString()
                Glide.with(this).load(it.data.toString()).into(findViewById<ImageView>(R.id.share_image))
            } else {
                ToastUtils.showShort(it.msg)
            }
        })
        // Without the extra, no request is sent, so the image stays blank and the share buttons do
        // nothing.
        shareCourseData?.let {
            shareAndGetViewModel.getShareWechatImage(it.classroomId)
        }
    }

    override fun initListener() {
        super.initListener()
        findViewById<TextView>(R.id.share_image_friend).setOnClickListener {
            if (shareImageUrl.isNotEmpty()) {
                // The check uses the WeChat API object held by the application, and a toast asks
                // the user to check that WeChat is installed.
                if (WeldemexApp.app.api.isWXAppInstalled) {
                    shareImageToWechat(shareImageUrl, WXSceneSession)
                } else {
                    ToastUtils.showShort("请检查是否安装微信！")
                }
            }
        }

        findViewById<TextView>(R.id.share_image_comment).setOnClickListener {
            if (shareImageUrl.isNotEmpty()) {
                if (WeldemexApp.app.api.isWXAppInstalled) {
                    shareImageToWechat(shareImageUrl, WXSceneTimeline)
                } else {
                    ToastUtils.showShort("请检查是否安装微信！")
                }
            }
        }

        findViewById<ImageView>(R.id.share_image).setOnClickListener {
            finish()
        }
    }

    /**
     * The scene parameter receives either WXSceneSession or WXSceneTimeline despite its name. The
     * screen finishes right after handing off to the ShareWechatSingle singleton, whatever the
     * outcome of the share.
     */
    private fun shareImageToWechat(shareImageUrl: String, wxSceneSession: Int) {
        val shareWechatSingle = ShareWechatSingle.instance
        shareWechatSingle.shareWechatImage(mContext, shareImageUrl, wxSceneSession)
        finish()
    }
}
