package cn.garsano.android.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding of activity_splash: the container the splash ad is shown in. */
public abstract class ActivitySplashBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout splashContainer;

    public ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 android.widget.FrameLayout splashContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.splashContainer = splashContainer;
    }
}
