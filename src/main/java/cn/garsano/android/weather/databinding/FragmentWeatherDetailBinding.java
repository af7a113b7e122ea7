/*
 * Holds the two views of the weather detail layout, a frame container and a ParentRecyclerView,
 * which a generated subclass passes in after mapping the layout; the parent stores the binding
 * component, root and local field count.
 */
package cn.garsano.android.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentWeatherDetailBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout frameContainer;
    @NonNull
    public final cn.garsano.android.weather.common.widget.recyclerview.ParentRecyclerView recyclerView;

    public FragmentWeatherDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout frameContainer
        , cn.garsano.android.weather.common.widget.recyclerview.ParentRecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameContainer = frameContainer;
        this.recyclerView = recyclerView;
    }
}
