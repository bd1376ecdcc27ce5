// Stand-in for the support library's AppBarLayout (com.android.support:design), written for this app;
// not the library's code. The served SmartRefreshLayout 2.x is built on the support library and
// names this type when it looks for a collapsing bar around its content; the support design
// library itself can't join this build (its resources clash with the AndroidX material library),
// and no screen here uses a support AppBarLayout, so none is ever found.
package android.support.design.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class AppBarLayout extends LinearLayout {

    /** Told how far the bar has collapsed. */
    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    public AppBarLayout(Context context) {
        super(context);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
    }
}
