// Stand-in for the RichText library, written for this app from its call sites; not the library's code.
package com.zzhoujay.richtext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Renders html into a TextView with android.text.Html. Images are loaded in the background and
 * put in place when ready; tapping one calls the imageClick listener with all image urls.
 */
public final class RichText {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3, runnable -> {
        Thread thread = new Thread(runnable, "RichText-image");
        thread.setDaemon(true);
        return thread;
    });
    private static final Map<Object, List<RichText>> BOUND = new WeakHashMap<>();
    private static final Map<TextView, RichText> ACTIVE = new WeakHashMap<>();
    private static volatile File cacheDir;

    private final RichTextConfig config;
    private final TextView textView;
    private final List<Future<?>> tasks = new ArrayList<>();
    private final List<ImageDrawable> images = new ArrayList<>();
    private CharSequence rendered;
    private volatile boolean cancelled;

    private RichText(RichTextConfig config, TextView textView) {
        this.config = config;
        this.textView = textView;
    }

    public static RichTextConfig from(String html) {
        return new RichTextConfig(html);
    }

    /** Downloaded images are kept in the app's cache directory from now on. */
    public static void initCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "richText");
        if (dir.isDirectory() || dir.mkdirs()) {
            cacheDir = dir;
        }
    }

    /** Stops the image loading of every rendering bound to the tag. */
    public static void clear(Object tag) {
        List<RichText> list;
        synchronized (BOUND) {
            list = BOUND.remove(tag);
        }
        if (list != null) {
            for (RichText richText : list) {
                richText.cancel();
            }
        }
    }

    static RichText render(RichTextConfig config, TextView textView) {
        RichText richText = new RichText(config, textView);
        RichText previous;
        synchronized (ACTIVE) {
            previous = ACTIVE.put(textView, richText);
        }
        if (previous != null) {
            previous.cancel();
        }
        if (config.tag != null) {
            synchronized (BOUND) {
                List<RichText> list = BOUND.get(config.tag);
                if (list == null) {
                    list = new ArrayList<>();
                    BOUND.put(config.tag, list);
                }
                list.add(richText);
            }
        }
        richText.show();
        return richText;
    }

    @SuppressWarnings("deprecation")
    private void show() {
        Html.ImageGetter getter = this::startImage;
        Spanned spanned = Build.VERSION.SDK_INT >= 24
                ? Html.fromHtml(config.html, Html.FROM_HTML_MODE_LEGACY, getter, null)
                : Html.fromHtml(config.html, getter, null);
        SpannableStringBuilder text = new SpannableStringBuilder(spanned);
        if (config.clickable) {
            if (config.imageClickListener != null) {
                addImageClicks(text);
            }
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        textView.setText(text);
        rendered = textView.getText();
    }

    private void addImageClicks(SpannableStringBuilder text) {
        ImageSpan[] spans = text.getSpans(0, text.length(), ImageSpan.class);
        Arrays.sort(spans, Comparator.comparingInt(text::getSpanStart));
        ArrayList<String> urls = new ArrayList<>();
        for (ImageSpan span : spans) {
            urls.add(span.getSource());
        }
        for (int i = 0; i < spans.length; i++) {
            int position = i;
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    config.imageClickListener.imageClicked(urls, position);
                }
            }, text.getSpanStart(spans[i]), text.getSpanEnd(spans[i]), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /** Called by Html for each img, in order: returns a placeholder that the image fills later. */
    private Drawable startImage(String source) {
        ImageHolder holder = new ImageHolder(source, config.width, config.height, config.scaleType);
        ImageDrawable drawable = new ImageDrawable(textView);
        images.add(drawable);
        if (config.fixCallback != null) {
            config.fixCallback.onInit(holder);
        }
        drawable.setBounds(0, 0, Math.max(0, holder.getWidth()), Math.max(0, holder.getHeight()));
        if (config.fixCallback != null) {
            config.fixCallback.onLoading(holder);
        }
        int maxWidth = textView.getResources().getDisplayMetrics().widthPixels;
        File dir = cacheDir;
        tasks.add(EXECUTOR.submit(() -> {
            try {
                Drawable image = config.imageGetter.getDrawable(source, config.imageDownloader, dir, maxWidth,
                        textView.getResources());
                MAIN.post(() -> onLoaded(holder, drawable, image));
            } catch (Exception e) {
                MAIN.post(() -> onFailed(holder, drawable, e));
            }
        }));
        return drawable;
    }

    private void onLoaded(ImageHolder holder, ImageDrawable drawable, Drawable image) {
        if (cancelled) {
            return;
        }
        int imageWidth = Math.max(1, image.getIntrinsicWidth());
        int imageHeight = Math.max(1, image.getIntrinsicHeight());
        if (config.fixCallback != null) {
            config.fixCallback.onSizeReady(holder, imageWidth, imageHeight,
                    new ImageHolder.SizeHolder(imageWidth, imageHeight));
        }
        int[] size = displaySize(holder, imageWidth, imageHeight);
        drawable.setImage(image, size[0], size[1]);
        if (image instanceof Animatable animatable && config.autoPlay) {
            animatable.start();
        }
        if (config.fixCallback != null) {
            config.fixCallback.onImageReady(holder, size[0], size[1]);
        }
        refresh();
    }

    private void onFailed(ImageHolder holder, ImageDrawable drawable, Exception e) {
        if (cancelled) {
            return;
        }
        if (config.fixCallback != null) {
            config.fixCallback.onFailure(holder, e);
        }
        Drawable error = config.errorImage != null
                ? config.errorImage.getDrawable(holder, config, textView)
                : holder.getErrorImage();
        if (error == null) {
            return;
        }
        int side = Math.round(48 * textView.getResources().getDisplayMetrics().density);
        int width = error.getIntrinsicWidth() > 0 ? error.getIntrinsicWidth()
                : holder.getWidth() > 0 ? holder.getWidth() : side;
        int height = error.getIntrinsicHeight() > 0 ? error.getIntrinsicHeight()
                : holder.getHeight() > 0 ? holder.getHeight() : side;
        drawable.setImage(error, width, height);
        refresh();
    }

    /** Size from the holder and its scale type, then (autoFix) limited to the text's width. */
    private int[] displaySize(ImageHolder holder, int imageWidth, int imageHeight) {
        int width = holder.getWidth();
        int height = holder.getHeight();
        if (width <= 0 && height <= 0) {
            width = imageWidth;
            height = imageHeight;
        } else if (width <= 0) {
            width = Math.round((float) height * imageWidth / imageHeight);
        } else if (height <= 0) {
            height = Math.round((float) width * imageHeight / imageWidth);
        }
        if (holder.getScaleType() != ImageHolder.ScaleType.fit_xy) {
            float scale = Math.min((float) width / imageWidth, (float) height / imageHeight);
            width = Math.round(imageWidth * scale);
            height = Math.round(imageHeight * scale);
        }
        if (config.autoFix) {
            int available = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
            if (available <= 0) {
                available = textView.getResources().getDisplayMetrics().widthPixels
                        - textView.getPaddingLeft() - textView.getPaddingRight();
            }
            if (available > 0 && width > available) {
                height = Math.round((float) height * available / width);
                width = available;
            }
        }
        return new int[] {Math.max(1, width), Math.max(1, height)};
    }

    /** Sets the text again so that the lines are measured with the new image sizes. */
    private void refresh() {
        if (cancelled || textView.getText() != rendered) {
            return;
        }
        textView.setText(rendered);
        rendered = textView.getText();
    }

    private void cancel() {
        cancelled = true;
        for (Future<?> task : tasks) {
            task.cancel(true);
        }
        MAIN.post(() -> {
            for (ImageDrawable drawable : images) {
                drawable.stop();
            }
        });
    }

    /** The drawable in the text's ImageSpan; it draws the loaded image and passes on animation frames. */
    private static final class ImageDrawable extends Drawable implements Drawable.Callback {
        private final TextView textView;
        private Drawable image;

        ImageDrawable(TextView textView) {
            this.textView = textView;
        }

        void setImage(Drawable image, int width, int height) {
            this.image = image;
            image.setBounds(0, 0, width, height);
            image.setCallback(this);
            setBounds(0, 0, width, height);
        }

        void stop() {
            if (image instanceof Animatable animatable) {
                animatable.stop();
            }
        }

        @Override
        public void draw(Canvas canvas) {
            if (image != null) {
                image.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            if (image != null) {
                image.setAlpha(alpha);
            }
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            if (image != null) {
                image.setColorFilter(colorFilter);
            }
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }

        @Override
        public void invalidateDrawable(Drawable who) {
            textView.invalidate();
        }

        @Override
        public void scheduleDrawable(Drawable who, Runnable what, long when) {
            MAIN.postAtTime(what, who, when);
        }

        @Override
        public void unscheduleDrawable(Drawable who, Runnable what) {
            MAIN.removeCallbacks(what, who);
        }
    }
}
