// Stand-in for MagicIndicator (com.github.hackware1993:MagicIndicator, served by no registry):
// supplies the tab count, a title view per tab and an optional indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {
    private Runnable observer;

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);

    public final void notifyDataSetChanged() {
        if (observer != null) {
            observer.run();
        }
    }

    /** The navigator showing this adapter's tabs rebuilds them when notified. */
    public final void setDataSetObserver(Runnable observer) {
        this.observer = observer;
    }
}
