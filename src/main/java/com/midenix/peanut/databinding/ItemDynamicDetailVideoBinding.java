/*
 * Gives typed access to the views of one inflated item_dynamic_detail_video layout: the root
 * frame, a CustomVideoView and two image views. The inflate overloads and bind all reach the
 * constructor, which resolves the views from the id table in one tree walk and then requests a
 * rebind. Nothing is bound from data, so mDirtyFlags is the only state, set to 1 by invalidateAll
 * and cleared to 0 by executeBindings.
 */
package com.midenix.peanut.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.quabevo.hymvideoview.CustomVideoView;
import com.midenix.peanut.R;

public class ItemDynamicDetailVideoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id maps to an index into the bindings array; indices 1 to 3 are used here and 0 is the
     * root.
     */
    private static final SparseIntArray sViewsWithIds;
    public final FrameLayout container;
    public final ImageView mediaType;
    public final CustomVideoView video;
    public final ImageView videoFisrtFrame;
    /**
     * Begins at -1 so a binding reads as pending from the moment it exists.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_fisrtFrame, 1);
        sViewsWithIds.put(R.id.video, 2);
        sViewsWithIds.put(R.id.media_type, 3);
    }

    public ItemDynamicDetailVideoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root and the three ids above. Each cast below trusts that the layout
        // puts that view type under that id; any other type throws ClassCastException here.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.container = (FrameLayout) bindings[0];
        // The root tag was only needed to identify the layout, so it is removed before setRootTag
        // stores this binding.
        this.container.setTag(null);
        this.mediaType = (ImageView) bindings[3];
        this.video = (CustomVideoView) bindings[2];
        this.videoFisrtFrame = (ImageView) bindings[1];
        setRootTag(root);
        // Marks the binding dirty and schedules executeBindings, which here only resets the flag.
        invalidateAll();
    }

    public void invalidateAll() {
        // Writes under the lock because hasPendingBindings and executeBindings read and reset the
        // same field.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * No variables are declared for this layout, so every id is rejected with false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observable fields are tracked, so a change never asks for a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public static ItemDynamicDetailVideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Attaches the inflated view to root only when attachToRoot is true; otherwise root, if any,
     * only supplies layout parameters.
     */
    public static ItemDynamicDetailVideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemDynamicDetailVideoBinding) DataBindingUtil.inflate(inflater, R.layout.item_dynamic_detail_video, root, attachToRoot, bindingComponent);
    }

    public static ItemDynamicDetailVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDynamicDetailVideoBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Uses a null parent, so the root's XML layout parameters are dropped, and relies on bind
        // to confirm the tag.
        return bind(inflater.inflate(R.layout.item_dynamic_detail_video, null, false), bindingComponent);
    }

    public static ItemDynamicDetailVideoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDynamicDetailVideoBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root of this layout carries this exact string as its tag; a view with any other tag
        // is refused.
        if ("layout/item_dynamic_detail_video_0".equals(view.getTag())) {
            return new ItemDynamicDetailVideoBinding(bindingComponent, view);
        }
        // Reached for a null tag too, since equals on the literal returns false for null.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
