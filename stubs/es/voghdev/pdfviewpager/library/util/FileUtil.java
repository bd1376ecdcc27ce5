// Stand-in for the PdfViewPager library, written for this app from its call sites; not the library's code.
package es.voghdev.pdfviewpager.library.util;

/** File name helpers. */
public final class FileUtil {

    private FileUtil() {
    }

    /** The last path segment of a URL, without its query or fragment ("a/b/doc.pdf?x=1" gives "doc.pdf"). */
    public static String extractFileNameFromURL(String url) {
        if (url == null) {
            return null;
        }
        String path = url;
        int cut = path.indexOf('#');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        cut = path.indexOf('?');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
