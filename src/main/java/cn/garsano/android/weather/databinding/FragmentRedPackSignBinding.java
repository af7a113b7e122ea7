package cn.garsano.android.weather.databinding;

import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

/**
 * getRoot returns whatever rootScrollView holds, and null until a caller assigns it.
 */
public final class FragmentRedPackSignBinding implements ViewBinding {
    public ScrollView rootScrollView;

    @Override
    public ScrollView getRoot() {
        return rootScrollView;
    }
}
