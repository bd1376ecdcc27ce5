// Stand-in for the Aliyun VOD player SDK, written for this app from its call sites; not the library's code.
package com.aliyun.private_service;

import android.content.Context;

import java.io.File;

/**
 * Holds the path of the app's encryption file, which playing and downloading encrypted videos
 * need. Nothing here decrypts; the path is only kept.
 */
public final class PrivateService {

    private static volatile String encryptedFilePath;

    private PrivateService() {
    }

    /** Keeps the path when the file exists there. */
    public static void initService(Context context, String encryptedFilePath) {
        if (encryptedFilePath != null && new File(encryptedFilePath).isFile()) {
            PrivateService.encryptedFilePath = encryptedFilePath;
        }
    }

    /** The kept path, or null before a successful initService. */
    public static String getEncryptedFilePath() {
        return encryptedFilePath;
    }
}
