/*
 * Exposes a FrameLayout root for view binding; getRoot returns the public rootView field as last
 * assigned by a caller.
 */
package cn.garsano.android.weather.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutAqiDetailItem15dayBinding implements ViewBinding {

    @NonNull
    public FrameLayout rootView;

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
