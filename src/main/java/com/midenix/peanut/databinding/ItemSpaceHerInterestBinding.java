/*
 * Wraps an inflated item_space_her_interest view tree and exposes six of its views, including a
 * RecyclerView and a Space, as typed final fields, with the root FrameLayout kept private. The
 * constructor has mapBindings place each view into a seven-slot array by way of the static id
 * table, casts each slot into its field, and then stores this binding on the root. The static
 * inflate and bind overloads all reach the constructor, and bind checks the root's layout tag
 * first. A flag guarded by the instance lock records whether a rebind is pending, and a rebind
 * only clears that flag.
 */
package com.midenix.peanut.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.midenix.peanut.R;

public class ItemSpaceHerInterestBinding extends ViewDataBinding {

    /**
     * There are no included layouts, so mapBindings creates no nested bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 6, with slot 0 kept for the root; the constructor's casts use these same
        // indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_no_data, 1);
        sViewsWithIds.put(R.id.tv_invite_interest, 2);
        sViewsWithIds.put(R.id.ll_interests, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.recycler, 5);
        sViewsWithIds.put(R.id.sp_bottom, 6);
    }

    /**
     * Each field is assigned once in the constructor and keeps that view for the life of the
     * binding.
     */
    public final android.widget.LinearLayout llInterests;
    public final android.widget.LinearLayout llNoData;
    private final android.widget.FrameLayout mboundView0;
    public final android.support.v7.widget.RecyclerView recycler;
    public final android.support.v4.widget.Space spBottom;
    public final android.widget.TextView tvInviteInterest;
    public final android.widget.TextView tvTitle;
    /**
     * -1 marks the binding dirty from the start, so hasPendingBindings is true before the first
     * rebind.
     */
    private long mDirtyFlags = -1L;

    public ItemSpaceHerInterestBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root in slot 0 plus the six mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.llInterests = (android.widget.LinearLayout) bindings[3];
        this.llNoData = (android.widget.LinearLayout) bindings[1];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the layout marker tag from the root after bind has checked it.
        this.mboundView0.setTag(null);
        this.recycler = (android.support.v7.widget.RecyclerView) bindings[5];
        this.spBottom = (android.support.v4.widget.Space) bindings[6];
        this.tvInviteInterest = (android.widget.TextView) bindings[2];
        this.tvTitle = (android.widget.TextView) bindings[4];
        // Stores this binding on the root so that DataBindingUtil.getBinding can find it from the
        // view.
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is set under the lock, and requestRebind is called after the lock is released
        // to schedule executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag counts as pending, including the starting -1; only executeBindings
            // brings it back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so every change id returns false and no rebind follows.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // The layout has no expressions, so the only work is marking the binding clean.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    public static ItemSpaceHerInterestBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout into root, attaches it only when attachToRoot is true,
     * and returns the matching binding.
     */
    public static ItemSpaceHerInterestBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemSpaceHerInterestBinding>inflate(inflater, R.layout.item_space_her_interest, root, attachToRoot, bindingComponent);
    }
    public static ItemSpaceHerInterestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemSpaceHerInterestBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent, so the root's XML layout parameters are not applied; the
        // view then goes through bind.
        return bind(inflater.inflate(R.layout.item_space_her_interest, null, false), bindingComponent);
    }
    public static ItemSpaceHerInterestBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemSpaceHerInterestBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A missing or different tag throws RuntimeException instead of wrapping the wrong layout.
        if (!"layout/item_space_her_interest_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSpaceHerInterestBinding(bindingComponent, view);
    }

}
