// Stand-in for the PdfViewPager library, written for this app from its call sites; not the library's code.
package es.voghdev.pdfviewpager.library.remote;

/** A file download. */
public interface DownloadFile {

    /** Hears how a download goes, on the main thread. */
    interface Listener {
        void onSuccess(String url, String destinationPath);

        void onFailure(Exception e);

        void onProgressUpdate(int progress, int total);
    }
}
