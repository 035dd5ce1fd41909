/*
 * Binds a tab4_msg_list_item row once so an adapter or other caller can fill its nine views with
 * ids through fields instead of repeated lookups. The static table gives each id a slot.
 * mapBindings walks the tree once and returns an array with the LinearLayout root at slot 0, and
 * the constructor copies the slots into fields. Instances come from the inflate overloads or from
 * bind on an existing tree, and bind checks the layout's marker tag first. No variables or
 * expressions are bound, so the dirty flag only says whether a rebind is still queued.
 */
package com.midenix.peanut.databinding;

import android.view.View;

import com.midenix.peanut.R;

public class Tab4MsgListItemBinding extends android.databinding.ViewDataBinding  {

    /**
     * No included layouts, so mapping creates no nested bindings.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 9. The 10 passed to mapBindings must be larger than every slot. For example,
     * R.id.msg_list_unread_msg_num goes to slot 9 and ends in msgListUnreadMsgNum.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.msg_list_item_icon, 1);
        sViewsWithIds.put(R.id.msg_list_item_icon_like, 2);
        sViewsWithIds.put(R.id.msg_list_relative, 3);
        sViewsWithIds.put(R.id.msg_list_item_like_text, 4);
        sViewsWithIds.put(R.id.msg_list_item_nickname, 5);
        sViewsWithIds.put(R.id.msg_list_item_time, 6);
        sViewsWithIds.put(R.id.msg_list_item_content_icon, 7);
        sViewsWithIds.put(R.id.msg_list_item_content, 8);
        sViewsWithIds.put(R.id.msg_list_unread_msg_num, 9);
    }
    /**
     * -1L sets all bits, so work counts as pending until the first executeBindings. Reads and
     * writes happen under the instance lock.
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView msgListItemContent;
    /**
     * Cast to GifView. The view under this id in the layout must be that class or a subclass.
     */
    public final com.midenix.peanut.view.widget.GifView msgListItemContentIcon;
    public final android.widget.ImageView msgListItemIcon;
    public final android.widget.ImageView msgListItemIconLike;
    public final android.widget.TextView msgListItemLikeText;
    public final android.widget.TextView msgListItemNickname;
    public final android.widget.TextView msgListItemTime;
    public final android.widget.RelativeLayout msgListRelative;
    public final android.widget.TextView msgListUnreadMsgNum;

    public Tab4MsgListItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observable fields, so field-change callbacks never arrive with work.
        super(bindingComponent, root, 0);
        // 10 slots cover the root and the nine ids in the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // Each cast must agree with the layout, or construction throws ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag that bind matched, after mapping has used it.
        this.mboundView0.setTag(null);
        this.msgListItemContent = (android.widget.TextView) bindings[8];
        this.msgListItemContentIcon = (com.midenix.peanut.view.widget.GifView) bindings[7];
        this.msgListItemIcon = (android.widget.ImageView) bindings[1];
        this.msgListItemIconLike = (android.widget.ImageView) bindings[2];
        this.msgListItemLikeText = (android.widget.TextView) bindings[4];
        this.msgListItemNickname = (android.widget.TextView) bindings[5];
        this.msgListItemTime = (android.widget.TextView) bindings[6];
        this.msgListRelative = (android.widget.RelativeLayout) bindings[3];
        this.msgListUnreadMsgNum = (android.widget.TextView) bindings[9];
        setRootTag(root);
        // Sets the dirty bit and asks for a rebind, so hasPendingBindings returns true until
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
            // Any nonzero flag means pending, whether it is the starting -1L or the 0x1 from
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no declared variables, nothing is stored and false is returned for every id.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a rebind does here, so field values set by callers are
            // never overwritten.
            mDirtyFlags = 0;
        }
    }

    public static Tab4MsgListItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static Tab4MsgListItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<Tab4MsgListItemBinding>inflate(inflater, R.layout.tab4_msg_list_item, root, attachToRoot, bindingComponent);
    }
    public static Tab4MsgListItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static Tab4MsgListItemBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then hands the tree to bind so the marker
        // check still runs.
        return bind(inflater.inflate(R.layout.tab4_msg_list_item, null, false), bindingComponent);
    }
    public static Tab4MsgListItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static Tab4MsgListItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws with the found tag in the message when the tag is null or differs. This stops a
        // row from another layout before any cast.
        if (!"layout/tab4_msg_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new Tab4MsgListItemBinding(bindingComponent, view);
    }
}
