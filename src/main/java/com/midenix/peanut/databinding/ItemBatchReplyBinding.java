/*
 * Binds the item_batch_reply layout, a RelativeLayout root around four children, and gives callers
 * direct fields for the send row, hint text, edit box and send label. Construction maps the views
 * once through mapBindings, then marks one dirty bit and requests a rebind. The layout has no
 * variables, so executeBindings only clears that bit.
 */
package com.midenix.peanut.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midenix.peanut.R;

public class ItemBatchReplyBinding extends ViewDataBinding {

    /**
     * The RelativeLayout in slot 0 of the mapped array is public here, so callers can reach the
     * container without going through getRoot.
     */
    public final RelativeLayout sayHiMain;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.send_layout, 1);
        sViewsWithIds.put(R.id.hint, 2);
        sViewsWithIds.put(R.id.edit, 3);
        sViewsWithIds.put(R.id.send, 4);
    }

    private long mDirtyFlags = -1L;

    // views
    public final EditText edit;
    public final TextView hint;
    public final TextView send;
    public final LinearLayout sendLayout;

    public ItemBatchReplyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are five slots: the root at 0 plus the four table entries. R.id.edit maps to 3, so
        // bindings[3] is cast to EditText and stored in edit.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.edit = (EditText) bindings[3];
        this.hint = (TextView) bindings[2];
        this.sayHiMain = (RelativeLayout) bindings[0];
        // bind required the layout/item_batch_reply_0 tag on this view. Clearing it leaves the tag
        // unused once the fields are wired.
        this.sayHiMain.setTag(null);
        this.send = (TextView) bindings[4];
        this.sendLayout = (LinearLayout) bindings[1];
        setRootTag(root);
        // Sets the single dirty bit and schedules a pass. hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist for this layout. Returning false tells the caller the id was not
        // handled.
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
    public static ItemBatchReplyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemBatchReplyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the given parent, attaching it only when
        // attachToRoot is true, and returns the binding it creates for the root.
        return (ItemBatchReplyBinding)DataBindingUtil.<ItemBatchReplyBinding>inflate(inflater, R.layout.item_batch_reply,
                root, attachToRoot, bindingComponent);
    }
    public static ItemBatchReplyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemBatchReplyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_batch_reply, null, false), bindingComponent);
    }
    public static ItemBatchReplyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemBatchReplyBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_batch_reply_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBatchReplyBinding(bindingComponent, view);
    }
}
