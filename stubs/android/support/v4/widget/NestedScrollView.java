// Stand-in for the Android Support Library class of the same name that the served SmartRefreshLayout
// kernel (io.github.scwang90, built against the support library) refers to: the AndroidX class.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;

public class NestedScrollView extends androidx.core.widget.NestedScrollView {
    public NestedScrollView(Context context) {
        super(context);
    }

    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
