/*
 * Holds a FrameLayout in the public root field, and getRoot returns it as the binding root.
 */
package cn.garsano.android.weather.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MediationListitemAdSmallPicVideoBinding implements ViewBinding {
  @NonNull
  public FrameLayout root;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }
}
