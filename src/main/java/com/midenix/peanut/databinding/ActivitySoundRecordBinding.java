/*
 * Gives typed access to the navigation bar and to the header, content and bottom FrameLayouts of
 * the activity_sound_record layout. The RelativeLayout root is held privately. All five views are
 * found in one mapBindings pass during construction, reached either through the inflate helpers or
 * through bind, which checks the root's tag first. No variables or observable fields are involved,
 * so pending bindings reduce to one flag that is set on construction and cleared on rebind.
 */
package com.midenix.peanut.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.midenix.peanut.R;
import com.midenix.peanut.view.widget.NavigationBar;

public class ActivitySoundRecordBinding extends ViewDataBinding {

    @SuppressWarnings("unused")
    private static final IncludedLayouts includedLayouts = null;
    /**
     * Ids map to slots 1 to 4; slot 0 is the root, which carries the layout tag instead of a
     * listed id.
     */
    private static final SparseIntArray viewIndexById = new SparseIntArray();
    static {
        viewIndexById.put(R.id.navigation, 1);
        viewIndexById.put(R.id.header, 2);
        viewIndexById.put(R.id.bottom, 3);
        viewIndexById.put(R.id.content, 4);
    }
    // views
    public final FrameLayout bottom;
    public final FrameLayout content;
    public final FrameLayout header;
    public final NavigationBar navigation;

    /**
     * A nonzero value means a rebind is pending. It is set to 1 by invalidateAll and reset to 0 by
     * executeBindings.
     */
    private long dirtyFlags = -1L;
    /**
     * Private, so code outside this binding reaches the root only through the base class's root
     * accessor.
     */
    private final RelativeLayout rootLayout;

    public ActivitySoundRecordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Array length 5 covers the four ids plus the root; each index cast below must match the
        // slot that id was given.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewIndexById);
        this.bottom = (FrameLayout) bindings[3];
        this.content = (FrameLayout) bindings[4];
        this.header = (FrameLayout) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Drops the layout tag after the match, and setRootTag on the next line ties this binding
        // to the root.
        this.rootLayout.setTag(null);
        this.navigation = (NavigationBar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Requested after the lock is released; until the rebind runs, hasPendingBindings returns
        // true.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts, including the initial -1, although the constructor already
            // replaces it with 1.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered, so no change can trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is cleared; the four frames are never written by the binding itself.
            this.dirtyFlags = 0;
        }
    }

    public static ActivitySoundRecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySoundRecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Passes the parent and attachToRoot through to DataBindingUtil together with the layout
        // id.
        return (ActivitySoundRecordBinding)DataBindingUtil.<ActivitySoundRecordBinding>inflate(inflater, com.midenix.peanut.R.layout.activity_sound_record, root, attachToRoot, bindingComponent);
    }
    public static ActivitySoundRecordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySoundRecordBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then checks the tag through bind.
        return bind(inflater.inflate(com.midenix.peanut.R.layout.activity_sound_record, null, false), bindingComponent);
    }
    public static ActivitySoundRecordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySoundRecordBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for a null or foreign tag instead of building a binding over the wrong view tree.
        if (!"layout/activity_sound_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySoundRecordBinding(bindingComponent, view);
    }
}
