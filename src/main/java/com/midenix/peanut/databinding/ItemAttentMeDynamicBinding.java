/*
 * Wraps the item_attent_me_dynamic layout, a LinearLayout root with ten child views found by id,
 * and exposes each child as a typed final field. Every entry point ends in the constructor. The
 * inflate overloads go through bind or DataBindingUtil, and the constructor fills an eleven-slot
 * array with mapBindings. The layout binds no variables or observable fields. The dirty-flag cycle
 * of invalidateAll, requestRebind and executeBindings therefore only sets and clears one bit.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midenix.peanut.R;
import com.midenix.peanut.view.widget.TextProgressBar;

public class ItemAttentMeDynamicBinding extends ViewDataBinding {

    private final LinearLayout rootLayout;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each child id to its slot in the array that mapBindings returns. Slot 0 is kept for the
     * root, so the values run from 1 to 10, and each one must match the index the constructor
     * reads.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rl_like_container, 1);
        sViewsWithIds.put(R.id.tv_userName, 2);
        sViewsWithIds.put(R.id.tpb_intimacy, 3);
        sViewsWithIds.put(R.id.tv_like_type_content, 4);
        sViewsWithIds.put(R.id.right_layout, 5);
        sViewsWithIds.put(R.id.tv_like_item_time, 6);
        sViewsWithIds.put(R.id.tv_say_hi, 7);
        sViewsWithIds.put(R.id.view, 8);
        sViewsWithIds.put(R.id.img_like_user_icon, 9);
        sViewsWithIds.put(R.id.img_unread, 10);
    }

    /**
     * Starts at -1, so every bit reads as dirty until the constructor's invalidateAll narrows it
     * to the one bit this class uses.
     */
    private long mDirtyFlags = -1L;

    // views
    public final ImageView imgLikeUserIcon;
    public final ImageView imgUnread;
    public final LinearLayout rightLayout;
    public final RelativeLayout rlLikeContainer;
    public final TextProgressBar tpbIntimacy;
    public final TextView tvLikeItemTime;
    public final TextView tvLikeTypeContent;
    public final TextView tvSayHi;
    public final TextView tvUserName;
    public final View view;

    public ItemAttentMeDynamicBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 11 is the root plus the ten table entries. For example, R.id.tv_userName maps to 2, so
        // bindings[2] becomes tvUserName. A view whose type differs from its cast throws
        // ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.imgLikeUserIcon = (ImageView) bindings[9];
        this.imgUnread = (ImageView) bindings[10];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the layout/item_attent_me_dynamic_0 marker that bind checked, so the root's tag
        // is free after binding.
        this.rootLayout.setTag(null);
        this.rightLayout = (LinearLayout) bindings[5];
        this.rlLikeContainer = (RelativeLayout) bindings[1];
        this.tpbIntimacy = (TextProgressBar) bindings[3];
        this.tvLikeItemTime = (TextView) bindings[6];
        this.tvLikeTypeContent = (TextView) bindings[4];
        this.tvSayHi = (TextView) bindings[7];
        this.tvUserName = (TextView) bindings[2];
        this.view = (View) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings. The flag is written under the same lock that
        // hasPendingBindings and executeBindings use.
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
        // The layout declares no variables, so every id is refused and nothing is stored.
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
    public static ItemAttentMeDynamicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemAttentMeDynamicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        DataBindingComponent bindingComponent) {
        return (ItemAttentMeDynamicBinding)DataBindingUtil.<ItemAttentMeDynamicBinding>inflate(inflater, R.layout.item_attent_me_dynamic,
                root, attachToRoot, bindingComponent);
    }
    public static ItemAttentMeDynamicBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemAttentMeDynamicBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The null parent means the root's layout_ attributes have no parent to build LayoutParams
        // from. The view stays detached until the caller adds it.
        return bind(inflater.inflate(R.layout.item_attent_me_dynamic, null, false), bindingComponent);
    }
    public static ItemAttentMeDynamicBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemAttentMeDynamicBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without this exact tag fails here with a RuntimeException, including a view whose
        // tag is null.
        if (!"layout/item_attent_me_dynamic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAttentMeDynamicBinding(bindingComponent, view);
    }

}
