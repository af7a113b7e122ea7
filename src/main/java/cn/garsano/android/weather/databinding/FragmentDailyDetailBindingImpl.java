/*
 * Concrete binding that locates the detail screen's views and hands them to its abstract parent.
 * The short constructor asks mapBindings to fill an 11-slot array using sViewsWithIds. The long
 * constructor then casts each slot to its view type, tags the root and marks the binding dirty.
 * mDirtyFlags is read and written under the instance lock: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it. The view model is only stored.
 */
package cn.garsano.android.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.garsano.android.weather.common.widget.MarqueeTextView;
import cn.garsano.android.weather.module.weatherDetail.viewmodel.DailyDetailViewModel;
import cn.garsano.weather.sy.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FragmentDailyDetailBindingImpl extends FragmentDailyDetailBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled once at class load; mapBindings consults it to place views by id, and an id absent
     * from the inflated tree leaves its slot null.
     */
    public static final SparseIntArray sViewsWithIds;
    // binding index of each view id
    static {
        sViewsWithIds = new SparseIntArray();
        // Example: the view with id weather_detail_bg lands in bindings[1], which the constructor
        // casts to View and passes as weatherDetailBg.
        sViewsWithIds.put(R.id.weather_detail_bg, 1);
        sViewsWithIds.put(R.id.weather_detail_top_title, 2);
        sViewsWithIds.put(R.id.ll_out, 3);
        sViewsWithIds.put(R.id.image_back, 4);
        // This id comes from com.torvalia.gm.R, not the app's R. It still fills slot 5, which is passed
        // as titleText.
        sViewsWithIds.put(com.torvalia.gm.R.id.tv_title, 5);
        sViewsWithIds.put(R.id.text_update_time, 6);
        sViewsWithIds.put(R.id.smartRefreshLayout, 7);
        sViewsWithIds.put(R.id.layout_parent_indicator, 8);
        sViewsWithIds.put(R.id.magicIndicator, 9);
        sViewsWithIds.put(R.id.viewPager, 10);
    }

    public FragmentDailyDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 is the array length: slot 0 plus the ids mapped to slots 1 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public FragmentDailyDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are declared, which matches onFieldChange ignoring every
        // change; slot 0 becomes rootLayout and the other slots follow the id table.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (FrameLayout) bindings[8]
            , (LinearLayout) bindings[3]
            , (MagicIndicator) bindings[9]
            , (SmartRefreshLayout) bindings[7]
            , (TextView) bindings[6]
            , (MarqueeTextView) bindings[5]
            , (ViewPager2) bindings[10]
            , (View) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (View) bindings[2]
            );
        // Clears rootLayout's tag; setRootTag below then records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Field initializers have already set mDirtyFlags to all ones; this replaces that value
        // with 0x2 and requests a rebind, so hasPendingBindings is true until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, for example 0x2 right after invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted, and it is cast to DailyDetailViewModel, so an object of
        // another type throws ClassCastException; every other id returns false and stores nothing.
        if (1 == variableId) {
            setViewModel((DailyDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(DailyDetailViewModel ViewModel) {
        // A plain field write: no flag is set and no rebind is requested by this call.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change report is declined.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flags; no view property is written, so the view model does not reach
            // the layout through this method.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
