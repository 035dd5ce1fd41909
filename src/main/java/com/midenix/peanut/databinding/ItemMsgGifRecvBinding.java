/*
 * Exposes the four named views of the item_msg_gif_recv layout, among them a GifView, as final
 * fields. Inflation through DataBindingUtil or a LayoutInflater, or binding of an existing view,
 * leads to the constructor, which maps the tree into a five-slot array by viewIndexById and casts
 * each slot. With no variables, executeBindings just clears the dirty flag that invalidateAll set.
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

public class ItemMsgGifRecvBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Id to slot: time 1, image layout 2, image 3, GifView 4; slot 0 is kept for the root.
     */
    private static final SparseIntArray viewIndexById;

    static {
        viewIndexById = new SparseIntArray();
        viewIndexById.put(R.id.chat_list_item_time, 1);
        viewIndexById.put(R.id.chat_list_item_image_layout, 2);
        viewIndexById.put(R.id.chat_list_item_image, 3);
        viewIndexById.put(R.id.chat_img, 4);
    }

    public final GifView chatImg;
    public final ImageView chatListItemImage;
    public final RelativeLayout chatListItemImageLayout;
    public final TextView chatListItemTime;
    private final RelativeLayout rootLayout;
    /**
     * Nonzero from construction until the first executeBindings; hasPendingBindings reports
     * exactly that.
     */
    private long dirtyFlags = -1;

    public ItemMsgGifRecvBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        // Five slots, 0 to 4; the chat_img slot is cast to GifView, so that view in the layout
        // must be a GifView or construction fails.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5,
                includedLayouts, viewIndexById);
        chatImg = (GifView) bindings[4];
        chatListItemImage = (ImageView) bindings[3];
        chatListItemImageLayout = (RelativeLayout) bindings[2];
        chatListItemTime = (TextView) bindings[1];
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        // Stores this binding on the root view, the view whose layout tag was just cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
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

        // Nothing to set, so the call reports false for every id.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    public static ItemMsgGifRecvBinding inflate(final LayoutInflater inflater, final ViewGroup root,
                                                final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMsgGifRecvBinding inflate(final LayoutInflater inflater, final ViewGroup root,
                                                final boolean attachToRoot, final DataBindingComponent bindingComponent) {
        // Root receives the inflated view directly only when attachToRoot is true; DataBindingUtil
        // then creates the binding.
        return (ItemMsgGifRecvBinding) DataBindingUtil.<ItemMsgGifRecvBinding>inflate(inflater,
                R.layout.item_msg_gif_recv, root, attachToRoot, bindingComponent);
    }

    public static ItemMsgGifRecvBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMsgGifRecvBinding inflate(final LayoutInflater inflater,
                                                final DataBindingComponent bindingComponent) {
        // No parent and no attachment, then the same tag check as any externally inflated view.
        return bind(inflater.inflate(R.layout.item_msg_gif_recv, null, false), bindingComponent);
    }

    public static ItemMsgGifRecvBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMsgGifRecvBinding bind(final View view,
                                             final DataBindingComponent bindingComponent) {
        // Rejects a view without the layout/item_msg_gif_recv_0 tag, null included, before any
        // cast runs.
        if (!"layout/item_msg_gif_recv_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMsgGifRecvBinding(bindingComponent, view);
    }
}
