package cn.garsano.android.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Data-binding base of the life index detail screen (life_index_detail_fragment): the six tabs
 * and the list. LifeIndexDetailFragmentBindingImpl supplies the views in the parameters' order.
 */
public abstract class LifeIndexDetailFragmentBinding extends ViewDataBinding {
  public final ImageView ivBack;

  public final RecyclerView recyclerView;

  public final View status;

  public final RadioButton tabCar;

  public final RadioButton tabCold;

  public final RadioButton tabComfort;

  public final RadioButton tabDressing;

  public final RadioGroup tabGroup;

  public final RadioButton tabSport;

  public final RadioButton tabUV;

  public final TextView tvTitle;

  public LifeIndexDetailFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, RecyclerView recyclerView, View status,
      RadioButton tabCar, RadioButton tabCold, RadioButton tabComfort, RadioButton tabDressing,
      RadioGroup tabGroup, RadioButton tabSport, RadioButton tabUV, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.status = status;
    this.tabCar = tabCar;
    this.tabCold = tabCold;
    this.tabComfort = tabComfort;
    this.tabDressing = tabDressing;
    this.tabGroup = tabGroup;
    this.tabSport = tabSport;
    this.tabUV = tabUV;
    this.tvTitle = tvTitle;
  }
}
