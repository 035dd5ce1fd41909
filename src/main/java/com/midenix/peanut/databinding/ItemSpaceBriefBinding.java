package com.midenix.peanut.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midenix.peanut.R;

/**
 * Holder for the item_space_brief layout, giving direct access to its id-tagged views. It carries
 * no data variables.
 */
public class ItemSpaceBriefBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_wave, 1);
        sViewsWithIds.put(R.id.ll_recommend_reason, 2);
        sViewsWithIds.put(R.id.ll_sign, 3);
        sViewsWithIds.put(R.id.ll_voice, 4);
        sViewsWithIds.put(R.id.ll_voice_sign, 5);
        sViewsWithIds.put(R.id.tv_purpose, 6);
        sViewsWithIds.put(R.id.tv_recommend_reason, 7);
        sViewsWithIds.put(R.id.tv_sign, 8);
        sViewsWithIds.put(R.id.tv_voice_time, 9);
    }
    private long mDirtyFlags = -1L;
    // views
    public final ImageView ivWave;
    public final LinearLayout llRecommendReason;
    public final LinearLayout llSign;
    public final RelativeLayout llVoice;
    public final LinearLayout llVoiceSign;
    private final FrameLayout mboundView0;
    public final TextView tvPurpose;
    public final TextView tvRecommendReason;
    public final TextView tvSign;
    public final TextView tvVoiceTime;

    public ItemSpaceBriefBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.ivWave = (ImageView) bindings[1];
        this.llRecommendReason = (LinearLayout) bindings[2];
        this.llSign = (LinearLayout) bindings[3];
        this.llVoice = (RelativeLayout) bindings[4];
        this.llVoiceSign = (LinearLayout) bindings[5];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPurpose = (TextView) bindings[6];
        this.tvRecommendReason = (TextView) bindings[7];
        this.tvSign = (TextView) bindings[8];
        this.tvVoiceTime = (TextView) bindings[9];
        setRootTag(root);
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public static ItemSpaceBriefBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSpaceBriefBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemSpaceBriefBinding>inflate(inflater, com.midenix.peanut.R.layout.item_space_brief, root, attachToRoot, bindingComponent);
    }
    public static ItemSpaceBriefBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSpaceBriefBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.midenix.peanut.R.layout.item_space_brief, null, false), bindingComponent);
    }
    public static ItemSpaceBriefBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSpaceBriefBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_space_brief_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSpaceBriefBinding(bindingComponent, view);
    }
}
