/*
 * Maps the views of home_detail_fragment into the parent binding's fields and tracks pending work
 * in a long bit mask of dirty flags. The constructor resolves the views by index through
 * mapBindings, clears the tag on the top view and marks the binding dirty. executeBindings then
 * only clears the flags, because no view values are written here. The view model setter stores the
 * field without marking anything dirty.
 */
package cn.garsano.android.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.garsano.weather.sy.R;

public class HomeDetailFragmentBindingImpl extends HomeDetailFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array: slot 0 is the top layout, 1 the
        // refresh container and 2 the recycler view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_container, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HomeDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a three-slot array, one slot per index used in
        // sViewsWithIds plus the top view at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HomeDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (cn.garsano.android.weather.common.widget.recyclerview.ParentRecyclerView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag on the top view before setRootTag stores this binding against
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces whatever bits were set with 0x2. Any nonzero value makes
                // hasPendingBindings return true until executeBindings resets it.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the generated id of the homeDetailViewModel variable
        if (2 == variableId) {
            setHomeDetailViewModel((cn.garsano.android.weather.module.home.viewmodel.HomeDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHomeDetailViewModel(@Nullable cn.garsano.android.weather.module.home.viewmodel.HomeDetailViewModel HomeDetailViewModel) {
        // Stores the model without setting a dirty bit or requesting a rebind, so assigning a new
        // model triggers no update.
        this.mHomeDetailViewModel = HomeDetailViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so no observed field exists and no change is
        // ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the mask is the whole rebind; no view properties are set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
