/*
 * Wraps an inflated item_space_heart_gift view tree and exposes its root RelativeLayout and three
 * image views as typed final fields. The constructor fills a four-slot array through mapBindings
 * and the static id table, casts each slot into its field, and then stores this binding on the
 * root. Every inflate and bind overload reaches the constructor, and bind gets there only after
 * checking the root's layout tag. The dirty-flag methods only record whether a rebind is pending.
 */
package com.midenix.peanut.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.midenix.peanut.R;

public class ItemSpaceHeartGiftBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Set once in the constructor; giftMain is the root view taken from slot 0.
     */
    public final ImageView giftBtn;
    public final ImageView giftGuess;
    public final RelativeLayout giftMain;
    public final ImageView giftPic;
    @Override
    public boolean hasPendingBindings() {
        // Returns true until executeBindings resets the flag; it starts true because the flag
        // begins at -1.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // nothing to do
        return false;
    }

    /**
     * -1 sets every bit, so the binding counts as dirty before invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The write happens under the instance lock, matching the read in hasPendingBindings
            // and the reset in executeBindings.
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    static {
        // Slots 1 to 3; each must match the index cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gift_pic, 1);
        sViewsWithIds.put(R.id.gift_btn, 2);
        sViewsWithIds.put(R.id.gift_guess, 3);
    }
    public ItemSpaceHeartGiftBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root in slot 0 plus the three mapped ids.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.giftBtn = (ImageView) bindings[2];
        this.giftGuess = (ImageView) bindings[3];
        this.giftMain = (RelativeLayout) bindings[0];
        this.giftPic = (ImageView) bindings[1];

        // Clears the layout marker tag that bind checked, before this binding is stored on the
        // root.
        giftMain.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so any id returns false and causes no rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }
    @Override
    protected void executeBindings() {
        // Only marks the binding clean; nothing is written into the views.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static ItemSpaceHeartGiftBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemSpaceHeartGiftBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemSpaceHeartGiftBinding>inflate(inflater, R.layout.item_space_heart_gift, root, attachToRoot, bindingComponent);
    }
    public static ItemSpaceHeartGiftBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemSpaceHeartGiftBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's XML layout parameters are not applied; bind
        // then checks the tag.
        return bind(inflater.inflate(R.layout.item_space_heart_gift, null, false), bindingComponent);
    }
    public static ItemSpaceHeartGiftBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemSpaceHeartGiftBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, or no tag at all, throws RuntimeException.
        if (!"layout/item_space_heart_gift_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSpaceHeartGiftBinding(bindingComponent, view);
    }

}
