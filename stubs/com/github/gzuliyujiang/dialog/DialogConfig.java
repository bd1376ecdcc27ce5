// Stand-in for the AndroidPicker library, written for this app from its call sites; not the library's code.
package com.github.gzuliyujiang.dialog;

/**
 * Settings every picker dialog shown afterwards uses. Style 0 (the default, and the only one
 * there is here) is a sheet along the bottom of the screen with a cancel / title / ok row on top.
 */
public final class DialogConfig {

    private static int dialogStyle;
    private static DialogColor dialogColor = new DialogColor();

    private DialogConfig() {
    }

    public static void setDialogStyle(int style) {
        if (style != 0) {
            throw new IllegalArgumentException("only dialog style 0 is available");
        }
        dialogStyle = style;
    }

    public static int getDialogStyle() {
        return dialogStyle;
    }

    public static void setDialogColor(DialogColor color) {
        dialogColor = color == null ? new DialogColor() : color;
    }

    public static DialogColor getDialogColor() {
        return dialogColor;
    }
}
