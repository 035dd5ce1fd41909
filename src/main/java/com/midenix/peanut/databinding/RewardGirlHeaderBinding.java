/*
 * Gives typed access to the five views in the reward_girl_header layout that carry ids: two avatar
 * images, two text views and an inner RelativeLayout. It binds no data. The constructor maps the
 * tree through the static id-to-slot table into a six-entry array and copies each entry into a
 * field. Callers reach the constructor through inflate or bind, and bind insists the root carries
 * this layout's marker tag. Rebinding only clears a dirty flag.
 */
package com.midenix.peanut.databinding;

import android.view.View;

import com.midenix.peanut.R;

public class RewardGirlHeaderBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null since the layout includes no other layouts.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 5, one per id. The 6 passed to mapBindings must stay above the largest slot. For
     * example, R.id.content_tv2 goes to slot 5 and becomes contentTv2.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.top_avatar_iv, 2);
        sViewsWithIds.put(R.id.content_tv, 3);
        sViewsWithIds.put(R.id.top_avatar_iv2, 4);
        sViewsWithIds.put(R.id.content_tv2, 5);
    }
    /**
     * Every bit is set at start, and all access goes through synchronized(this).
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.TextView contentTv;
    public final android.widget.TextView contentTv2;
    /**
     * The root in slot 0 is a separate view from rootLayout, which is the inner RelativeLayout in
     * slot 1.
     */
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.ImageView topAvatarIv;
    public final android.widget.ImageView topAvatarIv2;

    public RewardGirlHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 6 slots: the root plus the five listed ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // A view of another class under this id in the layout makes this cast throw
        // ClassCastException.
        this.contentTv = (android.widget.TextView) bindings[3];
        this.contentTv2 = (android.widget.TextView) bindings[5];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Drops the marker tag that bind verified, now that the tree is mapped.
        this.mboundView0.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[1];
        this.topAvatarIv = (android.widget.ImageView) bindings[2];
        this.topAvatarIv2 = (android.widget.ImageView) bindings[4];
        setRootTag(root);
        // Marks bit 0x1 dirty and requests a rebind.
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
        // No layout variables exist, so false is returned for every id.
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
            // With no expressions, clearing the flag completes the rebind and leaves the views
            // unchanged.
            mDirtyFlags = 0;
        }
    }

    public static RewardGirlHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RewardGirlHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<RewardGirlHeaderBinding>inflate(inflater, R.layout.reward_girl_header, root, attachToRoot, bindingComponent);
    }
    public static RewardGirlHeaderBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RewardGirlHeaderBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, then checks the result through bind.
        return bind(inflater.inflate(R.layout.reward_girl_header, null, false), bindingComponent);
    }
    public static RewardGirlHeaderBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RewardGirlHeaderBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not exactly this string, null included, and reports the
        // tag it found.
        if (!"layout/reward_girl_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RewardGirlHeaderBinding(bindingComponent, view);
    }
}
