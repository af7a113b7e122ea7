// Stand-in for the Android Support Library class of the same name that the served SmartRefreshLayout
// kernel (io.github.scwang90, built against the support library) refers to: the AndroidX class.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
