/*
 * Compresses a list of image paths off the main thread and returns the resulting files to a
 * callback on the main thread. doInBackground turns each path into a compressed copy through
 * BitmapUtil.compressImage and keeps the input order. onPostExecute then hands the list to
 * Callback.
 */
package com.weldemex.kuozhi.v6.until;

import android.os.AsyncTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CompressPictureTask extends AsyncTask<Integer, Integer, List<File>> {

    private final ArrayList<String> selectedPhotos;
    private final CompressPictureTask.Callback callback;

    public CompressPictureTask(ArrayList<String> imgList, Callback callback) {
        this.selectedPhotos = imgList;
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected List<File> doInBackground(Integer... integers) {
        List<File> fileList = new ArrayList<>();
        for (String url : selectedPhotos) {
            String newPath = BitmapUtil.compressImage(url);
            File mFile = new File(newPath);
            fileList.add(mFile);
        }
        return fileList;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
    }

    @Override
    protected void onPostExecute(List<File> fileList) {
        super.onPostExecute(fileList);
        callback.compressPictureList(fileList);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    /**
     * Implemented by the caller; it runs on the main thread after every image has been processed.
     */
    public interface Callback {
        void compressPictureList(List<File> fileList);
    }
}
