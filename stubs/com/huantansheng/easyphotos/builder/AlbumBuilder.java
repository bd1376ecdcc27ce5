// Stand-in for the EasyPhotos library, written for this app from its call sites; not the library's code.
package com.huantansheng.easyphotos.builder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

import java.util.ArrayList;

/** Options for one album or camera session, then start. */
public final class AlbumBuilder {

    private static final String FRAGMENT_TAG = "com.huantansheng.easyphotos.result";
    private static final int REQUEST_CODE = 0x0EA5;

    /** The engine the album loads thumbnails with; one session runs at a time. */
    public static ImageEngine imageEngine;

    private final FragmentActivity activity;
    private final boolean cameraOnly;
    private final boolean showCamera;
    private final ImageEngine engine;
    private String fileProviderAuthority;

    public AlbumBuilder(FragmentActivity activity, boolean cameraOnly, boolean showCamera, ImageEngine engine) {
        this.activity = activity;
        this.cameraOnly = cameraOnly;
        this.showCamera = showCamera;
        this.engine = engine;
    }

    /** The authority of the app's FileProvider the camera writes its photo through. */
    public AlbumBuilder setFileProviderAuthority(String authority) {
        this.fileProviderAuthority = authority;
        return this;
    }

    private Intent intent() {
        imageEngine = engine;
        return new Intent(activity, EasyPhotosActivity.class)
                .putExtra(EasyPhotosActivity.EXTRA_CAMERA_ONLY, cameraOnly)
                .putExtra(EasyPhotosActivity.EXTRA_SHOW_CAMERA, showCamera)
                .putExtra(EasyPhotosActivity.EXTRA_AUTHORITY, fileProviderAuthority);
    }

    /** The result comes to the activity's onActivityResult with this request code. */
    public void start(int requestCode) {
        activity.startActivityForResult(intent(), requestCode);
    }

    /** The result comes to the callback, through a fragment without a view added to the activity. */
    public void start(SelectCallback callback) {
        FragmentManager manager = activity.getSupportFragmentManager();
        ResultFragment fragment = new ResultFragment();
        fragment.callback = callback;
        manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNow();
        fragment.startActivityForResult(intent(), REQUEST_CODE);
    }

    /** Receives the album's result for start(SelectCallback) and removes itself. */
    public static class ResultFragment extends Fragment {

        SelectCallback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState != null && callback == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_CODE) {
                return;
            }
            SelectCallback target = callback;
            callback = null;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (target == null) {
                return;
            }
            ArrayList<Photo> photos = data == null ? null : data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
            if (resultCode == Activity.RESULT_OK && photos != null && !photos.isEmpty()) {
                target.onResult(photos, data.getBooleanExtra(EasyPhotos.RESULT_SELECTED_ORIGINAL, false));
            } else {
                target.onCancel();
            }
        }
    }
}
