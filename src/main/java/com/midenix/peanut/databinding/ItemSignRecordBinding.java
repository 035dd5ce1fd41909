/*
 * Binds the item_sign_record layout, whose LinearLayout root is held privately and whose single
 * TextView is exposed as topic. bind() checks the root's tag, and the constructor takes both views
 * from the two-slot array that mapBindings fills. Nothing is data-bound, so executeBindings only
 * clears the dirty flag.
 */
package com.midenix.peanut.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.midenix.peanut.R;

public class ItemSignRecordBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The only registered id takes slot 1, and the root takes slot 0.
        sViewsWithIds.put(R.id.topic, 1);
    }
    /**
     * -1 keeps hasPendingBindings true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    /**
     * Private, so callers reach the root through getRoot().
     */
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView topic;

    public ItemSignRecordBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root at 0 and topic at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that bind() matched. A repeated static bind() on this view therefore
        // throws.
        this.rootLayout.setTag(null);
        this.topic = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the binding dirty. requestRebind then schedules executeBindings, which
                // resets the flag to 0.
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
        // The layout has no variables, so every id is refused.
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

    public static ItemSignRecordBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemSignRecordBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemSignRecordBinding)android.databinding.DataBindingUtil.<ItemSignRecordBinding>inflate(inflater, com.midenix.peanut.R.layout.item_sign_record, root, attachToRoot, bindingComponent);
    }
    public static ItemSignRecordBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemSignRecordBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then runs bind()'s tag check.
        return bind(inflater.inflate(com.midenix.peanut.R.layout.item_sign_record, null, false), bindingComponent);
    }
    public static ItemSignRecordBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemSignRecordBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view without this exact tag, null included, throws here, and the message shows its
        // tag.
        if (!"layout/item_sign_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSignRecordBinding(bindingComponent, view);
    }
}
