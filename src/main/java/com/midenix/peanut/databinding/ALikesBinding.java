/*
 * Gives callers typed fields for the a_likes layout, including its tab view and its ViewPager, so
 * they can skip view lookups. A binding is made by inflating through one of the overloads or by
 * handing an already tagged root to bind. The constructor maps the tree once and casts each slot
 * into its field. No variables are declared, so the dirty flags only record whether a rebind is
 * still pending.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midenix.peanut.R;
import com.midenix.peanut.view.custome.TabIndictor;

public class ALikesBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers for each id, starting at 1 because slot 0 holds the root; for example
     * R.id.vPager maps to 6, which the constructor casts to the ViewPager.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.home_one_title, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.add, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.tabindictor, 5);
        sViewsWithIds.put(R.id.vPager, 6);
    }
    /**
     * All bits set at first, so a rebind counts as pending until executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    // views
    public final ImageView add;
    public final RelativeLayout back;
    public final RelativeLayout homeOneTitle;
    private final LinearLayout mboundView0;
    public final TabIndictor tabindictor;
    public final TextView title;
    public final ViewPager vPager;

    public ALikesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: six ids plus the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.add = (ImageView) bindings[3];
        this.back = (RelativeLayout) bindings[2];
        this.homeOneTitle = (RelativeLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared here, so bind refuses this view afterwards.
        this.mboundView0.setTag(null);
        this.tabindictor = (TabIndictor) bindings[5];
        this.title = (TextView) bindings[4];
        this.vPager = (ViewPager) bindings[6];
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

    /**
     * True from construction or invalidateAll until executeBindings zeroes the flags.
     */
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

    /**
     * Nothing is observed, so this never requests a rebind.
     */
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

    public static ALikesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ALikesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ALikesBinding>inflate(inflater, com.midenix.peanut.R.layout.a_likes, root, attachToRoot, bindingComponent);
    }
    public static ALikesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * A null parent means the root's layout_ attributes are not applied until it is added to a
     * container.
     */
    public static ALikesBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.midenix.peanut.R.layout.a_likes, null, false), bindingComponent);
    }
    public static ALikesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ALikesBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException for any view whose tag differs from this layout's tag,
        // including null.
        if (!"layout/a_likes_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ALikesBinding(bindingComponent, view);
    }
}
