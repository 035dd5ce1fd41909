/*
 * Exposes the views of the lookers_header layout: a content text, a gold image, an avatar image
 * and an inner RelativeLayout named rootLayout. Two RelativeLayouts are involved. rootContainer is
 * the private root in slot 0, while rootLayout is a separate public child in slot 1. Instances
 * come from the inflate overloads or from bind, and the parentless paths accept a view only if its
 * root tag matches. The constructor maps the five views once, and the rebind cycle only toggles
 * dirtyFlags, because no variables are declared.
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

public class LookersHeaderBinding extends ViewDataBinding {
    public final TextView contentTv;
    public final ImageView goldIv;
    /**
     * This is the tree's root in slot 0. It should not be confused with the public rootLayout,
     * which is a child in slot 1.
     */
    private final RelativeLayout rootContainer;
    public final RelativeLayout rootLayout;
    public final ImageView topAvatarIv;
    /**
     * Starts with all bits set, so a rebind is reported as pending until executeBindings first
     * runs.
     */
    private long dirtyFlags = -1L;

    public LookersHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array has five slots. For example, top_avatar_iv maps to 2 and is cast to ImageView.
        // Each cast must match the widget in the layout.
        Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewIndexMap);
        this.contentTv = (TextView) bindings[3];
        this.goldIv = (ImageView) bindings[4];
        this.rootContainer = (RelativeLayout) bindings[0];
        // The root's layout tag is only used during mapping, so it is cleared afterwards.
        this.rootContainer.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[1];
        this.topAvatarIv = (ImageView) bindings[2];
        setRootTag(root);
        // Sets dirtyFlags to 1 and requests executeBindings, which resets the flag to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so this always returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    public static LookersHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LookersHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (LookersHeaderBinding) DataBindingUtil.inflate(inflater, R.layout.lookers_header, root, attachToRoot, bindingComponent);
    }

    public static LookersHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LookersHeaderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The view is inflated without a parent and then checked by bind. A layout whose root tag
        // does not match throws there.
        return bind(inflater.inflate(R.layout.lookers_header, null, false), bindingComponent);
    }

    public static LookersHeaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LookersHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag, or any other tag, fails equals and leads to the exception.
        if ("layout/lookers_header_0".equals(view.getTag())) {
            return new LookersHeaderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps view ids to slots 1 to 4, with slot 0 left for the root.
     */
    private static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        viewIndexMap.put(R.id.root_layout, 1);
        viewIndexMap.put(R.id.top_avatar_iv, 2);
        viewIndexMap.put(R.id.content_tv, 3);
        viewIndexMap.put(R.id.gold_iv, 4);
    }
}
