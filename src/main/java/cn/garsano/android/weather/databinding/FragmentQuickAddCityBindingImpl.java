/*
 * Concrete search-screen binding. mapBindings fills 14 slots from sViewsWithIds, with slot 0
 * holding the root LinearLayout. The long constructor casts the slots into the parent's fields and
 * wraps slot 1 in a CustomBarBinding. The binding declares no variables: setVariable accepts any
 * id without storing anything, onFieldChange ignores changes, and executeBindings only clears the
 * dirty flags that invalidateAll sets.
 */
package cn.garsano.android.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.garsano.android.weather.common.widget.smarttablayout.SmartTabLayout;

import com.torvalia.gm.R;

public class FragmentQuickAddCityBindingImpl extends FragmentQuickAddCityBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    // binding index of each view id
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids come from three R classes: com.torvalia.gm, com.elvazo.ltsdk, and cn.garsano.weather.sy.
        // Each must match the id in the inflated layout, or its slot stays null.
        sViewsWithIds.put(R.id.search_bar, 1);
        // Example: layout_top lands in slot 2, which is cast to FrameLayout and passed as
        // layoutTop.
        sViewsWithIds.put(com.elvazo.ltsdk.R.id.layout_top, 2);
        sViewsWithIds.put(cn.garsano.weather.sy.R.id.iv_search_city_search_icon, 3);
        sViewsWithIds.put(cn.garsano.weather.sy.R.id.etSearchContent, 4);
        sViewsWithIds.put(cn.garsano.weather.sy.R.id.rlSearchClear, 5);
        sViewsWithIds.put(cn.garsano.weather.sy.R.id.ivSearchClear, 6);
        sViewsWithIds.put(cn.garsano.weather.sy.R.id.add_city_back, 7);
        sViewsWithIds.put(cn.garsano.weather.sy.R.id.llFind, 8);
        sViewsWithIds.put(cn.garsano.weather.sy.R.id.smartTabLayout, 9);
        sViewsWithIds.put(cn.garsano.weather.sy.R.id.addCityViewpager, 10);
        sViewsWithIds.put(cn.garsano.weather.sy.R.id.rlSearch, 11);
        sViewsWithIds.put(cn.garsano.weather.sy.R.id.searchRecycler, 12);
        // tv_empty takes slot 13, the last of the 14 slots, and becomes emptyText.
        sViewsWithIds.put(R.id.tv_empty, 13);
    }
    /**
     * Root container from slot 0; this class keeps its own reference because the parent declares
     * no root field.
     */
    public final LinearLayout mboundView0;

    public FragmentQuickAddCityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 14 is one more than the highest slot index, 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public FragmentQuickAddCityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the included bar: it is bound through CustomBarBinding.bind when present and
        // is null otherwise; slots 7, 10 and 4 become the back text, the ViewPager and the search
        // EditText.
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (ViewPager) bindings[10]
            , (EditText) bindings[4]
            , (ImageView) bindings[3]
            , (ImageView) bindings[6]
            , (FrameLayout) bindings[2]
            , (LinearLayout) bindings[8]
            , (RelativeLayout) bindings[11]
            , (RelativeLayout) bindings[5]
            , (bindings[1] != null) ? CustomBarBinding.bind((View) bindings[1]) : null
            , (RecyclerView) bindings[12]
            , (SmartTabLayout) bindings[9]
            , (TextView) bindings[13]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Slot 0 must be non-null here, because its tag is cleared at once.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here the flag value is 0x1 rather than 0x2; any non-zero value still reads as
                // pending.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id and stores nothing, since this layout has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
