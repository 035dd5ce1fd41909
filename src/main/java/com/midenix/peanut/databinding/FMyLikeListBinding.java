package com.midenix.peanut.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midenix.peanut.R;

/**
 * Holds direct references to the views of the f_my_like_list layout. The layout declares no
 * variables, so this binding only looks up views.
 */
public class FMyLikeListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 holds the root
     * view, so the mapped ids start at 1.
     */
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();
    /**
     * Every bit is set, so hasPendingBindings reports true until the first executeBindings clears
     * it.
     */
    private long mDirtyFlags = -1L;
    public final RelativeLayout activityMyLikeList;
    public final LinearLayout emptyPag;
    public final TextView emptyText;
    public final RecyclerView rcvLikeDynamicList;
    public final SwipeRefreshLayout swipeRefreshLayout;

    static {
        viewIdIndexes.put(R.id.swipe_refresh_layout, 1);
        viewIdIndexes.put(R.id.rcv_like_dynamic_list, 2);
        viewIdIndexes.put(R.id.empty_pag, 3);
        viewIdIndexes.put(R.id.empty_text, 4);
    }

    public FMyLikeListBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
        super(paramDataBindingComponent, paramView, 0);
        // The count 5 must be one more than the highest index in viewIdIndexes, which is 4. A
        // smaller count drops views, so adding an id means raising it.
        Object[] arrayOfObject = mapBindings(paramDataBindingComponent, paramView, 5,
                includes, viewIdIndexes);
        this.activityMyLikeList = ((RelativeLayout) arrayOfObject[0]);
        // Clearing the root's layout tag after mapping means a second bind on this same view fails
        // the tag check.
        this.activityMyLikeList.setTag(null);
        this.emptyPag = ((LinearLayout) arrayOfObject[3]);
        this.emptyText = ((TextView) arrayOfObject[4]);
        this.rcvLikeDynamicList = ((RecyclerView) arrayOfObject[2]);
        this.swipeRefreshLayout = ((SwipeRefreshLayout) arrayOfObject[1]);
        setRootTag(paramView);
        invalidateAll();
    }

    public static FMyLikeListBinding bind(View paramView) {
        return bind(paramView, DataBindingUtil.getDefaultComponent());
    }

    public static FMyLikeListBinding bind(View paramView, DataBindingComponent paramDataBindingComponent) {
        // Rejects any view not inflated from this layout, including a root that has already been
        // bound once.
        if (!"layout/f_my_like_list_0".equals(paramView.getTag())) {
            throw new RuntimeException(
                    "view tag isn't correct on view:" + paramView.getTag());
        }
        return new FMyLikeListBinding(paramDataBindingComponent, paramView);
    }

    public static FMyLikeListBinding inflate(LayoutInflater paramLayoutInflater) {
        return inflate(paramLayoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static FMyLikeListBinding inflate(LayoutInflater paramLayoutInflater,
                                             DataBindingComponent paramDataBindingComponent) {
        return bind(paramLayoutInflater.inflate(R.layout.f_my_like_list,
                null, false), paramDataBindingComponent);
    }

    public static FMyLikeListBinding inflate(LayoutInflater paramLayoutInflater,
                                             ViewGroup paramViewGroup, boolean paramBoolean) {
        return inflate(paramLayoutInflater, paramViewGroup, paramBoolean,
                DataBindingUtil.getDefaultComponent());
    }

    public static FMyLikeListBinding inflate(LayoutInflater paramLayoutInflater,
                                             ViewGroup paramViewGroup, boolean paramBoolean,
                                             DataBindingComponent paramDataBindingComponent) {
        return (FMyLikeListBinding) DataBindingUtil.inflate(paramLayoutInflater,
                R.layout.f_my_like_list, paramViewGroup, paramBoolean, paramDataBindingComponent);
    }

    public void invalidateAll() {
        synchronized (this) {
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
        // No observable fields are tracked, since the super call passes 0, so no change ever
        // triggers a rebind.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    public boolean setVariable(int paramInt, Object paramObject) {
        // Returns false for every id because the layout declares no variables.
        return false;
    }
}
