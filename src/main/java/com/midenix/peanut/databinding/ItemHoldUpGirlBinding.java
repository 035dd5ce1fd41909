/*
 * Holds typed references to the views of one item_hold_up_girl layout: a first-frame image with a
 * media type icon and a bottom bar with name, age, address and a text_new label. Every entry point
 * goes through the constructor, which fills a nine-slot array from the id table in one tree walk,
 * copies the slots into fields, keeps the root private and asks for a rebind. Nothing is bound
 * from data, so a rebind only clears mDirtyFlags.
 */
package com.midenix.peanut.databinding;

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

public class ItemHoldUpGirlBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Seven ids mapped to indices 1 to 7; index 0 is reserved for the root.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView address;
    public final TextView age;
    public final RelativeLayout bottom;
    public final ImageView mediaType;
    public final TextView name;
    public final TextView textNew;
    public final ImageView videoFisrtFrame;
    private final RelativeLayout mboundView0;
    /**
     * Nonzero from the start, so a new binding reports pending bindings until executeBindings
     * runs.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_fisrtFrame, 1);
        sViewsWithIds.put(R.id.media_type, 2);
        sViewsWithIds.put(R.id.bottom, 3);
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.age, 5);
        sViewsWithIds.put(R.id.address, 6);
        sViewsWithIds.put(R.id.text_new, 7);
    }

    public ItemHoldUpGirlBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 8 is the root plus seven ids; for example R.id.address maps to 6, so
        // bindings[6] becomes address. A missing id leaves its slot null, and a mismatched view
        // type throws ClassCastException on the cast.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.address = (TextView) bindings[6];
        this.age = (TextView) bindings[5];
        this.bottom = (RelativeLayout) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the plain tag that bind used to recognise this layout.
        this.mboundView0.setTag(null);
        this.mediaType = (ImageView) bindings[2];
        this.name = (TextView) bindings[4];
        this.textNew = (TextView) bindings[7];
        this.videoFisrtFrame = (ImageView) bindings[1];
        // Stores this binding on the root view so the library can find it from the view.
        setRootTag(root);
        // Follows the field assignments because it calls requestRebind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Reads under the lock so a concurrent invalidateAll or executeBindings is seen as a whole.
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
     * The layout has no variables, so every id is refused with false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observed fields exist, so no change ever causes a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flag to 0; no view values are written.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public static ItemHoldUpGirlBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view is added to root only when attachToRoot is true; otherwise root, if given, only
     * supplies layout parameters.
     */
    public static ItemHoldUpGirlBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemHoldUpGirlBinding) DataBindingUtil.inflate(inflater, R.layout.item_hold_up_girl, root, attachToRoot, bindingComponent);
    }

    public static ItemHoldUpGirlBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHoldUpGirlBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ attributes are not applied, then routes
        // through bind to check the tag.
        return bind(inflater.inflate(R.layout.item_hold_up_girl, null, false), bindingComponent);
    }

    public static ItemHoldUpGirlBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHoldUpGirlBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Calling equals on the literal keeps a null tag from throwing NullPointerException; it
        // simply fails.
        if ("layout/item_hold_up_girl_0".equals(view.getTag())) {
            return new ItemHoldUpGirlBinding(bindingComponent, view);
        }
        // Any view not inflated from this layout lands here, and the message shows its tag or
        // null.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
