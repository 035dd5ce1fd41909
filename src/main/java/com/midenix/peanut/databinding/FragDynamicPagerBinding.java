package com.midenix.peanut.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midenix.peanut.R;

/**
 * Binds frag_dynamic_pager and exposes its six views that have ids. The LinearLayout root stays
 * private.
 */
public class FragDynamicPagerBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();
    public final ImageView cursor;
    public final FrameLayout flTabLayout;
    /**
     * greyLine is typed as a plain View, so any view class in the layout passes its cast.
     */
    public final View greyLine;
    public final TextView tvDynamic;
    public final TextView tvTopic;
    public final ViewPager viewpager;
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    static {
        // Indexes run from 1 to 6 with no gaps, and 0 belongs to the root.
        viewIdIndexes.put(R.id.fl_tabLayout, 1);
        viewIdIndexes.put(R.id.tv_dynamic, 2);
        viewIdIndexes.put(R.id.tv_topic, 3);
        viewIdIndexes.put(R.id.cursor, 4);
        viewIdIndexes.put(R.id.grey_line, 5);
        viewIdIndexes.put(R.id.viewpager, 6);
    }

    public FragDynamicPagerBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
        super(paramDataBindingComponent, paramView, 0);
        // There are 7 slots: the root plus six ids. Index 6, for viewpager, is the highest, so the
        // count cannot go lower.
        Object[] arrayOfObject = mapBindings(paramDataBindingComponent, paramView, 7,
                includes, viewIdIndexes);
        this.cursor = ((ImageView) arrayOfObject[4]);
        this.flTabLayout = ((FrameLayout) arrayOfObject[1]);
        this.greyLine = ((View) arrayOfObject[5]);
        this.rootLayout = ((LinearLayout) arrayOfObject[0]);
        // The root tag is cleared after mapping, so binding the same root again fails the tag
        // check in bind.
        this.rootLayout.setTag(null);
        this.tvDynamic = ((TextView) arrayOfObject[2]);
        this.tvTopic = ((TextView) arrayOfObject[3]);
        this.viewpager = ((ViewPager) arrayOfObject[6]);
        setRootTag(paramView);
        invalidateAll();
    }

    public static FragDynamicPagerBinding bind(View paramView) {
        return bind(paramView, DataBindingUtil.getDefaultComponent());
    }

    public static FragDynamicPagerBinding bind(View paramView, DataBindingComponent paramDataBindingComponent) {
        // Only a view inflated from frag_dynamic_pager gets past this check. Anything else throws
        // before any slot is read.
        if (!"layout/frag_dynamic_pager_0".equals(paramView.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + paramView.getTag());
        }
        return new FragDynamicPagerBinding(paramDataBindingComponent, paramView);
    }

    public static FragDynamicPagerBinding inflate(LayoutInflater paramLayoutInflater) {
        return inflate(paramLayoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragDynamicPagerBinding inflate(LayoutInflater paramLayoutInflater, DataBindingComponent paramDataBindingComponent) {
        return bind(paramLayoutInflater.inflate(R.layout.frag_dynamic_pager, null, false), paramDataBindingComponent);
    }

    public static FragDynamicPagerBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean) {
        return inflate(paramLayoutInflater, paramViewGroup, paramBoolean, DataBindingUtil.getDefaultComponent());
    }

    public static FragDynamicPagerBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean, DataBindingComponent paramDataBindingComponent) {
        // DataBindingUtil does the inflate and the binding. paramBoolean decides whether the view
        // is added to paramViewGroup.
        return (FragDynamicPagerBinding) DataBindingUtil.inflate(paramLayoutInflater, R.layout.frag_dynamic_pager, paramViewGroup, paramBoolean, paramDataBindingComponent);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Setting 1 after the constructor's -1 still reads as pending. requestRebind then
            // schedules executeBindings.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // The only work here is clearing the flag, since no expression is bound.
            this.mDirtyFlags = 0L;
        }
    }

    public boolean setVariable(int paramInt, Object paramObject) {
        // Every variable id is refused because the layout has none.
        return false;
    }
}
