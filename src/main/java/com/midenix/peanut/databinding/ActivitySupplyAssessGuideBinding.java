/*
 * Maps the activity_supply_assess_guide layout onto typed fields. These cover a step container,
 * three step LinearLayouts, several step and tip TextViews, a CountdownView held as tvTime, a next
 * button and the RelativeLayout root held as llSincereContanier. Construction runs one mapBindings
 * pass over the root, reached through the inflate helpers or through bind after a tag check. The
 * binding carries no variables, so its only state is a dirty flag. That flag is set when the
 * binding is built and cleared by the next executeBindings.
 */
package com.midenix.peanut.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midenix.peanut.R;
import com.midenix.peanut.view.widget.countdown.CountdownView;

public class ActivitySupplyAssessGuideBinding extends ViewDataBinding {

    @SuppressWarnings("unused")
    private static final IncludedLayouts includedLayouts = null;
    /**
     * Twelve ids take slots 1 to 12; each number must match the index read for that field in the
     * constructor.
     */
    private static final SparseIntArray viewIndexById = new SparseIntArray();
    static {
        viewIndexById.put(R.id.rl_step_container, 1);
        viewIndexById.put(R.id.tv_title, 2);
        viewIndexById.put(R.id.ll_step1_container, 3);
        viewIndexById.put(R.id.tv_light_step1_one, 4);
        viewIndexById.put(R.id.ll_step2_container, 5);
        viewIndexById.put(R.id.ll_step3_container, 6);
        viewIndexById.put(R.id.tv_light_step3_one, 7);
        viewIndexById.put(R.id.tv_step3_tip1, 8);
        viewIndexById.put(R.id.tv_step3_tip2, 9);
        viewIndexById.put(R.id.tv_time, 10);
        viewIndexById.put(R.id.btn_next, 11);
        viewIndexById.put(R.id.tv_step, 12);
    }
    // views
    public final Button btnNext;
    /**
     * Holds the root view from slot 0, not a view found by id.
     */
    public final RelativeLayout llSincereContanier;
    public final LinearLayout llStep1Container;
    public final LinearLayout llStep2Container;
    public final LinearLayout llStep3Container;
    public final RelativeLayout rlStepContainer;
    public final TextView tvLightStep1One;
    public final TextView tvLightStep3One;
    public final TextView tvStep;
    public final TextView tvStep3Tip1;
    public final TextView tvStep3Tip2;
    /**
     * Despite the tv prefix, this field holds a CountdownView, and the cast from slot 10 enforces
     * that type.
     */
    public final CountdownView tvTime;
    public final TextView tvTitle;

    /**
     * A nonzero value signals a pending rebind; the value starts at -1 and the constructor makes
     * it 1.
     */
    private long dirtyFlags = -1L;

    public ActivitySupplyAssessGuideBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 13 = 12 mapped ids + root. For example, R.id.tv_step was put at 12 and is read below
        // from bindings[12].
        final Object[] bindings = mapBindings(bindingComponent, root, 13, includedLayouts, viewIndexById);
        this.btnNext = (Button) bindings[11];
        this.llSincereContanier = (RelativeLayout) bindings[0];
        // Removes the layout tag from the root after the match, before setRootTag attaches this
        // binding.
        this.llSincereContanier.setTag(null);
        this.llStep1Container = (LinearLayout) bindings[3];
        this.llStep2Container = (LinearLayout) bindings[5];
        this.llStep3Container = (LinearLayout) bindings[6];
        this.rlStepContainer = (RelativeLayout) bindings[1];
        this.tvLightStep1One = (TextView) bindings[4];
        this.tvLightStep3One = (TextView) bindings[7];
        this.tvStep = (TextView) bindings[12];
        this.tvStep3Tip1 = (TextView) bindings[8];
        this.tvStep3Tip2 = (TextView) bindings[9];
        this.tvTime = (CountdownView) bindings[10];
        this.tvTitle = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit stands for the whole binding, since no variables or fields need
                // separate tracking.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                // Read under the lock, so the check cannot interleave with the writes in
                // invalidateAll and executeBindings.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false: no variable id is recognised.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are tracked, so no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Rebinding consists only of clearing the flag; the views keep whatever state callers
            // gave them.
            this.dirtyFlags = 0;
        }
    }

    public static ActivitySupplyAssessGuideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySupplyAssessGuideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Passes the parent and attachToRoot through to DataBindingUtil; attachToRoot decides
        // whether the view is added to that parent.
        return (ActivitySupplyAssessGuideBinding)DataBindingUtil.<ActivitySupplyAssessGuideBinding>inflate(inflater, com.midenix.peanut.R.layout.activity_supply_assess_guide, root, attachToRoot, bindingComponent);
    }
    public static ActivitySupplyAssessGuideBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySupplyAssessGuideBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, and bind then checks the tag.
        return bind(inflater.inflate(com.midenix.peanut.R.layout.activity_supply_assess_guide, null, false), bindingComponent);
    }
    public static ActivitySupplyAssessGuideBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySupplyAssessGuideBinding bind(View view, DataBindingComponent bindingComponent) {
        // A mismatched or missing tag raises a RuntimeException that reports the tag actually
        // found.
        if (!"layout/activity_supply_assess_guide_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySupplyAssessGuideBinding(bindingComponent, view);
    }
}
