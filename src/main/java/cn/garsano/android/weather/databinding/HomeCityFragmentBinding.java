/*
 * Base binding for the city fragment layout: it keeps the pager and tab group passed in by the
 * subclass and exposes a nullable view-model field that the implementation's setViewModel fills.
 */
package cn.garsano.android.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class HomeCityFragmentBinding extends ViewDataBinding {

    @NonNull
    public final androidx.viewpager.widget.ViewPager pager;
    @NonNull
    public final android.widget.RadioGroup tabGroup;

    public HomeCityFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.viewpager.widget.ViewPager pager
        , android.widget.RadioGroup tabGroup
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pager = pager;
        this.tabGroup = tabGroup;
    }

    @Nullable
    public cn.garsano.android.weather.module.home.viewmodel.HomeDetailViewModel mViewModel;
}
