/*
 * Data-binding implementation for a layout with a back icon, a title, a status view, radio-group
 * tabs and a RecyclerView, none of them bound to variables. The static id table tells mapBindings
 * which array slot each child goes to, and the constructor passes those slots to the superclass by
 * type. The dirty-flag methods keep the rebind cycle running with nothing to set: invalidateAll
 * marks one bit and requests a rebind, and executeBindings clears the flags.
 */
package cn.garsano.android.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.garsano.weather.sy.R;

public class LifeIndexDetailFragmentBindingImpl extends LifeIndexDetailFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers start at 1 because slot 0 of the bindings array holds the root; the array
        // size passed to mapBindings is 12, one more than the largest slot, 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.tabGroup, 4);
        sViewsWithIds.put(R.id.tabSport, 5);
        sViewsWithIds.put(R.id.tabCar, 6);
        sViewsWithIds.put(R.id.tabDressing, 7);
        sViewsWithIds.put(R.id.tabUV, 8);
        sViewsWithIds.put(R.id.tabComfort, 9);
        sViewsWithIds.put(R.id.tabCold, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public LifeIndexDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public LifeIndexDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order: slot 3
        // (ivBack) comes first and slot 1 (status) third. The 0 is the count of observed local
        // fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.view.View) bindings[1]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared first so that setRootTag can store this binding on the root
        // view.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
