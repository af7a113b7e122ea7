/*
 * Exposes a RelativeLayoutContainer root for view binding; getRoot returns the public, non-final
 * rootView field as last assigned by a caller.
 */
package cn.garsano.android.weather.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cn.garsano.android.weather.common.widget.RelativeLayoutContainer;

public final class HomeLayoutItemNewsBinding implements ViewBinding {

    @NonNull
    public RelativeLayoutContainer rootView;

    @NonNull
    @Override
    public RelativeLayoutContainer getRoot() {
        return rootView;
    }
}
