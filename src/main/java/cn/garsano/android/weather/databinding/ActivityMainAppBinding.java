package cn.garsano.android.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding of activity_main_app (a plain root). */
public abstract class ActivityMainAppBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public ActivityMainAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  android.widget.FrameLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
}
