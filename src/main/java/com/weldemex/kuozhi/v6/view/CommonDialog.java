package com.weldemex.kuozhi.v6.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldemex.kuozhi.R;

/**
 * A message with a title, a picture and one or two buttons (setSingle(true) keeps only the
 * positive one). The listener hears the buttons; the dialog stays until the caller dismisses it.
 * Back and an outside tap close it only when it was made closable.
 */
public class CommonDialog extends Dialog {
    private final TextView title;
    private final TextView message;
    private final ImageView image;
    private final TextView negative;
    private OnClickBottomListener listener;

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegativeClick();
    }

    public CommonDialog(Context context, boolean closable) {
        super(context, R.style.Dialog);
        setContentView(R.layout.weldemex_common_dialog);
        setCancelable(closable);
        title = findViewById(R.id.common_dialog_title);
        message = findViewById(R.id.common_dialog_message);
        image = findViewById(R.id.common_dialog_image);
        negative = findViewById(R.id.common_dialog_negative);
        title.setVisibility(View.GONE);
        findViewById(R.id.common_dialog_positive).setOnClickListener(v -> {
            if (listener != null) {
                listener.onPositiveClick();
            }
        });
        negative.setOnClickListener(v -> {
            if (listener != null) {
                listener.onNegativeClick();
            }
        });
    }

    public CommonDialog setTitle(String text) {
        title.setText(text);
        title.setVisibility(View.VISIBLE);
        return this;
    }

    public CommonDialog setMessage(String text) {
        message.setText(text);
        return this;
    }

    /** The picture above the message; -1 for none. */
    public CommonDialog setImageResId(int resId) {
        if (resId == -1) {
            image.setVisibility(View.GONE);
        } else {
            image.setImageResource(resId);
            image.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public CommonDialog setSingle(boolean single) {
        negative.setVisibility(single ? View.GONE : View.VISIBLE);
        return this;
    }

    public CommonDialog setOnClickBottomListener(OnClickBottomListener listener) {
        this.listener = listener;
        return this;
    }
}
