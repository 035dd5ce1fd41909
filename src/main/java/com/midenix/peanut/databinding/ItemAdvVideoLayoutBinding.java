/*
 * Binds the views of the item_adv_video_layout layout to two typed public fields: the root
 * RelativeLayout advContainer and one ImageView. mapBindings fills a 2-slot array using
 * sViewsWithIds, and the constructor casts both slots and registers the binding on the root. The
 * layout has no variables, so the lock-guarded pending flag is the only state and executeBindings
 * simply resets it.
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
import android.widget.RelativeLayout;

import com.midenix.peanut.R;

public class ItemAdvVideoLayoutBinding extends ViewDataBinding {
    public final RelativeLayout advContainer;
    /**
     * Initialised to -1 after super returns and before mapBindings. invalidateAll later sets it to
     * 1 and executeBindings sets it to 0, always under this object's lock.
     */
    private long mDirtyFlags = -1;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds a single entry that maps R.id.img_adv_dating to slot 1. Slot 0 is for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView imgAdvDating;

    static {
        sViewsWithIds.put(R.id.img_adv_dating, 1);
    }

    public ItemAdvVideoLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 2 covers the root at slot 0 and the one mapped view at slot 1.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.advContainer = (RelativeLayout) bindings[0];
        // The root is exposed as advContainer, and its marker tag is cleared, so the view fails
        // the tag check in bind if it is passed in again.
        this.advContainer.setTag(null);
        this.imgAdvDating = (ImageView) bindings[1];
        setRootTag(root);
        // Puts the binding in the pending state and asks the base class to schedule a pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Returns true while the flag is non-zero, from construction or invalidateAll until
     * executeBindings.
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
     * No variables are declared for this layout, so every id is rejected with false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Has no views to update, so it only sets the pending flag back to 0.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public static ItemAdvVideoLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemAdvVideoLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_adv_video_layout, attaches the view to root only when
        // attachToRoot is true, and returns the binding that is cast here.
        return (ItemAdvVideoLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.item_adv_video_layout, root, attachToRoot, bindingComponent);
    }

    public static ItemAdvVideoLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemAdvVideoLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached with a null parent, then validates and binds the view through bind.
        return bind(inflater.inflate(R.layout.item_adv_video_layout, null, false), bindingComponent);
    }

    public static ItemAdvVideoLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemAdvVideoLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag equals this layout's marker string. Any other or null tag
        // throws a RuntimeException.
        if ("layout/item_adv_video_layout_0".equals(view.getTag())) {
            return new ItemAdvVideoLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
