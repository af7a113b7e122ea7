/*
 * Exposes a LinearLayout root for view binding; getRoot returns the public rootView field as last
 * assigned by a caller.
 */
package cn.garsano.android.weather.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentYellowCalendarBinding implements ViewBinding {

    @NonNull
    public LinearLayout rootView;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
