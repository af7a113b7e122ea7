/*
 * Binds a FrameLayout root that holds a NativeAdFrameLayout child. bind finds the child by
 * R.id.adView and throws a NullPointerException naming that id when it is absent; otherwise it
 * builds the holder.
 */
package cn.garsano.android.weather.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.garsano.android.ad.expressAd.NativeAdFrameLayout;
import cn.garsano.weather.sy.R;

public final class LayoutItemHomeExpressBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final NativeAdFrameLayout adView;

  @NonNull
  public final FrameLayout adContainer;

  public LayoutItemHomeExpressBinding(@NonNull FrameLayout rootView,
      @NonNull NativeAdFrameLayout adView, @NonNull FrameLayout adContainer) {
    this.rootView = rootView;
    this.adView = adView;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemHomeExpressBinding bind(@NonNull View rootView) {
    // A view of a different class under R.id.adView makes the implicit generic cast fail here with
    // ClassCastException.
    NativeAdFrameLayout adView = ViewBindings.findChildViewById(rootView, R.id.adView);
    if (adView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.adView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // adContainer is the root itself, so rootView and adContainer refer to the same FrameLayout
    // object.
    FrameLayout adContainer = (FrameLayout) rootView;

    return new LayoutItemHomeExpressBinding((FrameLayout) rootView, adView, adContainer);
  }
}
