/*
 * Binds the weather fragment layout: a static id table tells mapBindings which slot each of five
 * tagged views lands in, the constructor casts those slots into the parent's fields, and a long of
 * dirty bits records whether a rebind is pending. No binding expressions run, so executeBindings
 * only clears the bits, and the view model given through setVariable is stored but read nowhere
 * here.
 */
package cn.garsano.android.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentWeatherBindingImpl extends FragmentWeatherBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers must match the casts in the three-argument constructor; slot 0 is the root,
        // so the ids take 1 through 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.garsano.weather.sy.R.id.ivBg, 1);
        sViewsWithIds.put(cn.garsano.weather.sy.R.id.tvWeatherCity, 2);
        sViewsWithIds.put(cn.garsano.weather.sy.R.id.home_container, 3);
        sViewsWithIds.put(com.elvazo.ltsdk.art.R.id.recycler_view, 4);
        sViewsWithIds.put(cn.garsano.weather.sy.R.id.loadingView, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentWeatherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 is the root plus the five tagged ids, giving a bindings array indexed 0 to
        // 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public FragmentWeatherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[5]
            , (cn.garsano.android.weather.common.widget.recyclerview.ParentRecyclerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer sets every bit; invalidateAll narrows that to 0x2 and schedules
        // the first rebind.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (2 == variableId) {
            setViewModel((cn.garsano.android.weather.module.home.viewmodel.HomeDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.garsano.android.weather.module.home.viewmodel.HomeDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks this binding dirty.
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
