/*
 * Gives typed access to the views of the item_msg_word_q_sent layout, including the status views
 * for the read, sending and fail states alongside the title, image and answers container. Callers
 * obtain an instance through the inflate or bind factories. Both paths end in the constructor,
 * which fills all ten view fields in a single tree walk keyed by viewIdIndexes. No variables or
 * observable fields are bound. invalidateAll and executeBindings only toggle mDirtyFlags, and
 * hasPendingBindings reports that flag, so the views keep whatever the caller sets on them
 * directly.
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

public class ItemMsgWordQSentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Ten ids occupy slots 1 to 10; slot 0 of the mapped array is the root view itself.
     */
    private static final android.util.SparseIntArray viewIdIndexes;
    static {
        viewIdIndexes = new android.util.SparseIntArray();
        viewIdIndexes.put(R.id.chat_list_item_time, 1);
        viewIdIndexes.put(R.id.chat_list_item_image, 2);
        viewIdIndexes.put(R.id.chat_list_item_content_layout, 3);
        viewIdIndexes.put(R.id.img_label_true, 4);
        viewIdIndexes.put(R.id.chat_list_item_title, 5);
        viewIdIndexes.put(R.id.ll_answers, 6);
        viewIdIndexes.put(R.id.chat_list_item_msg_status_layout, 7);
        viewIdIndexes.put(R.id.chat_list_item_status_read, 8);
        viewIdIndexes.put(R.id.chat_list_item_status_sending, 9);
        viewIdIndexes.put(R.id.chat_list_item_status_fail, 10);
    }
    // views
    public final RelativeLayout chatListItemContentLayout;
    public final ImageView chatListItemImage;
    public final RelativeLayout chatListItemMsgStatusLayout;
    public final ImageView chatListItemStatusFail;
    public final TextView chatListItemStatusRead;
    public final ImageView chatListItemStatusSending;
    public final TextView chatListItemTime;
    public final TextView chatListItemTitle;
    public final ImageView imgLabelTrue;
    public final LinearLayout llAnswers;
    private final RelativeLayout rootLayout;

    /**
     * Guarded by this object's monitor in every read and write, so the set in invalidateAll and
     * the clear in executeBindings cannot interleave.
     */
    private long mDirtyFlags = -1L;

    public ItemMsgWordQSentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Array length 11 equals the root plus the ten mapped ids, so the largest index read below
        // is 10.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewIdIndexes);
        this.chatListItemContentLayout = (RelativeLayout) bindings[3];
        this.chatListItemImage = (ImageView) bindings[2];
        this.chatListItemMsgStatusLayout = (RelativeLayout) bindings[7];
        this.chatListItemStatusFail = (ImageView) bindings[10];
        this.chatListItemStatusRead = (TextView) bindings[8];
        this.chatListItemStatusSending = (ImageView) bindings[9];
        this.chatListItemTime = (TextView) bindings[1];
        this.chatListItemTitle = (TextView) bindings[5];
        this.imgLabelTrue = (ImageView) bindings[4];
        this.llAnswers = (LinearLayout) bindings[6];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Removes the layout tag string, so passing this root to bind again throws; setRootTag
        // then links the view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        // The flag is set before the rebind is requested, so hasPendingBindings already answers
        // true while the rebind waits to run.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction or invalidateAll until executeBindings has run once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id, because this binding has no variables to store.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public static ItemMsgWordQSentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component; the four-argument form lets
        // DataBindingUtil pick the binding class from the layout id.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMsgWordQSentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemMsgWordQSentBinding) DataBindingUtil.inflate(inflater, com.midenix.peanut.R.layout.item_msg_word_q_sent, root, attachToRoot, bindingComponent);
    }
    public static ItemMsgWordQSentBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMsgWordQSentBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, and then goes through bind, so the same tag check
        // applies.
        return bind(inflater.inflate(com.midenix.peanut.R.layout.item_msg_word_q_sent, null, false), bindingComponent);
    }
    public static ItemMsgWordQSentBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMsgWordQSentBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // For example, a view inflated from item_msg_word_q_recv has a different tag and is
        // rejected with its tag in the message.
        if (!"layout/item_msg_word_q_sent_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMsgWordQSentBinding(bindingComponent, view);
    }
    
}
