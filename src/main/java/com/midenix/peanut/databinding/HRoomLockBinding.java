/*
 * Gives typed access to the two text views, timer and open, inside the h_room_lock layout's root
 * linear layout. A binding is created by one of the inflate overloads or by bind, which accepts
 * only a root that still carries this layout's tag. The constructor maps the views in one tree
 * walk, clears the root tag, attaches the binding to the root and marks it dirty. No variables or
 * observed fields are declared, so a rebind only clears the dirty flag.
 */
package com.midenix.peanut.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.midenix.peanut.R;

public class HRoomLockBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Slot 0 of the mapped array is the root, so these two ids take slots 1 and 2 and the array
     * has three slots.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.timer, 1);
        viewIds.put(R.id.open, 2);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView open;
    public final android.widget.TextView timer;

    /**
     * The constructor's invalidateAll sets it to 1; executeBindings clears it. Only touched while
     * holding this binding's monitor.
     */
    private long dirtyFlags = -1L;

    public HRoomLockBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Worked example: R.id.timer maps to 1, so bindings[1] becomes the timer field, and
        // R.id.open maps to 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // After this the root no longer has the layout tag string, so calling bind again on it
        // throws.
        this.rootLayout.setTag(null);
        this.open = (android.widget.TextView) bindings[2];
        this.timer = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Runs after the lock is released and leaves it to the base class to schedule
        // executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
            // Every variable id is refused with false, because the layout has no variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist, so resetting the flag is the full rebind.
            this.dirtyFlags = 0;
        }
    }

    public static HRoomLockBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static HRoomLockBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (HRoomLockBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.midenix.peanut.R.layout.h_room_lock, root, attachToRoot, bindingComponent);
    }
    public static HRoomLockBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static HRoomLockBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then routes the view through bind's tag check.
        return bind(inflater.inflate(com.midenix.peanut.R.layout.h_room_lock, null, false), bindingComponent);
    }
    public static HRoomLockBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HRoomLockBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects views from other layouts and views already bound, since binding clears the root
        // tag; a null view throws NullPointerException before this comparison.
        if (!"layout/h_room_lock_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HRoomLockBinding(bindingComponent, view);
    }

}
