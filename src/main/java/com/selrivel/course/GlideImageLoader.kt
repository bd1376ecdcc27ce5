/*
 * Lets the banner library load its images through Glide. Each path the banner passes goes straight
 * to Glide's load, with an automatic disk-cache strategy.
 */
package com.selrivel.course

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.youth.banner.loader.ImageLoader

class GlideImageLoader : ImageLoader() {

    override fun displayImage(context: Context, path: Any?, imageView: ImageView) {
        val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        Glide.with(context).load(path).apply(options).into(imageView)
    }
}
