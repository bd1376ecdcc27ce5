// Stand-in for the RichText library, written for this app from its call sites; not the library's code.
package com.zzhoujay.richtext.ig;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Downloads with HttpURLConnection, following up to five redirects (also between http and https). */
public class DefaultImageDownloader implements ImageDownloader {

    private static final int TIMEOUT_MS = 15_000;

    @Override
    public InputStream download(String url) throws IOException {
        URL current = new URL(url);
        for (int redirects = 0; redirects <= 5; redirects++) {
            HttpURLConnection connection = (HttpURLConnection) current.openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setInstanceFollowRedirects(false);
            int code = connection.getResponseCode();
            if (code >= 300 && code < 400 && connection.getHeaderField("Location") != null) {
                current = new URL(current, connection.getHeaderField("Location"));
                connection.disconnect();
                continue;
            }
            if (code < 200 || code >= 300) {
                connection.disconnect();
                throw new IOException("HTTP " + code + " for " + current);
            }
            return connection.getInputStream();
        }
        throw new IOException("too many redirects for " + url);
    }
}
