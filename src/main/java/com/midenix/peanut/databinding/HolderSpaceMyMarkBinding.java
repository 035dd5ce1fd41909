/*
 * Binds the views of the holder_space_my_mark layout to typed public fields. These are a name
 * label, the RelativeLayouts rlVideoMark, rlWxMark and rlIdMark, three ImageViews, several
 * TextViews and the LinearLayout vVideoPlay. mapBindings fills a 15-slot array from the inflated
 * tree using viewIndexMap, and the constructor casts each slot into its field before it registers
 * the binding on the root. No variables or expressions are declared, so the pending flag is the
 * only state and executeBindings just resets it. Instances come from the inflate overloads or from
 * bind.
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

public class HolderSpaceMyMarkBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Id-to-slot table. Slots 1 to 14 are used, and slot 0 is reserved for the root view.
     */
    private static final SparseIntArray viewIndexMap;
    /**
     * Guarded by this object's lock. It is -1 during construction, 1 while a binding pass is
     * pending and 0 after executeBindings.
     */
    private long mDirtyFlags;
    public final TextView holderName;
    public final ImageView ivMarkName;
    public final ImageView ivMarkVideo;
    public final ImageView ivMarkWeixin;
    /**
     * The root view from slot 0. It is private, and getRoot on the base class returns the same
     * view.
     */
    private final RelativeLayout rootView;
    public final RelativeLayout rlIdMark;
    public final RelativeLayout rlVideoMark;
    public final RelativeLayout rlWxMark;
    public final TextView tvMarkName;
    public final TextView tvMarkWeixin;
    public final TextView tvNameMark;
    public final TextView tvVideoMark;
    public final TextView tvVideoOp;
    public final TextView tvWxMark;
    public final LinearLayout vVideoPlay;

    static {
        includedLayouts = null;
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.holder_name, 1);
        viewIndexMap.put(R.id.rl_video_mark, 2);
        viewIndexMap.put(R.id.iv_mark_video, 3);
        viewIndexMap.put(R.id.v_video_play, 4);
        viewIndexMap.put(R.id.tv_video_mark, 5);
        viewIndexMap.put(R.id.tv_video_op, 6);
        viewIndexMap.put(R.id.rl_wx_mark, 7);
        viewIndexMap.put(R.id.iv_mark_weixin, 8);
        viewIndexMap.put(R.id.tv_wx_mark, 9);
        viewIndexMap.put(R.id.tv_mark_weixin, 10);
        viewIndexMap.put(R.id.rl_id_mark, 11);
        viewIndexMap.put(R.id.iv_mark_name, 12);
        viewIndexMap.put(R.id.tv_name_mark, 13);
        viewIndexMap.put(R.id.tv_mark_name, 14);
    }

    public HolderSpaceMyMarkBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Array size 15 is the top slot 14 plus the root slot 0. A view whose id is not in the
        // table gets no slot.
        Object[] bindings = mapBindings(bindingComponent, root, 15, includedLayouts, viewIndexMap);
        this.holderName = (TextView) bindings[1];
        // Fields are assigned by slot number, not in table order. For example, ivMarkName reads
        // slot 12, which the table gives to R.id.iv_mark_name.
        this.ivMarkName = (ImageView) bindings[12];
        this.ivMarkVideo = (ImageView) bindings[3];
        this.ivMarkWeixin = (ImageView) bindings[8];
        this.rootView = (RelativeLayout) bindings[0];
        // Drops the layout marker tag from the root, so a later bind on this same view fails its
        // tag check.
        this.rootView.setTag(null);
        this.rlIdMark = (RelativeLayout) bindings[11];
        this.rlVideoMark = (RelativeLayout) bindings[2];
        this.rlWxMark = (RelativeLayout) bindings[7];
        this.tvMarkName = (TextView) bindings[14];
        this.tvMarkWeixin = (TextView) bindings[10];
        this.tvNameMark = (TextView) bindings[13];
        this.tvVideoMark = (TextView) bindings[5];
        this.tvVideoOp = (TextView) bindings[6];
        this.tvWxMark = (TextView) bindings[9];
        this.vVideoPlay = (LinearLayout) bindings[4];
        setRootTag(root);
        // Sets the flag to 1 and schedules the initial binding pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only one dirty state exists here, so the whole flag is set to 1. requestRebind runs
            // after the lock is released.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Returns true until executeBindings clears the flag set by the constructor or by
     * invalidateAll.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Always returns false, because no binding variables exist in this layout.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There is nothing to write to the views, so this only marks the binding as clean.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public static HolderSpaceMyMarkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HolderSpaceMyMarkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The binding returned by DataBindingUtil for holder_space_my_mark is cast to this class.
        // root is the parent used for inflation, and the view is attached to it only when
        // attachToRoot is true.
        return (HolderSpaceMyMarkBinding) DataBindingUtil.inflate(inflater, R.layout.holder_space_my_mark, root, attachToRoot, bindingComponent);
    }

    public static HolderSpaceMyMarkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static HolderSpaceMyMarkBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment, then relies on bind to check the tag and build
        // the binding.
        return bind(inflater.inflate(R.layout.holder_space_my_mark, null, false), bindingComponent);
    }

    public static HolderSpaceMyMarkBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HolderSpaceMyMarkBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view still carrying this layout's marker tag is accepted. A null or different tag
        // throws a RuntimeException that shows the tag found.
        if ("layout/holder_space_my_mark_0".equals(view.getTag())) {
            return new HolderSpaceMyMarkBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
