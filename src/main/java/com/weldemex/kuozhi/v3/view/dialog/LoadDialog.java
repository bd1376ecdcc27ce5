package com.weldemex.kuozhi.v3.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.weldemex.kuozhi.R;

/**
 * A small "loading" dialog with a spinner and a message; it cannot be cancelled by the user.
 */
public class LoadDialog extends Dialog {
    private final TextView message;

    private LoadDialog(Context context) {
        super(context, R.style.Dialog);
        setContentView(R.layout.weldemex_load_dialog);
        setCancelable(false);
        message = findViewById(R.id.load_dialog_message);
    }

    public static LoadDialog create(Context context) {
        return new LoadDialog(context);
    }

    public void setMessage(String text) {
        message.setText(text);
    }
}
