package com.midenix.peanut.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midenix.peanut.R;

/**
 * Holder for the top_users_holder layout, giving direct access to its id-tagged views. It carries
 * no data variables.
 */
public class TopUsersHolderBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_top_username1, 1);
        sViewsWithIds.put(R.id.tv_top_username2, 2);
        sViewsWithIds.put(R.id.tv_top_username3, 3);
        sViewsWithIds.put(R.id.tv_want_top, 4);
        sViewsWithIds.put(R.id.user1_icon, 5);
        sViewsWithIds.put(R.id.user2_icon, 6);
        sViewsWithIds.put(R.id.user3_icon, 7);
    }
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout mboundView0;
    public final TextView tvTopUsername1;
    public final TextView tvTopUsername2;
    public final TextView tvTopUsername3;
    public final TextView tvWantTop;
    public final ImageView user1Icon;
    public final ImageView user2Icon;
    public final ImageView user3Icon;

    public TopUsersHolderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTopUsername1 = (TextView) bindings[1];
        this.tvTopUsername2 = (TextView) bindings[2];
        this.tvTopUsername3 = (TextView) bindings[3];
        this.tvWantTop = (TextView) bindings[4];
        this.user1Icon = (ImageView) bindings[5];
        this.user2Icon = (ImageView) bindings[6];
        this.user3Icon = (ImageView) bindings[7];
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

    public static TopUsersHolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static TopUsersHolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<TopUsersHolderBinding>inflate(inflater, com.midenix.peanut.R.layout.top_users_holder, root, attachToRoot, bindingComponent);
    }
    public static TopUsersHolderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static TopUsersHolderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.midenix.peanut.R.layout.top_users_holder, null, false), bindingComponent);
    }
    public static TopUsersHolderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static TopUsersHolderBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/top_users_holder_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TopUsersHolderBinding(bindingComponent, view);
    }
}
