/*
 * Wraps a LinearLayout root for view binding, and getRoot hands back the public rootView field as
 * a caller last set it.
 */
package cn.garsano.android.weather.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HomeTabItemBinding implements ViewBinding {

    @NonNull
    public LinearLayout rootView;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
