/*
 * Maps a LinearLayout-rooted layout holding one ImageView and four TextViews onto typed final
 * fields. bind looks each view up by resource id in declared order and returns a holder only when
 * all five are found. The first absent id ends the search, and its resource name goes into a
 * NullPointerException. LayoutItemDetailMixViewBinding.bind calls this on its included top view,
 * so a failure here surfaces from that outer bind.
 */
package cn.garsano.android.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.garsano.weather.sy.R;

public final class LayoutWeatherDetailMixTopBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivWeather;

  @NonNull
  public final TextView textTopTips;

  @NonNull
  public final TextView tvAirAqi;

  @NonNull
  public final TextView tvWeatherStatus;

  @NonNull
  public final TextView tvWendu;

  public LayoutWeatherDetailMixTopBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivWeather, @NonNull TextView textTopTips, @NonNull TextView tvAirAqi,
      @NonNull TextView tvWeatherStatus, @NonNull TextView tvWendu) {
    this.rootView = rootView;
    this.ivWeather = ivWeather;
    this.textTopTips = textTopTips;
    this.tvAirAqi = tvAirAqi;
    this.tvWeatherStatus = tvWeatherStatus;
    this.tvWendu = tvWendu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeatherDetailMixTopBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so on break id names exactly the missing view; a
    // layout lacking tv_air_aqi exits with id equal to R.id.tv_air_aqi even though the two earlier
    // views were found.
    missingId: {
      id = R.id.iv_weather;
      ImageView ivWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivWeather == null) {
        break missingId;
      }

      id = R.id.text_top_tips;
      TextView textTopTips = ViewBindings.findChildViewById(rootView, id);
      if (textTopTips == null) {
        break missingId;
      }

      id = R.id.tv_air_aqi;
      TextView tvAirAqi = ViewBindings.findChildViewById(rootView, id);
      if (tvAirAqi == null) {
        break missingId;
      }

      id = R.id.tv_weather_status;
      TextView tvWeatherStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherStatus == null) {
        break missingId;
      }

      id = R.id.tv_wendu;
      TextView tvWendu = ViewBindings.findChildViewById(rootView, id);
      if (tvWendu == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new LayoutWeatherDetailMixTopBinding((LinearLayout) rootView, ivWeather, textTopTips,
          tvAirAqi, tvWeatherStatus, tvWendu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
