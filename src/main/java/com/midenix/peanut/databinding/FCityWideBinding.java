package com.midenix.peanut.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.midenix.peanut.R;
import com.midenix.peanut.view.widget.HandleConfinctSwipeRefreshLayout;
import com.midenix.peanut.view.widget.RecommendHomeLayout;

/**
 * Holder for the f_city_wide layout, giving direct access to its id-tagged views. It carries no
 * data variables.
 */
public class FCityWideBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.city_search, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 3);
        sViewsWithIds.put(R.id.recommend_layout, 4);
    }
    private long mDirtyFlags = -1L;
    // views
    public final View citySearch;
    private final LinearLayout mboundView0;
    public final RecommendHomeLayout recommendLayout;
    public final RecyclerView recyclerView;
    public final HandleConfinctSwipeRefreshLayout swipeRefreshLayout;

    public FCityWideBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.citySearch = (View) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recommendLayout = (RecommendHomeLayout) bindings[4];
        this.recyclerView = (RecyclerView) bindings[2];
        this.swipeRefreshLayout = (HandleConfinctSwipeRefreshLayout) bindings[3];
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
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public static FCityWideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FCityWideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FCityWideBinding>inflate(inflater, com.midenix.peanut.R.layout.f_city_wide, root, attachToRoot, bindingComponent);
    }
    public static FCityWideBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FCityWideBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.midenix.peanut.R.layout.f_city_wide, null, false), bindingComponent);
    }
    public static FCityWideBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FCityWideBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/f_city_wide_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FCityWideBinding(bindingComponent, view);
    }
}
