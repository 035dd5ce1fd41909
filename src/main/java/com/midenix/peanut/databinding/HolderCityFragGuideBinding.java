package com.midenix.peanut.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.midenix.peanut.R;

/**
 * Holder for the holder_city_frag_guide layout, giving direct access to its id-tagged views. It
 * carries no data variables.
 */
public class HolderCityFragGuideBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.img_city, 1);
        sViewsWithIds.put(R.id.img_text_guide, 2);
        sViewsWithIds.put(R.id.rl_city_guide_root, 3);
    }
    private long mDirtyFlags = -1L;
    // views
    public final View imgCity;
    public final View imgTextGuide;
    private final RelativeLayout mboundView0;
    public final RelativeLayout rlCityGuideRoot;

    public HolderCityFragGuideBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.imgCity = (View) bindings[1];
        this.imgTextGuide = (View) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlCityGuideRoot = (RelativeLayout) bindings[3];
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

    public static HolderCityFragGuideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static HolderCityFragGuideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<HolderCityFragGuideBinding>inflate(inflater, com.midenix.peanut.R.layout.holder_city_frag_guide, root, attachToRoot, bindingComponent);
    }
    public static HolderCityFragGuideBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static HolderCityFragGuideBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.midenix.peanut.R.layout.holder_city_frag_guide, null, false), bindingComponent);
    }
    public static HolderCityFragGuideBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HolderCityFragGuideBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/holder_city_frag_guide_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HolderCityFragGuideBinding(bindingComponent, view);
    }
}
