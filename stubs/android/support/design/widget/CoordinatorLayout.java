// Stand-in for the support design library's CoordinatorLayout, for the same reason as AppBarLayout
// here: the served SmartRefresh 2.x kernel asks whether its parent is one.
package android.support.design.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {

    public CoordinatorLayout(Context context) {
        super(context);
    }
}
