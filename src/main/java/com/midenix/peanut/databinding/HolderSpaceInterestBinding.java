/*
 * Binds the holder_space_interest layout, whose root is a LinearLayout, to fields for four
 * id-marked views. Each factory reaches bind(View, DataBindingComponent), which checks the root
 * tag and runs the constructor to map the tree through mapBindings. With no data variables, the
 * rebind cycle only sets and clears mDirtyFlags.
 */
package com.midenix.peanut.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midenix.peanut.R;

public class HolderSpaceInterestBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers 1 to 4 index the array mapBindings returns, and slot 0 is the root. For
        // example, R.id.ll_content is slot 3, so that view becomes llContent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.holder_name, 1);
        sViewsWithIds.put(R.id.tv_no_data, 2);
        sViewsWithIds.put(R.id.ll_content, 3);
        sViewsWithIds.put(R.id.add_btn, 4);
    }

    // views
    public final TextView addBtn;
    public final TextView holderName;
    public final LinearLayout llContent;
    private final LinearLayout mboundView0;
    public final TextView tvNoData;
    // status
    private long mDirtyFlags = -1L;

    public HolderSpaceInterestBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 5 covers the root plus four mapped ids. A missing id leaves its field null, and a view
        // of the wrong class throws ClassCastException in the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.addBtn = (TextView) bindings[4];
        this.holderName = (TextView) bindings[1];
        this.llContent = (LinearLayout) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that bind checked, so binding this root again throws.
        this.mboundView0.setTag(null);
        this.tvNoData = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        // Runs outside the lock; the pass it schedules ends in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
            // No variables are declared, so the result is false for every id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The whole rebind is resetting the flags, after which hasPendingBindings returns
            // false until invalidateAll.
            mDirtyFlags = 0;
        }
    }

    public static HolderSpaceInterestBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static HolderSpaceInterestBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (HolderSpaceInterestBinding)DataBindingUtil.<HolderSpaceInterestBinding>inflate(inflater, com.midenix.peanut.R.layout.holder_space_interest, root, attachToRoot, bindingComponent);
    }
    public static HolderSpaceInterestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static HolderSpaceInterestBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, then sent through bind's tag check.
        return bind(inflater.inflate(com.midenix.peanut.R.layout.holder_space_interest, null, false), bindingComponent);
    }
    public static HolderSpaceInterestBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HolderSpaceInterestBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag or one from another layout fails here.
        if (!"layout/holder_space_interest_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HolderSpaceInterestBinding(bindingComponent, view);
    }
}
