/*
 * Base binding for a layout built around a swipe-refresh view; it stores that view and a nullable
 * view model, which the implementation sets and forwards to its included container binding.
 */
package cn.garsano.android.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.garsano.android.weather.module.home.viewmodel.HomeDetailViewModel;

public abstract class HomeDetailFragmentOldBinding extends ViewDataBinding {

    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

    public HomeDetailFragmentOldBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Nullable
    public HomeDetailViewModel mViewModel;
}
