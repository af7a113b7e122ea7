// Stand-in for the Android Support Library class of the same name that the served SmartRefreshLayout
// kernel (io.github.scwang90, built against the support library) refers to: the AndroidX class.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;

public class ViewPager extends androidx.viewpager.widget.ViewPager {
    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
