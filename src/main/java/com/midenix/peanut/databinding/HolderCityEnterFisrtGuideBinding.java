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

/**
 * Holder for the holder_city_enter_fisrt_guide layout, giving direct access to its id-tagged
 * views. It carries no data variables.
 */
public class HolderCityEnterFisrtGuideBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_city_direct, 1);
        sViewsWithIds.put(R.id.iv_city_enter_first_guide_one, 2);
        sViewsWithIds.put(R.id.remove_view_1, 3);
        sViewsWithIds.put(R.id.remove_view_2, 4);
    }
    private long mDirtyFlags = -1L;
    // views
    public final ImageView ivCityDirect;
    public final ImageView ivCityEnterFirstGuideOne;
    private final RelativeLayout mboundView0;
    public final View removeView1;
    public final View removeView2;

    public HolderCityEnterFisrtGuideBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivCityDirect = (ImageView) bindings[1];
        this.ivCityEnterFirstGuideOne = (ImageView) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.removeView1 = (View) bindings[3];
        this.removeView2 = (View) bindings[4];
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

    public static HolderCityEnterFisrtGuideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static HolderCityEnterFisrtGuideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<HolderCityEnterFisrtGuideBinding>inflate(inflater, com.midenix.peanut.R.layout.holder_city_enter_fisrt_guide, root, attachToRoot, bindingComponent);
    }
    public static HolderCityEnterFisrtGuideBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static HolderCityEnterFisrtGuideBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.midenix.peanut.R.layout.holder_city_enter_fisrt_guide, null, false), bindingComponent);
    }
    public static HolderCityEnterFisrtGuideBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HolderCityEnterFisrtGuideBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/holder_city_enter_fisrt_guide_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HolderCityEnterFisrtGuideBinding(bindingComponent, view);
    }
}
