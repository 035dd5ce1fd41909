/*
 * Binds the item_chat_interview_qa layout: a RelativeLayout root holding a time label, a question
 * text and a bottom LinearLayout with no and yes buttons. The constructor pulls the six views out
 * of the tree in one mapBindings pass and casts each one to its field. Nothing is bound into the
 * views. invalidateAll and executeBindings only move a single dirty bit between set and clear,
 * under a lock on this instance.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midenix.peanut.R;

public class ItemChatInterviewQaBinding extends ViewDataBinding {

    private final RelativeLayout rootLayout;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Five ids map to slots 1 through 5. These numbers are the indices the constructor reads, so
     * adding a view means growing the slot count passed to mapBindings as well.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.chat_list_item_time, 1);
        sViewsWithIds.put(R.id.question, 2);
        sViewsWithIds.put(R.id.bottom, 3);
        sViewsWithIds.put(R.id.btn_no, 4);
        sViewsWithIds.put(R.id.btn_yes, 5);
    }

    /**
     * Begins with all bits set, so any check before the first rebind sees pending work.
     */
    private long mDirtyFlags = -1L;

    // views
    public final LinearLayout bottom;
    public final Button btnNo;
    public final Button btnYes;
    public final TextView chatListItemTime;
    public final TextView question;

    public ItemChatInterviewQaBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root plus five ids. R.id.btn_yes maps to 5, so bindings[5] becomes the
        // Button btnYes. A different widget type at that id would fail the cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.bottom = (LinearLayout) bindings[3];
        this.btnNo = (Button) bindings[4];
        this.btnYes = (Button) bindings[5];
        this.chatListItemTime = (TextView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.question = (TextView) bindings[2];
        // Attaches this binding to the root view so later lookups from the view return the same
        // object.
        setRootTag(root);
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
        // Nonzero flags mean a rebind was requested but executeBindings has not yet cleared them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registered no observable fields (the count was 0), so there is no change
        // to react to and no rebind is requested.
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public static ItemChatInterviewQaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemChatInterviewQaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        DataBindingComponent bindingComponent) {
        return (ItemChatInterviewQaBinding)DataBindingUtil.<ItemChatInterviewQaBinding>inflate(inflater, R.layout.item_chat_interview_qa,
                root, attachToRoot, bindingComponent);
    }
    public static ItemChatInterviewQaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemChatInterviewQaBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then runs the same tag check and
        // construction as bind.
        return bind(inflater.inflate(R.layout.item_chat_interview_qa, null, false), bindingComponent);
    }
    public static ItemChatInterviewQaBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemChatInterviewQaBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_chat_interview_qa_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemChatInterviewQaBinding(bindingComponent, view);
    }
}
