/*
 * Maps the sixteen views in the tab4_msgbox_list_item layout that carry ids onto final fields.
 * These include the avatar, the two user icons, the online-status text, the nickname, the time,
 * the content and the unread count, which callers then set directly. A static table assigns each
 * id a slot from 1 to 16. mapBindings fills a 17-entry array from the tree with the FrameLayout
 * root at slot 0, and the constructor reads each slot into its field with a cast. Callers get an
 * instance through inflate, which may go through DataBindingUtil, or through bind on a tree they
 * already have. bind checks the root's marker tag before building anything. The layout has no
 * variables, so rebinding only resets a dirty flag held under the instance lock.
 */
package com.midenix.peanut.databinding;

import android.view.View;

import com.midenix.peanut.R;

public class Tab4MsgboxListItemBinding extends android.databinding.ViewDataBinding  {

    /**
     * No included layouts, so no nested bindings are made while mapping.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table. The largest slot, 16, must stay below the 17 passed to mapBindings. For
     * example, R.id.style_icon goes to slot 13 and becomes styleIcon.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.left, 1);
        sViewsWithIds.put(R.id.msg_list_item_icon, 2);
        sViewsWithIds.put(R.id.user_icon_vip, 3);
        sViewsWithIds.put(R.id.user_icon_alipay, 4);
        sViewsWithIds.put(R.id.online_status, 5);
        sViewsWithIds.put(R.id.msg_list_relative, 6);
        sViewsWithIds.put(R.id.top, 7);
        sViewsWithIds.put(R.id.msg_list_item_nickname, 8);
        sViewsWithIds.put(R.id.msg_list_item_icon_like, 9);
        sViewsWithIds.put(R.id.msg_list_item_like_text, 10);
        sViewsWithIds.put(R.id.msg_list_item_time, 11);
        sViewsWithIds.put(R.id.msg_list_item_content_icon, 12);
        sViewsWithIds.put(R.id.style_icon, 13);
        sViewsWithIds.put(R.id.tag, 14);
        sViewsWithIds.put(R.id.msg_list_item_content, 15);
        sViewsWithIds.put(R.id.msg_list_unread_msg_num, 16);
    }
    /**
     * Starts with all bits set, so a rebind shows as pending until executeBindings clears it. It
     * is touched only inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.RelativeLayout left;
    /**
     * The root is a FrameLayout in slot 0. It is private because only its tag is cleared.
     */
    private final android.widget.FrameLayout mboundView0;
    public final android.widget.TextView msgListItemContent;
    public final com.midenix.peanut.view.widget.GifView msgListItemContentIcon;
    public final android.widget.ImageView msgListItemIcon;
    public final android.widget.ImageView msgListItemIconLike;
    public final android.widget.TextView msgListItemLikeText;
    public final android.widget.TextView msgListItemNickname;
    public final android.widget.TextView msgListItemTime;
    public final android.widget.RelativeLayout msgListRelative;
    public final android.widget.TextView msgListUnreadMsgNum;
    public final android.widget.TextView onlineStatus;
    public final android.widget.ImageView styleIcon;
    /**
     * A view field filled from R.id.tag. It is separate from the view tags that setTag and getTag
     * handle.
     */
    public final android.view.View tag;
    /**
     * The id top maps to slot 7 and is cast to LinearLayout.
     */
    public final android.widget.LinearLayout top;
    public final android.widget.ImageView userIconAlipay;
    public final android.widget.ImageView userIconVip;

    public Tab4MsgboxListItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable local fields, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0);
        // 17 slots: the root plus sixteen ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        // Each cast must match the view class in the layout, or ClassCastException is thrown here.
        this.left = (android.widget.RelativeLayout) bindings[1];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Removes the layout marker string from the root once mapping is finished. This clears the
        // root's tag, not the field named tag.
        this.mboundView0.setTag(null);
        this.msgListItemContent = (android.widget.TextView) bindings[15];
        this.msgListItemContentIcon = (com.midenix.peanut.view.widget.GifView) bindings[12];
        this.msgListItemIcon = (android.widget.ImageView) bindings[2];
        this.msgListItemIconLike = (android.widget.ImageView) bindings[9];
        this.msgListItemLikeText = (android.widget.TextView) bindings[10];
        this.msgListItemNickname = (android.widget.TextView) bindings[8];
        this.msgListItemTime = (android.widget.TextView) bindings[11];
        this.msgListRelative = (android.widget.RelativeLayout) bindings[6];
        this.msgListUnreadMsgNum = (android.widget.TextView) bindings[16];
        this.onlineStatus = (android.widget.TextView) bindings[5];
        this.styleIcon = (android.widget.ImageView) bindings[13];
        // Cast only to View, so any view class under this id is accepted.
        this.tag = (android.view.View) bindings[14];
        this.top = (android.widget.LinearLayout) bindings[7];
        this.userIconAlipay = (android.widget.ImageView) bindings[4];
        this.userIconVip = (android.widget.ImageView) bindings[3];
        setRootTag(root);
        // Sets bit 0x1 and requests a rebind, so hasPendingBindings is true until it runs.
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
            // Nonzero covers both the starting -1L and the 0x1 from invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused with false.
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
            // No expressions exist, so this leaves every view as callers set it and only clears
            // the flag.
            mDirtyFlags = 0;
        }
    }

    public static Tab4MsgboxListItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static Tab4MsgboxListItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<Tab4MsgboxListItemBinding>inflate(inflater, R.layout.tab4_msgbox_list_item, root, attachToRoot, bindingComponent);
    }
    public static Tab4MsgboxListItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static Tab4MsgboxListItemBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attachment, then reuses bind for the tag check.
        return bind(inflater.inflate(R.layout.tab4_msgbox_list_item, null, false), bindingComponent);
    }
    public static Tab4MsgboxListItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static Tab4MsgboxListItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any tag other than this exact string, null included, throws with that tag in the
        // message, before any slot is cast.
        if (!"layout/tab4_msgbox_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new Tab4MsgboxListItemBinding(bindingComponent, view);
    }
}
