/*
 * Holds direct references to the views of the item_template_word layout so callers skip
 * findViewById, and keeps one dirty flag that only records whether a rebind is pending, because
 * the layout binds no variables. Every static inflate and bind overload ends in the constructor,
 * which maps the views in one tree walk, clears the root's layout tag, stores itself on the root
 * and schedules the first rebind.
 */
package com.midenix.peanut.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.midenix.peanut.R;

public class ItemTemplateWordBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives content slot 1 in the array mapBindings fills; slot 0 always holds the tagged root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.content, 1);
    }

    // views
    public final TextView content;
    private final FrameLayout rootFrame;

    // bindings
    private long mDirtyFlags = -1L;

    public ItemTemplateWordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: root frame at 0, content at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.content = (TextView) bindings[1];
        this.rootFrame = (FrameLayout) bindings[0];
        // Clears the tag that bind checks, so a second bind on this same view throws.
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0; executeBindings later resets it to zero.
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
        // No variables exist in the layout, so every id is refused.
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

    public static ItemTemplateWordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTemplateWordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into the given parent, finds this class for the layout and
        // calls the constructor.
        return (ItemTemplateWordBinding)DataBindingUtil.<ItemTemplateWordBinding>inflate(inflater, com.midenix.peanut.R.layout.item_template_word, root, attachToRoot, bindingComponent);
    }

    public static ItemTemplateWordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTemplateWordBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.midenix.peanut.R.layout.item_template_word, null, false), bindingComponent);
    }

    public static ItemTemplateWordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTemplateWordBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or foreign tag fails equals and throws, naming the tag found.
        if (!"layout/item_template_word_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTemplateWordBinding(bindingComponent, view);
    }
}
