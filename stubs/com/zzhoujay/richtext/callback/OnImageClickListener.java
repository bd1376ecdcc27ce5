// Stand-in for the RichText library, written for this app from its call sites; not the library's code.
package com.zzhoujay.richtext.callback;

import java.util.List;

public interface OnImageClickListener {

    /** imageUrls holds every image of the text in order (an ArrayList); position is the tapped one. */
    void imageClicked(List<String> imageUrls, int position);
}
