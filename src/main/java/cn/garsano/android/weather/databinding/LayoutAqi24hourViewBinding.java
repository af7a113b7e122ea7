/*
 * Wraps a HorizontalScrollView root for view binding, and getRoot hands back the public rootView
 * field as a caller last set it.
 */
package cn.garsano.android.weather.databinding;

import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutAqi24hourViewBinding implements ViewBinding {

    @NonNull
    public HorizontalScrollView rootView;

    @NonNull
    @Override
    public HorizontalScrollView getRoot() {
        return rootView;
    }
}
