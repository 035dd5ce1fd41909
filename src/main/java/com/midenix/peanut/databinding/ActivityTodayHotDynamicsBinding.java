package com.midenix.peanut.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.midenix.peanut.R;
import com.midenix.peanut.view.widget.RecommendHotDynamicView;

/**
 * Holder for the activity_today_hot_dynamics layout, giving direct access to its id-tagged views.
 * It carries no data variables.
 */
public class ActivityTodayHotDynamicsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.hot1, 1);
        sViewsWithIds.put(R.id.hot2, 2);
        sViewsWithIds.put(R.id.hot3, 3);
        sViewsWithIds.put(R.id.hot4, 4);
    }
    private long mDirtyFlags = -1L;
    // views
    public final RecommendHotDynamicView hot1;
    public final RecommendHotDynamicView hot2;
    public final RecommendHotDynamicView hot3;
    public final RecommendHotDynamicView hot4;
    private final RelativeLayout mboundView0;

    public ActivityTodayHotDynamicsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.hot1 = (RecommendHotDynamicView) bindings[1];
        this.hot2 = (RecommendHotDynamicView) bindings[2];
        this.hot3 = (RecommendHotDynamicView) bindings[3];
        this.hot4 = (RecommendHotDynamicView) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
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

    public static ActivityTodayHotDynamicsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTodayHotDynamicsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityTodayHotDynamicsBinding>inflate(inflater, com.midenix.peanut.R.layout.activity_today_hot_dynamics, root, attachToRoot, bindingComponent);
    }
    public static ActivityTodayHotDynamicsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTodayHotDynamicsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.midenix.peanut.R.layout.activity_today_hot_dynamics, null, false), bindingComponent);
    }
    public static ActivityTodayHotDynamicsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTodayHotDynamicsBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_today_hot_dynamics_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTodayHotDynamicsBinding(bindingComponent, view);
    }
}
