// Stand-in for the RichText library, written for this app from its call sites; not the library's code.
package com.zzhoujay.richtext.callback;

import com.zzhoujay.richtext.ImageHolder;

/**
 * Hears each image's progress, on the main thread. onSizeReady may change the holder's width,
 * height and scale type, which then decide the size the image is shown at.
 */
public interface ImageFixCallback {

    /** The image was found in the html; nothing is loaded yet. */
    void onInit(ImageHolder holder);

    void onLoading(ImageHolder holder);

    /** The image was decoded at imageWidth x imageHeight pixels. */
    void onSizeReady(ImageHolder holder, int imageWidth, int imageHeight, ImageHolder.SizeHolder sizeHolder);

    /** The image is shown at width x height pixels. */
    void onImageReady(ImageHolder holder, int width, int height);

    void onFailure(ImageHolder holder, Exception e);
}
