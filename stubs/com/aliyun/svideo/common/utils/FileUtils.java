// Stand-in for the Aliyun short-video demo's common module, written for this app from its call sites; not the library's code.
package com.aliyun.svideo.common.utils;

import android.content.Context;

import java.io.File;

/** File helpers. */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * The directory named dirName (a relative path, "/" allowed around it) under the app's external
     * files directory (the internal files directory when there is no external storage), made if
     * missing; ends with a separator.
     */
    public static String getExternalFilesDir(Context context, String dirName) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, dirName);
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }
}
