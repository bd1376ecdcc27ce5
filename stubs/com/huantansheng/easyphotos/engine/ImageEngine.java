// Stand-in for the EasyPhotos library, written for this app from its call sites; not the library's code.
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

/** How the album loads its images; the app passes its own (Glide-based) engine. */
public interface ImageEngine {

    /** Loads a still image; the album calls this for every thumbnail. */
    void loadPhoto(Context context, Uri uri, ImageView imageView);

    /** Loads the first frame of a GIF. */
    void loadGifAsBitmap(Context context, Uri uri, ImageView imageView);

    /** Loads an animated GIF. */
    void loadGif(Context context, Uri uri, ImageView imageView);

    /** Loads a bitmap of at most the given size, off the main thread. */
    Bitmap getCacheBitmap(Context context, Uri uri, int width, int height) throws Exception;
}
