/*
 * getRoot returns the public RelativeLayout root field, whose value is whatever a caller last
 * assigned to it.
 */
package cn.garsano.android.weather.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ListitemAdVerticalPicBinding implements ViewBinding {
  @NonNull
  public RelativeLayout root;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }
}
