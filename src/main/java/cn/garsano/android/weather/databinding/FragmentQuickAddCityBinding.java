/*
 * Abstract binding for a city-search and quick-add screen. It holds a search box with icon and
 * clear controls, a tab strip over a ViewPager, a search-results RecyclerView, an empty-state text
 * and an included custom bar. A generated subclass resolves these views and passes them up. The
 * constructor stores each reference, and no listeners are attached or text changed here.
 */
package cn.garsano.android.weather.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.garsano.android.weather.common.widget.smarttablayout.SmartTabLayout;

public abstract class FragmentQuickAddCityBinding extends ViewDataBinding {
  public final TextView addCityBack;

  public final ViewPager addCityViewPager;

  public final EditText searchEditText;

  public final ImageView searchIcon;

  public final ImageView clearIcon;

  public final FrameLayout layoutTop;

  public final LinearLayout findLayout;

  public final RelativeLayout searchLayout;

  public final RelativeLayout clearLayout;

  /**
   * Binding of an included bar layout; it is null when the subclass found no such layout.
   */
  public final CustomBarBinding customBarBinding;

  public final RecyclerView searchRecycler;

  public final SmartTabLayout smartTabLayout;

  public final TextView emptyText;

  /**
   * The order of parameters must match the subclass's argument list: several share a type, such as
   * ImageView and RelativeLayout, so a swap would still compile.
   */
  public FragmentQuickAddCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addCityBack, ViewPager addCityViewPager, EditText searchEditText,
      ImageView searchIcon, ImageView clearIcon, FrameLayout layoutTop, LinearLayout findLayout,
      RelativeLayout searchLayout, RelativeLayout clearLayout, CustomBarBinding customBarBinding,
      RecyclerView searchRecycler, SmartTabLayout smartTabLayout, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCityBack = addCityBack;
    this.addCityViewPager = addCityViewPager;
    this.searchEditText = searchEditText;
    this.searchIcon = searchIcon;
    this.clearIcon = clearIcon;
    this.layoutTop = layoutTop;
    this.findLayout = findLayout;
    this.searchLayout = searchLayout;
    this.clearLayout = clearLayout;
    this.customBarBinding = customBarBinding;
    this.searchRecycler = searchRecycler;
    this.smartTabLayout = smartTabLayout;
    this.emptyText = emptyText;
  }
}
