// Stand-in for the AndroidPicker library, written for this app from its call sites; not the library's code.
package com.github.gzuliyujiang.dialog;

import android.graphics.Color;

/** Colours of the picker dialogs' header buttons. */
public class DialogColor {

    private int cancelTextColor = Color.DKGRAY;
    private int okTextColor = Color.DKGRAY;

    public DialogColor cancelTextColor(int color) {
        cancelTextColor = color;
        return this;
    }

    public int cancelTextColor() {
        return cancelTextColor;
    }

    public DialogColor okTextColor(int color) {
        okTextColor = color;
        return this;
    }

    public int okTextColor() {
        return okTextColor;
    }
}
