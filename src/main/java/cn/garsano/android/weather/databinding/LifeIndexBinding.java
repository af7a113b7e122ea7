/*
 * Maps a LinearLayout-rooted layout that pairs an ImageView with a TextView for each of four items
 * (car washing, cold risk, dressing, ultraviolet) onto typed final fields. bind resolves the eight
 * children by id, image before text within each pair. It builds the holder only when every child
 * is present. The constructor just stores the references, and getRoot returns the LinearLayout.
 */
package cn.garsano.android.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.garsano.weather.sy.R;

public final class LifeIndexBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView carWashingImg;

  @NonNull
  public final TextView carWashingText;

  @NonNull
  public final ImageView coldRiskImg;

  @NonNull
  public final TextView coldRiskText;

  @NonNull
  public final ImageView dressingImg;

  @NonNull
  public final TextView dressingText;

  @NonNull
  public final ImageView ultravioletImg;

  @NonNull
  public final TextView ultravioletText;

  /**
   * The views are passed by position and several share a type, so swapping two ImageView or two
   * TextView arguments still compiles but binds the wrong view to a field.
   */
  public LifeIndexBinding(@NonNull LinearLayout rootView, @NonNull ImageView carWashingImg,
      @NonNull TextView carWashingText, @NonNull ImageView coldRiskImg,
      @NonNull TextView coldRiskText, @NonNull ImageView dressingImg,
      @NonNull TextView dressingText, @NonNull ImageView ultravioletImg,
      @NonNull TextView ultravioletText) {
    this.rootView = rootView;
    this.carWashingImg = carWashingImg;
    this.carWashingText = carWashingText;
    this.coldRiskImg = coldRiskImg;
    this.coldRiskText = coldRiskText;
    this.dressingImg = dressingImg;
    this.dressingText = dressingText;
    this.ultravioletImg = ultravioletImg;
    this.ultravioletText = ultravioletText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LifeIndexBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block turns eight null checks into one exit; any missing view breaks out with
    // id still set to that view's id, so a missing coldRiskText leaves id as R.id.coldRiskText
    // after the first three lookups succeeded.
    missingId: {
      id = R.id.carWashingImg;
      ImageView carWashingImg = ViewBindings.findChildViewById(rootView, id);
      if (carWashingImg == null) {
        break missingId;
      }

      id = R.id.carWashingText;
      TextView carWashingText = ViewBindings.findChildViewById(rootView, id);
      if (carWashingText == null) {
        break missingId;
      }

      id = R.id.coldRiskImg;
      ImageView coldRiskImg = ViewBindings.findChildViewById(rootView, id);
      if (coldRiskImg == null) {
        break missingId;
      }

      id = R.id.coldRiskText;
      TextView coldRiskText = ViewBindings.findChildViewById(rootView, id);
      if (coldRiskText == null) {
        break missingId;
      }

      id = R.id.dressingImg;
      ImageView dressingImg = ViewBindings.findChildViewById(rootView, id);
      if (dressingImg == null) {
        break missingId;
      }

      id = R.id.dressingText;
      TextView dressingText = ViewBindings.findChildViewById(rootView, id);
      if (dressingText == null) {
        break missingId;
      }

      id = R.id.ultravioletImg;
      ImageView ultravioletImg = ViewBindings.findChildViewById(rootView, id);
      if (ultravioletImg == null) {
        break missingId;
      }

      id = R.id.ultravioletText;
      TextView ultravioletText = ViewBindings.findChildViewById(rootView, id);
      if (ultravioletText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new LifeIndexBinding((LinearLayout) rootView, carWashingImg, carWashingText,
          coldRiskImg, coldRiskText, dressingImg, dressingText, ultravioletImg, ultravioletText);
    }
    // getResourceName turns the numeric id into its full resource name for the message; if the id
    // is unknown to the root's resources it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
