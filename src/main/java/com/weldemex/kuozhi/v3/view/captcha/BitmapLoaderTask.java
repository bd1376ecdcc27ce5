/*
 * Downloads an image over HTTP on a background thread and hands the decoded Bitmap to a Callback
 * on the UI thread. doInBackground fetches the first argument with GET and decodes the body only
 * on a 200 response. onPostExecute then passes the result on, so any failure or other status
 * reaches the callback as null.
 */
package com.weldemex.kuozhi.v3.view.captcha;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

class BitmapLoaderTask extends AsyncTask<String, Integer, Bitmap> {
    interface Callback {
        void result(Bitmap bitmap);
    }

    private Callback callback;

    public BitmapLoaderTask(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        URL url;
        Bitmap bitmap = null;
        HttpURLConnection con = null;
        InputStream inputStream = null;
        try {
            // Only params[0] is used; any further URLs are ignored.
            url = new URL(params[0]);
            con = (HttpURLConnection) url.openConnection();
            con.setRequestMethod("GET");
            if (con.getResponseCode() == 200) {
                inputStream = con.getInputStream();
                // decodeStream can still return null if the body is not a decodable image.
                bitmap = BitmapFactory.decodeStream(inputStream);
            }
        } catch (MalformedURLException e1) {
            e1.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs after success or failure, closing the stream before disconnecting; errors here
            // are only logged and do not change the returned bitmap.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (con != null) {
                    con.disconnect();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        super.onPostExecute(bitmap);
        // Runs on the main thread, so the callback may update views directly.
        callback.result(bitmap);
    }
}
