/*
 * Gives typed access to the views of the header_topic_detail layout: a description text, a sort
 * area with a divider view and two buttons, and a blank linear layout, all under a root linear
 * layout. Callers obtain a binding by inflating through one of the inflate overloads or by passing
 * an inflated root to bind, which checks the root's layout tag. The constructor fills every field
 * from one tree walk, clears the root tag, registers the binding on the root and marks it dirty.
 * No data is bound to any view, so rebinding only clears the dirty flag.
 */
package com.midenix.peanut.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.midenix.peanut.R;

public class HeaderTopicDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Ids map to slots 1 through 6 with slot 0 reserved for the root; that is why the array size
     * passed to mapBindings is seven.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.desc_txt, 1);
        viewIds.put(R.id.sort_layout, 2);
        viewIds.put(R.id.line, 3);
        viewIds.put(R.id.btn_new, 4);
        viewIds.put(R.id.btn_hot, 5);
        viewIds.put(R.id.blank_layout, 6);
    }
    // views
    public final android.widget.LinearLayout blankLayout;
    public final android.widget.Button btnHot;
    public final android.widget.Button btnNew;
    public final android.widget.TextView descTxt;
    public final android.view.View line;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.RelativeLayout sortLayout;

    /**
     * Changed to 1 by invalidateAll during construction, and cleared by executeBindings. A
     * non-zero value is reported as a pending binding. Every access holds this binding's monitor.
     */
    private long dirtyFlags = -1L;

    public HeaderTopicDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Example: R.id.btn_new maps to 4 and R.id.btn_hot to 5, so bindings[4] and bindings[5]
        // become the two buttons. The divider at slot 3 is kept as a plain View, so any view type
        // in the layout fits that cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts, viewIds);
        this.blankLayout = (android.widget.LinearLayout) bindings[6];
        this.btnHot = (android.widget.Button) bindings[5];
        this.btnNew = (android.widget.Button) bindings[4];
        this.descTxt = (android.widget.TextView) bindings[1];
        this.line = (android.view.View) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag; this must happen before setRootTag, and afterwards the
        // view no longer passes bind's check.
        this.rootLayout.setTag(null);
        this.sortLayout = (android.widget.RelativeLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // The rebind is requested only after the lock has been released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
            // No variables are declared, so the answer is false for every id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every change report returns false and triggers no rebind.
        return false;
    }



    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only work is marking the binding clean; no view changes.
            this.dirtyFlags = 0;
        }
    }

    public static HeaderTopicDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static HeaderTopicDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to root when attachToRoot is true, and
        // returns the binding for it.
        return (HeaderTopicDetailBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.header_topic_detail, root, attachToRoot, bindingComponent);
    }
    public static HeaderTopicDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static HeaderTopicDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With no parent the root stays detached, and bind still checks its tag.
        return bind(inflater.inflate(R.layout.header_topic_detail, null, false), bindingComponent);
    }
    public static HeaderTopicDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HeaderTopicDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Views from another layout, and views already bound (their tag was cleared), are rejected
        // with RuntimeException; a null view throws NullPointerException at getTag.
        if (!"layout/header_topic_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeaderTopicDetailBinding(bindingComponent, view);
    }

}
