/*
 * Concrete binding for the RecyclerView detail layout. mapBindings fills a 12-slot array: slots 7
 * through 11 come from the sViewsWithIds id table, while slots 0 through 6 have no id entry and
 * are found through the layout's tags. Slots 2 to 6 hold included child layouts; each is wrapped
 * in its own binding through that class's bind method, or left null when its slot is empty. The
 * dirty flags and view-model storage follow the same lock-guarded pattern, and executeBindings
 * writes nothing to the views.
 */
package cn.garsano.android.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.garsano.android.weather.common.widget.MarqueeTextView;
import cn.garsano.android.weather.module.weatherDetail.viewmodel.DailyDetailViewModel;
import cn.garsano.weather.sy.R;

public class FragmentDailyDetailNewBindingImpl extends FragmentDailyDetailNewBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    // binding index of each view id
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Example: tvCityName maps to slot 9, which the constructor casts to MarqueeTextView and
        // passes as cityNameText.
        sViewsWithIds.put(R.id.weather_detail_bg, 7);
        sViewsWithIds.put(R.id.image_back, 8);
        sViewsWithIds.put(R.id.tvCityName, 9);
        sViewsWithIds.put(R.id.text_update_time, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
    }
    /**
     * Slot 1 has no id entry, so it is found by its tag, and the constructor clears that tag.
     */
    public final LinearLayout mboundView1;
    /**
     * Child bindings for the included layouts in slots 2 to 6; each one is null if its slot was
     * empty.
     */
    public final LayoutItemDetailMixViewBinding mboundView2;
    public final LayoutItemHomeExpressBinding mboundView3;
    public final LayoutItemDetail24hViewBinding mboundView4;
    public final LayoutItemDetailAqi24hViewBinding mboundView5;
    public final WeatherDetailCalendarItemBinding mboundView6;

    public FragmentDailyDetailNewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 12 slots cover indices 0 through 11, and 11 is the highest index in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public FragmentDailyDetailNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[8]
            , (RecyclerView) bindings[11]
            , (TextView) bindings[10]
            , (MarqueeTextView) bindings[9]
            , (View) bindings[7]
            , (ConstraintLayout) bindings[0]
            );
        // Slot 1 must be non-null here, since its tag is cleared on the next line.
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        Object childObject0 = bindings[2];
        // A null slot gives a null child binding instead of calling bind; the same check repeats
        // for slots 3 through 6.
        this.mboundView2 = (childObject0 != null) ? LayoutItemDetailMixViewBinding.bind((View)childObject0) : null;
        Object childObject1 = bindings[3];
        this.mboundView3 = (childObject1 != null) ? LayoutItemHomeExpressBinding.bind((View)childObject1) : null;
        Object childObject2 = bindings[4];
        this.mboundView4 = (childObject2 != null) ? LayoutItemDetail24hViewBinding.bind((View)childObject2) : null;
        Object childObject3 = bindings[5];
        this.mboundView5 = (childObject3 != null) ? LayoutItemDetailAqi24hViewBinding.bind((View)childObject3) : null;
        Object childObject4 = bindings[6];
        this.mboundView6 = (childObject4 != null) ? WeatherDetailCalendarItemBinding.bind((View)childObject4) : null;
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2, replacing the field initializer's all-ones value, and requests a
        // rebind.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 1 is handled, by casting the object to DailyDetailViewModel; any other id
        // returns false.
        if (1 == variableId) {
            setViewModel((DailyDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(DailyDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the pending state without touching mboundView2 through mboundView6 or any
            // other view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
