/*
 * Binds the f_home_room layout, a LinearLayout root and one FrameLayout, to two fields when
 * constructed, with no data variables or observed fields. mapBindings fills a two-slot array, with
 * the root at 0 and home_content at 1. A dirty-flag long under the instance lock tracks pending
 * rebinds.
 */
package com.midenix.peanut.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.midenix.peanut.R;

public class FHomeRoomBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The only id-mapped view. Slot 0 is kept for the root, so the array passed to mapBindings
        // has size 2.
        sViewsWithIds.put(R.id.home_content, 1);
    }
    // views
    public final android.widget.FrameLayout homeContent;
    private final android.widget.LinearLayout mboundView0;

    public FHomeRoomBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.homeContent = (android.widget.FrameLayout) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root is reached through its layout tag, which bind checked. Clearing it here leaves
        // setRootTag to link the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings, which here only resets the flags to zero.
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
        switch (variableId) {
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static FHomeRoomBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FHomeRoomBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FHomeRoomBinding>inflate(inflater, R.layout.f_home_room, root, attachToRoot, bindingComponent);
    }
    public static FHomeRoomBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FHomeRoomBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then runs the bind tag check, so a root without the expected
        // tag fails at once.
        return bind(inflater.inflate(R.layout.f_home_room, null, false), bindingComponent);
    }
    public static FHomeRoomBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FHomeRoomBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null or different tag throws a RuntimeException that prints the tag it found.
        if (!"layout/f_home_room_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FHomeRoomBinding(bindingComponent, view);
    }
}
