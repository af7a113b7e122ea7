/*
 * A ViewBinding with a public ConstraintLayout root field that getRoot hands back unchanged; the
 * class itself never sets that field.
 */
package cn.garsano.android.weather.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentAlertDetailBinding implements ViewBinding {
    public ConstraintLayout rootLayout;

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
