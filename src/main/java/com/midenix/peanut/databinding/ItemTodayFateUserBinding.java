/*
 * Holds direct references to the six views of the item_today_fate_user layout, a relative-layout
 * container and five image views, so an adapter or screen can set images without looking them up.
 * The constructor fills every field from one mapBindings walk, then clears the container's layout
 * tag and schedules a rebind. That rebind only clears the dirty flag, since the layout has no
 * variables or observed fields.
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

public class ItemTodayFateUserBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id maps to its index in the bindings array, so iv_user_avatar lands in slot 1 and
        // img_state in slot 5; slot 0 is the tagged root.
        sViewsWithIds.put(R.id.iv_user_avatar, 1);
        sViewsWithIds.put(R.id.img_gift_overlay, 2);
        sViewsWithIds.put(R.id.iv_user_avatar_over, 3);
        sViewsWithIds.put(R.id.iv_user_avatar_select, 4);
        sViewsWithIds.put(R.id.img_state, 5);
    }

    // views
    public final ImageView imgGiftOverlay;
    public final ImageView imgState;
    public final RelativeLayout itemContainer;
    public final ImageView ivUserAvatar;
    public final ImageView ivUserAvatarOver;
    public final ImageView ivUserAvatarSelect;

    // bindings
    private long mDirtyFlags = -1L;

    public ItemTodayFateUserBinding(DataBindingComponent bindingComponent, View root) {
        // The trailing 0 is the count of observed fields, which is why onFieldChange has nothing
        // to handle.
        super(bindingComponent, root, 0);
        // Six slots: root plus the five ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.imgGiftOverlay = (ImageView) bindings[2];
        this.imgState = (ImageView) bindings[5];
        this.itemContainer = (RelativeLayout) bindings[0];
        // Drops the layout tag after mapping; bind on this view again would fail its tag check.
        this.itemContainer.setTag(null);
        this.ivUserAvatar = (ImageView) bindings[1];
        this.ivUserAvatarOver = (ImageView) bindings[3];
        this.ivUserAvatarSelect = (ImageView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules a rebind through the base class, which ends in executeBindings.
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

    public static ItemTodayFateUserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTodayFateUserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemTodayFateUserBinding)DataBindingUtil.<ItemTodayFateUserBinding>inflate(inflater, com.midenix.peanut.R.layout.item_today_fate_user, root, attachToRoot, bindingComponent);
    }

    public static ItemTodayFateUserBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTodayFateUserBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With a null parent the root is inflated without a container's layout params, then passes
        // through bind's tag check.
        return bind(inflater.inflate(com.midenix.peanut.R.layout.item_today_fate_user, null, false), bindingComponent);
    }

    public static ItemTodayFateUserBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTodayFateUserBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, null included, throws instead of building a binding on the wrong layout.
        if (!"layout/item_today_fate_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTodayFateUserBinding(bindingComponent, view);
    }
}
