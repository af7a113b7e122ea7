/*
 * Abstract data-binding base for a news page layout that keeps typed, final references to its
 * title text, refresh views, image and child RecyclerView. The constructor forwards the binding
 * component, root and local field count to ViewDataBinding and then assigns each view. A concrete
 * subclass therefore has to pass the views in the constructor's parameter order.
 */
package cn.garsano.android.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.garsano.android.weather.common.widget.recyclerview.ChildRecyclerView;
import cn.garsano.android.weather.news.bdNews.RefreshAndLoadMoreView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class NewsPageFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final RefreshAndLoadMoreView refreshView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ChildRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public NewsPageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, RefreshAndLoadMoreView refreshView, ImageView imageView,
      ChildRecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.refreshView = refreshView;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
