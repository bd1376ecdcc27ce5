/*
 * Shares content to WeChat through the app-wide `WeldemexApp.app.api`. Each public share method
 * first loads an image with Glide. When the bitmap arrives in `onResourceReady`, the method builds
 * a `WXMediaMessage` (mini program card, web page or full image) and attaches a thumbnail made by
 * `getThumb`. It then wraps the message in a `SendMessageToWX.Req` tagged by `buildTransaction`
 * and sends it. All work goes through the one lazily created instance in the companion, since the
 * constructor is private.
 */
package com.weldemex.kuozhi.v6.my.shareAndGetMoney

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.weldemex.kuozhi.v3.WeldemexApp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import java.io.ByteArrayOutputStream

/**
 * 微信分享工具
 */
class ShareWechatSingle private constructor() {
    //创意首页的地址
    private val shareUrl: String = "http://www.share-site.example/"
    //小程序原始id
    private val miniProgram: String = "YOUR_MINI_PROGRAM_ID"

    /**
     * 分享到朋友小程序的方法
     * @param context Context
     * @param path String 微信小程序的路径
     */
    fun shareMiniprogram(context: Context, @DrawableRes imageRes: Int, path: String) {
        // The request runs asynchronously, so the message is built and sent only after Glide
        // delivers the decoded bitmap.
        Glide.with(context).asBitmap().load(imageRes).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // 微信小程序体
                val miniProgramObject = WXMiniProgramObject().apply {
                    webpageUrl = shareUrl
                    miniprogramType = 0// 正式版:0，测试版:1，体验版:2
                    userName = miniProgram     // 小程序原始id
                    this.path = path            //小程序页面路径
                }
                // 用WXMiniProgramObject对象初始化一个WXMediaMessage对象，填写标题、描述
                val msg = WXMediaMessage(miniProgramObject).apply {
                    title = "分享领现金"
                    description = "分享领现金"
                    // The bitmap is not scaled here, unlike the other share methods, so
                    // `getThumb`'s quality loop alone keeps the thumbnail size down.
                    thumbData = getThumb(resource)
                }
                val req = SendMessageToWX.Req().apply {
                    this.transaction = buildTransaction("miniProgram")
                    message = msg
                    // The scene is fixed, so mini program cards go only to a chat, never to the
                    // timeline.
                    scene = SendMessageToWX.Req.WXSceneSession
                }

                // 调用api接口发送数据到微信
                WeldemexApp.app.api.sendReq(req);
            }

            // Nothing to release: the bitmap is used only inside `onResourceReady` and is not
            // stored.
            override fun onLoadCleared(placeholder: Drawable?) {
            }

        })
    }


    /**
     * `sendtype` 0 sends to a chat and any other value to the timeline; `weburl`, `title` and
     * `description` may be null and are passed through unchanged.
     */
    fun webShare(mContext: Context, weburl: String?, title: String?, description: String?, sendtype: Int, imageUrl: String) {
        Glide.with(mContext).asBitmap().load(imageUrl).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                var bmp: Bitmap? = null
                val url = weburl
                val webpage = WXWebpageObject().apply {
                    webpageUrl = url
                }
                val msg = WXMediaMessage(webpage).apply {
                    this.title = title
                    this.description = description
                    // `createScaledBitmap` forces exactly 200x200, so a non-square image is
                    // stretched rather than cropped.
                    bmp = Bitmap.createScaledBitmap(resource, 200, 200, true);
                    // The compressed bytes are decoded back into a Bitmap, so `setThumbImage`
                    // receives an image that has already been through `getThumb`'s size reduction.
                    val thumbBmp = BitmapFactory.decodeByteArray(getThumb(bmp!!), 0, getThumb(bmp!!).size)
                    setThumbImage(thumbBmp)
                    // The Bitmap is recycled right after `setThumbImage`, so nothing later may
                    // read `thumbBmp`.
                    thumbBmp.recycle()
                }
                val req = SendMessageToWX.Req().apply {
                    transaction = buildTransaction("webpage")
                    message = msg
                    scene = if (sendtype == 0) SendMessageToWX.Req.WXSceneSession else SendMessageToWX.Req.WXSceneTimeline
                }
                WeldemexApp.app.api.sendReq(req);
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }

        })
    }

    //拉起小程序
    private fun getMinProgram() {
        // Unlike the share methods, this opens the mini program directly at a fixed page instead
        // of sending a message.
        val req = WXLaunchMiniProgram.Req().apply {
            userName = "YOUR_MINI_PROGRAM_ID" // 填小程序原始id
            path = "pages/explore/explore"                  //拉起小程序页面的路径
            miniprogramType = 0// 正式版
        }
        WeldemexApp.app.api.sendReq(req);

    }

    /**
     *
     * 分享图片
     * @param context Context
     * @param imageUrl String
     * @param wxSceneSession Int  0 是聊天  1 是朋友圈
     */
    fun shareWechatImage(context: Context, imageUrl: String, wxSceneSession: Int) {
        // The Glide load is started from a task run by `LocalThreadPools`, not on the caller's
        // thread.
        LocalThreadPools.getInstance(context).execute {
            Glide.with(context).asBitmap().load(imageUrl).into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // The full-size bitmap goes into the image object; only the thumbnail below is
                    // scaled to 200x200.
                    val imgObj = WXImageObject(resource)
                    val msg = WXMediaMessage().apply {
                        mediaObject = imgObj
                        val bmp = Bitmap.createScaledBitmap(resource, 200, 200, true)
                        thumbData = getThumb(bmp)
                        // `thumbData` already holds the compressed bytes, so the scaled copy is no
                        // longer needed.
                        bmp.recycle()
                    }
                    val req = SendMessageToWX.Req().apply {
                        transaction = buildTransaction("img")
                        message = msg
                        // The int is used directly as the scene, so callers must pass the SDK's
                        // scene constants (0 for chat, 1 for timeline, per the doc above).
                        scene = wxSceneSession
                    }
                    WeldemexApp.app.api.sendReq(req)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }

            })
        }
    }


    /**
     * Returns encoded thumbnail bytes. The first attempt is PNG. Whenever the output is still too
     * large, the buffer is cleared and the bitmap is re-encoded as JPEG at 90, 80, 70 and so on,
     * until the size check passes.
     */
    private fun getThumb(bitmap: Bitmap): ByteArray {
        //先用PNG压缩 超过128KB再用JPEG逐步降低质量
        // 创建一个字节数组输出流
        val os = ByteArrayOutputStream()
        var quality = 100
        // 设置位图的压缩格式，质量为100%，并放入字节数组输出流中
        bitmap.compress(Bitmap.CompressFormat.PNG, quality, os)
        // PNG is lossless and ignores the quality hint, so the 100 above has no effect; the first
        // JPEG retry uses 90.
        quality = 90
        // 将字节数组输出流转化为字节数组byte[]
        while ((os.toByteArray().size) / 1024 > 128) {
            // Clearing the buffer makes each pass measure only the newest encoding, not appended
            // output from earlier attempts.
            os.reset()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os)
            quality -= 10
        }
        return os.toByteArray()
    }

    /**
     * build transaction
     */
    private fun buildTransaction(type: String): String {
        // Yields the type followed by the current milliseconds, e.g. "img" plus the millis count.
        // Two calls within the same millisecond produce the same tag.
        return type + System.currentTimeMillis();
    }

    companion object {
        /**
         * Kotlin's default `lazy` is synchronized, so the instance is created once on first access
         * and then shared.
         */
        val instance: ShareWechatSingle by lazy { ShareWechatSingle() }
    }


}
