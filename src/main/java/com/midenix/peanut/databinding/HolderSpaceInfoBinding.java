/*
 * Binds the holder_space_info layout: one root plus 45 id-marked views, most grouped as a
 * RelativeLayout followed by its TextViews. Every factory reaches bind(View,
 * DataBindingComponent), which checks the root tag before the constructor maps the tree once
 * through mapBindings and casts each array slot into a final field. With no data variables,
 * rebinding only sets and clears mDirtyFlags, and hasPendingBindings reports whether a pass is
 * still owed.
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

public class HolderSpaceInfoBinding extends ViewDataBinding {

    /**
     * Null because no included sub-layouts need binding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots are assigned from 1 upward with no gaps; slot 0 is reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.holder_name, 1);
        sViewsWithIds.put(R.id.show_id, 2);
        // The field built from this slot is spelled rlID, keeping the id's upper-case letters.
        sViewsWithIds.put(R.id.rl_ID, 3);
        sViewsWithIds.put(R.id.tv_id, 4);
        sViewsWithIds.put(R.id.rl_hometown, 5);
        sViewsWithIds.put(R.id.tv_hometown, 6);
        sViewsWithIds.put(R.id.tv_hometown_change, 7);
        sViewsWithIds.put(R.id.rl_school, 8);
        // info_name_school sits between rl_school (8) and tv_school (10), so the school group
        // spans four slots, 8 to 11.
        sViewsWithIds.put(R.id.info_name_school, 9);
        sViewsWithIds.put(R.id.tv_school, 10);
        sViewsWithIds.put(R.id.tv_school_change, 11);
        sViewsWithIds.put(R.id.rl_work, 12);
        sViewsWithIds.put(R.id.tv_work, 13);
        sViewsWithIds.put(R.id.tv_work_change, 14);
        sViewsWithIds.put(R.id.rl_income, 15);
        // The income group also takes four slots, 15 to 18, because of tv_income_notify.
        sViewsWithIds.put(R.id.tv_income_notify, 16);
        sViewsWithIds.put(R.id.tv_income, 17);
        sViewsWithIds.put(R.id.tv_income_change, 18);
        sViewsWithIds.put(R.id.rl_want, 19);
        sViewsWithIds.put(R.id.tv_want, 20);
        sViewsWithIds.put(R.id.tv_want_change, 21);
        sViewsWithIds.put(R.id.rl_height, 22);
        sViewsWithIds.put(R.id.tv_height, 23);
        sViewsWithIds.put(R.id.tv_height_change, 24);
        sViewsWithIds.put(R.id.rl_weight, 25);
        sViewsWithIds.put(R.id.tv_weight, 26);
        sViewsWithIds.put(R.id.tv_weight_change, 27);
        sViewsWithIds.put(R.id.rl_figure, 28);
        sViewsWithIds.put(R.id.tv_figure, 29);
        sViewsWithIds.put(R.id.tv_figure_change, 30);
        sViewsWithIds.put(R.id.rl_character, 31);
        sViewsWithIds.put(R.id.tv_character, 32);
        sViewsWithIds.put(R.id.tv_character_change, 33);
        sViewsWithIds.put(R.id.rl_wear, 34);
        sViewsWithIds.put(R.id.tv_wear, 35);
        sViewsWithIds.put(R.id.tv_wear_change, 36);
        sViewsWithIds.put(R.id.rl_parts, 37);
        sViewsWithIds.put(R.id.tv_parts, 38);
        sViewsWithIds.put(R.id.tv_parts_change, 39);
        sViewsWithIds.put(R.id.rl_sex, 40);
        sViewsWithIds.put(R.id.tv_sex, 41);
        sViewsWithIds.put(R.id.tv_sex_change, 42);
        sViewsWithIds.put(R.id.rl_require, 43);
        sViewsWithIds.put(R.id.tv_require, 44);
        // tv_require_change holds the highest slot, 45, which is why mapBindings is asked for 46
        // entries.
        sViewsWithIds.put(R.id.tv_require_change, 45);
    }

    // views
    public final TextView holderName;
    public final TextView infoNameSchool;
    /**
     * Root view in slot 0, a RelativeLayout, kept private.
     */
    private final RelativeLayout mboundView0;
    public final RelativeLayout rlCharacter;
    public final RelativeLayout rlFigure;
    public final RelativeLayout rlHeight;
    public final RelativeLayout rlHometown;
    public final RelativeLayout rlID;
    public final RelativeLayout rlIncome;
    public final RelativeLayout rlParts;
    public final RelativeLayout rlRequire;
    public final RelativeLayout rlSchool;
    public final RelativeLayout rlSex;
    public final RelativeLayout rlWant;
    public final RelativeLayout rlWear;
    public final RelativeLayout rlWeight;
    public final RelativeLayout rlWork;
    public final TextView showId;
    public final TextView tvCharacter;
    public final TextView tvCharacterChange;
    public final TextView tvFigure;
    public final TextView tvFigureChange;
    public final TextView tvHeight;
    public final TextView tvHeightChange;
    public final TextView tvHometown;
    public final TextView tvHometownChange;
    public final TextView tvId;
    public final TextView tvIncome;
    public final TextView tvIncomeChange;
    public final TextView tvIncomeNotify;
    public final TextView tvParts;
    public final TextView tvPartsChange;
    public final TextView tvRequire;
    public final TextView tvRequireChange;
    public final TextView tvSchool;
    public final TextView tvSchoolChange;
    public final TextView tvSex;
    public final TextView tvSexChange;
    public final TextView tvWant;
    public final TextView tvWantChange;
    public final TextView tvWear;
    public final TextView tvWearChange;
    public final TextView tvWeight;
    public final TextView tvWeightChange;
    public final TextView tvWork;
    public final TextView tvWorkChange;
    // status
    private long mDirtyFlags = -1L;

    public HolderSpaceInfoBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 tells the base class this binding observes no local fields, which is why
        // onFieldChange never has anything to handle.
        super(bindingComponent, root, 0);
        // Walks root once, and each view with a mapped id lands at its slot; for example,
        // R.id.rl_weight maps to 25 and becomes rlWeight below. A mapped id missing from the
        // layout leaves null in its slot, and a view of a different class than the cast expects
        // throws ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds);
        this.holderName = (TextView) bindings[1];
        this.infoNameSchool = (TextView) bindings[9];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Drops the layout tag that bind matched, so the same root cannot be bound a second time;
        // bind would throw on it.
        this.mboundView0.setTag(null);
        this.rlCharacter = (RelativeLayout) bindings[31];
        this.rlFigure = (RelativeLayout) bindings[28];
        this.rlHeight = (RelativeLayout) bindings[22];
        this.rlHometown = (RelativeLayout) bindings[5];
        this.rlID = (RelativeLayout) bindings[3];
        this.rlIncome = (RelativeLayout) bindings[15];
        this.rlParts = (RelativeLayout) bindings[37];
        this.rlRequire = (RelativeLayout) bindings[43];
        this.rlSchool = (RelativeLayout) bindings[8];
        this.rlSex = (RelativeLayout) bindings[40];
        this.rlWant = (RelativeLayout) bindings[19];
        this.rlWear = (RelativeLayout) bindings[34];
        this.rlWeight = (RelativeLayout) bindings[25];
        this.rlWork = (RelativeLayout) bindings[12];
        this.showId = (TextView) bindings[2];
        this.tvCharacter = (TextView) bindings[32];
        this.tvCharacterChange = (TextView) bindings[33];
        this.tvFigure = (TextView) bindings[29];
        this.tvFigureChange = (TextView) bindings[30];
        this.tvHeight = (TextView) bindings[23];
        this.tvHeightChange = (TextView) bindings[24];
        this.tvHometown = (TextView) bindings[6];
        this.tvHometownChange = (TextView) bindings[7];
        this.tvId = (TextView) bindings[4];
        this.tvIncome = (TextView) bindings[17];
        this.tvIncomeChange = (TextView) bindings[18];
        this.tvIncomeNotify = (TextView) bindings[16];
        this.tvParts = (TextView) bindings[38];
        this.tvPartsChange = (TextView) bindings[39];
        this.tvRequire = (TextView) bindings[44];
        this.tvRequireChange = (TextView) bindings[45];
        this.tvSchool = (TextView) bindings[10];
        this.tvSchoolChange = (TextView) bindings[11];
        this.tvSex = (TextView) bindings[41];
        this.tvSexChange = (TextView) bindings[42];
        this.tvWant = (TextView) bindings[20];
        this.tvWantChange = (TextView) bindings[21];
        this.tvWear = (TextView) bindings[35];
        this.tvWearChange = (TextView) bindings[36];
        this.tvWeight = (TextView) bindings[26];
        this.tvWeightChange = (TextView) bindings[27];
        this.tvWork = (TextView) bindings[13];
        this.tvWorkChange = (TextView) bindings[14];
        // Stores this binding on the root so the base class can find it from the view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against a concurrent executeBindings or hasPendingBindings;
        // requestRebind runs after the lock is released.
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1L, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared for this layout, so every id is rejected and false returned.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate or write to views, so clearing the flags completes the
            // pass; hasPendingBindings stays false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    public static HolderSpaceInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses whatever DataBindingComponent DataBindingUtil currently holds as its default.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static HolderSpaceInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root, attaching when attachToRoot is true, and returns the
        // binding for the layout's own root view.
        return (HolderSpaceInfoBinding)DataBindingUtil.<HolderSpaceInfoBinding>inflate(inflater, com.midenix.peanut.R.layout.holder_space_info, root, attachToRoot, bindingComponent);
    }
    public static HolderSpaceInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static HolderSpaceInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent is passed, so the root's layout parameters are not resolved against a
        // container; bind then runs the usual tag check.
        return bind(inflater.inflate(com.midenix.peanut.R.layout.holder_space_info, null, false), bindingComponent);
    }
    public static HolderSpaceInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HolderSpaceInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects views from any other layout and views whose tag is null, including a root this
        // class already bound.
        if (!"layout/holder_space_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HolderSpaceInfoBinding(bindingComponent, view);
    }
}
