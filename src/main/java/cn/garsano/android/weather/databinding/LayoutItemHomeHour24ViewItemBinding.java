/*
 * getRoot returns the public FrameLayout root field, holding whatever a caller last assigned to
 * it.
 */
package cn.garsano.android.weather.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutItemHomeHour24ViewItemBinding implements ViewBinding {
  @NonNull
  public FrameLayout root;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }
}
