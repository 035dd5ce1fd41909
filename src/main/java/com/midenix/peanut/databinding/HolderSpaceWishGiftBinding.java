/*
 * Binds the views of the holder_space_wish_gift layout to typed public fields. The root
 * RelativeLayout is exposed as rlClick, next to an image, three TextViews, a button-like TextView
 * and an empty-state LinearLayout. mapBindings fills a 7-slot array using viewIndexMap, and the
 * constructor casts each slot into its field and registers the binding on the root. Without
 * variables or expressions, the single pending flag is all the state there is, and executeBindings
 * only clears it.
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

public class HolderSpaceWishGiftBinding extends ViewDataBinding {
    /**
     * Null because no included layouts have to be bound.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Slots 1 to 6 for the mapped ids. Slot 0 holds the root, which has no entry here.
     */
    private static final SparseIntArray viewIndexMap;
    public final TextView addBtn;
    public final TextView holderName;
    public final ImageView ivWishGift;
    public final LinearLayout llEmpty;
    /**
     * Lock-guarded pending flag: -1 during construction, 1 when a pass is requested and 0 after
     * executeBindings.
     */
    private long mDirtyFlags;
    public final RelativeLayout rlClick;
    public final TextView tvGiveGift;
    public final TextView tvWishGift;

    static {
        includedLayouts = null;
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.holder_name, 1);
        viewIndexMap.put(R.id.iv_wish_gift, 2);
        viewIndexMap.put(R.id.tv_wish_gift, 3);
        viewIndexMap.put(R.id.tv_give_gift, 4);
        viewIndexMap.put(R.id.ll_empty, 5);
        viewIndexMap.put(R.id.add_btn, 6);
    }

    public HolderSpaceWishGiftBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Size 7 is the highest mapped slot (6) plus the root slot 0.
        Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts, viewIndexMap);
        this.addBtn = (TextView) bindings[6];
        this.holderName = (TextView) bindings[1];
        this.ivWishGift = (ImageView) bindings[2];
        this.llEmpty = (LinearLayout) bindings[5];
        // Unlike bindings that keep the root private, this one exposes the root itself as the
        // public field rlClick.
        this.rlClick = (RelativeLayout) bindings[0];
        // Removes the marker tag from the root, so bind rejects this view if it is passed in
        // again.
        this.rlClick.setTag(null);
        this.tvGiveGift = (TextView) bindings[4];
        this.tvWishGift = (TextView) bindings[3];
        setRootTag(root);
        // Marks the binding as pending and schedules its first pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Returns true while the flag is non-zero, that is, from construction or invalidateAll until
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
     * Returns false for any variable id, because the layout binds none.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public static HolderSpaceWishGiftBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HolderSpaceWishGiftBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates holder_space_wish_gift, attaching the view to root only when
        // attachToRoot is true, and the returned binding is cast to this class.
        return (HolderSpaceWishGiftBinding) DataBindingUtil.inflate(inflater, R.layout.holder_space_wish_gift, root, attachToRoot, bindingComponent);
    }

    public static HolderSpaceWishGiftBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static HolderSpaceWishGiftBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The view is inflated detached and without a parent, then validated and bound by bind.
        return bind(inflater.inflate(R.layout.holder_space_wish_gift, null, false), bindingComponent);
    }

    public static HolderSpaceWishGiftBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HolderSpaceWishGiftBinding bind(View view, DataBindingComponent bindingComponent) {
        // The view's tag must equal this layout's marker string. Otherwise a RuntimeException
        // reports the tag actually found, which may be null.
        if ("layout/holder_space_wish_gift_0".equals(view.getTag())) {
            return new HolderSpaceWishGiftBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
