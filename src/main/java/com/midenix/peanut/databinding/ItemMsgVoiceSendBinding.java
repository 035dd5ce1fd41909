/*
 * Wraps the inflated item_msg_voice_send view tree in a binding that exposes nine views as final
 * fields. Among them are the voice icon and duration, the time label, and a status group with
 * read, sending and fail views. The constructor maps ids to slots via viewsWithIds, casts each
 * slot to its widget type, clears the layout tag, stores the binding on the root and queues one
 * rebind. No data is bound, so the caller shows content and status through the fields.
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

public class ItemMsgVoiceSendBinding extends ViewDataBinding {
    private static final IncludedLayouts includedLayouts = null;
    /**
     * Id-to-slot table: nine ids take slots 1 to 9, and slot 0 is the root.
     */
    private static final SparseIntArray viewsWithIds;
    public final RelativeLayout chatListItemContentLayout;
    public final ImageView chatListItemImage;
    public final RelativeLayout chatListItemMsgStatusLayout;
    public final ImageView chatListItemStatusFail;
    public final TextView chatListItemStatusRead;
    public final ImageView chatListItemStatusSending;
    public final TextView chatListItemTime;
    public final ImageView chatRecvVoice;
    public final TextView chatRecvVoiceTime;
    /**
     * Starts at -1, and invalidateAll in the constructor resets it to 1; 0 means no rebind is
     * owed.
     */
    private long mDirtyFlags;
    private final RelativeLayout rootLayout;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.chat_list_item_time, 1);
        viewsWithIds.put(R.id.chat_list_item_image, 2);
        viewsWithIds.put(R.id.chat_list_item_content_layout, 3);
        viewsWithIds.put(R.id.chat_recv_voice, 4);
        viewsWithIds.put(R.id.chat_recv_voice_time, 5);
        viewsWithIds.put(R.id.chat_list_item_msg_status_layout, 6);
        viewsWithIds.put(R.id.chat_list_item_status_read, 7);
        viewsWithIds.put(R.id.chat_list_item_status_sending, 8);
        viewsWithIds.put(R.id.chat_list_item_status_fail, 9);
    }

    public ItemMsgVoiceSendBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Ten slots for the root plus nine ids. For example, chat_list_item_status_fail maps to 9
        // and becomes the ImageView in bindings[9].
        Object[] bindings = mapBindings(bindingComponent, root, 10, includedLayouts, viewsWithIds);
        this.chatListItemContentLayout = (RelativeLayout) bindings[3];
        this.chatListItemImage = (ImageView) bindings[2];
        this.chatListItemMsgStatusLayout = (RelativeLayout) bindings[6];
        this.chatListItemStatusFail = (ImageView) bindings[9];
        this.chatListItemStatusRead = (TextView) bindings[7];
        this.chatListItemStatusSending = (ImageView) bindings[8];
        this.chatListItemTime = (TextView) bindings[1];
        this.chatRecvVoice = (ImageView) bindings[4];
        this.chatRecvVoiceTime = (TextView) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Once the tag is gone, bind() on this same view sees a mismatch and throws, so bind()
        // wraps a given view at most once.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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
     * Returns false for every id, because this binding holds no variables.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There is nothing to apply to the views; clearing the flag is all that marks the pass as
     * done.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public static ItemMsgVoiceSendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMsgVoiceSendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast assumes DataBindingUtil hands back this class for this layout id.
        return (ItemMsgVoiceSendBinding) DataBindingUtil.inflate(inflater, R.layout.item_msg_voice_send, root, attachToRoot, bindingComponent);
    }

    public static ItemMsgVoiceSendBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMsgVoiceSendBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Built without a parent, so the layout_ attributes on the root are not applied.
        return bind(inflater.inflate(R.layout.item_msg_voice_send, null, false), bindingComponent);
    }

    public static ItemMsgVoiceSendBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMsgVoiceSendBinding bind(View view, DataBindingComponent bindingComponent) {
        // The view must carry this layout's marker tag; a null or foreign tag throws.
        if ("layout/item_msg_voice_send_0".equals(view.getTag())) {
            return new ItemMsgVoiceSendBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
