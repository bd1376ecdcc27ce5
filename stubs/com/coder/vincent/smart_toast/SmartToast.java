// Stand-in for the SmartShow toast library, written for this app from its call sites; not the library's code.
package com.coder.vincent.smart_toast;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Toasts with an icon above the message. The look set through emotion().config()...apply() is kept
 * for later emotion toasts. Needs no context: it uses the running application.
 */
public final class SmartToast {

    private static final Emotion EMOTION = new Emotion();

    private SmartToast() {
    }

    public static Emotion emotion() {
        return EMOTION;
    }

    public static final class Emotion {
        private int messageColor = 0xFFFFFFFF;
        private int iconResource;
        private float iconPaddingDp = 8f;
        private float messageSizeSp = 14f;
        private Toast current;

        private Emotion() {
        }

        public Config config() {
            return new Config(this);
        }

        /** Shows the message with the configured icon, centred on screen, for a short time. */
        public void info(CharSequence message) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                show(message);
            } else {
                new Handler(Looper.getMainLooper()).post(() -> show(message));
            }
        }

        private void show(CharSequence message) {
            Context context = applicationContext();
            float density = context.getResources().getDisplayMetrics().density;

            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            int padding = Math.round(16 * density);
            layout.setPadding(padding, padding, padding, padding);
            GradientDrawable background = new GradientDrawable();
            background.setColor(0xCC000000);
            background.setCornerRadius(8 * density);
            layout.setBackground(background);

            if (iconResource != 0) {
                ImageView icon = new ImageView(context);
                icon.setImageResource(iconResource);
                layout.addView(icon);
            }
            TextView text = new TextView(context);
            text.setText(message);
            text.setTextColor(messageColor);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, messageSizeSp);
            text.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            if (iconResource != 0) {
                textParams.topMargin = Math.round(iconPaddingDp * density);
            }
            layout.addView(text, textParams);

            if (current != null) {
                current.cancel();
            }
            Toast toast = new Toast(context);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setView(layout);
            toast.show();
            current = toast;
        }

        private static Context applicationContext() {
            try {
                return (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no running application", e);
            }
        }
    }

    public static final class Config {
        private final Emotion emotion;
        private int messageColor;
        private int iconResource;
        private float iconPaddingDp;
        private float messageSizeSp;

        private Config(Emotion emotion) {
            this.emotion = emotion;
            messageColor = emotion.messageColor;
            iconResource = emotion.iconResource;
            iconPaddingDp = emotion.iconPaddingDp;
            messageSizeSp = emotion.messageSizeSp;
        }

        public Config messageColor(int color) {
            messageColor = color;
            return this;
        }

        public Config iconResource(int resId) {
            iconResource = resId;
            return this;
        }

        public Config iconPaddingDp(float dp) {
            iconPaddingDp = dp;
            return this;
        }

        public Config messageSizeSp(float sp) {
            messageSizeSp = sp;
            return this;
        }

        public Emotion apply() {
            emotion.messageColor = messageColor;
            emotion.iconResource = iconResource;
            emotion.iconPaddingDp = iconPaddingDp;
            emotion.messageSizeSp = messageSizeSp;
            return emotion;
        }
    }
}
