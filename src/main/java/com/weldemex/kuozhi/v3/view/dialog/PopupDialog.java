/*
 * Builds a two-button question dialog from a layout: the constructor fills in the title and
 * message and wires each button to close the dialog and then tell the listener CANCEL or OK.
 * createMuilt is the only way to make one, and the two text setters relabel the buttons after
 * creation.
 */
package com.weldemex.kuozhi.v3.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.weldemex.kuozhi.R;

/**
 * A question with two buttons. The listener hears which one was tapped (CANCEL or OK); either tap
 * closes the dialog.
 */
public class PopupDialog extends Dialog {
    /**
     * Codes passed to PopupClickListener.onClick; the values 1 and 2 only tell the two buttons
     * apart.
     */
    public static final int CANCEL = 1;
    public static final int OK = 2;

    private final TextView ok;
    private final TextView cancel;

    public interface PopupClickListener {
        void onClick(int button);
    }

    private PopupDialog(Context context, String title, String message, PopupClickListener listener) {
        super(context, R.style.Dialog);
        setContentView(R.layout.weldemex_popup_dialog);
        ((TextView) findViewById(R.id.popup_title)).setText(title);
        ((TextView) findViewById(R.id.popup_message)).setText(message);
        ok = findViewById(R.id.popup_ok);
        cancel = findViewById(R.id.popup_cancel);
        ok.setOnClickListener(v -> {
            // Dismissing before calling the listener closes the dialog even if the listener
            // throws; the listener must not be null, as every tap calls it.
            dismiss();
            listener.onClick(OK);
        });
        cancel.setOnClickListener(v -> {
            dismiss();
            listener.onClick(CANCEL);
        });
    }

    /** A dialog with both buttons. */
    public static PopupDialog createMuilt(Context context, String title, String message, PopupClickListener listener) {
        return new PopupDialog(context, title, message, listener);
    }

    public void setOkText(String text) {
        ok.setText(text);
    }

    public void setCancelText(String text) {
        cancel.setText(text);
    }
}
