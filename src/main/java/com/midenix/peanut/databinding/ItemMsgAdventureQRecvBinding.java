/*
 * Gives typed access to the views of the item_msg_adventure_q_recv layout. The static inflate and
 * bind methods end in the constructor, which has the data binding runtime walk the view tree once
 * and store each view in the array slot named by viewIndexById. No variables or observable fields
 * exist, so the invalidateAll, requestRebind, executeBindings cycle only sets and clears a dirty
 * flag and never touches a view.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midenix.peanut.R;

public class ItemMsgAdventureQRecvBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Slot 0 is the root, found by its tag rather than its id, so the id slots start at 1.
     */
    private static final SparseIntArray viewIndexById;

    static {
        viewIndexById = new SparseIntArray();
        viewIndexById.put(R.id.chat_list_item_time, 1);
        viewIndexById.put(R.id.chat_list_item_image_layout, 2);
        viewIndexById.put(R.id.chat_list_item_image, 3);
        viewIndexById.put(R.id.chat_list_item_content_layout, 4);
        viewIndexById.put(R.id.img_label_true, 5);
        viewIndexById.put(R.id.chat_list_item_title, 6);
        viewIndexById.put(R.id.ll_answers, 7);
        viewIndexById.put(R.id.btn_dmx_action, 8);
    }

    public final Button btnDmxAction;
    public final RelativeLayout chatListItemContentLayout;
    public final ImageView chatListItemImage;
    public final RelativeLayout chatListItemImageLayout;
    public final TextView chatListItemTime;
    public final TextView chatListItemTitle;
    public final ImageView imgLabelTrue;
    public final LinearLayout llAnswers;
    private final RelativeLayout rootLayout;
    /**
     * Begins at -1; the constructor's invalidateAll sets it to 1 and executeBindings resets it to
     * 0.
     */
    private long dirtyFlags = -1;

    public ItemMsgAdventureQRecvBinding(final DataBindingComponent bindingComponent,
                                        final View root) {
        super(bindingComponent, root, 0);
        // Size 9 covers the root plus slots 1 to 8; a slot whose id is absent from the layout
        // stays null, and a view of another type fails its cast below with ClassCastException.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9,
                includedLayouts, viewIndexById);
        btnDmxAction = (Button) bindings[8];
        chatListItemContentLayout = (RelativeLayout) bindings[4];
        chatListItemImage = (ImageView) bindings[3];
        chatListItemImageLayout = (RelativeLayout) bindings[2];
        chatListItemTime = (TextView) bindings[1];
        chatListItemTitle = (TextView) bindings[6];
        imgLabelTrue = (ImageView) bindings[5];
        llAnswers = (LinearLayout) bindings[7];
        rootLayout = (RelativeLayout) bindings[0];
        // Removes the layout marker tag from the root, then setRootTag stores this binding on the
        // view so DataBindingUtil can find it later.
        rootLayout.setTag(null);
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
            // Any nonzero value, the initial -1 included, means a rebind is still pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;

        // No variables are declared, so every id is refused.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole rebind; after it hasPendingBindings returns false.
            this.dirtyFlags = 0;
        }
    }

    public static ItemMsgAdventureQRecvBinding inflate(final LayoutInflater inflater, final ViewGroup root,
                                                       final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMsgAdventureQRecvBinding inflate(final LayoutInflater inflater, final ViewGroup root,
                                                       final boolean attachToRoot, final DataBindingComponent bindingComponent) {
        return (ItemMsgAdventureQRecvBinding) DataBindingUtil
                .<ItemMsgAdventureQRecvBinding>inflate(inflater,
                        R.layout.item_msg_adventure_q_recv, root, attachToRoot, bindingComponent);
    }

    public static ItemMsgAdventureQRecvBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMsgAdventureQRecvBinding inflate(final LayoutInflater inflater,
                                                       final DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout attributes are not resolved against a
        // container, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.item_msg_adventure_q_recv, null, false), bindingComponent);
    }

    public static ItemMsgAdventureQRecvBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMsgAdventureQRecvBinding bind(final View view,
                                                    final DataBindingComponent bindingComponent) {
        // Only a root tagged layout/item_msg_adventure_q_recv_0 passes; a null tag or another
        // layout's tag throws before the constructor casts any view.
        if (!"layout/item_msg_adventure_q_recv_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMsgAdventureQRecvBinding(bindingComponent, view);
    }
}
