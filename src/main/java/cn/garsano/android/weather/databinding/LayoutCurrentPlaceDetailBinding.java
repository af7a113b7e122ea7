/*
 * Base type for the current-place detail binding. It holds the animation ImageView and two
 * TextViews passed in by a subclass and a public viewModel slot, and leaves setViewModel abstract
 * so the implementation decides how the model is stored and passed on.
 */
package cn.garsano.android.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.garsano.android.weather.module.home.viewmodel.HomeDetailViewModel;

public abstract class LayoutCurrentPlaceDetailBinding extends androidx.databinding.ViewDataBinding {

    public HomeDetailViewModel viewModel;
    public final ImageView animationView;
    public final TextView descriptionTextView;
    public final TextView tempTextView;

    public LayoutCurrentPlaceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView animationView, TextView descriptionTextView, TextView tempTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.descriptionTextView = descriptionTextView;
        this.tempTextView = tempTextView;
    }
    /**
     * The implementation in this package assigns viewModel, marks it dirty and forwards it to the
     * nested flipper binding at the next pass.
     */
    public abstract void setViewModel(HomeDetailViewModel viewModel);
}
