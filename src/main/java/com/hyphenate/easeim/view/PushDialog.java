/*
 * Builds a dialog from a fixed layout to show a pushed message. The Builder's setters only store
 * values. create() inflates dialog_normal_layout, fills the title and content views, wires the
 * close view and the two bottom buttons, toggles the button row and the image, and returns the
 * dialog without showing it. Texts, visibility and the image are read once in create(), but the
 * click handlers read the listener fields each time they fire.
 */
package com.hyphenate.easeim.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.easeim.R;

/**
 * fileName: PushDialog
 * describe: 推送通信dialog
 */
public class PushDialog extends Dialog {
    public PushDialog(Context context) {
        super(context);
    }

    public PushDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Each setter returns the same Builder so calls can be chained. create() can run more than
     * once, and every dialog made from one Builder reads the same listener fields at click time,
     * so setting a listener later changes what all of those dialogs do on click.
     */
    public static class Builder {
        private Context context;
        private String title, content;
        private DialogInterface.OnClickListener negativeButtonClickListener;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private String negativeButtonText, positiveButtonText;
        /**
         * Passed to setCanceledOnTouchOutside in create(): true lets a touch outside the dialog
         * cancel it, and false (the default) keeps it open.
         */
        private boolean isGone = false;
        private boolean showBottomButton;
        private boolean showImageView;
        /**
         * Applied only when showImageView is true; otherwise the image view is hidden and this id
         * is never loaded.
         */
        private int imageResId;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Set the Dialog title from String
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setGone(boolean isGone) {
            this.isGone = isGone;
            return this;
        }

        /**
         * Set the Dialog message from String
         */
        public Builder setContent(String content) {
            this.content = content;
            return this;
        }


        public Builder setNegativeButton(DialogInterface.OnClickListener listener) {
            this.negativeButtonClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(DialogInterface.OnClickListener listener) {
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButtonText(String text) {
            this.negativeButtonText = text;
            return this;
        }

        public Builder setPositiveButtonText(String text) {
            this.positiveButtonText = text;
            return this;
        }

        /**
         * Shows the two buttons under the content: the negative one calls the listener given to
         * setNegativeButton (without one it closes the dialog), the positive one the listener given
         * to setPositiveButton.
         */
        public Builder setShowBottomButton(boolean show) {
            this.showBottomButton = show;
            return this;
        }

        /**
         * Shows the given picture above the content.
         */
        public Builder setShowImageView(boolean show, int resId) {
            this.showImageView = show;
            this.imageResId = resId;
            return this;
        }

        /**
         * Reads the values stored by the setters, so call it after them, and the caller must still
         * show the returned dialog. The theme is always R.style.Dialog, so the builder only ever
         * uses the two-argument constructor.
         */
        public PushDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final PushDialog dialog = new PushDialog(context, R.style.Dialog);
            View layout = inflater.inflate(R.layout.dialog_normal_layout, null);
            dialog.addContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            ((TextView) layout.findViewById(R.id.push_title)).setText(title);
            ((TextView) layout.findViewById(R.id.push_content)).setText(content);
            // The close view forwards to the listener set by setNegativeButton, which then has to
            // dismiss the dialog; without one it dismisses the dialog itself.
            layout.findViewById(R.id.push_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (negativeButtonClickListener != null) {
                        negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            // With showBottomButton false (the default) the row is GONE and takes no space, which
            // leaves the close view as the only visible control that closes the dialog.
            View buttons = layout.findViewById(R.id.push_buttons);
            buttons.setVisibility(showBottomButton ? View.VISIBLE : View.GONE);
            TextView negative = layout.findViewById(R.id.push_negative);
            TextView positive = layout.findViewById(R.id.push_positive);
            // A null text keeps whatever text the layout declares for that button.
            if (negativeButtonText != null) {
                negative.setText(negativeButtonText);
            }
            if (positiveButtonText != null) {
                positive.setText(positiveButtonText);
            }
            negative.setOnClickListener(v -> {
                if (negativeButtonClickListener != null) {
                    negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                } else {
                    dialog.dismiss();
                }
            });
            // As with the negative button, a missing listener makes this button just dismiss the
            // dialog, and a listener that is given must dismiss the dialog itself.
            positive.setOnClickListener(v -> {
                if (positiveButtonClickListener != null) {
                    positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                } else {
                    dialog.dismiss();
                }
            });
            ImageView image = layout.findViewById(R.id.push_image);
            // GONE rather than INVISIBLE, so a hidden image leaves no empty space above the
            // content.
            image.setVisibility(showImageView ? View.VISIBLE : View.GONE);
            if (showImageView) {
                image.setImageResource(imageResId);
            }
            dialog.setContentView(layout);
            dialog.setCanceledOnTouchOutside(isGone);
            return dialog;
        }
    }
}
