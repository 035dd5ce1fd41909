package com.midenix.peanut.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.midenix.peanut.R;
import com.midenix.peanut.view.widget.LimitScrollerView;
import com.midenix.peanut.view.widget.NavigationBar;

/**
 * Holder for the activity_video_cert_get_red_pack layout, giving direct access to its id-tagged
 * views. It carries no data variables.
 */
public class ActivityVideoCertGetRedPackBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.img_btn, 1);
        sViewsWithIds.put(R.id.limitScroll, 2);
        sViewsWithIds.put(R.id.navigation, 3);
    }
    private long mDirtyFlags = -1L;
    // views
    public final ImageView imgBtn;
    public final LimitScrollerView limitScroll;
    private final RelativeLayout mboundView0;
    public final NavigationBar navigation;

    public ActivityVideoCertGetRedPackBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.imgBtn = (ImageView) bindings[1];
        this.limitScroll = (LimitScrollerView) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.navigation = (NavigationBar) bindings[3];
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

    public static ActivityVideoCertGetRedPackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityVideoCertGetRedPackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityVideoCertGetRedPackBinding>inflate(inflater, com.midenix.peanut.R.layout.activity_video_cert_get_red_pack, root, attachToRoot, bindingComponent);
    }
    public static ActivityVideoCertGetRedPackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityVideoCertGetRedPackBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.midenix.peanut.R.layout.activity_video_cert_get_red_pack, null, false), bindingComponent);
    }
    public static ActivityVideoCertGetRedPackBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityVideoCertGetRedPackBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_video_cert_get_red_pack_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVideoCertGetRedPackBinding(bindingComponent, view);
    }
}
