/*
 * Holds typed references to the views of female_auth_item_sound_ready: portrait and play images,
 * plus timer, save and re_record texts, on a LinearLayout root. Construction maps the view tree
 * into six slots once. The inflate and bind factories are the entry points. Since no data is
 * bound, the dirty flag records only whether a rebind is still due.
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

public class FemaleAuthItemSoundReadyBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each child id to a slot: portrait 1, play 2, timer 3, save 4, re_record 5. Slot 0 is
     * the root.
     */
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();
    public final ImageView play;
    public final ImageView portrait;
    public final TextView reRecord;
    public final TextView save;
    public final TextView timer;
    /**
     * Begins as -1, with all bits set, so the binding reads as pending from construction.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    static {
        viewIdIndexes.put(R.id.portrait, 1);
        viewIdIndexes.put(R.id.play, 2);
        viewIdIndexes.put(R.id.timer, 3);
        viewIdIndexes.put(R.id.save, 4);
        viewIdIndexes.put(R.id.re_record, 5);
    }

    public FemaleAuthItemSoundReadyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots cover the root and five ids. For example, R.id.save maps to 4 and becomes the
        // save TextView.
        Object[] bindings = mapBindings(bindingComponent, root, 6,
                includes, viewIdIndexes);
        this.rootLayout = ((LinearLayout) bindings[0]);
        // Removes the layout marker tag from the root once the tree has been mapped.
        this.rootLayout.setTag(null);
        this.play = ((ImageView) bindings[2]);
        this.portrait = ((ImageView) bindings[1]);
        this.reRecord = ((TextView) bindings[5]);
        this.save = ((TextView) bindings[4]);
        this.timer = ((TextView) bindings[3]);
        setRootTag(root);
        // Queues the first executeBindings. Until it runs, hasPendingBindings returns true.
        invalidateAll();
    }

    public static FemaleAuthItemSoundReadyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FemaleAuthItemSoundReadyBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or foreign tag means the view did not come from this layout, and a
        // RuntimeException is thrown.
        if (!"layout/female_auth_item_sound_ready_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FemaleAuthItemSoundReadyBinding(bindingComponent, view);
    }

    public static FemaleAuthItemSoundReadyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FemaleAuthItemSoundReadyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached, then passes the view through the tag check in bind.
        return bind(inflater.inflate(R.layout.female_auth_item_sound_ready, null, false), bindingComponent);
    }

    public static FemaleAuthItemSoundReadyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FemaleAuthItemSoundReadyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the new view is added to root.
        return (FemaleAuthItemSoundReadyBinding) DataBindingUtil.inflate(inflater, R.layout.female_auth_item_sound_ready, root, attachToRoot, bindingComponent);
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * No observables are tracked, so changes never trigger a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
