package cn.garsano.android.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import cn.garsano.android.weather.common.widget.Hour24ItemView;

/**
 * Data-binding base of the voice broadcast screen (fragment_voice): today's and tomorrow's cards.
 * FragmentVoiceBindingImpl supplies the views in the order of the parameters below.
 */
public abstract class FragmentVoiceBinding extends ViewDataBinding {
  public final ConstraintLayout clToday;

  public final ConstraintLayout clTomorrow;

  public final ImageView ivPlayToday;

  public final ImageView ivPlayTomorrow;

  public final ImageView ivSkyConToday;

  public final ImageView ivSkyConTomorrow;

  public final Hour24ItemView today24View;

  public final Hour24ItemView tomorrow24View;

  public final TextView tvAirQualityToday;

  public final TextView tvAirQualityTomorrow;

  public final TextView tvAqiToday;

  public final TextView tvAqiTomorrow;

  public final TextView tvCityNameToday;

  public final TextView tvCityNameTomorrow;

  public final TextView tvToday;

  public final TextView tvTomorrow;

  public final TextView tvWindDirectionToday;

  public final TextView tvWindDirectionTomorrow;

  public final TextView tvWindLevelToday;

  public final TextView tvWindLevelTomorrow;

  public FragmentVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clToday, ConstraintLayout clTomorrow, ImageView ivPlayToday,
      ImageView ivPlayTomorrow, ImageView ivSkyConToday, ImageView ivSkyConTomorrow,
      Hour24ItemView today24View, Hour24ItemView tomorrow24View, TextView tvAirQualityToday,
      TextView tvAirQualityTomorrow, TextView tvAqiToday, TextView tvAqiTomorrow,
      TextView tvCityNameToday, TextView tvCityNameTomorrow, TextView tvToday, TextView tvTomorrow,
      TextView tvWindDirectionToday, TextView tvWindDirectionTomorrow, TextView tvWindLevelToday,
      TextView tvWindLevelTomorrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clToday = clToday;
    this.clTomorrow = clTomorrow;
    this.ivPlayToday = ivPlayToday;
    this.ivPlayTomorrow = ivPlayTomorrow;
    this.ivSkyConToday = ivSkyConToday;
    this.ivSkyConTomorrow = ivSkyConTomorrow;
    this.today24View = today24View;
    this.tomorrow24View = tomorrow24View;
    this.tvAirQualityToday = tvAirQualityToday;
    this.tvAirQualityTomorrow = tvAirQualityTomorrow;
    this.tvAqiToday = tvAqiToday;
    this.tvAqiTomorrow = tvAqiTomorrow;
    this.tvCityNameToday = tvCityNameToday;
    this.tvCityNameTomorrow = tvCityNameTomorrow;
    this.tvToday = tvToday;
    this.tvTomorrow = tvTomorrow;
    this.tvWindDirectionToday = tvWindDirectionToday;
    this.tvWindDirectionTomorrow = tvWindDirectionTomorrow;
    this.tvWindLevelToday = tvWindLevelToday;
    this.tvWindLevelTomorrow = tvWindLevelTomorrow;
  }
}
