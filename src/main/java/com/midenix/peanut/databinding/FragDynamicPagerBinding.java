/*
 * Binds the frag_dynamic_pager layout, giving typed fields for a tab FrameLayout, two TextViews, a
 * cursor ImageView, a plain View with id grey_line, and a ViewPager under a LinearLayout root. The
 * factories inflate or check the layout, and the constructor maps the tree once into seven slots.
 * No data flows through the binding; the dirty flag only tracks whether the first rebind has run.
 */
package com.midenix.peanut.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midenix.peanut.R;

public class FragDynamicPagerBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Holds slot numbers for the six child ids. Slot 0 is the root, which mapBindings finds
     * without an id.
     */
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();
    public final ImageView cursor;
    public final FrameLayout flTabLayout;
    /**
     * Cast only to View, so only View methods are reachable through this field.
     */
    public final View greyLine;
    public final TextView tvDynamic;
    public final TextView tvTopic;
    public final ViewPager viewpager;
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    static {
        viewIdIndexes.put(R.id.fl_tabLayout, 1);
        viewIdIndexes.put(R.id.tv_dynamic, 2);
        viewIdIndexes.put(R.id.tv_topic, 3);
        viewIdIndexes.put(R.id.cursor, 4);
        viewIdIndexes.put(R.id.grey_line, 5);
        viewIdIndexes.put(R.id.viewpager, 6);
    }

    public FragDynamicPagerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots cover the root plus six ids; viewpager at index 6 is the last one.
        Object[] bindings = mapBindings(bindingComponent, root, 7,
                includes, viewIdIndexes);
        this.cursor = ((ImageView) bindings[4]);
        this.flTabLayout = ((FrameLayout) bindings[1]);
        this.greyLine = ((View) bindings[5]);
        this.rootLayout = ((LinearLayout) bindings[0]);
        // Clears the layout marker tag on the root after mapping.
        this.rootLayout.setTag(null);
        this.tvDynamic = ((TextView) bindings[2]);
        this.tvTopic = ((TextView) bindings[3]);
        this.viewpager = ((ViewPager) bindings[6]);
        setRootTag(root);
        // Leaves one dirty bit set and queues executeBindings.
        invalidateAll();
    }

    public static FragDynamicPagerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragDynamicPagerBinding bind(View view, DataBindingComponent bindingComponent) {
        // The marker tag is "layout/frag_dynamic_pager_0". A null tag, or one from another layout,
        // throws with that tag in the message.
        if (!"layout/frag_dynamic_pager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragDynamicPagerBinding(bindingComponent, view);
    }

    public static FragDynamicPagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragDynamicPagerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.frag_dynamic_pager, null, false), bindingComponent);
    }

    public static FragDynamicPagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast relies on DataBindingUtil returning the binding generated for frag_dynamic_pager.
     */
    public static FragDynamicPagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil does the inflate and the binding. attachToRoot decides whether the view
        // is added to root.
        return (FragDynamicPagerBinding) DataBindingUtil.inflate(inflater, R.layout.frag_dynamic_pager, root, attachToRoot, bindingComponent);
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings clears the flag.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * No variables exist here, so false is returned for every id.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
