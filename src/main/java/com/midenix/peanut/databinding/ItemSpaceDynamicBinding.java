package com.midenix.peanut.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midenix.peanut.R;

/**
 * Holder for the item_space_dynamic layout, giving direct access to its id-tagged views. It
 * carries no data variables.
 */
public class ItemSpaceDynamicBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.add_btn, 1);
        sViewsWithIds.put(R.id.arrow, 2);
        sViewsWithIds.put(R.id.dynamic_content, 3);
        sViewsWithIds.put(R.id.emotion_number, 4);
        sViewsWithIds.put(R.id.empty, 5);
        sViewsWithIds.put(R.id.grid_view, 6);
        sViewsWithIds.put(R.id.ll_editor_dynamic, 7);
        sViewsWithIds.put(R.id.right_container, 8);
        sViewsWithIds.put(R.id.to_click, 9);
        sViewsWithIds.put(R.id.tv_editor_dynamic_q, 10);
        sViewsWithIds.put(R.id.tv_extra, 11);
    }
    private long mDirtyFlags = -1L;
    // views
    public final TextView addBtn;
    public final View arrow;
    public final TextView dynamicContent;
    public final TextView emotionNumber;
    public final TextView empty;
    public final GridView gridView;
    public final LinearLayout llEditorDynamic;
    private final FrameLayout mboundView0;
    public final LinearLayout rightContainer;
    public final View toClick;
    public final TextView tvEditorDynamicQ;
    public final TextView tvExtra;

    public ItemSpaceDynamicBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.addBtn = (TextView) bindings[1];
        this.arrow = (View) bindings[2];
        this.dynamicContent = (TextView) bindings[3];
        this.emotionNumber = (TextView) bindings[4];
        this.empty = (TextView) bindings[5];
        this.gridView = (GridView) bindings[6];
        this.llEditorDynamic = (LinearLayout) bindings[7];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rightContainer = (LinearLayout) bindings[8];
        this.toClick = (View) bindings[9];
        this.tvEditorDynamicQ = (TextView) bindings[10];
        this.tvExtra = (TextView) bindings[11];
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

    public static ItemSpaceDynamicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSpaceDynamicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemSpaceDynamicBinding>inflate(inflater, com.midenix.peanut.R.layout.item_space_dynamic, root, attachToRoot, bindingComponent);
    }
    public static ItemSpaceDynamicBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSpaceDynamicBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.midenix.peanut.R.layout.item_space_dynamic, null, false), bindingComponent);
    }
    public static ItemSpaceDynamicBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSpaceDynamicBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_space_dynamic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSpaceDynamicBinding(bindingComponent, view);
    }
}
