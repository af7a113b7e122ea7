/*
 * Middle link in the view model chain. It receives the HomeDetailViewModel from the container
 * binding, records it with a dirty bit and, in executeBindings, hands it to the nested
 * flipper-detail binding before running that binding's pass. Invalidation, pending checks and the
 * lifecycle owner all pass through to flipperDetail, just as the container passes them to this
 * binding.
 */
package cn.garsano.android.weather.databinding;

import android.view.View;

public class LayoutCurrentPlaceDetailBindingImpl extends LayoutCurrentPlaceDetailBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    public final android.widget.LinearLayout rootLayout;
    public final LayoutFlipperDetailBinding flipperDetail;
    public final android.widget.LinearLayout containerLayout;

    static {
        // Six slots: slot 0 is the root, and containerLayout in slot 1 hosts the included
        // layout_flipper_detail, whose binding is stored in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1
            , new String[] {"layout_flipper_detail"}
            , new int[] {2}
            , new int[] {cn.garsano.weather.sy.R.layout.layout_flipper_detail});
        // The temperature, description and animation views are found by id into slots 3 to 5; the
        // animation id comes from another module's R class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.garsano.weather.sy.R.id.temp_text_view, 3);
        sViewsWithIds.put(cn.garsano.weather.sy.R.id.description_text_view, 4);
        sViewsWithIds.put(com.elvazo.ltsdk.art.R.id.animation_view, 5);
    }

    public LayoutCurrentPlaceDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public LayoutCurrentPlaceDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent constructor: the ImageView from slot 5, then the
        // description from slot 4, then the temperature from slot 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Slots 0 and 1 are plain layouts; clearing their tags removes the mapping markers.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.flipperDetail = (cn.garsano.android.weather.databinding.LayoutFlipperDetailBinding) bindings[2];
        setContainedBinding(this.flipperDetail);
        setRootTag(root);
        // Starts with flag 0x2, so the first pass forwards the view model to flipperDetail even
        // when it is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone means a full rebind; the nested binding is invalidated too, so
                // both levels redo their pass.
                mDirtyFlags = 0x2L;
        }
        flipperDetail.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when this binding or the nested flipper binding is dirty.
        if (flipperDetail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding shares the owner so that both levels observe the same lifecycle.
        flipperDetail.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 2 maps to setViewModel; any other id is rejected with false.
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
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 means the view model changed; the rebind request schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field observer can fire.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, and the work runs outside it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.garsano.android.weather.module.home.viewmodel.HomeDetailViewModel viewModel = this.viewModel;
        // Example: after setViewModel the flags are 0x1, and 0x1 & 0x3 is nonzero, so
        // flipperDetail receives the new model.
        if ((dirtyFlags & 0x3L) != 0) {
            this.flipperDetail.setViewModel(viewModel);
        }
        // Runs the nested binding's pass immediately instead of waiting for its own scheduled
        // rebind.
        androidx.databinding.ViewDataBinding.executeBindingsOn(flipperDetail);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
