package cn.garsano.android.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cn.garsano.weather.sy.R;

/**
 * View binding of the shared title bar (custom_bar): back button, title, end button.
 */
public final class CustomBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView detailStart;

  @NonNull
  public final TextView detailTitle;

  @NonNull
  public final ImageView detailEnd;

  private CustomBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView detailStart,
      @NonNull TextView detailTitle, @NonNull ImageView detailEnd) {
    this.rootView = rootView;
    this.detailStart = detailStart;
    this.detailTitle = detailTitle;
    this.detailEnd = detailEnd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBarBinding bind(@NonNull View rootView) {
    ImageView detailStart = rootView.findViewById(R.id.detail_start);
    TextView detailTitle = rootView.findViewById(R.id.detail_title);
    ImageView detailEnd = rootView.findViewById(R.id.detail_end);
    if (detailStart == null || detailTitle == null || detailEnd == null) {
      throw new NullPointerException("Missing required view in custom_bar: "
          + rootView.getResources().getResourceName(rootView.getId()));
    }
    return new CustomBarBinding((RelativeLayout) rootView, detailStart, detailTitle, detailEnd);
  }
}
