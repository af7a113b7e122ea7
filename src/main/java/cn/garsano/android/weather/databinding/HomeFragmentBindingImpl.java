/*
 * Binds the home screen layout, which has no variables or expressions: sixteen tagged views plus
 * the root fill seventeen slots, and the constructor casts each slot into the matching parent
 * field. The dirty-flag long only tells hasPendingBindings whether the rebind scheduled by
 * invalidateAll has run; executeBindings clears it and touches no view.
 */
package cn.garsano.android.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HomeFragmentBindingImpl extends HomeFragmentBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Ids map to slots 1 through 16; slot 0 is kept for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.garsano.weather.sy.R.id.iv_weather_bg_def, 1);
        sViewsWithIds.put(cn.garsano.weather.sy.R.id.weather_rootview, 2);
        sViewsWithIds.put(cn.garsano.weather.sy.R.id.main_weather_bg, 3);
        sViewsWithIds.put(cn.garsano.weather.sy.R.id.weather_lottie_view, 4);
        sViewsWithIds.put(cn.garsano.weather.sy.R.id.main_weather_fore, 5);
        sViewsWithIds.put(cn.garsano.weather.sy.R.id.flWeatherMask, 6);
        sViewsWithIds.put(cn.garsano.weather.sy.R.id.main_weather_perview, 7);
        sViewsWithIds.put(com.torvalia.gm.R.id.titleBar, 8);
        sViewsWithIds.put(cn.garsano.weather.sy.R.id.tvPlaceName, 9);
        sViewsWithIds.put(cn.garsano.weather.sy.R.id.ivLocation, 10);
        sViewsWithIds.put(cn.garsano.weather.sy.R.id.ivMore, 11);
        sViewsWithIds.put(cn.garsano.weather.sy.R.id.tvWeatherDesc, 12);
        sViewsWithIds.put(cn.garsano.weather.sy.R.id.indicator_view, 13);
        sViewsWithIds.put(cn.garsano.weather.sy.R.id.home_viewpager, 14);
        sViewsWithIds.put(cn.garsano.weather.sy.R.id.llCesuan, 15);
        sViewsWithIds.put(cn.garsano.weather.sy.R.id.ivCesuan, 16);
    }

    public HomeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the root plus the sixteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    public HomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are positional: the parent takes flWeatherMask first, so slot 6 goes in first,
        // then root slot 0 as rootLayout, and so on; each index must match the id table and each
        // type must match the view in the layout, or the cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (cn.garsano.android.weather.common.widget.viewpager2.CustomerViewPager2) bindings[14]
            , (com.zhpan.indicator.IndicatorView) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (cn.garsano.android.weather.anim.view.gyroscope.GyroscopeLottie) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            );
        // Clears the root's binding-marker tag; the other views were found by id.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding uses; any nonzero value makes
                // hasPendingBindings report true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is kept: any id and value are accepted and ignored, and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is watched, so field changes never mark the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
