/*
 * Abstract binding for a refreshable list screen. It holds the RecyclerView, its
 * SwipeRefreshLayout, a content container, an empty-state text and a nested custom bar binding.
 * The constructor only stores what a subclass passes.
 */
package cn.garsano.android.weather.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class FragmentListBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefresh;

  public final LinearLayout contentLayout;

  /**
   * A binding for an included bar layout, not a view.
   */
  public final CustomBarBinding customBarBinding;

  public final TextView emptyText;

  /**
   * Stored as given; null arguments stay null.
   */
  public FragmentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, LinearLayout contentLayout,
      CustomBarBinding customBarBinding, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.contentLayout = contentLayout;
    this.customBarBinding = customBarBinding;
    this.emptyText = emptyText;
  }
}
