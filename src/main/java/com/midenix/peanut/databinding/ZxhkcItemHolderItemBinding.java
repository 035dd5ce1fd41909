package com.midenix.peanut.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midenix.peanut.R;

/**
 * Holder for the zxhkc_item_holder_item layout, giving direct access to its id-tagged views. It
 * carries no data variables.
 */
public class ZxhkcItemHolderItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btn_cancel_access, 1);
        sViewsWithIds.put(R.id.btn_cancel_supply, 2);
        sViewsWithIds.put(R.id.btn_submit_access, 3);
        sViewsWithIds.put(R.id.btn_submit_supply, 4);
        sViewsWithIds.put(R.id.edit_access, 5);
        sViewsWithIds.put(R.id.edit_supply, 6);
        sViewsWithIds.put(R.id.layout_btn_access, 7);
        sViewsWithIds.put(R.id.layout_btn_supply, 8);
        sViewsWithIds.put(R.id.text_answer, 9);
        sViewsWithIds.put(R.id.text_status_access, 10);
        sViewsWithIds.put(R.id.text_status_supply, 11);
    }
    private long mDirtyFlags = -1L;
    // views
    public final Button btnCancelAccess;
    public final Button btnCancelSupply;
    public final Button btnSubmitAccess;
    public final Button btnSubmitSupply;
    public final EditText editAccess;
    public final EditText editSupply;
    public final View layoutBtnAccess;
    public final View layoutBtnSupply;
    private final LinearLayout mboundView0;
    public final TextView textAnswer;
    public final TextView textStatusAccess;
    public final TextView textStatusSupply;

    public ZxhkcItemHolderItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btnCancelAccess = (Button) bindings[1];
        this.btnCancelSupply = (Button) bindings[2];
        this.btnSubmitAccess = (Button) bindings[3];
        this.btnSubmitSupply = (Button) bindings[4];
        this.editAccess = (EditText) bindings[5];
        this.editSupply = (EditText) bindings[6];
        this.layoutBtnAccess = (View) bindings[7];
        this.layoutBtnSupply = (View) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textAnswer = (TextView) bindings[9];
        this.textStatusAccess = (TextView) bindings[10];
        this.textStatusSupply = (TextView) bindings[11];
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

    public static ZxhkcItemHolderItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ZxhkcItemHolderItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ZxhkcItemHolderItemBinding>inflate(inflater, com.midenix.peanut.R.layout.zxhkc_item_holder_item, root, attachToRoot, bindingComponent);
    }
    public static ZxhkcItemHolderItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ZxhkcItemHolderItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.midenix.peanut.R.layout.zxhkc_item_holder_item, null, false), bindingComponent);
    }
    public static ZxhkcItemHolderItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ZxhkcItemHolderItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/zxhkc_item_holder_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ZxhkcItemHolderItemBinding(bindingComponent, view);
    }
}
