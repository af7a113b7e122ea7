/*
 * Abstract binding for a detail layout built around a RecyclerView, with a back image, update-time
 * text, a marquee city name and a background view. The constructor stores the references a
 * generated subclass passes in, and the view-model field stays null until that subclass sets it.
 */
package cn.garsano.android.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.garsano.android.weather.common.widget.MarqueeTextView;
import cn.garsano.android.weather.module.weatherDetail.viewmodel.DailyDetailViewModel;

public abstract class FragmentDailyDetailNewBinding extends ViewDataBinding {
  public DailyDetailViewModel mViewModel;

  public final ImageView imageBack;

  public final RecyclerView recyclerView;

  public final TextView textUpdateTime;

  public final MarqueeTextView cityNameText;

  public final View weatherDetailBg;

  public final ConstraintLayout rootLayout;

  /**
   * Views arrive already cast; a null argument leaves its field null.
   */
  public FragmentDailyDetailNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageBack, RecyclerView recyclerView, TextView textUpdateTime,
      MarqueeTextView cityNameText, View weatherDetailBg, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBack = imageBack;
    this.recyclerView = recyclerView;
    this.textUpdateTime = textUpdateTime;
    this.cityNameText = cityNameText;
    this.weatherDetailBg = weatherDetailBg;
    this.rootLayout = rootLayout;
  }
}
