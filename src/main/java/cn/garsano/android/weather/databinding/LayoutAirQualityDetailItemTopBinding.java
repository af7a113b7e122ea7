/*
 * Exposes a ConstraintLayout root for view binding; getRoot returns the public, non-final rootView
 * field as last assigned by a caller.
 */
package cn.garsano.android.weather.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutAirQualityDetailItemTopBinding implements ViewBinding {

    @NonNull
    public ConstraintLayout rootView;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
