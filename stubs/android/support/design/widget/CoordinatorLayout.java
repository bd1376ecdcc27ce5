// Stand-in for the support library's CoordinatorLayout (com.android.support:design 28), written for
// this app; not the library's code. The served SmartRefresh 2.x kernel only asks whether its parent
// is one; the served design library itself can't be linked beside material's resources. No layout
// of this app uses it.
package android.support.design.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context) {
        super(context);
    }
}
