/*
 * Wraps the inflated item_msg_video_sent view tree in a binding that exposes eight of its views as
 * final fields, which the caller fills by hand. The static viewsWithIds table gives each view id
 * its slot in the array that mapBindings returns, and the constructor casts each slot to its
 * widget type. There are no variables or observable fields, so the dirty flag only records whether
 * the rebind queued during construction has run.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midenix.peanut.R;

public class ItemMsgVideoSentBinding extends ViewDataBinding {
    private static final IncludedLayouts includedLayouts = null;
    /**
     * Maps each view id to an array slot; slot 0 has no entry here and holds the root.
     */
    private static final SparseIntArray viewsWithIds;
    public final ImageView chatListItemImage;
    public final RelativeLayout chatListItemMsgStatusLayout;
    public final ImageView chatListItemStatusFail;
    public final TextView chatListItemStatusRead;
    public final ImageView chatListItemStatusSending;
    public final TextView chatListItemTime;
    public final ImageView chatListItemVideo;
    public final FrameLayout chatListItemVideoLayout;
    private long mDirtyFlags;
    private final RelativeLayout rootLayout;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.chat_list_item_time, 1);
        viewsWithIds.put(R.id.chat_list_item_image, 2);
        viewsWithIds.put(R.id.chat_list_item_video_layout, 3);
        viewsWithIds.put(R.id.chat_list_item_video, 4);
        viewsWithIds.put(R.id.chat_list_item_msg_status_layout, 5);
        viewsWithIds.put(R.id.chat_list_item_status_read, 6);
        viewsWithIds.put(R.id.chat_list_item_status_sending, 7);
        viewsWithIds.put(R.id.chat_list_item_status_fail, 8);
    }

    public ItemMsgVideoSentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The length of 9 is the root plus eight ids. For example, chat_list_item_video lands in
        // bindings[4] and is cast to ImageView below, so a different widget type at that id throws
        // ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds);
        this.chatListItemImage = (ImageView) bindings[2];
        this.chatListItemMsgStatusLayout = (RelativeLayout) bindings[5];
        this.chatListItemStatusFail = (ImageView) bindings[8];
        this.chatListItemStatusRead = (TextView) bindings[6];
        this.chatListItemStatusSending = (ImageView) bindings[7];
        this.chatListItemTime = (TextView) bindings[1];
        this.chatListItemVideo = (ImageView) bindings[4];
        this.chatListItemVideoLayout = (FrameLayout) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Once the layout tag is cleared, calling bind() again on this same view no longer matches
        // the tag and throws.
        this.rootLayout.setTag(null);
        // Stores the binding on the root so the view can lead back to it.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the -1 set in the constructor with the single dirty bit, then asks the base class
     * to schedule executeBindings.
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
     * There are no layout variables, so every id is refused.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flag. Nothing is bound, so the views change only through the public fields.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public static ItemMsgVideoSentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMsgVideoSentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemMsgVideoSentBinding) DataBindingUtil.inflate(inflater, R.layout.item_msg_video_sent, root, attachToRoot, bindingComponent);
    }

    public static ItemMsgVideoSentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMsgVideoSentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's layout_ attributes are dropped; the ViewGroup
        // overloads keep them.
        return bind(inflater.inflate(R.layout.item_msg_video_sent, null, false), bindingComponent);
    }

    public static ItemMsgVideoSentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMsgVideoSentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, including null, falls through to the exception.
        if ("layout/item_msg_video_sent_0".equals(view.getTag())) {
            return new ItemMsgVideoSentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
