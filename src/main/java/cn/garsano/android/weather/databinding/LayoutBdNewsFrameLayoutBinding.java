/*
 * Wraps a FrameLayout root for view binding, and getRoot hands back the public rootView field as a
 * caller last set it.
 */
package cn.garsano.android.weather.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutBdNewsFrameLayoutBinding implements ViewBinding {

    @NonNull
    public FrameLayout rootView;

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
