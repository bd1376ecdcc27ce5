/*
 * Serves EasyPhotos' image requests through Glide, each request tied to the passed Context. Photos
 * and animated GIFs fade in, a GIF can instead be shown as a still bitmap, and cached bitmaps are
 * fetched at a given size. The private constructor makes getInstance, backed by a lazy property,
 * the only way to get the engine.
 */
package com.selrivel.mineinfo

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.huantansheng.easyphotos.engine.ImageEngine

/** The image engine EasyPhotos' album loads its pictures with: Glide. */
class GlideEngine private constructor() : ImageEngine {

    override fun loadPhoto(context: Context, uri: Uri, imageView: ImageView) {
        Glide.with(context).load(uri).transition(DrawableTransitionOptions.withCrossFade()).into(imageView)
    }

    override fun loadGifAsBitmap(context: Context, uri: Uri, imageView: ImageView) {
        // asBitmap decodes a single still frame rather than playing the animation.
        Glide.with(context).asBitmap().load(uri).into(imageView)
    }

    override fun loadGif(context: Context, uri: Uri, imageView: ImageView) {
        Glide.with(context).asGif().load(uri).transition(DrawableTransitionOptions.withCrossFade()).into(imageView)
    }

    /** Blocks until the bitmap is loaded, so it must run off the main thread. */
    override fun getCacheBitmap(context: Context, uri: Uri, width: Int, height: Int): Bitmap =
        Glide.with(context).asBitmap().load(uri).submit(width, height).get()

    companion object {
        // Kotlin's default lazy is synchronized, so concurrent first calls still build only one
        // engine.
        private val engine by lazy { GlideEngine() }

        fun getInstance(): GlideEngine = engine
    }
}
