/*
 * Wraps the inflated item_msg_voice_recv view tree in a binding that exposes seven of its views as
 * final fields, from the time label to the voice icons and the duration text. Construction maps
 * ids to array slots through viewsWithIds, casts each slot, stores the binding on the root and
 * queues one rebind. There are no variables, so executeBindings has nothing to write, and the
 * caller sets content on the fields directly.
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

public class ItemMsgVoiceRecvBinding extends ViewDataBinding {
    private static final IncludedLayouts includedLayouts = null;
    /**
     * Ids take slots 1 to 7; the root takes slot 0 without an entry here.
     */
    private static final SparseIntArray viewsWithIds;
    public final RelativeLayout chatListItemContentLayout;
    public final ImageView chatListItemImage;
    public final RelativeLayout chatListItemImageLayout;
    public final TextView chatListItemTime;
    public final ImageView chatRecvVoice;
    public final ImageView chatRecvVoiceNew;
    public final TextView chatRecvVoiceTime;
    /**
     * Nonzero while a rebind is owed: invalidateAll sets it to 1 and executeBindings sets it back
     * to 0.
     */
    private long mDirtyFlags;
    private final RelativeLayout rootLayout;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.chat_list_item_time, 1);
        viewsWithIds.put(R.id.chat_list_item_image_layout, 2);
        viewsWithIds.put(R.id.chat_list_item_image, 3);
        viewsWithIds.put(R.id.chat_list_item_content_layout, 4);
        viewsWithIds.put(R.id.chat_recv_voice, 5);
        viewsWithIds.put(R.id.chat_recv_voice_new, 6);
        viewsWithIds.put(R.id.chat_recv_voice_time, 7);
    }

    public ItemMsgVoiceRecvBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Eight slots, the root plus seven ids. chat_recv_voice_time is mapped to 7, so it is read
        // from bindings[7] as a TextView.
        Object[] bindings = mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds);
        this.chatListItemContentLayout = (RelativeLayout) bindings[4];
        this.chatListItemImage = (ImageView) bindings[3];
        this.chatListItemImageLayout = (RelativeLayout) bindings[2];
        this.chatListItemTime = (TextView) bindings[1];
        this.chatRecvVoice = (ImageView) bindings[5];
        this.chatRecvVoiceNew = (ImageView) bindings[6];
        this.chatRecvVoiceTime = (TextView) bindings[7];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The layout tag is no longer needed once the views are mapped, and clearing it also makes
        // a second bind() on this view fail.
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

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observable fields are registered (super gets 0), so no change is ever handled.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public static ItemMsgVoiceRecvBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Goes through DataBindingUtil, and the cast relies on it returning this class for this layout
     * id.
     */
    public static ItemMsgVoiceRecvBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemMsgVoiceRecvBinding) DataBindingUtil.inflate(inflater, R.layout.item_msg_voice_recv, root, attachToRoot, bindingComponent);
    }

    public static ItemMsgVoiceRecvBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMsgVoiceRecvBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the view is built detached and its root
        // layout_ attributes are ignored.
        return bind(inflater.inflate(R.layout.item_msg_voice_recv, null, false), bindingComponent);
    }

    public static ItemMsgVoiceRecvBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMsgVoiceRecvBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only this layout's marker tag is accepted; anything else raises a RuntimeException that
        // reports the tag it found.
        if ("layout/item_msg_voice_recv_0".equals(view.getTag())) {
            return new ItemMsgVoiceRecvBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
