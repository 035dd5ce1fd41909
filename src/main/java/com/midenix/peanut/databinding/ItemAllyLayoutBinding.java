/*
 * Binds the views of the item_ally_layout layout to typed public fields: an ImageView and two
 * TextViews under a private LinearLayout root. mapBindings fills a 4-slot array from
 * sViewsWithIds, and the constructor casts each slot into its field, clears the root's marker tag
 * and registers the binding on the root. No variables or expressions exist, so executeBindings
 * only clears the pending flag that invalidateAll sets.
 */
package com.midenix.peanut.databinding;

import android.databinding.DataBindingComponent;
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

public class ItemAllyLayoutBinding extends ViewDataBinding {
    public final ImageView imgUserIcon;
    /**
     * The root view from slot 0. It is private, and the base class's getRoot returns the same
     * view.
     */
    private final LinearLayout rootView;
    /**
     * Set to -1 by its initializer after super returns. It is 1 while a pass is pending and 0
     * after executeBindings, and it is always accessed under the instance lock.
     */
    private long mDirtyFlags = -1;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 3 for the mapped ids. Slot 0 is reserved for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView tvAward;
    public final TextView tvIncome;

    static {
        sViewsWithIds.put(R.id.img_user_icon, 1);
        sViewsWithIds.put(R.id.tv_income, 2);
        sViewsWithIds.put(R.id.tv_award, 3);
    }

    public ItemAllyLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 4 is the highest slot (3) plus the root slot 0.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.imgUserIcon = (ImageView) bindings[1];
        this.rootView = (LinearLayout) bindings[0];
        // Clearing the marker tag means bind will reject this view if it is passed in again.
        this.rootView.setTag(null);
        this.tvAward = (TextView) bindings[3];
        this.tvIncome = (TextView) bindings[2];
        setRootTag(root);
        // Starts the binding in the pending state and schedules the first pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Returns true until executeBindings clears the flag set by the constructor or by
     * invalidateAll.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Returns false for any id, because the layout binds no variables.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With nothing to bind, this only marks the binding as clean.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public static ItemAllyLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemAllyLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_ally_layout, attaching the view to root only when
        // attachToRoot is true, and returns the binding cast to this class.
        return (ItemAllyLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.item_ally_layout, root, attachToRoot, bindingComponent);
    }

    public static ItemAllyLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemAllyLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind performs the tag check and builds the binding.
        return bind(inflater.inflate(R.layout.item_ally_layout, null, false), bindingComponent);
    }

    public static ItemAllyLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemAllyLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // The view must carry this layout's marker tag. A null or different tag raises a
        // RuntimeException that includes the tag found.
        if ("layout/item_ally_layout_0".equals(view.getTag())) {
            return new ItemAllyLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
