/*
 * Builds a menu dialog anchored to the bottom of the screen from values gathered on a Builder. The
 * builder collects a title, menu labels with their click listeners in two parallel lists, a cancel
 * text and listener, and two flags. create() then makes the dialog, adds one row per label in the
 * order added, gives each row the listener at the same index, and sizes the window to full width
 * at the bottom. Each create() call makes a new dialog from the builder's current values.
 */
package com.weldemex.kuozhi.v6.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldemex.kuozhi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A menu that slides up from the bottom: an optional title, one row per menu entry and a cancel
 * row. A tap on an entry calls that entry's listener; a tap on cancel calls the cancel listener
 * (or just cancels the dialog when there is none).
 */
public class BottomDialog extends Dialog {

    /**
     * Private, so dialogs come only from Builder.create(), which sets the content view this
     * constructor leaves empty.
     */
    private BottomDialog(Context context) {
        super(context, R.style.Dialog);
    }

    public static class Builder {
        private final Context context;
        /**
         * Labels and listeners are added together in addMenu, so index i of one list always
         * belongs to index i of the other; create() relies on that.
         */
        private final List<String> menus = new ArrayList<>();
        private final List<View.OnClickListener> menuListeners = new ArrayList<>();
        private String title;
        private String cancelText;
        /**
         * Defaults: cancelable and dimmed unless the caller turns them off.
         */
        private boolean canCancel = true;
        private boolean shadow = true;
        private View.OnClickListener cancelListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Duplicate labels are allowed and each gets its own row; a null listener leaves a row
         * whose tap does nothing.
         */
        public Builder addMenu(String menu, View.OnClickListener listener) {
            menus.add(menu);
            menuListeners.add(listener);
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setCancelListener(View.OnClickListener listener) {
            this.cancelListener = listener;
            return this;
        }

        /** Whether back or an outside tap closes it. */
        public Builder setCanCancel(boolean canCancel) {
            this.canCancel = canCancel;
            return this;
        }

        /** Whether the screen behind is dimmed. */
        public Builder setShadow(boolean shadow) {
            this.shadow = shadow;
            return this;
        }

        public BottomDialog create() {
            BottomDialog dialog = new BottomDialog(context);
            dialog.setContentView(R.layout.weldemex_bottom_dialog);
            dialog.setCancelable(canCancel);
            TextView titleView = dialog.findViewById(R.id.bottom_dialog_title);
            // Only a null title hides the title row.
            titleView.setVisibility(title == null ? View.GONE : View.VISIBLE);
            titleView.setText(title);
            LinearLayout menuViews = dialog.findViewById(R.id.bottom_dialog_menus);
            // Rows follow addMenu order: adding "Camera" then "Album" puts Camera above Album.
            for (int i = 0; i < menus.size(); i++) {
                TextView item = (TextView) View.inflate(context, R.layout.weldemex_bottom_dialog_item, null);
                item.setText(menus.get(i));
                item.setOnClickListener(menuListeners.get(i));
                // The row is inflated with no parent, so its layout params are given here: full
                // width, height of its text.
                menuViews.addView(item, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            TextView cancel = dialog.findViewById(R.id.bottom_dialog_cancel);
            // Without a cancel text, the cancel row keeps the text from the layout.
            if (cancelText != null) {
                cancel.setText(cancelText);
            }
            // A cancel listener replaces the default cancel, so it must close the dialog itself if
            // the dialog should go away.
            cancel.setOnClickListener(v -> {
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                } else {
                    dialog.cancel();
                }
            });
            Window window = dialog.getWindow();
            if (window != null) {
                // Anchors the window to the bottom edge and stretches it across the screen;
                // clearing FLAG_DIM_BEHIND removes the dimming behind the dialog.
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                if (!shadow) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                }
            }
            // Returned unshown; the caller calls show().
            return dialog;
        }
    }
}
