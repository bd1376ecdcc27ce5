/*
 * Opens the soft keyboard on a text field through the system input method service.
 */
package com.weldemex.kuozhi.v3.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class InputUtils {
    private InputUtils() {
    }

    /** Focuses the field and opens the soft keyboard on it. */
    public static void showKeyBoard(EditText editText, Context context) {
        // Focus comes first so the input method has a focused view to attach to; SHOW_IMPLICIT
        // asks for the keyboard without forcing it.
        editText.requestFocus();
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
