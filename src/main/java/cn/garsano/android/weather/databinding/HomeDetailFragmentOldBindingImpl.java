/*
 * Binds a layout whose swipe-refresh view wraps an included container layout, and forwards the
 * view model down to that child binding. setViewModel sets dirty bit 0x1 and requests a rebind;
 * executeBindings takes and clears the flags under the lock, then, if bit 0x1 or the invalidate
 * bit 0x2 is set, passes the view model to the child and runs the child's pending bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each reach the child too, so parent and
 * child stay in step.
 */
package cn.garsano.android.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.garsano.android.weather.module.home.viewmodel.HomeDetailViewModel;

public class HomeDetailFragmentOldBindingImpl extends HomeDetailFragmentOldBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // The view in slot 1, the swipe-refresh layout, holds the include tagged layout_container;
        // its binding lands in slot 2, which is why three slots are allocated.
        sIncludes.setIncludes(1
            , new String[] {"layout_container"}
            , new int[] {2}
            , new int[] {cn.garsano.weather.sy.R.layout.layout_container});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final cn.garsano.android.weather.databinding.LayoutContainerBinding mboundView01;

    public HomeDetailFragmentOldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public HomeDetailFragmentOldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        this.swipeRefreshLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (cn.garsano.android.weather.databinding.LayoutContainerBinding) bindings[2];
        // Links the child to this binding so that its rebind requests route through the parent.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((HomeDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable HomeDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.garsano.android.weather.module.home.viewmodel.HomeDetailViewModel viewModel = mViewModel;
        // Example: right after construction the flags are 0x2; a setViewModel call ORs in 0x1,
        // giving 0x3, and 0x3 & 0x3 is nonzero, so the child receives the model. With flags at 0
        // nothing is forwarded, but the child still executes its own pending bindings below.
        if ((dirtyFlags & 0x3L) != 0) {
                mboundView01.setViewModel(viewModel);
        }
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
