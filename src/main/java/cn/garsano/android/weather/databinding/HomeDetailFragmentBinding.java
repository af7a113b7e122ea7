/*
 * Binds the home_detail_fragment layout to its refresh container and nested recycler view, and
 * holds an optional HomeDetailViewModel for that layout. Every inflate and bind overload ends in a
 * ViewDataBinding helper that builds the binding for the layout resource. The overloads without a
 * component pass DataBindingUtil's default component. Subclasses supply setHomeDetailViewModel,
 * and the getter reads the protected field that they write.
 */
package cn.garsano.android.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.garsano.weather.sy.R;
import cn.garsano.android.weather.common.widget.recyclerview.ParentRecyclerView;
import cn.garsano.android.weather.module.home.viewmodel.HomeDetailViewModel;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class HomeDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout homeContainer;

  @NonNull
  public final ParentRecyclerView recyclerView;

  /**
   * Written only by a subclass setter, so it stays null until one is called and
   * getHomeDetailViewModel may return null.
   */
  @Bindable
  protected HomeDetailViewModel mHomeDetailViewModel;

  protected HomeDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout homeContainer, ParentRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeContainer = homeContainer;
    this.recyclerView = recyclerView;
  }

  public abstract void setHomeDetailViewModel(@Nullable HomeDetailViewModel homeDetailViewModel);

  @Nullable
  public HomeDetailViewModel getHomeDetailViewModel() {
    return mHomeDetailViewModel;
  }

  @NonNull
  public static HomeDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers that supply none get the same binding as
    // the deprecated overload would give them.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.home_detail_fragment against root and returns the binding
    // built for it. When attachToRoot is false, root only supplies layout params and the view is
    // not added to it.
    return ViewDataBinding.<HomeDetailFragmentBinding>inflateInternal(inflater, R.layout.home_detail_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HomeDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path with no parent and no attaching, so the returned root carries no layout params
    // from a container.
    return ViewDataBinding.<HomeDetailFragmentBinding>inflateInternal(inflater, R.layout.home_detail_fragment, null, false, component);
  }

  public static HomeDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding to build, and the cast assumes the view really came
    // from home_detail_fragment.
    return (HomeDetailFragmentBinding)bind(component, view, R.layout.home_detail_fragment);
  }
}
