// Stand-in for the EasyPhotos library, written for this app from its call sites; not the library's code.
package com.huantansheng.easyphotos;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.builder.AlbumBuilder;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

/**
 * Opens the album (the device's images from MediaStore) or the camera and hands back the chosen
 * photo. Results come to a SelectCallback, or to onActivityResult as a ParcelableArrayList of
 * Photo under RESULT_PHOTOS.
 */
public final class EasyPhotos {

    public static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";
    public static final String RESULT_SELECTED_ORIGINAL = "keyOfEasyPhotosResultSelectedOriginal";

    private EasyPhotos() {
    }

    /** Reads the device's image list in the background so the album opens with it. */
    public static void preLoad(Context context) {
        EasyPhotosActivity.preload(context.getApplicationContext());
    }

    /** The album; with isShowCamera its first cell takes a photo instead. */
    public static AlbumBuilder createAlbum(FragmentActivity activity, boolean isShowCamera, boolean useWidth,
                                           ImageEngine imageEngine) {
        return new AlbumBuilder(activity, false, isShowCamera, imageEngine);
    }

    /** The camera straight away. */
    public static AlbumBuilder createCamera(FragmentActivity activity, boolean useWidth) {
        return new AlbumBuilder(activity, true, false, null);
    }
}
