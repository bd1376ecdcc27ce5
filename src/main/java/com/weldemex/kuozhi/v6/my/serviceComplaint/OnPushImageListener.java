/*
 * Callbacks that report an image URL, success for all images, or a failure message for one image.
 */
package com.weldemex.kuozhi.v6.my.serviceComplaint;

public interface OnPushImageListener {

    void onCallBackImageUrl(String url);

    void onPushAllImageSuccess();

    void onPushOneImageFailed(String message);
}
