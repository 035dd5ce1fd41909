/*
 * Wraps the item_msg_gif_send layout in a binding whose seven public fields point at its views,
 * including a GifView and three status views. Every factory path reaches the constructor, which
 * fills an eight-slot array through mapBindings and casts each slot to its field type. The layout
 * has no variables and no observable fields, so invalidateAll and executeBindings only set and
 * clear the dirty flag that hasPendingBindings reads.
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
import com.midenix.peanut.view.widget.GifView;

public class ItemMsgGifSendBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Slot numbers match the casts in the constructor; slots 4 to 7 hold the status layout and its
     * read, sending and fail views.
     */
    private static final SparseIntArray viewIndexById;

    static {
        viewIndexById = new SparseIntArray();
        viewIndexById.put(R.id.chat_list_item_time, 1);
        viewIndexById.put(R.id.chat_list_item_image, 2);
        viewIndexById.put(R.id.chat_img, 3);
        viewIndexById.put(R.id.chat_list_item_msg_status_layout, 4);
        viewIndexById.put(R.id.chat_list_item_status_read, 5);
        viewIndexById.put(R.id.chat_list_item_status_sending, 6);
        viewIndexById.put(R.id.chat_list_item_status_fail, 7);
    }

    public final GifView chatImg;
    public final ImageView chatListItemImage;
    public final RelativeLayout chatListItemMsgStatusLayout;
    public final ImageView chatListItemStatusFail;
    public final TextView chatListItemStatusRead;
    public final ImageView chatListItemStatusSending;
    public final TextView chatListItemTime;
    private final RelativeLayout rootLayout;
    /**
     * -1 until the constructor's invalidateAll sets 1; executeBindings later sets 0.
     */
    private long dirtyFlags = -1;

    public ItemMsgGifSendBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        // Eight slots: root in 0, the seven mapped ids in 1 to 7; an id missing from the layout
        // leaves its field null.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8,
                includedLayouts, viewIndexById);
        chatImg = (GifView) bindings[3];
        chatListItemImage = (ImageView) bindings[2];
        chatListItemMsgStatusLayout = (RelativeLayout) bindings[4];
        chatListItemStatusFail = (ImageView) bindings[7];
        chatListItemStatusRead = (TextView) bindings[5];
        chatListItemStatusSending = (ImageView) bindings[6];
        chatListItemTime = (TextView) bindings[1];
        rootLayout = (RelativeLayout) bindings[0];
        // The root's layout tag is no longer needed once mapping is done, so it is cleared before
        // the binding is stored on the view.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Defers executeBindings to the base class's scheduling rather than binding at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;

        // False for any id: the binding has no variables.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is written to any view; only the pending state ends.
            this.dirtyFlags = 0;
        }
    }

    public static ItemMsgGifSendBinding inflate(final LayoutInflater inflater, final ViewGroup root,
                                                final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMsgGifSendBinding inflate(final LayoutInflater inflater, final ViewGroup root,
                                                final boolean attachToRoot, final DataBindingComponent bindingComponent) {
        return (ItemMsgGifSendBinding) DataBindingUtil.<ItemMsgGifSendBinding>inflate(inflater,
                R.layout.item_msg_gif_send, root, attachToRoot, bindingComponent);
    }

    public static ItemMsgGifSendBinding inflate(final LayoutInflater inflater) {
        // Default component, no parent: inflates detached and then goes through bind.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMsgGifSendBinding inflate(final LayoutInflater inflater,
                                                final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_msg_gif_send, null, false), bindingComponent);
    }

    public static ItemMsgGifSendBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMsgGifSendBinding bind(final View view,
                                             final DataBindingComponent bindingComponent) {
        // The tag check keeps a view from another layout out of the constructor's casts; a null or
        // different tag throws RuntimeException.
        if (!"layout/item_msg_gif_send_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMsgGifSendBinding(bindingComponent, view);
    }
}
