/*
 * Binds the item_msg_gift_recv layout, holding final references to its eight named views. Callers
 * use the inflate overloads for a fresh view or bind for an existing one; both end in the
 * constructor, which lets mapBindings fill a nine-slot array and casts slots 1 to 8 to their
 * fields. No variables or observed fields exist, so the dirty-flag methods only track whether
 * executeBindings has run since the last invalidateAll.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midenix.peanut.R;

public class ItemMsgGiftRecvBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Gift name is slot 6 and gift money slot 7; the constructor casts by these numbers, so a
     * change here needs the matching change there.
     */
    private static final SparseIntArray viewIndexById;

    static {
        viewIndexById = new SparseIntArray();
        viewIndexById.put(R.id.chat_list_item_time, 1);
        viewIndexById.put(R.id.chat_list_item_image_layout, 2);
        viewIndexById.put(R.id.chat_list_item_image, 3);
        viewIndexById.put(R.id.chat_img, 4);
        viewIndexById.put(R.id.gift_text_layout, 5);
        viewIndexById.put(R.id.gift_name, 6);
        viewIndexById.put(R.id.gift_money, 7);
        viewIndexById.put(R.id.iv_member, 8);
    }

    public final ImageView chatImg;
    public final ImageView chatListItemImage;
    public final RelativeLayout chatListItemImageLayout;
    public final TextView chatListItemTime;
    public final TextView giftMoney;
    public final TextView giftName;
    public final LinearLayout giftTextLayout;
    public final ImageView ivMember;
    private final RelativeLayout rootLayout;
    /**
     * -1 at creation, 1 after the constructor's invalidateAll, 0 after executeBindings.
     */
    private long dirtyFlags = -1;

    public ItemMsgGiftRecvBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        // Nine slots hold the root and the eight mapped views; chat_img is cast to ImageView here,
        // so its view in the layout must be one.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9,
                includedLayouts, viewIndexById);
        chatImg = (ImageView) bindings[4];
        chatListItemImage = (ImageView) bindings[3];
        chatListItemImageLayout = (RelativeLayout) bindings[2];
        chatListItemTime = (TextView) bindings[1];
        giftMoney = (TextView) bindings[7];
        giftName = (TextView) bindings[6];
        giftTextLayout = (LinearLayout) bindings[5];
        ivMember = (ImageView) bindings[8];
        rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's layout tag now that mapping is done, then setRootTag records this
        // binding on the view.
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
            // Any nonzero flag means a rebind is outstanding.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;

        // The layout declares no variables, so this never accepts one.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can need a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting the flag is the only work; the views keep whatever callers set on them.
            this.dirtyFlags = 0;
        }
    }

    public static ItemMsgGiftRecvBinding inflate(final LayoutInflater inflater, final ViewGroup root,
                                                 final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMsgGiftRecvBinding inflate(final LayoutInflater inflater, final ViewGroup root,
                                                 final boolean attachToRoot, final DataBindingComponent bindingComponent) {
        // With attachToRoot false the view is inflated against root without being added to it.
        return (ItemMsgGiftRecvBinding) DataBindingUtil.<ItemMsgGiftRecvBinding>inflate(inflater,
                R.layout.item_msg_gift_recv, root, attachToRoot, bindingComponent);
    }

    public static ItemMsgGiftRecvBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMsgGiftRecvBinding inflate(final LayoutInflater inflater,
                                                 final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_msg_gift_recv, null, false), bindingComponent);
    }

    public static ItemMsgGiftRecvBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMsgGiftRecvBinding bind(final View view,
                                              final DataBindingComponent bindingComponent) {
        // A view lacking the tag layout/item_msg_gift_recv_0, or with no tag at all, throws here
        // instead of reaching the casts.
        if (!"layout/item_msg_gift_recv_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMsgGiftRecvBinding(bindingComponent, view);
    }
}
