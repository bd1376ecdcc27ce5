/*
 * Downloads a URL to a local file with OkHttp and reports progress, success or failure through
 * OnDownloadListener. Both public entry points go through the private download, which builds the
 * request with any extra headers and enqueues it, so the caller returns at once. The response body
 * is streamed in 2048-byte chunks into destFileDir/destFileName, and the directory is created
 * first if it does not exist. Every listener call happens on OkHttp's background thread, not on
 * the caller's thread.
 */
package com.selrivel.common.until;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * get() gives one shared instance; new DownloadUtil() one with a client of its own.
 */
public class DownloadUtil {
    /**
     * Created by the first get() call and reused by every later one.
     */
    private static DownloadUtil downloadUtil;
    /**
     * Each instance owns one client, and every download started through that instance uses it.
     */
    private final OkHttpClient okHttpClient;

    public static DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    public DownloadUtil() {
        okHttpClient = new OkHttpClient();
    }

    /**
     * download() with extra request headers (null for none).
     */
    public void downloadApk(final String fileUrl, final String destFileDir, final String destFileName,
                            Map<String, String> headers, final OnDownloadListener listener) {
        // A null headers map sends the request with no extra headers.
        download(fileUrl, destFileDir, destFileName, headers, listener);
    }

    /**
     * @param fileUrl 文件url
     * @param destFileDir 目标文件存储的文件夹路径
     * @param destFileName 目标文件存储的文件名
     * @param listener 下载回调
     */
    public void download(final String fileUrl, final String destFileDir, final String destFileName, final OnDownloadListener listener) {
        download(fileUrl, destFileDir, destFileName, null, listener);
    }

    private void download(final String fileUrl, final String destFileDir, final String destFileName,
                          Map<String, String> headers, final OnDownloadListener listener) {
        // Request.Builder.url throws IllegalArgumentException for a string that is not an http or
        // https URL, and it does so here on the caller's thread before anything is enqueued.
        Request.Builder builder = new Request.Builder().url(fileUrl);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                // addHeader appends rather than replaces, so each map entry becomes its own header
                // line.
                builder.addHeader(header.getKey(), header.getValue());
            }
        }
        Request request = builder.build();
        // Listener methods run later on an OkHttp worker thread, so a listener that updates
        // Android views has to switch to the main thread itself.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Reached when no response arrives at all, for example on a connection error or
                // timeout.
                listener.onDownloadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                // 储存下载文件的目录
                File file = new File(destFileDir);
                // If the directory cannot be created, the FileOutputStream constructor below
                // throws and the catch reports it through onDownloadFailed.
                if (!file.exists()) {
                    file.mkdirs();
                }

                // FileOutputStream opens without append, so an existing file with this name is
                // overwritten.
                File file1 = new File(file, destFileName);
                try {
                    if (!response.isSuccessful()) {
                        response.close();
                        // A non-2xx status becomes an exception so it reaches onDownloadFailed
                        // through the same catch as write errors, e.g. "Unexpected code 404".
                        throw new IOException("Unexpected code " + response.code());
                    }
                    is = response.body().byteStream();
                    // contentLength is -1 when the server declares no length, and then
                    // onDownloading is never called.
                    long total = response.body().contentLength();
                    fos = new FileOutputStream(file1);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Percentage of bytes written against the declared length, e.g. 1024 of
                        // 4096 bytes gives 25. It is reported once per buffer read of up to 2048
                        // bytes when the length is declared.
                        int progress = (int) (sum * 1.0f / total * 100);
                        // 下载中
                        if (total > 0) {
                            listener.onDownloading(progress);
                        }
                    }
                    // onDownloadSuccess fires only after the whole body is written and flushed,
                    // and before the streams are closed in finally.
                    fos.flush();
                    // 下载完成
                    listener.onDownloadSuccess(file1);
                } catch (Exception e) {
                    // Any Exception lands here, including one thrown by the listener's own
                    // onDownloading or onDownloadSuccess, which then also gets onDownloadFailed.
                    listener.onDownloadFailed(e);
                } finally {
                    // Close errors are swallowed so that a failed close of one stream still lets
                    // the other close, and no second callback fires.
                    try {
                        if (is != null) {
                            is.close();
                        }
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException e) {
                    }
                }
            }
        });
    }


    /**
     * onDownloading may fire many times before the final success or failure callback.
     */
    public interface OnDownloadListener {
        /**
         * 下载成功
         */
        void onDownloadSuccess(File file);

        /**
         * @param progress 下载进度
         */
        void onDownloading(int progress);

        /**
         * 下载失败
         */
        void onDownloadFailed(Throwable e);
    }

}
