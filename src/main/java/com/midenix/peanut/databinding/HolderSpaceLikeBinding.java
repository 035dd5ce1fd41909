/*
 * Binds the views of the holder_space_like layout to typed public fields, so callers reach its
 * name label, its five RelativeLayout rows and their TextViews without looking views up by id. A
 * static table maps each view id to a slot in the array that mapBindings fills from the inflated
 * tree. The constructor copies each slot into a final field, clears the root's layout tag and
 * registers the binding on the root. The layout has no variables or expressions, so the only state
 * is a pending flag that moves between 1 and 0. Instances come from the inflate overloads or from
 * bind.
 */
package com.midenix.peanut.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midenix.peanut.R;

public class HolderSpaceLikeBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no other layouts, so mapBindings has no included bindings
     * to create.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, which is
     * matched by its tag rather than by an id, so the mapped slots run from 1 to 19.
     */
    private static final SparseIntArray viewIndexMap;
    /**
     * Pending-work flag, read and written only under this object's lock. It is -1 while the
     * constructor runs, 1 after invalidateAll and 0 once executeBindings has run.
     */
    private long mDirtyFlags;
    public final TextView holderName;
    /**
     * Same view as the root passed to the constructor (slot 0). It is private, so callers reach it
     * through the base class's getRoot.
     */
    private final RelativeLayout rootView;
    public final RelativeLayout rlCharacters;
    public final RelativeLayout rlFigure;
    public final RelativeLayout rlParts;
    public final RelativeLayout rlSex;
    public final RelativeLayout rlWear;
    public final TextView tvCharacter;
    public final TextView tvCharacterChange;
    public final TextView tvCharactersNotify;
    public final TextView tvFigure;
    public final TextView tvFigureChange;
    public final TextView tvFigureNotify;
    public final TextView tvParts;
    public final TextView tvPartsChange;
    public final TextView tvSex;
    public final TextView tvSexChange;
    public final TextView tvWear;
    public final TextView tvWearChange;
    public final TextView tvWearNotify;

    static {
        includedLayouts = null;
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.holder_name, 1);
        viewIndexMap.put(R.id.rl_figure, 2);
        viewIndexMap.put(R.id.tv_figure_notify, 3);
        viewIndexMap.put(R.id.tv_figure, 4);
        viewIndexMap.put(R.id.tv_figure_change, 5);
        viewIndexMap.put(R.id.rl_characters, 6);
        viewIndexMap.put(R.id.tv_characters_notify, 7);
        viewIndexMap.put(R.id.tv_character, 8);
        viewIndexMap.put(R.id.tv_character_change, 9);
        viewIndexMap.put(R.id.rl_wear, 10);
        viewIndexMap.put(R.id.tv_wear_notify, 11);
        viewIndexMap.put(R.id.tv_wear, 12);
        viewIndexMap.put(R.id.tv_wear_change, 13);
        viewIndexMap.put(R.id.rl_parts, 14);
        viewIndexMap.put(R.id.tv_parts, 15);
        viewIndexMap.put(R.id.tv_parts_change, 16);
        viewIndexMap.put(R.id.rl_sex, 17);
        viewIndexMap.put(R.id.tv_sex, 18);
        viewIndexMap.put(R.id.tv_sex_change, 19);
    }

    public HolderSpaceLikeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The size 20 is the highest slot in viewIndexMap (19) plus one for the root at slot 0.
        // mapBindings walks the tree once and stores each view whose id is in the map at that id's
        // slot.
        Object[] bindings = mapBindings(bindingComponent, root, 20, includedLayouts, viewIndexMap);
        this.holderName = (TextView) bindings[1];
        this.rootView = (RelativeLayout) bindings[0];
        // Clears the layout marker tag on the root, so the same view no longer passes the tag
        // check in bind.
        this.rootView.setTag(null);
        this.rlCharacters = (RelativeLayout) bindings[6];
        this.rlFigure = (RelativeLayout) bindings[2];
        this.rlParts = (RelativeLayout) bindings[14];
        this.rlSex = (RelativeLayout) bindings[17];
        this.rlWear = (RelativeLayout) bindings[10];
        this.tvCharacter = (TextView) bindings[8];
        this.tvCharacterChange = (TextView) bindings[9];
        this.tvCharactersNotify = (TextView) bindings[7];
        this.tvFigure = (TextView) bindings[4];
        this.tvFigureChange = (TextView) bindings[5];
        this.tvFigureNotify = (TextView) bindings[3];
        this.tvParts = (TextView) bindings[15];
        this.tvPartsChange = (TextView) bindings[16];
        this.tvSex = (TextView) bindings[18];
        this.tvSexChange = (TextView) bindings[19];
        this.tvWear = (TextView) bindings[12];
        this.tvWearChange = (TextView) bindings[13];
        this.tvWearNotify = (TextView) bindings[11];
        // Stores this binding on the root view so the library can later find it from the view.
        setRootTag(root);
        // Marks the binding as pending and schedules the first binding pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // A plain 1 rather than OR-ed bits is enough, because this layout has only one dirty
            // state. requestRebind is called after the lock is released, so scheduling does not
            // hold the lock.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Returns true from construction or the last invalidateAll until executeBindings sets the flag
     * back to 0.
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
     * Returns false for every id, because the layout declares no variables to set.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the pending flag, because there are no expressions to evaluate and no views to
     * update.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public static HolderSpaceLikeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates holder_space_like into root, attaching it only when attachToRoot is
     * true, and returns the binding for that layout id. That is why the cast to this class holds.
     */
    public static HolderSpaceLikeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (HolderSpaceLikeBinding) DataBindingUtil.inflate(inflater, R.layout.holder_space_like, root, attachToRoot, bindingComponent);
    }

    public static HolderSpaceLikeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static HolderSpaceLikeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout params are not resolved against any
        // container. The result then goes through bind and its tag check.
        return bind(inflater.inflate(R.layout.holder_space_like, null, false), bindingComponent);
    }

    public static HolderSpaceLikeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HolderSpaceLikeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag equals this layout's marker string. A null tag or any
        // other tag, including one already cleared by an earlier bind, ends in a RuntimeException
        // that names the tag found.
        if ("layout/holder_space_like_0".equals(view.getTag())) {
            return new HolderSpaceLikeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
