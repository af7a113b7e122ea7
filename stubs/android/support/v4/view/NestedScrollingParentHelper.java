// Stand-in for the Android Support Library class of the same name that the served SmartRefreshLayout
// kernel (io.github.scwang90, built against the support library) refers to: the AndroidX class.
package android.support.v4.view;

import android.view.ViewGroup;

public class NestedScrollingParentHelper extends androidx.core.view.NestedScrollingParentHelper {
    public NestedScrollingParentHelper(ViewGroup viewGroup) {
        super(viewGroup);
    }
}
