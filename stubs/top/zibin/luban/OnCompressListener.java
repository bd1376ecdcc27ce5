// Stand-in for the Luban library, written for this app from its call sites; not the library's code.
package top.zibin.luban;

import java.io.File;

/** Hears a compression: onStart first, then onSuccess or onError, all on the main thread. */
public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
