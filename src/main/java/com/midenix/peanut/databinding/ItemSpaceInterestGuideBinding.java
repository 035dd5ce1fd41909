/*
 * Wraps an inflated item_space_interest_guide view tree, exposing its root LinearLayout, an
 * ImageView and a plain View as typed final fields. The constructor maps the tree into a
 * three-slot array with mapBindings and the static id table, casts each slot into its field, and
 * stores this binding on the root. The inflate and bind overloads all reach the constructor, and
 * bind checks the root's layout tag first. The dirty flag only records whether a rebind is
 * pending.
 */
package com.midenix.peanut.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.midenix.peanut.R;

public class ItemSpaceInterestGuideBinding extends ViewDataBinding {

    /**
     * There are no included layouts, so no nested bindings are built.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 and 2, with slot 0 kept for the root; the constructor's casts must use the same
        // indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top, 1);
        sViewsWithIds.put(R.id.iv_guide, 2);
    }

    /**
     * Set once in the constructor; rlInterestGuide is the root view from slot 0.
     */
    public final android.widget.ImageView ivGuide;
    public final android.widget.LinearLayout rlInterestGuide;
    /**
     * Typed as a plain View, so any view class under this id passes the cast.
     */
    public final android.view.View top;
    private long mDirtyFlags = -1L;

    public ItemSpaceInterestGuideBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root plus the two mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivGuide = (android.widget.ImageView) bindings[2];
        this.rlInterestGuide = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker tag once bind has checked it.
        this.rlInterestGuide.setTag(null);
        this.top = (android.view.View) bindings[1];
        // Stores this binding on the root so that DataBindingUtil.getBinding can retrieve it.
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is written under the lock; requestRebind then schedules executeBindings
            // outside it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction, since the flag starts at -1, until executeBindings
            // resets it to 0.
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
        // No fields are observed, so every id returns false and triggers no rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Only marks the binding clean; no view values are set here.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    public static ItemSpaceInterestGuideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemSpaceInterestGuideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemSpaceInterestGuideBinding>inflate(inflater, R.layout.item_space_interest_guide, root, attachToRoot, bindingComponent);
    }
    public static ItemSpaceInterestGuideBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemSpaceInterestGuideBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's XML layout parameters are not applied, then
        // passes the view through bind.
        return bind(inflater.inflate(R.layout.item_space_interest_guide, null, false), bindingComponent);
    }
    public static ItemSpaceInterestGuideBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemSpaceInterestGuideBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, or no tag, throws RuntimeException.
        if (!"layout/item_space_interest_guide_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSpaceInterestGuideBinding(bindingComponent, view);
    }

}
