/*
 * Exposes a LinearLayout as the binding root; getRoot returns rootLayout, which is null until a
 * caller sets it.
 */
package cn.garsano.android.weather.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class LayoutErrorBinding implements ViewBinding {

    public LinearLayout rootLayout;

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
