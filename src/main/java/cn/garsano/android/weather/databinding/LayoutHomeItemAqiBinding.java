/*
 * Exposes a RelativeLayout as the binding root; getRoot returns the public rootLayout, which is
 * null until a caller sets it.
 */
package cn.garsano.android.weather.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class LayoutHomeItemAqiBinding implements ViewBinding {

    public RelativeLayout rootLayout;

    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }
}
