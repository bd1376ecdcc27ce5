/*
 * Measures and clears the app's internal and external cache directories. getFolderSize sums sizes
 * recursively and getFormatSize turns the total into a readable string. Clearing walks the same
 * directories through deleteDir.
 */
package com.weldemex.kuozhi.v6.until;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

public class DataCleanManagerUtils {
    //获取缓存大小
    public static String getTotalCacheSize(Context context) throws Exception {
        // The external cache is counted only while external storage is mounted.
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    //清除所有缓存
    public static boolean clearAllCache(Context context) {
        // The result of deleting the internal cache is ignored. The return value reflects only the
        // external cache and is false when storage is not mounted.
        deleteDir(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return deleteDir(context.getExternalCacheDir());
        }
        return false;
    }

    //删除文件夹
    private static boolean deleteDir(File file) {
        // Children are deleted first because File.delete fails on a non-empty directory. The first
        // failure stops the walk and returns false.
        if (file != null && file.isDirectory()) {
            String[] children = file.list();
            if (children != null) {
                for (String str : children) {
                    boolean success = deleteDir(new File(file, str));
                    if (!success) {
                        return false;
                    }
                }
            }
        }
        return (file != null) && file.delete();
    }

    //获取文件大小
    public static long getFolderSize(File file) throws Exception {
        long size = 0;
        // Any exception is caught and the size summed so far is returned. This includes a null
        // file, or an unreadable directory for which listFiles returns null.
        try {
            File[] files = file.listFiles();
            for (int i = 0; i < files.length; i++) {
                size = size + (files[i].isDirectory() ? getFolderSize(files[i]) : files[i].length());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    //格式单位
    public static String getFormatSize(double size) {
        // Below 1024 bytes the result is "0.0KB". Otherwise the first unit whose value is under
        // 1024 is used, rounded half up to two places: 1536 bytes is 1.5 KB and prints as
        // "1.50KB", and 3145728 bytes prints as "3.00M".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0.0KB";
        }

        double megaBytes = kiloByte / 1024;
        if (megaBytes < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(kiloByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }

        double gigaBytes = megaBytes / 1024;
        if (gigaBytes < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaBytes));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "M";
        }

        double teraBytes = gigaBytes / 1024;
        if (teraBytes < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(gigaBytes));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }
}
