/*
 * Binds the views of the f_home2 layout to typed fields in its constructor and takes no data
 * variables, since setVariable and onFieldChange return false for every id. The static inflate and
 * bind overloads all reach the constructor. The constructor maps the root and fourteen id views
 * into a 15-slot array and casts each slot to its field. A dirty-flag long, read and written under
 * the instance lock, records whether a rebind is pending between invalidateAll and
 * executeBindings.
 */
package com.midenix.peanut.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.midenix.peanut.R;

public class FHome2Binding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id its slot in the array that mapBindings fills. Slot 0 is the root, so ids
     * run from 1 to 14.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.fl_tabLayout, 1);
        sViewsWithIds.put(R.id.replace_dev, 2);
        sViewsWithIds.put(R.id.tv_paituo, 3);
        sViewsWithIds.put(R.id.rl_pair, 4);
        sViewsWithIds.put(R.id.tv_city, 5);
        sViewsWithIds.put(R.id.pair_red_dot, 6);
        sViewsWithIds.put(R.id.rl_topic, 7);
        sViewsWithIds.put(R.id.tv_topic1, 8);
        sViewsWithIds.put(R.id.fans_new_promt, 9);
        sViewsWithIds.put(R.id.cursor, 10);
        sViewsWithIds.put(R.id.navbar_line, 11);
        sViewsWithIds.put(R.id.grey_line, 12);
        sViewsWithIds.put(R.id.viewpager, 13);
        sViewsWithIds.put(R.id.btn_popular, 14);
    }
    // views
    public final android.widget.ImageView btnPopular;
    public final android.widget.ImageView cursor;
    public final android.widget.ImageView fansNewPromt;
    public final android.widget.FrameLayout flTabLayout;
    public final android.view.View greyLine;
    private final android.widget.RelativeLayout llMain;
    public final android.view.View navbarLine;
    public final android.widget.ImageView pairRedDot;
    public final android.view.View replaceDev;
    public final android.widget.RelativeLayout rlPair;
    public final android.widget.RelativeLayout rlTopic;
    public final android.widget.TextView tvCity;
    public final android.widget.TextView tvPaituo;
    public final android.widget.TextView tvTopic1;
    public final com.midenix.peanut.view.widget.CtrlViewPager viewpager;

    public FHome2Binding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 15 is the highest slot (14, for btn_popular) plus one. A new id at slot 15 needs
        // this raised to 16.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.btnPopular = (android.widget.ImageView) bindings[14];
        this.cursor = (android.widget.ImageView) bindings[10];
        this.fansNewPromt = (android.widget.ImageView) bindings[9];
        this.flTabLayout = (android.widget.FrameLayout) bindings[1];
        this.greyLine = (android.view.View) bindings[12];
        this.llMain = (android.widget.RelativeLayout) bindings[0];
        // The root is private, not in the id table and found through its layout tag, which is
        // cleared here after mapping.
        this.llMain.setTag(null);
        this.navbarLine = (android.view.View) bindings[11];
        this.pairRedDot = (android.widget.ImageView) bindings[6];
        this.replaceDev = (android.view.View) bindings[2];
        this.rlPair = (android.widget.RelativeLayout) bindings[4];
        this.rlTopic = (android.widget.RelativeLayout) bindings[7];
        this.tvCity = (android.widget.TextView) bindings[5];
        this.tvPaituo = (android.widget.TextView) bindings[3];
        this.tvTopic1 = (android.widget.TextView) bindings[8];
        this.viewpager = (com.midenix.peanut.view.widget.CtrlViewPager) bindings[13];
        setRootTag(root);
        // Runs after the dirty-flag initializer, replacing the all-set bits with one bit and
        // scheduling the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Asks for executeBindings to run later rather than binding right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id matches, so every call returns false and stores nothing.
        switch (variableId) {
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is all the rebind does, since there are no bound expressions.
            // hasPendingBindings then returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static FHome2Binding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FHome2Binding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates into root, attaching only when attachToRoot is true, and lets DataBindingUtil
        // build this class.
        return android.databinding.DataBindingUtil.<FHome2Binding>inflate(inflater, R.layout.f_home2, root, attachToRoot, bindingComponent);
    }
    public static FHome2Binding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FHome2Binding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root gets no parent layout params, then hands it to
        // bind for the tag check.
        return bind(inflater.inflate(R.layout.f_home2, null, false), bindingComponent);
    }
    public static FHome2Binding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FHome2Binding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the tag it found unless the root carries exactly this
        // tag. A null tag fails too, because equals is called on the literal.
        if (!"layout/f_home2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FHome2Binding(bindingComponent, view);
    }
}
