// Stand-in for the Android-Image-Cropper library, written for this app from its call sites; not the library's code.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows an image fitted into the view with the crop window over it: the largest centred window of
 * the aspect ratio, drawn as a rectangle or an oval, with the outside dimmed. The cropped image is
 * always the rectangle around that window.
 */
public class CropImageView extends ImageView {

    public enum CropShape {
        RECTANGLE, OVAL
    }

    private final Paint dim = new Paint();
    private final Paint frame = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap bitmap;
    private CropShape cropShape = CropShape.RECTANGLE;
    private int aspectX = 1;
    private int aspectY = 1;
    private boolean fixAspectRatio;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        dim.setColor(0x99000000);
        frame.setColor(Color.WHITE);
        frame.setStyle(Paint.Style.STROKE);
        frame.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        super.setImageBitmap(bitmap);
    }

    public void setCropShape(CropShape cropShape) {
        this.cropShape = cropShape == null ? CropShape.RECTANGLE : cropShape;
        invalidate();
    }

    /** Without a fixed ratio the window is the whole image. */
    public void setAspectRatio(int aspectX, int aspectY, boolean fixAspectRatio) {
        this.aspectX = Math.max(1, aspectX);
        this.aspectY = Math.max(1, aspectY);
        this.fixAspectRatio = fixAspectRatio;
        invalidate();
    }

    /** The crop window in the image's own pixels. */
    RectF cropRectInImage() {
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        if (!fixAspectRatio) {
            return new RectF(0, 0, w, h);
        }
        float cw = w;
        float ch = w * aspectY / aspectX;
        if (ch > h) {
            ch = h;
            cw = h * aspectX / aspectY;
        }
        float left = (w - cw) / 2f;
        float top = (h - ch) / 2f;
        return new RectF(left, top, left + cw, top + ch);
    }

    /** The image inside the crop window, or null when no image is set. */
    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        RectF r = cropRectInImage();
        return Bitmap.createBitmap(bitmap, Math.round(r.left), Math.round(r.top),
                Math.max(1, Math.round(r.width())), Math.max(1, Math.round(r.height())));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        RectF window = cropRectInImage();
        Matrix matrix = new Matrix(getImageMatrix());
        matrix.postTranslate(getPaddingLeft(), getPaddingTop());
        matrix.mapRect(window);
        Path outside = new Path();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (cropShape == CropShape.OVAL) {
            outside.addOval(window, Path.Direction.CW);
        } else {
            outside.addRect(window, Path.Direction.CW);
        }
        canvas.drawPath(outside, dim);
        if (cropShape == CropShape.OVAL) {
            canvas.drawOval(window, frame);
        } else {
            canvas.drawRect(window, frame);
        }
    }
}
