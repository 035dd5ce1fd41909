/*
 * Holds direct references to the twelve views in the notify_like_f layout that carry ids, for code
 * that fills them in by hand. No data is bound. A static table assigns each id a slot. The
 * constructor passes that table to mapBindings and reads the returned array back into the fields,
 * with slot 0 as the untouched root. Callers get an instance either through one of the inflate
 * overloads or through bind on a tree they already have. Both routes end in the tag check in bind
 * or in DataBindingUtil. The dirty flag is kept under the instance lock and only marks a rebind as
 * pending.
 */
package com.midenix.peanut.databinding;

import android.view.View;

import com.midenix.peanut.R;

public class NotifyLikeFBinding extends android.databinding.ViewDataBinding  {

    /**
     * No included layouts, so no child bindings are created during mapping.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table with slots 1 through 12. The size 13 passed to mapBindings must exceed the
     * largest slot. For example, R.id.send_dynamic goes to slot 5, and bindings[5] becomes
     * sendDynamic.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.praise_noti_new_refreshlayout, 1);
        sViewsWithIds.put(R.id.praise_noti_new_recyclerview, 2);
        sViewsWithIds.put(R.id.nobody_like_me, 3);
        sViewsWithIds.put(R.id.empty_text, 4);
        sViewsWithIds.put(R.id.send_dynamic, 5);
        sViewsWithIds.put(R.id.tv_tks_like_overlay, 6);
        sViewsWithIds.put(R.id.tv_tks_like, 7);
        sViewsWithIds.put(R.id.rl_tks_layout, 8);
        sViewsWithIds.put(R.id.img_close, 9);
        sViewsWithIds.put(R.id.ll_guide_reply, 10);
        sViewsWithIds.put(R.id.ll_like_list, 11);
        sViewsWithIds.put(R.id.btn_to_reply_tks, 12);
    }
    /**
     * -1L sets every bit, so a pending rebind shows even before the constructor's invalidateAll
     * resets it to 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.Button btnToReplyTks;
    public final android.widget.TextView emptyText;
    public final android.widget.ImageView imgClose;
    public final android.widget.LinearLayout llGuideReply;
    public final android.widget.LinearLayout llLikeList;
    /**
     * Slot 0 is the root of the tree. It is private because the class only clears its tag.
     */
    private final android.widget.RelativeLayout mboundView0;
    /**
     * In this layout nobody_like_me is cast to a LinearLayout, not an ImageView. A layout change
     * to that view's type must be matched here.
     */
    public final android.widget.LinearLayout nobodyLikeMe;
    public final android.support.v7.widget.RecyclerView praiseNotiNewRecyclerview;
    public final android.support.v4.widget.SwipeRefreshLayout praiseNotiNewRefreshlayout;
    public final android.widget.RelativeLayout rlTksLayout;
    public final android.widget.TextView sendDynamic;
    public final android.widget.TextView tvTksLike;
    public final android.widget.ImageView tvTksLikeOverlay;

    public NotifyLikeFBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Passing 0 local fields means no observables are registered, so onFieldChange is never
        // triggered with work.
        super(bindingComponent, root, 0);
        // 13 slots: the root plus the twelve entries of sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        // Each cast must match the view class in the layout, or construction fails with
        // ClassCastException.
        this.btnToReplyTks = (android.widget.Button) bindings[12];
        this.emptyText = (android.widget.TextView) bindings[4];
        this.imgClose = (android.widget.ImageView) bindings[9];
        this.llGuideReply = (android.widget.LinearLayout) bindings[10];
        this.llLikeList = (android.widget.LinearLayout) bindings[11];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the layout marker tag once mapping no longer needs it.
        this.mboundView0.setTag(null);
        this.nobodyLikeMe = (android.widget.LinearLayout) bindings[3];
        this.praiseNotiNewRecyclerview = (android.support.v7.widget.RecyclerView) bindings[2];
        this.praiseNotiNewRefreshlayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[1];
        this.rlTksLayout = (android.widget.RelativeLayout) bindings[8];
        this.sendDynamic = (android.widget.TextView) bindings[5];
        this.tvTksLike = (android.widget.TextView) bindings[7];
        this.tvTksLikeOverlay = (android.widget.ImageView) bindings[6];
        setRootTag(root);
        // Flags the binding dirty and requests a rebind. hasPendingBindings stays true until
        // executeBindings clears the flag.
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
        // No variables exist for this layout, so the call never accepts one and always returns
        // false.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so a change never schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply, so resetting the flag to 0 is all a rebind does.
            mDirtyFlags = 0;
        }
    }

    public static NotifyLikeFBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static NotifyLikeFBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<NotifyLikeFBinding>inflate(inflater, R.layout.notify_like_f, root, attachToRoot, bindingComponent);
    }
    public static NotifyLikeFBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static NotifyLikeFBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment, then delegates to bind so the tag is verified.
        return bind(inflater.inflate(R.layout.notify_like_f, null, false), bindingComponent);
    }
    public static NotifyLikeFBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static NotifyLikeFBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null or mismatched tag fails with a RuntimeException naming the tag, before the
        // constructor can cast the wrong views.
        if (!"layout/notify_like_f_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NotifyLikeFBinding(bindingComponent, view);
    }
}
