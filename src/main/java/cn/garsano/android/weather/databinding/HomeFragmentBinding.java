/*
 * Holds the seventeen views of the home screen layout as final fields, among them the root
 * RelativeLayout, weather background and animation views, a title bar, a ViewPager2 subclass with
 * its indicator, and a small icon row. A generated subclass maps the layout and passes the views
 * in through the constructor, which stores them after the parent has recorded the binding
 * component, root and local field count.
 */
package cn.garsano.android.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class HomeFragmentBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout flWeatherMask;
    /**
     * The implementation fills this from slot 0, the layout root itself, rather than from an id
     * lookup.
     */
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final cn.garsano.android.weather.common.widget.viewpager2.CustomerViewPager2 homeViewPager;
    @NonNull
    public final com.zhpan.indicator.IndicatorView indicatorView;
    @NonNull
    public final android.widget.ImageView ivCesuan;
    @NonNull
    public final android.widget.ImageView ivLocation;
    @NonNull
    public final android.widget.ImageView ivMore;
    @NonNull
    public final android.widget.ImageView ivWeatherBg;
    @NonNull
    public final android.widget.LinearLayout llCesuan;
    @NonNull
    public final android.widget.ImageView mainWeatherBg;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView mainWeatherFore;
    @NonNull
    public final android.widget.ImageView mainWeatherPerview;
    @NonNull
    public final android.widget.RelativeLayout titleBar;
    @NonNull
    public final android.widget.TextView tvPlaceName;
    @NonNull
    public final android.widget.TextView tvWeatherDesc;
    /**
     * Declared as the project's GyroscopeLottie type; the view in the layout must be of that class
     * or the subclass's cast fails.
     */
    @NonNull
    public final cn.garsano.android.weather.anim.view.gyroscope.GyroscopeLottie weatherLottieView;
    @NonNull
    public final android.widget.FrameLayout weatherRootview;

    /**
     * Arguments are positional, so a subclass must pass views in exactly this order, which is
     * alphabetical by field name except that rootLayout comes second, right after flWeatherMask.
     */
    public HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout flWeatherMask
        , android.widget.RelativeLayout rootLayout
        , cn.garsano.android.weather.common.widget.viewpager2.CustomerViewPager2 homeViewPager
        , com.zhpan.indicator.IndicatorView indicatorView
        , android.widget.ImageView ivCesuan
        , android.widget.ImageView ivLocation
        , android.widget.ImageView ivMore
        , android.widget.ImageView ivWeatherBg
        , android.widget.LinearLayout llCesuan
        , android.widget.ImageView mainWeatherBg
        , com.airbnb.lottie.LottieAnimationView mainWeatherFore
        , android.widget.ImageView mainWeatherPerview
        , android.widget.RelativeLayout titleBar
        , android.widget.TextView tvPlaceName
        , android.widget.TextView tvWeatherDesc
        , cn.garsano.android.weather.anim.view.gyroscope.GyroscopeLottie weatherLottieView
        , android.widget.FrameLayout weatherRootview
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flWeatherMask = flWeatherMask;
        this.rootLayout = rootLayout;
        this.homeViewPager = homeViewPager;
        this.indicatorView = indicatorView;
        this.ivCesuan = ivCesuan;
        this.ivLocation = ivLocation;
        this.ivMore = ivMore;
        this.ivWeatherBg = ivWeatherBg;
        this.llCesuan = llCesuan;
        this.mainWeatherBg = mainWeatherBg;
        this.mainWeatherFore = mainWeatherFore;
        this.mainWeatherPerview = mainWeatherPerview;
        this.titleBar = titleBar;
        this.tvPlaceName = tvPlaceName;
        this.tvWeatherDesc = tvWeatherDesc;
        this.weatherLottieView = weatherLottieView;
        this.weatherRootview = weatherRootview;
    }
}
