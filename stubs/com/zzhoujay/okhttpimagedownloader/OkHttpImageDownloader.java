// Stand-in for the RichText OkHttp downloader, written for this app from its call sites; not the library's code.
package com.zzhoujay.okhttpimagedownloader;

import com.zzhoujay.richtext.ig.ImageDownloader;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Downloads images with one shared OkHttpClient. */
public class OkHttpImageDownloader implements ImageDownloader {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    @Override
    public InputStream download(String url) throws IOException {
        Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute();
        if (!response.isSuccessful() || response.body() == null) {
            response.close();
            throw new IOException("HTTP " + response.code() + " for " + url);
        }
        return response.body().byteStream();
    }
}
