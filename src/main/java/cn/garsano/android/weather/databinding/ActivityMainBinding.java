package cn.garsano.android.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding of activity_main: the navigation host and the tab bar. */
public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout mainTabBar;
    @NonNull
    public final androidx.fragment.app.FragmentContainerView navHostFragment;

    public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               android.widget.LinearLayout mainTabBar,
                               androidx.fragment.app.FragmentContainerView navHostFragment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainTabBar = mainTabBar;
        this.navHostFragment = navHostFragment;
    }
}
