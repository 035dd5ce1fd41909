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

/**
 * Holder for the umeng_update_dialog layout, giving direct access to its id-tagged views. It
 * carries no data variables.
 */
public class UmengUpdateDialogBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.umeng_update_content, 1);
        sViewsWithIds.put(R.id.umeng_update_id_cancel, 2);
        sViewsWithIds.put(R.id.umeng_update_id_ok, 3);
    }
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout mboundView0;
    public final TextView umengUpdateContent;
    public final View umengUpdateIdCancel;
    public final View umengUpdateIdOk;

    public UmengUpdateDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.umengUpdateContent = (TextView) bindings[1];
        this.umengUpdateIdCancel = (View) bindings[2];
        this.umengUpdateIdOk = (View) bindings[3];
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

    public static UmengUpdateDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static UmengUpdateDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<UmengUpdateDialogBinding>inflate(inflater, com.midenix.peanut.R.layout.umeng_update_dialog, root, attachToRoot, bindingComponent);
    }
    public static UmengUpdateDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static UmengUpdateDialogBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.midenix.peanut.R.layout.umeng_update_dialog, null, false), bindingComponent);
    }
    public static UmengUpdateDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static UmengUpdateDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/umeng_update_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UmengUpdateDialogBinding(bindingComponent, view);
    }
}
