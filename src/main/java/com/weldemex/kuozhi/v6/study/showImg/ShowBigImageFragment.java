/*
 * Shows one whole image on a pager page. newInstance stores the address in the arguments, and
 * onCreateView inflates an ImageView and has Glide load that address into it.
 */
package com.weldemex.kuozhi.v6.study.showImg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.weldemex.kuozhi.R;

/** One page of the big-image viewer: the picture at the address in its arguments, whole. */
public class ShowBigImageFragment extends Fragment {

    private static final String IMAGE_URL = "image_url";

    public static ShowBigImageFragment newInstance(String url) {
        Bundle args = new Bundle();
        // Keeping the address in the arguments lets it survive the fragment being recreated, which
        // a constructor field would not.
        args.putString(IMAGE_URL, url);
        ShowBigImageFragment fragment = new ShowBigImageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout's root view must be an ImageView, or this cast fails.
        ImageView image = (ImageView) inflater.inflate(R.layout.show_big_image_item, container, false);
        // Glide.with(this) ties the load to this fragment's lifecycle. requireArguments throws if
        // the fragment was made without newInstance.
        Glide.with(this).load(requireArguments().getString(IMAGE_URL)).into(image);
        return image;
    }
}
