/*
 * Binds the holder_space_her_mark layout to typed view fields. Every static factory ends in
 * bind(View, DataBindingComponent), which checks the root's layout tag and runs the constructor.
 * The constructor walks the view tree once through mapBindings, using sViewsWithIds to place the
 * root and ten id-marked views into array slots, then casts each slot into a final field. No data
 * variables exist, so the rebind cycle only moves mDirtyFlags: invalidateAll sets it and requests
 * a rebind, executeBindings clears it, and hasPendingBindings reports which of the two happened
 * last.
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

public class HolderSpaceHerMarkBinding extends ViewDataBinding {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to bind.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout view id to a slot in the array mapBindings returns. For example,
     * R.id.rl_video_mark maps to 2, so that view ends up in bindings[2] and is cast to
     * rlVideoMark. Every slot must stay below the 11 passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.holder_name, 1);
        sViewsWithIds.put(R.id.rl_video_mark, 2);
        sViewsWithIds.put(R.id.iv_mark_video, 3);
        sViewsWithIds.put(R.id.v_video_play, 4);
        sViewsWithIds.put(R.id.tv_video_mark, 5);
        sViewsWithIds.put(R.id.tv_video_op, 6);
        sViewsWithIds.put(R.id.rl_wx_mark, 7);
        sViewsWithIds.put(R.id.iv_mark_weixin, 8);
        sViewsWithIds.put(R.id.tv_wx_mark, 9);
        sViewsWithIds.put(R.id.tv_mark_weixin, 10);
    }

    // views
    public final TextView holderName;
    public final ImageView ivMarkVideo;
    public final ImageView ivMarkWeixin;
    private final RelativeLayout mboundView0;
    public final RelativeLayout rlVideoMark;
    public final RelativeLayout rlWxMark;
    public final TextView tvMarkWeixin;
    public final TextView tvVideoMark;
    public final TextView tvVideoOp;
    public final TextView tvWxMark;
    public final LinearLayout vVideoPlay;
    // status
    private long mDirtyFlags = -1L;

    public HolderSpaceHerMarkBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 11 is slot 0 for the root plus the ten mapped ids. A mapped id absent from the layout
        // leaves its slot null, and a view of another class makes the casts below throw
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.holderName = (TextView) bindings[1];
        this.ivMarkVideo = (ImageView) bindings[3];
        this.ivMarkWeixin = (ImageView) bindings[8];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind checks, so handing this same root to bind again throws.
        this.mboundView0.setTag(null);
        this.rlVideoMark = (RelativeLayout) bindings[2];
        this.rlWxMark = (RelativeLayout) bindings[7];
        this.tvMarkWeixin = (TextView) bindings[10];
        this.tvVideoMark = (TextView) bindings[5];
        this.tvVideoOp = (TextView) bindings[6];
        this.tvWxMark = (TextView) bindings[9];
        this.vVideoPlay = (LinearLayout) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
            // The layout declares no variables, so every id is rejected with false.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since super received 0 local fields, so no field change ever asks
        // for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, clearing the flags is the whole rebind;
            // hasPendingBindings then returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    public static HolderSpaceHerMarkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static HolderSpaceHerMarkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (HolderSpaceHerMarkBinding)DataBindingUtil.<HolderSpaceHerMarkBinding>inflate(inflater, com.midenix.peanut.R.layout.holder_space_her_mark, root, attachToRoot, bindingComponent);
    }
    public static HolderSpaceHerMarkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static HolderSpaceHerMarkBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout parameters are not resolved against a
        // container; the result still goes through bind's tag check.
        return bind(inflater.inflate(com.midenix.peanut.R.layout.holder_space_her_mark, null, false), bindingComponent);
    }
    public static HolderSpaceHerMarkBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HolderSpaceHerMarkBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag fails this check too, as does a view from another layout.
        if (!"layout/holder_space_her_mark_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HolderSpaceHerMarkBinding(bindingComponent, view);
    }
}
