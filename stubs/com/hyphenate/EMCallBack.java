// Stand-in for the chat SDK (io.hyphenate hyphenate-chat), written for this app from its call
// sites; not the library's code. See chat/EMClient.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
