/*
 * Gives typed access to the one text view, open, inside the h_room_open layout's root linear
 * layout. Instances come from an inflate overload or from bind, and bind checks the root's layout
 * tag before constructing. The constructor maps the view, clears the root tag, attaches the
 * binding to the root and marks it dirty. With no variables or observed fields, a rebind only
 * resets the dirty flag.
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

public class HRoomOpenBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * The single entry takes slot 1; slot 0 is the root, giving an array of two.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.open, 1);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView open;

    /**
     * Goes to 1 when the constructor invalidates and back to 0 once executeBindings has run.
     * Guarded by this object's lock.
     */
    private long dirtyFlags = -1L;

    public HRoomOpenBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The root ends up in bindings[0], and the view with R.id.open in bindings[1], as the map
        // above says.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, viewIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Removing the layout tag means this view cannot be bound a second time; bind would throw.
        this.rootLayout.setTag(null);
        this.open = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // The request is made outside the lock, after the flag is already set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until the first executeBindings clears the flag.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
            // False for every id, because no variable is declared.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so this never asks for a rebind.
        return false;
    }



    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no view updates to make; the rebind only records that nothing is pending.
            this.dirtyFlags = 0;
        }
    }

    public static HRoomOpenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static HRoomOpenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (HRoomOpenBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.midenix.peanut.R.layout.h_room_open, root, attachToRoot, bindingComponent);
    }
    public static HRoomOpenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static HRoomOpenBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The view is inflated with a null parent, so it stays unattached, and then goes through
        // the same tag check as a direct bind.
        return bind(inflater.inflate(com.midenix.peanut.R.layout.h_room_open, null, false), bindingComponent);
    }
    public static HRoomOpenBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HRoomOpenBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null view throws NullPointerException at getTag. A wrong or cleared tag throws
        // RuntimeException with the tag it found.
        if (!"layout/h_room_open_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HRoomOpenBinding(bindingComponent, view);
    }

}
