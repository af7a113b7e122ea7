/*
 * Base type for the flipper detail binding. It keeps four TextViews handed in by the subclass
 * constructor and a public viewModel slot that setViewModel implementations fill.
 */
package cn.garsano.android.weather.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.garsano.android.weather.module.home.viewmodel.HomeDetailViewModel;

abstract public class LayoutFlipperDetailBinding extends ViewDataBinding {
  public HomeDetailViewModel viewModel;

  public final TextView humidityTextView;

  public final TextView indexTextView;

  public final TextView visibleTextView;

  public final TextView windTextView;

  public LayoutFlipperDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView humidityTextView, TextView indexTextView,
      TextView visibleTextView, TextView windTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.humidityTextView = humidityTextView;
    this.indexTextView = indexTextView;
    this.visibleTextView = visibleTextView;
    this.windTextView = windTextView;
  }

  /**
   * The implementation in this package only assigns viewModel; it sets no dirty bit and requests
   * no rebind.
   */
  public abstract void setViewModel(HomeDetailViewModel ViewModel);
}
