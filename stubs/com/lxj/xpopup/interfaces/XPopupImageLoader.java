// Stand-in for the XPopup library, written for this app from its call sites; not the library's code.
package com.lxj.xpopup.interfaces;

import android.widget.ImageView;

/** Loads one image of the viewer into its ImageView. */
public interface XPopupImageLoader {
    void loadImage(int position, Object uri, ImageView imageView);
}
