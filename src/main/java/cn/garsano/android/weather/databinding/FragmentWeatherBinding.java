/*
 * Abstract binding for the home weather page: a SmartRefreshLayout wrapping a ParentRecyclerView,
 * with a top image, a top view and a title text. The constructor stores the given references, and
 * the HomeDetailViewModel field is left for a subclass to set.
 */
package cn.garsano.android.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.garsano.android.weather.common.widget.recyclerview.ParentRecyclerView;
import cn.garsano.android.weather.module.home.viewmodel.HomeDetailViewModel;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentWeatherBinding extends ViewDataBinding {
  /**
   * Mutable, and null after construction.
   */
  public HomeDetailViewModel mViewModel;

  public final SmartRefreshLayout smartRefreshLayout;

  public final ImageView topImage;

  public final View topView;

  public final ParentRecyclerView parentRecycler;

  public final TextView titleText;

  /**
   * No null checks: views absent from the layout stay null.
   */
  public FragmentWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout smartRefreshLayout, ImageView topImage, View topView,
      ParentRecyclerView parentRecycler, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.smartRefreshLayout = smartRefreshLayout;
    this.topImage = topImage;
    this.topView = topView;
    this.parentRecycler = parentRecycler;
    this.titleText = titleText;
  }
}
