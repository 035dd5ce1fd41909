/*
 * Wraps one inflated item_dynamic_detail_image layout and exposes its root frame, a ViewPager and
 * a text view as typed fields. Every static inflate and bind path ends in the constructor, which
 * finds the views once through the id table and then marks the binding dirty. The layout binds no
 * variables or observable fields, so a rebind only clears mDirtyFlags and never writes to the
 * views.
 */
package com.midenix.peanut.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.midenix.peanut.R;

public class ItemDynamicDetailImageBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a layout view id to its slot in the array that mapBindings returns; slot 0 is kept for
     * the root view.
     */
    private static final SparseIntArray sViewsWithIds;
    public final FrameLayout container;
    public final TextView no;
    public final ViewPager viewpager;
    /**
     * Starts nonzero so hasPendingBindings is already true before the constructor runs
     * invalidateAll; 1 means dirty and 0 means bound.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewpager, 1);
        sViewsWithIds.put(R.id.no, 2);
    }

    public ItemDynamicDetailImageBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 3 is the root plus the two ids put in the table above. A view whose id is
        // absent leaves its slot null, and a view of another type makes the casts below throw
        // ClassCastException.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.container = (FrameLayout) bindings[0];
        // Clears the plain tag on the root that bind compared against.
        this.container.setTag(null);
        this.no = (TextView) bindings[2];
        this.viewpager = (ViewPager) bindings[1];
        // Records this binding on the root view so the data binding library can find it from the
        // view later.
        setRootTag(root);
        // Comes last because it calls requestRebind, which may lead to executeBindings once the
        // fields are set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Returns false for every id because no variables exist here, which tells the caller the value
     * was not taken.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Has nothing to write into the views, so it only resets the dirty flag to 0 under the same
     * lock invalidateAll uses.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public static ItemDynamicDetailImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil.inflate uses root for layout parameters and adds the view to it only when
     * attachToRoot is true.
     */
    public static ItemDynamicDetailImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemDynamicDetailImageBinding) DataBindingUtil.inflate(inflater, R.layout.item_dynamic_detail_image, root, attachToRoot, bindingComponent);
    }

    public static ItemDynamicDetailImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDynamicDetailImageBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the layout root's layout_ attributes are not applied, then
        // passes the view through bind for the tag check.
        return bind(inflater.inflate(R.layout.item_dynamic_detail_image, null, false), bindingComponent);
    }

    public static ItemDynamicDetailImageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDynamicDetailImageBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Calling equals on the literal means a null tag just fails the check instead of throwing
        // NullPointerException.
        if ("layout/item_dynamic_detail_image_0".equals(view.getTag())) {
            return new ItemDynamicDetailImageBinding(bindingComponent, view);
        }
        // Any view not inflated from this layout, including one with no tag, ends here; the
        // message shows the tag found, or null.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
