// Stand-in for the EasyPhotos library, written for this app from its call sites; not the library's code.
package com.huantansheng.easyphotos.callback;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

/** Hears the album's or camera's result, on the main thread. */
public abstract class SelectCallback {

    /** The chosen photos (never empty) and whether the original size was asked for. */
    public abstract void onResult(ArrayList<Photo> photos, boolean isOriginal);

    public abstract void onCancel();
}
