/*
 * Exposes a HorizontalScrollView root for view binding; getRoot returns the public rootView field
 * as last assigned by a caller.
 */
package cn.garsano.android.weather.databinding;

import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutAqi15DayScrollBinding implements ViewBinding {

    @NonNull
    public HorizontalScrollView rootView;

    @NonNull
    @Override
    public HorizontalScrollView getRoot() {
        return rootView;
    }
}
