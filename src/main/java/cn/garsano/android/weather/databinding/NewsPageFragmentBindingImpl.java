package cn.garsano.android.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Binds news_page_fragment; it has no variables. */
public class NewsPageFragmentBindingImpl extends NewsPageFragmentBinding {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.garsano.weather.sy.R.id.imageView, 1);
        sViewsWithIds.put(cn.garsano.weather.sy.R.id.titleText, 2);
        sViewsWithIds.put(cn.garsano.weather.sy.R.id.refreshView, 3);
        sViewsWithIds.put(cn.garsano.weather.sy.R.id.refreshLayout, 4);
        sViewsWithIds.put(cn.garsano.weather.sy.R.id.recyclerView, 5);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NewsPageFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private NewsPageFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.TextView) bindings[2],
                (cn.garsano.android.weather.news.bdNews.RefreshAndLoadMoreView) bindings[3],
                (android.widget.ImageView) bindings[1],
                (cn.garsano.android.weather.common.widget.recyclerview.ChildRecyclerView) bindings[5],
                (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
