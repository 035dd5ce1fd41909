/*
 * Binds the item_chat_wish_gift_female layout: a RelativeLayout root with a time label and a
 * content RelativeLayout. That container holds an image, two text views and a confirm button. The
 * constructor resolves all seven views with mapBindings and keeps the root private. Every other
 * view is exposed as a public final field. No variables are bound, so a rebind only resets the
 * dirty flag under the instance lock.
 */
package com.midenix.peanut.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midenix.peanut.R;

public class ItemChatWishGiftFemaleBinding extends ViewDataBinding {

    private final RelativeLayout rootLayout;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Six child ids take slots 1 to 6. Slot 0 belongs to the root view, which is found from its
     * tag rather than from this table.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.chat_list_item_time, 1);
        sViewsWithIds.put(R.id.rl_content, 2);
        sViewsWithIds.put(R.id.chat_list_item_image, 3);
        sViewsWithIds.put(R.id.tv_content, 4);
        sViewsWithIds.put(R.id.btn_confirm, 5);
        sViewsWithIds.put(R.id.content_tv, 6);
    }

    /**
     * Set to -1 so that, before any binding pass, every bit counts as dirty.
     */
    private long mDirtyFlags = -1L;

    // views
    public final Button btnConfirm;
    public final ImageView chatListItemImage;
    public final TextView chatListItemTime;
    public final TextView contentTv;
    public final RelativeLayout rlContent;
    public final TextView tvContent;

    public ItemChatWishGiftFemaleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots hold the root and six ids. R.id.content_tv maps to 6, so bindings[6] is cast
        // to TextView and becomes contentTv. A non-TextView at that id would throw
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnConfirm = (Button) bindings[5];
        this.chatListItemImage = (ImageView) bindings[3];
        this.chatListItemTime = (TextView) bindings[1];
        this.contentTv = (TextView) bindings[6];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Drops the layout marker tag that bind matched, so the root tag no longer holds the
        // layout name.
        this.rootLayout.setTag(null);
        this.rlContent = (RelativeLayout) bindings[2];
        this.tvContent = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings after marking the one used bit, so hasPendingBindings stays
        // true until that pass.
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
            // With no expressions to evaluate, the pass just zeroes the flags.
            mDirtyFlags = 0;
        }
    }
    public static ItemChatWishGiftFemaleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemChatWishGiftFemaleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        DataBindingComponent bindingComponent) {
        return (ItemChatWishGiftFemaleBinding)DataBindingUtil.<ItemChatWishGiftFemaleBinding>inflate(inflater, R.layout.item_chat_wish_gift_female,
                root, attachToRoot, bindingComponent);
    }
    public static ItemChatWishGiftFemaleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemChatWishGiftFemaleBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then hands the new root to bind.
        return bind(inflater.inflate(R.layout.item_chat_wish_gift_female, null, false), bindingComponent);
    }
    public static ItemChatWishGiftFemaleBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemChatWishGiftFemaleBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the layout/item_chat_wish_gift_female_0 tag. Any other tag, or none,
        // ends in a RuntimeException that includes the tag seen.
        if (!"layout/item_chat_wish_gift_female_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemChatWishGiftFemaleBinding(bindingComponent, view);
    }
}
