/*
 * Exposes a ConstraintLayout as the binding root; getRoot returns the public rootLayout, which is
 * null until a caller assigns it.
 */
package cn.garsano.android.weather.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutExtAlertBinding implements ViewBinding {

    public ConstraintLayout rootLayout;

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
