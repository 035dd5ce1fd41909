/*
 * Gives typed access to the views of the item_msg_word_q_recv layout, so callers can reach them
 * without repeated lookups. The static inflate and bind factories either inflate that layout or
 * check an existing view's layout tag, then run the constructor. The constructor walks the view
 * tree once, using viewIdIndexes, to fill the public final fields. The binding holds no variables
 * and observes nothing, so the invalidateAll, requestRebind and executeBindings cycle only sets
 * and clears one dirty bit and never changes a view.
 */
package com.midenix.peanut.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midenix.peanut.R;

public class ItemMsgWordQRecvBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is kept for the
     * root, so these ids take slots 1 through 7.
     */
    private static final android.util.SparseIntArray viewIdIndexes;
    static {
        viewIdIndexes = new android.util.SparseIntArray();
        viewIdIndexes.put(R.id.chat_list_item_time, 1);
        viewIdIndexes.put(R.id.chat_list_item_image_layout, 2);
        viewIdIndexes.put(R.id.chat_list_item_image, 3);
        viewIdIndexes.put(R.id.chat_list_item_content_layout, 4);
        viewIdIndexes.put(R.id.img_label_true, 5);
        viewIdIndexes.put(R.id.chat_list_item_title, 6);
        viewIdIndexes.put(R.id.ll_answers, 7);
    }
    // views
    public final RelativeLayout chatListItemContentLayout;
    public final ImageView chatListItemImage;
    public final RelativeLayout chatListItemImageLayout;
    public final TextView chatListItemTime;
    public final TextView chatListItemTitle;
    public final ImageView imgLabelTrue;
    public final LinearLayout llAnswers;
    private final RelativeLayout rootLayout;

    /**
     * A nonzero value means a rebind is pending; it starts at -1L, and the constructor's
     * invalidateAll call at once narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public ItemMsgWordQRecvBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The length 8 is one root slot plus the seven ids above; a slot whose view is not found
        // in the tree stays null.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIdIndexes);
        this.chatListItemContentLayout = (RelativeLayout) bindings[4];
        this.chatListItemImage = (ImageView) bindings[3];
        this.chatListItemImageLayout = (RelativeLayout) bindings[2];
        this.chatListItemTime = (TextView) bindings[1];
        this.chatListItemTitle = (TextView) bindings[6];
        this.imgLabelTrue = (ImageView) bindings[5];
        this.llAnswers = (LinearLayout) bindings[7];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing the root's layout tag string means a later bind on this same view fails its tag
        // check.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings, which here only resets the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This binding stores no variables, so every id is reported as unhandled.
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
    public static ItemMsgWordQRecvBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMsgWordQRecvBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemMsgWordQRecvBinding) DataBindingUtil.inflate(inflater, com.midenix.peanut.R.layout.item_msg_word_q_recv, root, attachToRoot, bindingComponent);
    }
    public static ItemMsgWordQRecvBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMsgWordQRecvBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With a null parent, the root's XML layout params are not applied; bind then checks the
        // tag and builds the binding.
        return bind(inflater.inflate(com.midenix.peanut.R.layout.item_msg_word_q_recv, null, false), bindingComponent);
    }
    public static ItemMsgWordQRecvBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMsgWordQRecvBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Accepts only a root that still carries this layout's tag, so a view from another layout,
        // or one already bound, throws here.
        if (!"layout/item_msg_word_q_recv_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMsgWordQRecvBinding(bindingComponent, view);
    }
    
}
