/*
 * Wraps the inflated item_msg_word_a_send view tree in a binding that exposes the same six view
 * fields as the received variant, but with its own slot order. viewsWithIds assigns the slots,
 * mapBindings fills an array of seven, and the constructor casts each slot to a field before
 * storing the binding on the root and queuing a rebind. No variables are bound, so updates come
 * from the caller writing to the fields.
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
import android.widget.TextView;

import com.midenix.peanut.R;

public class ItemMsgWordASendBinding extends ViewDataBinding {
    private static final IncludedLayouts includedLayouts = null;
    /**
     * The slots differ from the receive layout: the content layout and title come before the
     * image, which takes slot 6.
     */
    private static final SparseIntArray viewsWithIds;
    public final RelativeLayout chatListItemContentLayout;
    public final ImageView chatListItemImage;
    public final RelativeLayout chatListItemImageLayout;
    public final TextView chatListItemTime;
    public final TextView chatListItemTitle;
    public final ImageView imgLabelTrue;
    /**
     * 1 after construction and 0 once executeBindings runs; any nonzero value means a rebind is
     * owed.
     */
    private long mDirtyFlags;
    private final RelativeLayout rootLayout;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.chat_list_item_time, 1);
        viewsWithIds.put(R.id.chat_list_item_content_layout, 2);
        viewsWithIds.put(R.id.img_label_true, 3);
        viewsWithIds.put(R.id.chat_list_item_title, 4);
        viewsWithIds.put(R.id.chat_list_item_image_layout, 5);
        viewsWithIds.put(R.id.chat_list_item_image, 6);
    }

    public ItemMsgWordASendBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Seven slots, the root plus six ids. chat_list_item_image maps to 6, so bindings[6] is
        // cast to ImageView.
        Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds);
        this.chatListItemContentLayout = (RelativeLayout) bindings[2];
        this.chatListItemImage = (ImageView) bindings[6];
        this.chatListItemImageLayout = (RelativeLayout) bindings[5];
        this.chatListItemTime = (TextView) bindings[1];
        this.chatListItemTitle = (TextView) bindings[4];
        this.imgLabelTrue = (ImageView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        // With the tag cleared, a second bind() on this view throws.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the constructor's -1 with 1 and queues executeBindings through the base class.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * There are no variables, so every id returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Zero observed fields were passed to super, so no field change is ever handled.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to evaluate; only the flag is cleared.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public static ItemMsgWordASendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMsgWordASendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil returning this class for this layout.
        return (ItemMsgWordASendBinding) DataBindingUtil.inflate(inflater, R.layout.item_msg_word_a_send, root, attachToRoot, bindingComponent);
    }

    public static ItemMsgWordASendBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMsgWordASendBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated detached with no parent, so the root's layout_ attributes are ignored.
        return bind(inflater.inflate(R.layout.item_msg_word_a_send, null, false), bindingComponent);
    }

    public static ItemMsgWordASendBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMsgWordASendBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view with any other tag, or none, is rejected with a RuntimeException.
        if ("layout/item_msg_word_a_send_0".equals(view.getTag())) {
            return new ItemMsgWordASendBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
