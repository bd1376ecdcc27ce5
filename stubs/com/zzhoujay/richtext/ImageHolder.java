// Stand-in for the RichText library, written for this app from its call sites; not the library's code.
package com.zzhoujay.richtext;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/**
 * One image of a rich text. Width and height of 0 or less mean "not set": the image's own size
 * is used.
 */
public class ImageHolder {

    /** fit_xy stretches the image to width x height; fit_auto keeps its aspect ratio inside them. */
    public enum ScaleType {
        fit_xy, fit_auto
    }

    /** The size, in pixels, the image was decoded at. */
    public static final class SizeHolder {
        private final int width;
        private final int height;

        SizeHolder(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    private final String source;
    private int width;
    private int height;
    private ScaleType scaleType;
    private Drawable errorImage;

    ImageHolder(String source, int width, int height, ScaleType scaleType) {
        this.source = source;
        this.width = width;
        this.height = height;
        this.scaleType = scaleType;
    }

    public String getSource() {
        return source;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public ScaleType getScaleType() {
        return scaleType;
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    /** The default drawable for a failed image: a light grey box. */
    public Drawable getErrorImage() {
        if (errorImage == null) {
            errorImage = new ColorDrawable(0xFFE0E0E0);
        }
        return errorImage;
    }
}
