/*
 * getRoot returns the LinearLayout held in the public root field, whatever a caller last assigned
 * to it.
 */
package cn.garsano.android.weather.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ListItemPreventGradeBinding implements ViewBinding {
  @NonNull
  public LinearLayout root;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
