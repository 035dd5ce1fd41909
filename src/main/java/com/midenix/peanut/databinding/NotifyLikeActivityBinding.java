/*
 * Wraps an inflated notify_like_activity view tree, finds its eleven views that carry ids once,
 * and exposes them as final fields. Nothing is bound to them. The static table sViewsWithIds pairs
 * each resource id with a slot number. The constructor hands that table to mapBindings, which
 * returns an array indexed by slot, with slot 0 holding the root. The static inflate overloads
 * either go through DataBindingUtil or inflate the layout directly and then call bind. bind checks
 * the root's tag before it constructs the binding. The dirty flag only records whether a rebind is
 * pending.
 */
package com.midenix.peanut.databinding;

import android.view.View;

import com.midenix.peanut.R;

public class NotifyLikeActivityBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null because the layout includes no other layouts, so mapBindings creates no nested
     * bindings.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps resource id to slot. Slots run from 1 to 11 and must stay below the size of 12 passed
     * to mapBindings. For example, R.id.praise_noti_new_recyclerview goes to slot 3, and
     * bindings[3] becomes praiseNotiNewRecyclerview.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.navigation, 1);
        sViewsWithIds.put(R.id.praise_noti_new_refreshlayout, 2);
        sViewsWithIds.put(R.id.praise_noti_new_recyclerview, 3);
        sViewsWithIds.put(R.id.nobody_like_me, 4);
        sViewsWithIds.put(R.id.tv_tks_like_overlay, 5);
        sViewsWithIds.put(R.id.tv_tks_like, 6);
        sViewsWithIds.put(R.id.rl_tks_layout, 7);
        sViewsWithIds.put(R.id.img_close, 8);
        sViewsWithIds.put(R.id.ll_guide_reply, 9);
        sViewsWithIds.put(R.id.ll_like_list, 10);
        sViewsWithIds.put(R.id.btn_to_reply_tks, 11);
    }
    /**
     * Starts at -1L, with all 64 bits set, so work counts as pending before invalidateAll narrows
     * it to 0x1. It is read and written only inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.Button btnToReplyTks;
    public final android.widget.ImageView imgClose;
    public final android.widget.LinearLayout llGuideReply;
    public final android.widget.LinearLayout llLikeList;
    /**
     * The root view sits in slot 0. It stays private because only its tag is touched.
     */
    private final android.widget.RelativeLayout mboundView0;
    public final com.midenix.peanut.view.widget.NavigationBar navigation;
    public final android.widget.ImageView nobodyLikeMe;
    public final android.support.v7.widget.RecyclerView praiseNotiNewRecyclerview;
    public final android.support.v4.widget.SwipeRefreshLayout praiseNotiNewRefreshlayout;
    public final android.widget.RelativeLayout rlTksLayout;
    public final android.widget.TextView tvTksLike;
    public final android.widget.ImageView tvTksLikeOverlay;

    public NotifyLikeActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 means no observable fields are tracked, which is why onFieldChange never has work
        // to do.
        super(bindingComponent, root, 0);
        // 12 slots: the root plus the eleven ids listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        // Each slot is cast to the widget type expected for that id. If the layout has another
        // view type under that id, this throws ClassCastException.
        this.btnToReplyTks = (android.widget.Button) bindings[11];
        this.imgClose = (android.widget.ImageView) bindings[8];
        this.llGuideReply = (android.widget.LinearLayout) bindings[9];
        this.llLikeList = (android.widget.LinearLayout) bindings[10];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout marker string that bind compared against, now that the tree is mapped.
        this.mboundView0.setTag(null);
        this.navigation = (com.midenix.peanut.view.widget.NavigationBar) bindings[1];
        this.nobodyLikeMe = (android.widget.ImageView) bindings[4];
        this.praiseNotiNewRecyclerview = (android.support.v7.widget.RecyclerView) bindings[3];
        this.praiseNotiNewRefreshlayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[2];
        this.rlTksLayout = (android.widget.RelativeLayout) bindings[7];
        this.tvTksLike = (android.widget.TextView) bindings[6];
        this.tvTksLikeOverlay = (android.widget.ImageView) bindings[5];
        setRootTag(root);
        // Sets the dirty bit and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending, so one bit is enough here.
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
        // This layout declares no variables, so every variableId is rejected and false comes back.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole rebind. There are no expressions, so the views keep
        // whatever callers set on them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public static NotifyLikeActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static NotifyLikeActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<NotifyLikeActivityBinding>inflate(inflater, R.layout.notify_like_activity, root, attachToRoot, bindingComponent);
    }
    public static NotifyLikeActivityBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static NotifyLikeActivityBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attachment, then goes through bind so the tag check
        // still applies.
        return bind(inflater.inflate(R.layout.notify_like_activity, null, false), bindingComponent);
    }
    public static NotifyLikeActivityBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static NotifyLikeActivityBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws with the tag shown in the message. A tree inflated
        // from another layout is rejected here, before any cast.
        if (!"layout/notify_like_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NotifyLikeActivityBinding(bindingComponent, view);
    }
}
