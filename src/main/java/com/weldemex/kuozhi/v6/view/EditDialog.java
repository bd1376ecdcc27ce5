/*
 * Shows a title, a text field and two buttons from a layout loaded in the constructor. The views
 * are looked up once there, so the setters below work whether they are called before or after
 * show().
 */
package com.weldemex.kuozhi.v6.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.weldemex.kuozhi.R;

/**
 * Asks for one line of text: "yes" hands the text typed to its listener, "no" calls its own; the
 * caller dismisses the dialog.
 */
public class EditDialog extends Dialog {
    private final TextView title;
    private final EditText input;
    private final TextView yes;
    private final TextView no;

    public interface onYesOnclickListener {
        void onYesClick(String text);
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }

    public EditDialog(Context context) {
        super(context, R.style.Dialog);
        setContentView(R.layout.weldemex_edit_dialog);
        title = findViewById(R.id.edit_dialog_title);
        input = findViewById(R.id.edit_dialog_input);
        yes = findViewById(R.id.edit_dialog_yes);
        no = findViewById(R.id.edit_dialog_no);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setHintText(String hint) {
        input.setHint(hint);
    }

    /**
     * The text is read when the tap happens, not when the listener is set. The listener must not
     * be null, because the click calls it without a check.
     */
    public void setYesOnclickListener(String text, onYesOnclickListener listener) {
        yes.setText(text);
        yes.setOnClickListener(v -> listener.onYesClick(input.getText().toString()));
    }

    /**
     * Each call replaces the previous no listener. The listener must not be null, since a tap
     * calls it unchecked.
     */
    public void setNoOnclickListener(String text, onNoOnclickListener listener) {
        no.setText(text);
        no.setOnClickListener(v -> listener.onNoClick());
    }
}
