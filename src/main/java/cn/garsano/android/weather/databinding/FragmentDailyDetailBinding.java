/*
 * Abstract data-binding holder for a detail screen. It keeps final references to the screen's
 * views, including a ViewPager2 with a MagicIndicator and a SmartRefreshLayout, and a mutable
 * view-model slot. A generated subclass finds the views in an inflated layout and passes them up
 * through the constructor, which only stores them. ViewDataBinding receives the binding component,
 * the root and the local field count. No view is touched or checked for null here.
 */
package cn.garsano.android.weather.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.garsano.android.weather.common.widget.MarqueeTextView;
import cn.garsano.android.weather.module.weatherDetail.viewmodel.DailyDetailViewModel;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentDailyDetailBinding extends ViewDataBinding {
  /**
   * Not final and not set by the constructor; a subclass's setViewModel writes it, so it is null
   * until then.
   */
  public DailyDetailViewModel mViewModel;

  public final ImageView imageBack;

  public final FrameLayout layoutParentIndicator;

  public final LinearLayout llOut;

  public final MagicIndicator magicIndicator;

  public final SmartRefreshLayout smartRefreshLayout;

  public final TextView textUpdateTime;

  public final MarqueeTextView titleText;

  public final ViewPager2 viewPager;

  public final View weatherDetailBg;

  public final ConstraintLayout rootLayout;

  public final View weatherDetailTopTitle;

  /**
   * Each argument is stored as given, so a view absent from the layout leaves its field null; the
   * order of arguments must match what the subclass passes.
   */
  public FragmentDailyDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageBack, FrameLayout layoutParentIndicator, LinearLayout llOut,
      MagicIndicator magicIndicator, SmartRefreshLayout smartRefreshLayout, TextView textUpdateTime,
      MarqueeTextView titleText, ViewPager2 viewPager, View weatherDetailBg,
      ConstraintLayout rootLayout, View weatherDetailTopTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBack = imageBack;
    this.layoutParentIndicator = layoutParentIndicator;
    this.llOut = llOut;
    this.magicIndicator = magicIndicator;
    this.smartRefreshLayout = smartRefreshLayout;
    this.textUpdateTime = textUpdateTime;
    this.titleText = titleText;
    this.viewPager = viewPager;
    this.weatherDetailBg = weatherDetailBg;
    this.rootLayout = rootLayout;
    this.weatherDetailTopTitle = weatherDetailTopTitle;
  }
}
