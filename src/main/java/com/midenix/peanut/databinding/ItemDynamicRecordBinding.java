/*
 * Exposes the views of one item_dynamic_record layout as typed fields: a top progress area with a
 * ProgressBar, a voice wave image with a time label, and a topic container with cancel and guide
 * text. The constructor collects the views in one pass through mapBindings using the id-to-index
 * table, keeps the root RelativeLayout private, and marks the binding dirty. No variables or
 * observed fields are bound, so the dirty flag is the only state, set by invalidateAll and cleared
 * by executeBindings. bind accepts a view only when its tag names this layout.
 */
package com.midenix.peanut.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midenix.peanut.R;

public class ItemDynamicRecordBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eight ids mapped to indices 1 to 8; index 0 is the root, which mapBindings fills without
     * needing an id.
     */
    private static final SparseIntArray sViewsWithIds;
    public final RelativeLayout dynamicTopicContainer;
    public final ImageView imgVoiceRecordWave;
    public final ProgressBar pbTop;
    public final RelativeLayout topProgrssLayout;
    public final View topView;
    public final TextView tvDynamicTopicCancel;
    public final TextView tvDynamicTopicGuide;
    public final TextView tvVoiceTime;
    private final RelativeLayout mboundView0;
    /**
     * Starts at -1 so the binding counts as pending before any rebind has run.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 1);
        sViewsWithIds.put(R.id.top_progrss_layout, 2);
        sViewsWithIds.put(R.id.pb_top, 3);
        sViewsWithIds.put(R.id.img_voice_record_wave, 4);
        sViewsWithIds.put(R.id.tv_voice_time, 5);
        sViewsWithIds.put(R.id.dynamic_topic_container, 6);
        sViewsWithIds.put(R.id.tv_dynamic_topic_cancel, 7);
        sViewsWithIds.put(R.id.tv_dynamic_topic_guide, 8);
    }

    public ItemDynamicRecordBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root plus the eight ids above. Each cast assumes the view type in the
        // layout, and a different type throws ClassCastException.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.dynamicTopicContainer = (RelativeLayout) bindings[6];
        this.imgVoiceRecordWave = (ImageView) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the root's plain tag once it has served to identify the layout.
        this.mboundView0.setTag(null);
        this.pbTop = (ProgressBar) bindings[3];
        this.topProgrssLayout = (RelativeLayout) bindings[2];
        // Cast only to View, so any view type under top_view is accepted.
        this.topView = (View) bindings[1];
        this.tvDynamicTopicCancel = (TextView) bindings[7];
        this.tvDynamicTopicGuide = (TextView) bindings[8];
        this.tvVoiceTime = (TextView) bindings[5];
        // Stores this binding on the root view so it can be found from that view.
        setRootTag(root);
        // Runs last, after the fields are set, because it calls requestRebind.
        invalidateAll();
    }

    public void invalidateAll() {
        // Set under the lock because executeBindings and hasPendingBindings read and write the
        // same flag.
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
     * Returns false for every variable id because this layout declares none.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Returns false since no observable fields are registered, so nothing triggers a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With nothing to push into the views, a rebind only returns the flag to 0.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public static ItemDynamicRecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is false the view is not added to root; root, if given, only supplies
     * layout parameters.
     */
    public static ItemDynamicRecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemDynamicRecordBinding) DataBindingUtil.inflate(inflater, R.layout.item_dynamic_record, root, attachToRoot, bindingComponent);
    }

    public static ItemDynamicRecordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDynamicRecordBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // A null parent means the root's XML layout parameters are not applied; bind then confirms
        // the tag.
        return bind(inflater.inflate(R.layout.item_dynamic_record, null, false), bindingComponent);
    }

    public static ItemDynamicRecordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDynamicRecordBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A tag not equal to this layout's string, including a null tag, fails the check.
        if ("layout/item_dynamic_record_0".equals(view.getTag())) {
            return new ItemDynamicRecordBinding(bindingComponent, view);
        }
        // The message carries the tag actually found, or null, to show which view was passed in.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
