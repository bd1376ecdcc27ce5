/*
 * Copies an asset folder tree, or a single asset, into a directory on a worker thread and posts
 * the outcome to the main thread through one process-wide instance. copyAssetsToSD starts the
 * thread and returns at once. The recursive copy does the file work, and the result goes to
 * whichever callback is held when the posted message runs.
 */
package com.aliyun.player.alivcplayerexpand.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Copies files out of the app's assets. */
public class Common {

    /** Hears how a copy ended, on the main thread. */
    public interface FileOperateCallback {
        void onSuccess();

        void onFailed(String error);
    }

    /**
     * Created on the first getInstance call and kept for the process; the context passed on later
     * calls is ignored.
     */
    private static Common instance;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Read on the main thread only when a result arrives, so a callback set after the copy starts
     * but before it ends still hears it; when it is null, the result is dropped.
     */
    private volatile FileOperateCallback callback;

    private Common(Context context) {
        // Keeps the application context when there is one, so the singleton does not hold on to an
        // activity.
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    public static synchronized Common getInstance(Context context) {
        if (instance == null) {
            instance = new Common(context);
        }
        return instance;
    }

    /**
     * Copies the asset folder (or file) srcPath, with everything in it, into the directory
     * destPath on a background thread, and then tells the callback. The callback set right after
     * this call is the one told.
     */
    public Common copyAssetsToSD(String srcPath, String destPath) {
        new Thread(() -> {
            String error = null;
            try {
                copy(context.getAssets(), srcPath, new File(destPath));
            } catch (IOException e) {
                error = "cannot copy the asset " + srcPath + ": " + e;
            }
            String result = error;
            main.post(() -> {
                FileOperateCallback target = callback;
                if (target == null) {
                    return;
                }
                if (result == null) {
                    target.onSuccess();
                } else {
                    target.onFailed(result);
                }
            });
        }, "Common-copyAssets").start();
        return this;
    }

    private static void copy(AssetManager assets, String srcPath, File dest) throws IOException {
        String[] children = assets.list(srcPath);
        // AssetManager.list gives an empty array for a file, so a non-empty list marks a folder.
        // For srcPath "encrypt" holding "key.dat" and a folder "sub", key.dat lands in dest and
        // the contents of sub land in dest/sub.
        if (children != null && children.length > 0) {
            if (!dest.isDirectory() && !dest.mkdirs()) {
                throw new IOException("cannot create " + dest);
            }
            for (String child : children) {
                String childPath = srcPath + "/" + child;
                String[] grandChildren = assets.list(childPath);
                copy(assets, childPath, grandChildren != null && grandChildren.length > 0 ? new File(dest, child) : dest);
            }
            return;
        }
        if (!dest.isDirectory() && !dest.mkdirs()) {
            throw new IOException("cannot create " + dest);
        }
        File target = new File(dest, new File(srcPath).getName());
        try (InputStream in = assets.open(srcPath); OutputStream out = new FileOutputStream(target)) {
            in.transferTo(out);
        }
    }

    public void setFileOperateCallback(FileOperateCallback callback) {
        this.callback = callback;
    }
}
