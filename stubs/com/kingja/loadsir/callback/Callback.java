// Stand-in for LoadSir (com.kingja.loadsir): one state view (loading/error/empty) of a page,
// inflated from the layout that onCreateView names.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class Callback {

    private View rootView;

    /** Layout of this state. */
    protected abstract int onCreateView();

    /** Inflates (once) and returns this state's view. */
    public View getRootView(Context context) {
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(onCreateView(), null);
        }
        return rootView;
    }
}
