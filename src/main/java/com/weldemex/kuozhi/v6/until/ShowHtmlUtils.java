/*
 * Renders HTML strings into TextViews with RichText, downloading images over OkHttp and fitting
 * them to the view. showHtmlTextView also makes images clickable and supplies an error image,
 * while showNewsTextView only renders.
 */
package com.weldemex.kuozhi.v6.until;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.weldemex.kuozhi.v6.study.showImg.ShowBigImageActivity;
import com.zzhoujay.okhttpimagedownloader.OkHttpImageDownloader;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.ig.DefaultImageGetter;

import java.util.ArrayList;

public class ShowHtmlUtils {


    public static void showHtmlTextView(Context context,String htmlText,TextView textView){
        RichText.from(htmlText)
                .bind(context)
                .imageGetter(new DefaultImageGetter())
                .imageDownloader(new OkHttpImageDownloader())
                .imageClick((imageUrls, position) -> {
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("image_url_list", (ArrayList<String>) imageUrls);
                    bundle.putInt("image_url_position", position);
                    ActivityUtils.startActivity(bundle,ShowBigImageActivity.class);
                })
                .errorImage((imageHolder, richTextConfig, textView1) -> imageHolder.getErrorImage())
                .scaleType(ImageHolder.ScaleType.fit_auto)
                .size(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .autoPlay(true)
                .into(textView);
    }

    /**
     * Same rendering as showHtmlTextView but without the image click handler or the error-image
     * callback, so tapping an image opens no viewer.
     */
    public static void showNewsTextView(Context context,String htmlText,TextView textView){
        RichText.from(htmlText)
                .bind(context)
                .imageGetter(new DefaultImageGetter())
                .imageDownloader(new OkHttpImageDownloader())
                .scaleType(ImageHolder.ScaleType.fit_auto)
                .size(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .autoPlay(true)
                .into(textView);

    }

}
