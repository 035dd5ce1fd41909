/*
 * Binds the holder_space_interested_person layout: a LinearLayout root holding a TextView and a
 * RecyclerView from the v7 support library. The factories reach bind(View, DataBindingComponent),
 * which checks the root tag before the constructor maps the three views into fields. No data
 * variables exist, so rebinding only clears mDirtyFlags.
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
import android.widget.TextView;

import com.midenix.peanut.R;

public class HolderSpaceInterestedPersonBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Assigned in the static block rather than at declaration, with the same result: no
        // included sub-layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_reason, 1);
        // tv_reason fills slot 1 and recycler slot 2; slot 0 is the root.
        sViewsWithIds.put(R.id.recycler, 2);
    }

    /**
     * -1 sets every bit of the long, so the binding counts as pending until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    public final RecyclerView recycler;
    public final TextView tvReason;
    
    public HolderSpaceInterestedPersonBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 3 slots: the root plus two ids. A recycler id absent from the layout leaves the field
        // null, and a view of another class throws ClassCastException below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the tag bind checked, so the same root cannot go through bind again.
        this.mboundView0.setTag(null);
        this.recycler = (RecyclerView) bindings[2];
        this.tvReason = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The lock guards the flags; requestRebind follows after release.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        // No variables are declared, so every id gets false.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields (0 passed to super), so nothing triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the entire pass; no view is written.
            mDirtyFlags = 0;
        }
    }

    public static HolderSpaceInterestedPersonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static HolderSpaceInterestedPersonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (HolderSpaceInterestedPersonBinding)DataBindingUtil.<HolderSpaceInterestedPersonBinding>inflate(inflater, com.midenix.peanut.R.layout.holder_space_interested_person, root, attachToRoot, bindingComponent);
    }
    public static HolderSpaceInterestedPersonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static HolderSpaceInterestedPersonBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent, so layout parameters are not resolved against a container.
        return bind(inflater.inflate(com.midenix.peanut.R.layout.holder_space_interested_person, null, false), bindingComponent);
    }
    public static HolderSpaceInterestedPersonBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HolderSpaceInterestedPersonBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag or a tag from another layout throws here.
        if (!"layout/holder_space_interested_person_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HolderSpaceInterestedPersonBinding(bindingComponent, view);
    }
}
