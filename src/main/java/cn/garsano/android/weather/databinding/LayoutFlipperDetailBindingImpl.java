/*
 * Binds a flipper detail layout of four TextViews under a LinearLayout root, found by id into
 * slots 1 to 4. It is the last link of the view model chain: setViewModel only keeps the reference
 * it is given. executeBindings just clears mDirtyFlags and writes no view, so a pass leaves the
 * text views as they are.
 */
package cn.garsano.android.weather.databinding;

import android.view.View;

public class LayoutFlipperDetailBindingImpl extends LayoutFlipperDetailBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    public final android.widget.LinearLayout rootLayout;

    static {
        // There are no included layouts, so mapping uses only the id table and the root.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.garsano.weather.sy.R.id.humidity_text_view, 1);
        sViewsWithIds.put(cn.garsano.weather.sy.R.id.visible_text_view, 2);
        sViewsWithIds.put(cn.garsano.weather.sy.R.id.wind_text_view, 3);
        sViewsWithIds.put(cn.garsano.weather.sy.R.id.index_text_view, 4);
    }

    public LayoutFlipperDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 plus the four text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public LayoutFlipperDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's order: humidity from slot 1, index from slot 4, visible
        // from slot 2 and wind from slot 3.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // There is no child binding here, so unlike the two outer bindings nothing is
                // invalidated further down.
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
        // Pending only while mDirtyFlags is nonzero, that is, from invalidateAll until the next
        // executeBindings.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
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
        // Only stores the reference, so hasPendingBindings is not changed by this call.
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; hasPendingBindings then returns false until
            // the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
