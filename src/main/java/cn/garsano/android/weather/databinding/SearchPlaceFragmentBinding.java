package cn.garsano.android.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Data-binding base of the step-by-step add-city page (search_place_fragment).
 */
public abstract class SearchPlaceFragmentBinding extends ViewDataBinding {
  public final LinearLayout llLocate;

  public final TextView tvCurLocation;

  public final TextView tvStartLocateHint;

  public final RecyclerView searchPlace;

  public final LinearLayout llCurSelectCity;

  public final ImageView ivStepFindBack;

  public final TextView tvStepFindTitle;

  public final RecyclerView placeRecycle;

  public SearchPlaceFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llLocate, TextView tvCurLocation, TextView tvStartLocateHint,
      RecyclerView searchPlace, LinearLayout llCurSelectCity, ImageView ivStepFindBack,
      TextView tvStepFindTitle, RecyclerView placeRecycle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llLocate = llLocate;
    this.tvCurLocation = tvCurLocation;
    this.tvStartLocateHint = tvStartLocateHint;
    this.searchPlace = searchPlace;
    this.llCurSelectCity = llCurSelectCity;
    this.ivStepFindBack = ivStepFindBack;
    this.tvStepFindTitle = tvStepFindTitle;
    this.placeRecycle = placeRecycle;
  }
}
