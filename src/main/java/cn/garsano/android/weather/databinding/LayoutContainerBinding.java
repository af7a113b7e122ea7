/*
 * Base binding for the container layout that the older home-detail layout includes: it stores six
 * views (three cards, a RecyclerView, a NestedScrollView and a custom WeatherView) and declares
 * setViewModel for the generated subclass to implement.
 */
package cn.garsano.android.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutContainerBinding extends ViewDataBinding {

    @NonNull
    public final androidx.cardview.widget.CardView cardAqi;
    @NonNull
    public final androidx.cardview.widget.CardView cardDaily;
    @NonNull
    public final androidx.cardview.widget.CardView cardHeader;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final cn.garsano.android.weather.common.custom.WeatherView weatherView;

    /**
     * Parameter order differs from field order: recyclerView and scrollView come right after
     * cardAqi, before cardDaily and cardHeader, so callers must follow this signature.
     */
    public LayoutContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cardAqi
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.core.widget.NestedScrollView scrollView
        , androidx.cardview.widget.CardView cardDaily
        , androidx.cardview.widget.CardView cardHeader
        , cn.garsano.android.weather.common.custom.WeatherView weatherView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardAqi = cardAqi;
        this.cardDaily = cardDaily;
        this.cardHeader = cardHeader;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.weatherView = weatherView;
    }

    /**
     * The including binding calls this from executeBindings when its view-model or invalidate bits
     * are dirty.
     */
    public abstract void setViewModel(@Nullable cn.garsano.android.weather.module.home.viewmodel.HomeDetailViewModel viewModel);

    @Nullable
    public cn.garsano.android.weather.module.home.viewmodel.HomeDetailViewModel mViewModel;
}
