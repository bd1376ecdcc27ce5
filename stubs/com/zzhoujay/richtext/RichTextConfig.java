// Stand-in for the RichText library, written for this app from its call sites; not the library's code.
package com.zzhoujay.richtext;

import android.widget.TextView;

import com.zzhoujay.richtext.callback.DrawableGetter;
import com.zzhoujay.richtext.callback.ImageFixCallback;
import com.zzhoujay.richtext.callback.OnImageClickListener;
import com.zzhoujay.richtext.ig.DefaultImageDownloader;
import com.zzhoujay.richtext.ig.DefaultImageGetter;
import com.zzhoujay.richtext.ig.ImageDownloader;

/** The settings of one rendering: started by RichText.from(html), finished by into(textView). */
public final class RichTextConfig {

    final String html;
    Object tag;
    DefaultImageGetter imageGetter = new DefaultImageGetter();
    ImageDownloader imageDownloader = new DefaultImageDownloader();
    boolean autoFix = true;
    boolean clickable = true;
    OnImageClickListener imageClickListener;
    ImageFixCallback fixCallback;
    DrawableGetter errorImage;
    ImageHolder.ScaleType scaleType = ImageHolder.ScaleType.fit_auto;
    int width;
    int height;
    boolean autoPlay;

    RichTextConfig(String html) {
        this.html = html == null ? "" : html;
    }

    /** RichText.clear(tag) stops this rendering's image loading. */
    public RichTextConfig bind(Object tag) {
        this.tag = tag;
        return this;
    }

    public RichTextConfig imageGetter(DefaultImageGetter imageGetter) {
        this.imageGetter = imageGetter;
        return this;
    }

    public RichTextConfig imageDownloader(ImageDownloader imageDownloader) {
        this.imageDownloader = imageDownloader;
        return this;
    }

    /** When true (the default) images wider than the text are shrunk to its width. */
    public RichTextConfig autoFix(boolean autoFix) {
        this.autoFix = autoFix;
        return this;
    }

    /** When true (the default) links and images react to taps. */
    public RichTextConfig clickable(boolean clickable) {
        this.clickable = clickable;
        return this;
    }

    public RichTextConfig imageClick(OnImageClickListener listener) {
        this.imageClickListener = listener;
        return this;
    }

    public RichTextConfig fix(ImageFixCallback callback) {
        this.fixCallback = callback;
        return this;
    }

    /** Supplies the drawable for images that fail; without it the holder's error image is used. */
    public RichTextConfig errorImage(DrawableGetter getter) {
        this.errorImage = getter;
        return this;
    }

    public RichTextConfig scaleType(ImageHolder.ScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    /** Starting width and height of every image; 0 or less (e.g. Integer.MIN_VALUE) means its own size. */
    public RichTextConfig size(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    /** Whether animated images (Android 9 and later) play; otherwise their first frame shows. */
    public RichTextConfig autoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    /** Renders the html into the text view; images appear as they load. Call on the main thread. */
    public RichText into(TextView textView) {
        return RichText.render(this, textView);
    }
}
