// Stand-in for the PdfViewPager library, written for this app from its call sites; not the library's code.
package es.voghdev.pdfviewpager.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;

/**
 * A PDF pager for a file on the web: made, it downloads the URL on a background thread into the
 * cache directory, under the URL's last path segment, and tells the listener on the main thread
 * (progress, then success with the saved path, or failure). Showing the pages is left to the
 * caller: setAdapter(new PDFPagerAdapter(context, that name)).
 */
public class RemotePDFViewPager extends PDFViewPager {

    public RemotePDFViewPager(Context context, String url, DownloadFile.Listener listener) {
        super(context);
        Context appContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                File file = download(appContext, url, (progress, total) ->
                        main.post(() -> listener.onProgressUpdate(progress, total)));
                main.post(() -> listener.onSuccess(url, file.getAbsolutePath()));
            } catch (IOException | RuntimeException e) {
                main.post(() -> listener.onFailure(e));
            }
        }, "RemotePDFViewPager").start();
    }

    private interface Progress {
        void update(int progress, int total);
    }

    private static File download(Context context, String url, Progress progress) throws IOException {
        String name = FileUtil.extractFileNameFromURL(url);
        if (name == null || name.isEmpty()) {
            throw new IOException("no file name in " + url);
        }
        File target = new File(context.getCacheDir(), name);
        File part = new File(context.getCacheDir(), name + ".part");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        try {
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            int total = connection.getContentLength();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int done = 0;
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    progress.update(done, total);
                }
            }
        } finally {
            connection.disconnect();
        }
        if (target.exists() && !target.delete() || !part.renameTo(target)) {
            throw new IOException("cannot save " + target);
        }
        return target;
    }
}
