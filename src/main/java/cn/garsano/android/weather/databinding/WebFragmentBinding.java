package cn.garsano.android.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the web page layout: back button, title and the frame the web view goes into.
 */
public abstract class WebFragmentBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView detailStart;
    @NonNull
    public final android.widget.TextView detailTitle;
    @NonNull
    public final android.widget.FrameLayout webContainer;

    public WebFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView detailStart
        , android.widget.TextView detailTitle
        , android.widget.FrameLayout webContainer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailStart = detailStart;
        this.detailTitle = detailTitle;
        this.webContainer = webContainer;
    }
}
