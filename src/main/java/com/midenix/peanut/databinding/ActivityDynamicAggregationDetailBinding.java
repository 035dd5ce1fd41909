/*
 * Ties the activity_dynamic_aggregation_detail layout to fields for its navigation bar, the
 * aggregation RecyclerView and the view with id swipe_refresh_layout, which is typed as a
 * LinearLayout. Callers get an instance from inflate or bind. The constructor takes the four-slot
 * array from mapBindings, casts each entry and tags the root with this binding. Having no
 * variables, the binding's only state is mDirtyFlags, set by invalidateAll and cleared by
 * executeBindings.
 */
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
import android.widget.RelativeLayout;

import com.midenix.peanut.R;
import com.midenix.peanut.view.widget.NavigationBar;

public class ActivityDynamicAggregationDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot map read by mapBindings; the root is not listed here and takes slot 0.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.navigation, 1);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 2);
        sViewsWithIds.put(R.id.rcv_aggregation_list, 3);
    }
    // views
    public final RecyclerView rcvAggregationList;
    private final RelativeLayout rootLayout;
    public final NavigationBar navigation;
    /**
     * Despite the id swipe_refresh_layout, this is cast to LinearLayout, so a different view type
     * there would fail the cast in the constructor.
     */
    public final LinearLayout swipeRefreshLayout;
    private long mDirtyFlags = -1L;

    public ActivityDynamicAggregationDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // rcv_aggregation_list is mapped to 3, the highest slot, hence an array of 3 + 1 = 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rcvAggregationList = (RecyclerView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing the tag frees the root's tag for other use once mapBindings is done with it.
        this.rootLayout.setTag(null);
        this.navigation = (NavigationBar) bindings[1];
        this.swipeRefreshLayout = (LinearLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the one dirty bit even if a pass is already pending; requestRebind below
                // then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever the dirty bit is set, that is after invalidateAll and before
            // executeBindings runs.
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
        // No observed fields, so a change report never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public static ActivityDynamicAggregationDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDynamicAggregationDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityDynamicAggregationDetailBinding>inflate(inflater, R.layout.activity_dynamic_aggregation_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityDynamicAggregationDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDynamicAggregationDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_dynamic_aggregation_detail, null, false), bindingComponent);
    }
    public static ActivityDynamicAggregationDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDynamicAggregationDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_dynamic_aggregation_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDynamicAggregationDetailBinding(bindingComponent, view);
    }
}
