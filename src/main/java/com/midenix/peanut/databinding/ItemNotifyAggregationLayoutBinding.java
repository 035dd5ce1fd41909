/*
 * Gives typed access to the views of the item_notify_aggregation_layout layout. These include the
 * time-line row, the content container, the notice time and title texts, the picture, the Q&A text
 * and the audio/video overlay with its type icon. The inflate and bind factories lead to the
 * constructor, which fills all eleven fields from one mapBindings walk. Nothing is bound from
 * data, so the views change only when a caller sets them. invalidateAll, hasPendingBindings and
 * executeBindings only manage the one dirty bit.
 */
package com.midenix.peanut.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midenix.peanut.R;

public class ItemNotifyAggregationLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Eleven ids map to slots 1 through 11, and slot 0 holds the root.
     */
    private static final android.util.SparseIntArray viewIdIndexes;
    static {
        viewIdIndexes = new android.util.SparseIntArray();
        viewIdIndexes.put(R.id.ll_time_line, 1);
        viewIdIndexes.put(R.id.normal_time_line, 2);
        viewIdIndexes.put(R.id.ll_item_content_container, 3);
        viewIdIndexes.put(R.id.tv_notice_time, 4);
        viewIdIndexes.put(R.id.tv_notice_title, 5);
        viewIdIndexes.put(R.id.ll_with_dynamic_container, 6);
        viewIdIndexes.put(R.id.tv_notice_title2, 7);
        viewIdIndexes.put(R.id.img_look_pic, 8);
        viewIdIndexes.put(R.id.tv_qa_content, 9);
        viewIdIndexes.put(R.id.ll_audio_video_overlay, 10);
        viewIdIndexes.put(R.id.img_type_icon, 11);
    }
    // views
    public final ImageView imgLookPic;
    public final ImageView imgTypeIcon;
    public final LinearLayout llAudioVideoOverlay;
    public final LinearLayout llItemContentContainer;
    public final LinearLayout llTimeLine;
    public final LinearLayout llWithDynamicContainer;
    private final LinearLayout rootLayout;
    public final View normalTimeLine;
    public final TextView tvNoticeTime;
    public final TextView tvNoticeTitle;
    public final TextView tvNoticeTitle2;
    public final TextView tvQaContent;

    /**
     * Pending state for rebinds: it starts at -1L, is set to 1 by invalidateAll and is cleared to
     * 0 by executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemNotifyAggregationLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Twelve slots, one for the root and eleven for the ids, so bindings[11] for the type icon
        // is the highest index read.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, viewIdIndexes);
        this.imgLookPic = (ImageView) bindings[8];
        this.imgTypeIcon = (ImageView) bindings[11];
        this.llAudioVideoOverlay = (LinearLayout) bindings[10];
        this.llItemContentContainer = (LinearLayout) bindings[3];
        this.llTimeLine = (LinearLayout) bindings[1];
        this.llWithDynamicContainer = (LinearLayout) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The divider is kept as a plain View, so only View methods are available on it without a
        // cast.
        this.normalTimeLine = (View) bindings[2];
        this.tvNoticeTime = (TextView) bindings[4];
        this.tvNoticeTitle = (TextView) bindings[5];
        this.tvNoticeTitle2 = (TextView) bindings[7];
        this.tvQaContent = (TextView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        // Requesting the rebind after setting the flag keeps executeBindings from finding the flag
        // already zero.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true until the scheduled executeBindings has reset the flag.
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
        // This binding observes nothing, so it returns false and no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock ends the pending state; no view is touched.
            mDirtyFlags = 0;
        }
    }
    public static ItemNotifyAggregationLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemNotifyAggregationLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemNotifyAggregationLayoutBinding) DataBindingUtil.inflate(inflater, com.midenix.peanut.R.layout.item_notify_aggregation_layout, root, attachToRoot, bindingComponent);
    }
    public static ItemNotifyAggregationLayoutBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemNotifyAggregationLayoutBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and hands the result to bind, so the layout tag check still
        // applies.
        return bind(inflater.inflate(com.midenix.peanut.R.layout.item_notify_aggregation_layout, null, false), bindingComponent);
    }
    public static ItemNotifyAggregationLayoutBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemNotifyAggregationLayoutBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The constructor clears this tag, so binding the same view twice fails here, as does a
        // view from any other layout.
        if (!"layout/item_notify_aggregation_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemNotifyAggregationLayoutBinding(bindingComponent, view);
    }
    
}
