// Stand-in for the RichText library, written for this app from its call sites; not the library's code.
package com.zzhoujay.richtext.ig;

import java.io.IOException;
import java.io.InputStream;

/** Fetches an image's bytes from its url; called off the main thread. The caller closes the stream. */
public interface ImageDownloader {
    InputStream download(String url) throws IOException;
}
