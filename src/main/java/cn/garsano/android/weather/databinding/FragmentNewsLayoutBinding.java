package cn.garsano.android.weather.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * getRoot returns whatever rootLayout holds, and null until a caller assigns it.
 */
public final class FragmentNewsLayoutBinding implements ViewBinding {
    public LinearLayout rootLayout;

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
