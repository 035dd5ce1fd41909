/*
 * Binds the activity_dmx_kc layout's navigation bar, SwipeRefreshLayout and RecyclerView to
 * fields, keeping the RelativeLayout root private. The inflate overloads differ in whether a
 * parent and a DataBindingComponent are supplied. The parentless ones inflate the view and pass it
 * to the tag-checking bind, and the others leave it to DataBindingUtil.inflate. The binding
 * carries no variables, so its rebind cycle is invalidateAll setting a dirty bit, requestRebind
 * scheduling executeBindings and that method clearing the bit.
 */
package com.midenix.peanut.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.midenix.peanut.R;
import com.midenix.peanut.view.widget.NavigationBar;

public class ActivityDmxKcBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.navigation, 1);
        sViewsWithIds.put(R.id.sp_refresh, 2);
        sViewsWithIds.put(R.id.rv_dmx_ku_list, 3);
    }
    // views
    private final RelativeLayout rootLayout;
    public final NavigationBar navigation;
    public final RecyclerView rvDmxKuList;
    public final SwipeRefreshLayout spRefresh;
    private long mDirtyFlags = -1L;

    public ActivityDmxKcBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slots 0 to 3: sp_refresh is mapped to 2, so the SwipeRefreshLayout is read from
        // bindings[2] and the RecyclerView from bindings[3].
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.navigation = (NavigationBar) bindings[1];
        this.rvDmxKuList = (RecyclerView) bindings[3];
        this.spRefresh = (SwipeRefreshLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single bit this binding uses, marking a rebind as pending.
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
        // No variables exist, so nothing is ever stored and every call reports false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag: with no variables there are no values to write into the views.
            mDirtyFlags = 0;
        }
    }
    public static ActivityDmxKcBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDmxKcBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityDmxKcBinding>inflate(inflater, R.layout.activity_dmx_kc, root, attachToRoot, bindingComponent);
    }
    public static ActivityDmxKcBinding inflate(LayoutInflater inflater) {
        // Has no parent, so the inflated root gets no parent-supplied layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDmxKcBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_dmx_kc, null, false), bindingComponent);
    }
    public static ActivityDmxKcBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDmxKcBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null view tag or one naming another layout makes this throw before construction.
        if (!"layout/activity_dmx_kc_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDmxKcBinding(bindingComponent, view);
    }
}
