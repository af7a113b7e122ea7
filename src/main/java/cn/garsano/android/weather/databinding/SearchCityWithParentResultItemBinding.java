/*
 * getRoot returns the public CardView root field unchanged, whose value is whatever a caller last
 * assigned.
 */
package cn.garsano.android.weather.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class SearchCityWithParentResultItemBinding implements ViewBinding {
  @NonNull
  public CardView root;

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }
}
