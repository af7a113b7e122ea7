/*
 * Exposes a FrameLayout as the binding root; getRoot returns rootLayout, which is null until a
 * caller assigns it.
 */
package cn.garsano.android.weather.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class LayoutHome16daysItemBinding implements ViewBinding {

    public FrameLayout rootLayout;

    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }
}
