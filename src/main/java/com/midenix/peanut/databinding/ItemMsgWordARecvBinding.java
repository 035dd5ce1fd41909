/*
 * Wraps the inflated item_msg_word_a_recv view tree in a binding with six final view fields: the
 * time, an image inside its layout, a content layout, a title and imgLabelTrue. Ids reach their
 * fields through viewsWithIds slots, which mapBindings fills and the constructor casts. Nothing is
 * bound, so the one rebind queued at construction only clears the dirty flag, and the caller fills
 * the views.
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

public class ItemMsgWordARecvBinding extends ViewDataBinding {
    private static final IncludedLayouts includedLayouts = null;
    /**
     * Ids take slots 1 to 6; the root occupies slot 0.
     */
    private static final SparseIntArray viewsWithIds;
    public final RelativeLayout chatListItemContentLayout;
    public final ImageView chatListItemImage;
    public final RelativeLayout chatListItemImageLayout;
    public final TextView chatListItemTime;
    public final TextView chatListItemTitle;
    public final ImageView imgLabelTrue;
    private long mDirtyFlags;
    private final RelativeLayout rootLayout;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.chat_list_item_time, 1);
        viewsWithIds.put(R.id.chat_list_item_image_layout, 2);
        viewsWithIds.put(R.id.chat_list_item_image, 3);
        viewsWithIds.put(R.id.chat_list_item_content_layout, 4);
        viewsWithIds.put(R.id.img_label_true, 5);
        viewsWithIds.put(R.id.chat_list_item_title, 6);
    }

    public ItemMsgWordARecvBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Seven slots, root included. img_label_true maps to 5 and is read as bindings[5], an
        // ImageView.
        Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds);
        this.chatListItemContentLayout = (RelativeLayout) bindings[4];
        this.chatListItemImage = (ImageView) bindings[3];
        this.chatListItemImageLayout = (RelativeLayout) bindings[2];
        this.chatListItemTime = (TextView) bindings[1];
        this.chatListItemTitle = (TextView) bindings[6];
        this.imgLabelTrue = (ImageView) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing the layout tag means a repeat bind() on this view throws instead of wrapping
        // the view twice.
        this.rootLayout.setTag(null);
        // Keeps the binding on the root view so it can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Called once by the constructor; setting 1 replaces the initial -1 before the rebind is
     * requested.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Reports whether the queued pass has yet to run executeBindings.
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
     * There are no variables, so nothing is accepted.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flag, since no expressions feed the views.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public static ItemMsgWordARecvBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMsgWordARecvBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemMsgWordARecvBinding) DataBindingUtil.inflate(inflater, R.layout.item_msg_word_a_recv, root, attachToRoot, bindingComponent);
    }

    public static ItemMsgWordARecvBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMsgWordARecvBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With a null parent, the root's layout_ attributes are dropped and the view is not
        // attached.
        return bind(inflater.inflate(R.layout.item_msg_word_a_recv, null, false), bindingComponent);
    }

    public static ItemMsgWordARecvBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMsgWordARecvBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any tag other than this layout's marker throws, with the found tag in the message.
        if ("layout/item_msg_word_a_recv_0".equals(view.getTag())) {
            return new ItemMsgWordARecvBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
