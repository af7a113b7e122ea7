/*
 * Turns a FrameLayout-rooted layout into typed references: one ImageView plus two nested bindings
 * built from included sub-layouts. bind looks up each child by resource id in a fixed order and
 * hands each included view to its own bind method. It constructs the holder only after all three
 * lookups succeed, and getRoot then returns the FrameLayout. The first id that cannot be found
 * ends the lookup and is reported by name in a NullPointerException.
 */
package cn.garsano.android.weather.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.garsano.weather.sy.R;

public final class LayoutItemDetailMixViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivWeatherBig;

  @NonNull
  public final LayoutWeatherDetailMixTopBinding layoutWeatherTop;

  @NonNull
  public final LayoutDetailWeatherMixBottomBinding weatherDetailDetailsView;

  public LayoutItemDetailMixViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivWeatherBig, @NonNull LayoutWeatherDetailMixTopBinding layoutWeatherTop,
      @NonNull LayoutDetailWeatherMixBottomBinding weatherDetailDetailsView) {
    this.rootView = rootView;
    this.ivWeatherBig = ivWeatherBig;
    this.layoutWeatherTop = layoutWeatherTop;
    this.weatherDetailDetailsView = weatherDetailDetailsView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemDetailMixViewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error code below with id
    // still naming the missing view; if iv_weather_big is found but layout_weather_top is not, id
    // holds R.id.layout_weather_top on exit.
    missingId: {
      id = R.id.iv_weather_big;
      ImageView ivWeatherBig = ViewBindings.findChildViewById(rootView, id);
      if (ivWeatherBig == null) {
        break missingId;
      }

      id = R.id.layout_weather_top;
      View layoutWeatherTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeatherTop == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException, naming its own child id, when the
      // included layout lacks one of its views.
      LayoutWeatherDetailMixTopBinding binding_layoutWeatherTop = LayoutWeatherDetailMixTopBinding.bind(layoutWeatherTop);

      id = R.id.weather_detail_detailsview;
      View weatherDetailDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (weatherDetailDetailsView == null) {
        break missingId;
      }
      LayoutDetailWeatherMixBottomBinding binding_weatherDetailDetailsView = LayoutDetailWeatherMixBottomBinding.bind(weatherDetailDetailsView);

      // The root must really be a FrameLayout, otherwise this cast throws ClassCastException.
      return new LayoutItemDetailMixViewBinding((FrameLayout) rootView, ivWeatherBig,
          binding_layoutWeatherTop, binding_weatherDetailDetailsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
