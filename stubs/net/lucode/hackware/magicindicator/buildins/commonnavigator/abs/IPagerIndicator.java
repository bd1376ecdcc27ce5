// Stand-in for the MagicIndicator library, written for this app from its call sites; not the library's code.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

/** The mark under the selected tab. */
public interface IPagerIndicator {
    /** Moves the mark under {@code title}. */
    void onPageSelected(View title);
}
