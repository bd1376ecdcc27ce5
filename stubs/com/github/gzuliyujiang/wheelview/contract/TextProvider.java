// Stand-in for the AndroidPicker library, written for this app from its call sites; not the library's code.
package com.github.gzuliyujiang.wheelview.contract;

/** An item that says what text a wheel shows for it. */
public interface TextProvider {

    String provideText();
}
