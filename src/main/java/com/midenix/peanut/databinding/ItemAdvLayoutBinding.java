/*
 * Binds the views of the item_adv_layout layout to typed public fields: the root advContainer, two
 * ImageViews, a nested RelativeLayout and a TextView. mapBindings fills a 5-slot array from
 * sViewsWithIds, and the constructor casts each slot into a field before it registers the binding
 * on the root. No variables are declared, so the pending flag only moves from 1 to 0 when
 * executeBindings runs.
 */
package com.midenix.peanut.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midenix.peanut.R;

public class ItemAdvLayoutBinding extends ViewDataBinding {
    public final RelativeLayout advContainer;
    /**
     * The field initializer runs right after super returns and before mapBindings, so the flag is
     * -1 while the views are collected. invalidateAll then sets it to 1.
     */
    private long mDirtyFlags = -1;
    /**
     * Null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps four view ids to slots 1 to 4. Slot 0 stays free for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView imgAdvDating;
    public final ImageView imgEditorAdv;
    public final RelativeLayout rlEditorQaContainer;
    public final TextView tvAdvQuestion;

    static {
        sViewsWithIds.put(R.id.img_adv_dating, 1);
        sViewsWithIds.put(R.id.rl_editor_qa_container, 2);
        sViewsWithIds.put(R.id.img_editor_adv, 3);
        sViewsWithIds.put(R.id.tv_adv_question, 4);
    }

    public ItemAdvLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 5 is the largest slot (4) plus one for the root at slot 0.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.advContainer = (RelativeLayout) bindings[0];
        // The root is kept as the public field advContainer, and its marker tag is cleared so bind
        // does not accept this view a second time.
        this.advContainer.setTag(null);
        this.imgAdvDating = (ImageView) bindings[1];
        this.imgEditorAdv = (ImageView) bindings[3];
        this.rlEditorQaContainer = (RelativeLayout) bindings[2];
        this.tvAdvQuestion = (TextView) bindings[4];
        setRootTag(root);
        // Schedules the first binding pass with the flag set to pending.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Returns true until executeBindings resets the flag that was set by the constructor or by
     * invalidateAll.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Returns false for every id, because the layout has no variables.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no expressions to evaluate, this only marks the binding as up to date.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public static ItemAdvLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemAdvLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflation and binding are handed to DataBindingUtil for item_adv_layout. The view is
        // attached to root only when attachToRoot is true.
        return (ItemAdvLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.item_adv_layout, root, attachToRoot, bindingComponent);
    }

    public static ItemAdvLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemAdvLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then passes the view to bind for the tag check.
        return bind(inflater.inflate(R.layout.item_adv_layout, null, false), bindingComponent);
    }

    public static ItemAdvLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemAdvLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's marker, including a null tag, causes a
        // RuntimeException that reports the tag.
        if ("layout/item_adv_layout_0".equals(view.getTag())) {
            return new ItemAdvLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
