/*
 * Gives typed access to the six named views of the item_msg_adventure_q_sent layout plus its root.
 * Every inflate and bind path ends in the constructor, which asks ViewDataBinding.mapBindings to
 * walk the tree once and fill a seven-slot array, and then reads each view from its fixed slot.
 * The class holds no variables and observes nothing, so its rebind cycle only moves a dirty flag.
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

public class ItemMsgAdventureQSentBinding extends ViewDataBinding {

    /**
     * No included binding layouts exist here, so null is passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewIndexById;

    static {
        // The numbers are array slots, not ids; the constructor's casts read the same numbers, so
        // changing one side without the other reads the wrong view.
        viewIndexById = new SparseIntArray();
        viewIndexById.put(R.id.chat_list_item_time, 1);
        viewIndexById.put(R.id.chat_list_item_content_layout, 2);
        viewIndexById.put(R.id.img_label_true, 3);
        viewIndexById.put(R.id.chat_list_item_title, 4);
        viewIndexById.put(R.id.chat_list_item_image_layout, 5);
        viewIndexById.put(R.id.chat_list_item_image, 6);
    }

    public final RelativeLayout chatListItemContentLayout;
    public final ImageView chatListItemImage;
    public final RelativeLayout chatListItemImageLayout;
    public final TextView chatListItemTime;
    public final TextView chatListItemTitle;
    public final ImageView imgLabelTrue;
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1;

    public ItemMsgAdventureQSentBinding(final DataBindingComponent bindingComponent,
                                        final View root) {
        // Zero observed fields, which is why onFieldChange can simply return false.
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7,
                includedLayouts, viewIndexById);
        chatListItemContentLayout = (RelativeLayout) bindings[2];
        chatListItemImage = (ImageView) bindings[6];
        chatListItemImageLayout = (RelativeLayout) bindings[5];
        chatListItemTime = (TextView) bindings[1];
        chatListItemTitle = (TextView) bindings[4];
        imgLabelTrue = (ImageView) bindings[3];
        rootLayout = (RelativeLayout) bindings[0];
        // The root is located through its tag, so that tag is cleared once the view is mapped;
        // setRootTag then links the view back to this binding.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Posts the rebind rather than running it inline, so several invalidations can share one
        // executeBindings call.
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
        // Returns false for any variable id since the layout declares none.
        boolean variableSet = false;

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so resetting the flags is all a rebind does.
            this.dirtyFlags = 0;
        }
    }

    public static ItemMsgAdventureQSentBinding inflate(final LayoutInflater inflater, final ViewGroup root,
                                                       final boolean attachToRoot) {
        // Same as the four-argument form with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMsgAdventureQSentBinding inflate(final LayoutInflater inflater, final ViewGroup root,
                                                       final boolean attachToRoot, final DataBindingComponent bindingComponent) {
        return (ItemMsgAdventureQSentBinding) DataBindingUtil
                .<ItemMsgAdventureQSentBinding>inflate(inflater,
                        R.layout.item_msg_adventure_q_sent, root, attachToRoot, bindingComponent);
    }

    public static ItemMsgAdventureQSentBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMsgAdventureQSentBinding inflate(final LayoutInflater inflater,
                                                       final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_msg_adventure_q_sent, null, false), bindingComponent);
    }

    public static ItemMsgAdventureQSentBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMsgAdventureQSentBinding bind(final View view,
                                                    final DataBindingComponent bindingComponent) {
        // Guards the casts in the constructor: a view whose tag is not
        // layout/item_msg_adventure_q_sent_0, or is null, throws RuntimeException with that tag in
        // the message.
        if (!"layout/item_msg_adventure_q_sent_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMsgAdventureQSentBinding(bindingComponent, view);
    }
}
