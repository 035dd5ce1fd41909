package com.midenix.peanut.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.midenix.peanut.R;
import com.midenix.peanut.view.widget.IneerScrollView;

/**
 * Binds the f_space layout. The root FrameLayout is kept as layout, and the scroll view, container
 * and publish container are looked up by id.
 */
public class FSpaceBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();
    private long mDirtyFlags = -1L;
    public final LinearLayout container;
    public final RelativeLayout containerPublish;
    public final FrameLayout layout;
    public final IneerScrollView scrollView;

    static {
        viewIdIndexes.put(R.id.scrollView, 1);
        viewIdIndexes.put(R.id.container, 2);
        viewIdIndexes.put(R.id.container_publish, 3);
    }

    public FSpaceBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
        super(paramDataBindingComponent, paramView, 0);
        // There are 4 slots: the root at 0 plus the three ids mapped to 1..3. The count must stay
        // above the highest index.
        Object[] arrayOfObject = mapBindings(paramDataBindingComponent, paramView, 4,
                includes, viewIdIndexes);
        this.container = ((LinearLayout) arrayOfObject[2]);
        this.containerPublish = ((RelativeLayout) arrayOfObject[3]);
        // Each cast must match the view type in the layout, or construction throws
        // ClassCastException.
        this.layout = ((FrameLayout) arrayOfObject[0]);
        // With this tag cleared, a second bind on the same root no longer passes the tag check.
        this.layout.setTag(null);
        this.scrollView = ((IneerScrollView) arrayOfObject[1]);
        setRootTag(paramView);
        invalidateAll();
    }

    public static FSpaceBinding bind(View paramView) {
        return bind(paramView, DataBindingUtil.getDefaultComponent());
    }

    public static FSpaceBinding bind(View paramView, DataBindingComponent paramDataBindingComponent) {
        if (!"layout/f_space_0".equals(paramView.getTag())) {
            throw new RuntimeException(
                    "view tag isn't correct on view:" + paramView.getTag());
        }
        return new FSpaceBinding(paramDataBindingComponent, paramView);
    }

    public static FSpaceBinding inflate(LayoutInflater paramLayoutInflater) {
        return inflate(paramLayoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static FSpaceBinding inflate(LayoutInflater paramLayoutInflater,
                                        DataBindingComponent paramDataBindingComponent) {
        // The view is inflated with no parent and not attached, so layout_ attributes on the root
        // element are not applied. The result still has to pass the tag check in bind.
        return bind(paramLayoutInflater.inflate(R.layout.f_space,
                null, false), paramDataBindingComponent);
    }

    public static FSpaceBinding inflate(LayoutInflater paramLayoutInflater,
                                        ViewGroup paramViewGroup, boolean paramBoolean) {
        return inflate(paramLayoutInflater, paramViewGroup, paramBoolean,
                DataBindingUtil.getDefaultComponent());
    }

    public static FSpaceBinding inflate(LayoutInflater paramLayoutInflater,
                                        ViewGroup paramViewGroup, boolean paramBoolean,
                                        DataBindingComponent paramDataBindingComponent) {
        return (FSpaceBinding) DataBindingUtil.inflate(paramLayoutInflater,
                R.layout.f_space, paramViewGroup, paramBoolean, paramDataBindingComponent);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any value other than 0 marks bindings as pending. 1 is the only flag because there
            // are no variables.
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
            // There is nothing to bind, so executing only clears the pending flag.
            this.mDirtyFlags = 0L;
        }
    }

    public boolean setVariable(int paramInt, Object paramObject) {
        return false;
    }
}
