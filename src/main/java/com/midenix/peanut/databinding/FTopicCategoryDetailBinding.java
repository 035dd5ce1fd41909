package com.midenix.peanut.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midenix.peanut.R;
import com.midenix.peanut.view.widget.NavigationBar;

/**
 * Binds f_topic_category_detail. The root LinearLayout stays private, so callers reach it only
 * through getRoot.
 */
public class FTopicCategoryDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * This is the id-to-slot table read by mapBindings. Indexes 1..7 must be unique, and 0 is
     * reserved for the root.
     */
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();
    /**
     * Starts with every bit set, so the binding reports pending work before its first pass.
     */
    private long mDirtyFlags = -1L;
    public final LinearLayout freshLayout;
    public final TextView freshText;
    public final CoordinatorLayout mainContent;
    public final NavigationBar navigation;
    public final ImageView rightButton;
    private final LinearLayout rootLayout;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView topicRecyclerview;

    static {
        viewIdIndexes.put(R.id.navigation, 1);
        viewIdIndexes.put(R.id.right_button, 2);
        viewIdIndexes.put(R.id.main_content, 3);
        viewIdIndexes.put(R.id.swipe_refresh_layout, 4);
        viewIdIndexes.put(R.id.topic_recyclerview, 5);
        viewIdIndexes.put(R.id.fresh_layout, 6);
        viewIdIndexes.put(R.id.fresh_text, 7);
    }

    public FTopicCategoryDetailBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
        super(paramDataBindingComponent, paramView, 0);
        // The 8 slots cover the root plus seven mapped ids. Raise this together with any new entry
        // in viewIdIndexes.
        Object[] arrayOfObject = mapBindings(paramDataBindingComponent, paramView, 8,
                includes, viewIdIndexes);
        // Fields may be assigned in any order. Each one depends only on the slot index it reads,
        // which must match viewIdIndexes.
        this.freshLayout = ((LinearLayout) arrayOfObject[6]);
        this.freshText = ((TextView) arrayOfObject[7]);
        this.mainContent = ((CoordinatorLayout) arrayOfObject[3]);
        this.rootLayout = ((LinearLayout) arrayOfObject[0]);
        // Removes the layout tag that bind checked, so the same root cannot be bound twice.
        this.rootLayout.setTag(null);
        this.navigation = ((NavigationBar) arrayOfObject[1]);
        this.rightButton = ((ImageView) arrayOfObject[2]);
        this.swipeRefreshLayout = ((SwipeRefreshLayout) arrayOfObject[4]);
        this.topicRecyclerview = ((RecyclerView) arrayOfObject[5]);
        setRootTag(paramView);
        invalidateAll();
    }

    public static FTopicCategoryDetailBinding bind(View paramView) {
        return bind(paramView, DataBindingUtil.getDefaultComponent());
    }

    public static FTopicCategoryDetailBinding bind(View paramView,
                                                   DataBindingComponent paramDataBindingComponent) {
        // The expected tag ties this class to exactly one layout. A view from any other layout, or
        // one with no tag, throws.
        if (!"layout/f_topic_category_detail_0".equals(paramView.getTag())) {
            throw new RuntimeException(
                    "view tag isn't correct on view:" + paramView.getTag());
        }
        return new FTopicCategoryDetailBinding(paramDataBindingComponent, paramView);
    }

    public static FTopicCategoryDetailBinding inflate(LayoutInflater paramLayoutInflater) {
        return inflate(paramLayoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static FTopicCategoryDetailBinding inflate(LayoutInflater paramLayoutInflater,
                                                      DataBindingComponent paramDataBindingComponent) {
        return bind(paramLayoutInflater.inflate(R.layout.f_topic_category_detail,
                null, false), paramDataBindingComponent);
    }

    public static FTopicCategoryDetailBinding inflate(LayoutInflater paramLayoutInflater,
                                                      ViewGroup paramViewGroup, boolean paramBoolean) {
        return inflate(paramLayoutInflater, paramViewGroup, paramBoolean,
                DataBindingUtil.getDefaultComponent());
    }

    public static FTopicCategoryDetailBinding inflate(LayoutInflater paramLayoutInflater,
                                                      ViewGroup paramViewGroup, boolean paramBoolean,
                                                      DataBindingComponent paramDataBindingComponent) {
        // As with LayoutInflater, the parent supplies layout params even when paramBoolean is
        // false. Only attaching depends on the flag.
        return (FTopicCategoryDetailBinding) DataBindingUtil.inflate(paramLayoutInflater,
                R.layout.f_topic_category_detail, paramViewGroup, paramBoolean,
                paramDataBindingComponent);
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // The flag is set under the lock before the rebind request, so the scheduled pass sees
        // bindings pending.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
        // Always false, because the super call registered 0 observable fields.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    public boolean setVariable(int paramInt, Object paramObject) {
        return false;
    }
}
