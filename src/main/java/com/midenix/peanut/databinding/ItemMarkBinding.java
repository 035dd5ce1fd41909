/*
 * Binds one item_mark layout, giving typed access to its icon image and name text while keeping
 * the root LinearLayout private. The inflate and bind entry points end in the constructor, which
 * finds both views in a single tree walk by the id table and then marks the binding dirty. No data
 * is bound, so invalidateAll sets mDirtyFlags to 1 and executeBindings only sets it back to 0.
 */
package com.midenix.peanut.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midenix.peanut.R;

public class ItemMarkBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps R.id.icon to 1 and R.id.name to 2; index 0 belongs to the root.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ImageView icon;
    public final TextView name;
    private final LinearLayout mboundView0;
    /**
     * Starts at -1 so the binding is pending from creation.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.name, 2);
    }

    public ItemMarkBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: root, icon and name. A view of another type under either id makes its cast
        // throw ClassCastException.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.icon = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the plain tag that bind matched against the layout name.
        this.mboundView0.setTag(null);
        this.name = (TextView) bindings[2];
        // Stores this binding on the root view so it can be looked up from the view.
        setRootTag(root);
        // Comes after the fields are set because it calls requestRebind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Returns false for any id, since the layout has no variables.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing is written to the views; only the dirty flag returns to 0.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public static ItemMarkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root supplies layout parameters and gets the view attached only when attachToRoot is true.
     */
    public static ItemMarkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemMarkBinding) DataBindingUtil.inflate(inflater, R.layout.item_mark, root, attachToRoot, bindingComponent);
    }

    public static ItemMarkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMarkBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // With a null parent the root's XML layout parameters are dropped, and bind checks the
        // tag.
        return bind(inflater.inflate(R.layout.item_mark, null, false), bindingComponent);
    }

    public static ItemMarkBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMarkBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null or different tag fails here without throwing, because equals is called on the
        // literal.
        if ("layout/item_mark_0".equals(view.getTag())) {
            return new ItemMarkBinding(bindingComponent, view);
        }
        // The message carries the tag actually found, which may be null.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
