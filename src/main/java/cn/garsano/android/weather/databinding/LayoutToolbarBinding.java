/*
 * Holds a Toolbar in the public root field, and getRoot returns that reference as the binding
 * root.
 */
package cn.garsano.android.weather.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

public final class LayoutToolbarBinding implements ViewBinding {
  @NonNull
  public Toolbar root;

  @Override
  @NonNull
  public Toolbar getRoot() {
    return root;
  }
}
