/*
 * Looks up the one required LinearLayout in layout_item_home_aqi_24h_view and wraps it together
 * with the FrameLayout root. Both inflate overloads inflate the layout and pass the result to
 * bind. bind throws a NullPointerException naming the missing id when the child is absent.
 */
package cn.garsano.android.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.garsano.weather.sy.R;

public final class LayoutItemHomeAqi24hViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llTwentyFour;

  private LayoutItemHomeAqi24hViewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llTwentyFour) {
    this.rootView = rootView;
    this.llTwentyFour = llTwentyFour;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemHomeAqi24hViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemHomeAqi24hViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view afterwards, so bind always receives the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.layout_item_home_aqi_24h_view, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemHomeAqi24hViewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup jump to the error path below while id still holds
    // the id that was not found.
    missingId: {
      id = R.id.ll_twenty_four;
      LinearLayout llTwentyFour = ViewBindings.findChildViewById(rootView, id);
      if (llTwentyFour == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException.
      return new LayoutItemHomeAqi24hViewBinding((FrameLayout) rootView, llTwentyFour);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
