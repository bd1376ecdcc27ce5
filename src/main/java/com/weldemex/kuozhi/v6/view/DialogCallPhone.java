package com.weldemex.kuozhi.v6.view;

import android.content.Context;

/**
 * The app's phone dialog (com.selrivel.common.dialog.DialogCallPhone), closed by back or an
 * outside tap as well.
 */
public abstract class DialogCallPhone extends com.selrivel.common.dialog.DialogCallPhone {

    public DialogCallPhone(Context context, String content) {
        super(context, content, true);
    }
}
