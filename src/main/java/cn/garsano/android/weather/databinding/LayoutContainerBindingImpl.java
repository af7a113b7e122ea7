/*
 * Binds the home container layout by resolving nine view slots from the root. It keeps the nested
 * current-place-detail binding and an optional life-index binding, and passes the
 * HomeDetailViewModel down to that nested binding. setViewModel and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings then reads and clears those bits, and if
 * either relevant bit was set it hands the view model to currentPlaceDetail before running that
 * child's bindings in the same pass. Invalidation, pending checks and the lifecycle owner are all
 * passed through to the same child.
 */
package cn.garsano.android.weather.databinding;

import android.view.View;

public class LayoutContainerBindingImpl extends LayoutContainerBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    public final android.widget.LinearLayout rootLayout;
    public final LayoutCurrentPlaceDetailBinding currentPlaceDetail;
    public final LifeIndexBinding lifeIndex;

    static {
        // Nine slots in all: slot 0 is the root, and the view in slot 1 hosts the included
        // layout_current_place_detail, whose binding is stored in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1
            , new String[] {"layout_current_place_detail"}
            , new int[] {4}
            , new int[] {cn.garsano.weather.sy.R.layout.layout_current_place_detail});
        // Views looked up by id rather than by tag fill slots 5 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.garsano.weather.sy.R.id.home_scroll_view, 5);
        sViewsWithIds.put(cn.garsano.weather.sy.R.id.hourly, 6);
        sViewsWithIds.put(cn.garsano.weather.sy.R.id.weather_view, 7);
        sViewsWithIds.put(cn.garsano.weather.sy.R.id.home_recycler, 8);
    }

    public LayoutContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root once and fills the nine-element array that the second
        // constructor then casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public LayoutContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (cn.garsano.android.weather.common.custom.WeatherView) bindings[7]
            );
        // Clearing the tags that marked these views for mapping, so they no longer carry binding
        // tags.
        this.cardHeader.setTag(null);
        this.cardAqi.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.currentPlaceDetail = (cn.garsano.android.weather.databinding.LayoutCurrentPlaceDetailBinding) bindings[4];
        setContainedBinding(this.currentPlaceDetail);
        // Slot 3 is null-checked; when it is empty, lifeIndex stays null and callers must check it
        // before use.
        this.lifeIndex = (bindings[3] != null) ? LifeIndexBinding.bind((android.view.View) bindings[3]) : null;
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings pushes the view model into the
        // child, even while it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x2 alone forces a full pass because
                // executeBindings tests the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        currentPlaceDetail.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own dirty bits or pending work in the child both count as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (currentPlaceDetail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so its lifecycle-aware observers follow the same
        // lifecycle.
        currentPlaceDetail.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted and routed to setViewModel; any other id returns false to
        // tell the caller it was not handled.
        if (2 == variableId) {
            setViewModel((cn.garsano.android.weather.module.home.viewmodel.HomeDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(cn.garsano.android.weather.module.home.viewmodel.HomeDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 records the view model change; notifyPropertyChanged uses the same id 2 that
            // setVariable accepts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count passed to super is 0), so
        // there is nothing to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so a setViewModel that races with this pass
        // keeps its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.garsano.android.weather.module.home.viewmodel.HomeDetailViewModel viewModel = this.mViewModel;
        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so the
        // child receives the view model even if it is null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.currentPlaceDetail.setViewModel(viewModel);
        }
        // Runs the child's pending bindings synchronously, so the view model reaches the nested
        // binding within this pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(currentPlaceDetail);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
