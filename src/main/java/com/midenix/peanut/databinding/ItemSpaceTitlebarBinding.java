/*
 * Wraps an inflated item_space_titlebar view tree and exposes a navigation FrameLayout, two image
 * views and a title TextView as typed final fields, with the root FrameLayout kept private. The
 * constructor maps the tree into a five-slot array through mapBindings and the static id table,
 * casts each slot into its field, and stores this binding on the root. The inflate and bind
 * overloads all reach the constructor, and bind checks the root's layout tag first. The dirty flag
 * only tracks whether a rebind is pending.
 */
package com.midenix.peanut.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.midenix.peanut.R;

public class ItemSpaceTitlebarBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 4, with slot 0 kept for the root; the constructor's casts use these same
        // indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.navigation, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.more, 4);
    }

    /**
     * Each field is set once in the constructor and keeps that view for the life of the binding.
     */
    public final android.widget.ImageView back;
    private final android.widget.FrameLayout mboundView0;
    public final android.widget.ImageView more;
    public final android.widget.FrameLayout navigation;
    public final android.widget.TextView title;
    /**
     * -1 marks the binding dirty from the start, so hasPendingBindings is true before any rebind.
     */
    private long mDirtyFlags = -1L;

    public ItemSpaceTitlebarBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root in slot 0 plus the four mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.back = (android.widget.ImageView) bindings[2];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the layout marker tag from the root after bind has checked it.
        this.mboundView0.setTag(null);
        this.more = (android.widget.ImageView) bindings[4];
        this.navigation = (android.widget.FrameLayout) bindings[1];
        this.title = (android.widget.TextView) bindings[3];
        // Stores this binding on the root view so that DataBindingUtil.getBinding can look it up.
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is set under the lock, and requestRebind then schedules executeBindings
            // outside the lock.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true until executeBindings resets the flag to 0.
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
        // No fields are observed, so every id returns false and no rebind follows.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Nothing is written into the views; the rebind only marks the binding clean.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    public static ItemSpaceTitlebarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemSpaceTitlebarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaches it only when attachToRoot is
        // true, and returns the binding for it.
        return android.databinding.DataBindingUtil.<ItemSpaceTitlebarBinding>inflate(inflater, R.layout.item_space_titlebar, root, attachToRoot, bindingComponent);
    }
    public static ItemSpaceTitlebarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemSpaceTitlebarBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's XML layout parameters are not applied; the view
        // then goes through bind.
        return bind(inflater.inflate(R.layout.item_space_titlebar, null, false), bindingComponent);
    }
    public static ItemSpaceTitlebarBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemSpaceTitlebarBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A missing or different tag throws RuntimeException, so only views inflated from this
        // layout are wrapped.
        if (!"layout/item_space_titlebar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSpaceTitlebarBinding(bindingComponent, view);
    }

}
