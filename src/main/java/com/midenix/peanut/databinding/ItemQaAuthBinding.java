/*
 * Binds the views of the item_qa_auth layout to public final fields. The root LinearLayout is
 * exposed as chatQaLayout, and ten tagged or id'd children are exposed alongside it. Every path in
 * goes through bind(), which checks the root's layout tag before the constructor pulls the views
 * out of the array that mapBindings builds from sViewsWithIds. Because the layout has no variables
 * and no observed fields, a rebind does nothing except reset mDirtyFlags.
 */
package com.midenix.peanut.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.midenix.peanut.R;

public class ItemQaAuthBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers for the ten child ids. Slot 0 is kept for the root, and each number indexes the
     * array returned by mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_change, 1);
        sViewsWithIds.put(R.id.tv_line, 2);
        sViewsWithIds.put(R.id.match_success_template_prompt, 3);
        sViewsWithIds.put(R.id.match_success_template_prompt1, 4);
        sViewsWithIds.put(R.id.qa_split_line, 5);
        sViewsWithIds.put(R.id.match_success_template_select_1, 6);
        sViewsWithIds.put(R.id.match_success_template_select_2, 7);
        sViewsWithIds.put(R.id.match_success_template_select_3, 8);
        sViewsWithIds.put(R.id.cb_line, 9);
        sViewsWithIds.put(R.id.cb_agree_auth_template, 10);
    }
    /**
     * Set to -1 so that hasPendingBindings is true before executeBindings has ever run.
     */
    private long mDirtyFlags = -1L;
    public final android.widget.CheckBox cbAgreeAuthTemplate;
    public final View cbLine;
    public final android.widget.LinearLayout chatQaLayout;
    public final android.widget.TextView matchSuccessTemplatePrompt;
    public final android.widget.TextView matchSuccessTemplatePrompt1;
    public final android.widget.TextView matchSuccessTemplateSelect1;
    public final android.widget.TextView matchSuccessTemplateSelect2;
    public final android.widget.TextView matchSuccessTemplateSelect3;
    public final View qaSplitLine;
    public final android.widget.TextView tvChange;
    public final View tvLine;

    public ItemQaAuthBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eleven slots: the root plus ten ids. For example, matchSuccessTemplateSelect2 was
        // registered at 7, so it comes from bindings[7].
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.cbAgreeAuthTemplate = (android.widget.CheckBox) bindings[10];
        // cbLine, qaSplitLine and tvLine are cast to plain View, so the layout may use any view
        // type at those ids. The TextView and CheckBox casts fail with ClassCastException if the
        // layout changes those types.
        this.cbLine = (View) bindings[9];
        this.chatQaLayout = (android.widget.LinearLayout) bindings[0];
        // Drops the layout tag that bind() checked, which means the static bind() cannot be
        // applied to this view a second time.
        this.chatQaLayout.setTag(null);
        this.matchSuccessTemplatePrompt = (android.widget.TextView) bindings[3];
        this.matchSuccessTemplatePrompt1 = (android.widget.TextView) bindings[4];
        this.matchSuccessTemplateSelect1 = (android.widget.TextView) bindings[6];
        this.matchSuccessTemplateSelect2 = (android.widget.TextView) bindings[7];
        this.matchSuccessTemplateSelect3 = (android.widget.TextView) bindings[8];
        this.qaSplitLine = (View) bindings[5];
        this.tvChange = (android.widget.TextView) bindings[1];
        this.tvLine = (View) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings. Until it runs, mDirtyFlags stays 1 and hasPendingBindings
        // returns true.
        requestRebind();
    }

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
        // The layout declares no variables, so any id is rejected with false.
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered 0 observable local fields with super, so there is never a
        // field change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public static ItemQaAuthBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemQaAuthBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemQaAuthBinding)android.databinding.DataBindingUtil.<ItemQaAuthBinding>inflate(inflater, com.midenix.peanut.R.layout.item_qa_auth, root, attachToRoot, bindingComponent);
    }
    public static ItemQaAuthBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemQaAuthBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then sends the result through bind()
        // for the tag check.
        return bind(inflater.inflate(com.midenix.peanut.R.layout.item_qa_auth, null, false), bindingComponent);
    }
    public static ItemQaAuthBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemQaAuthBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null tag also fails here, because the constant string's equals returns false for null.
        if (!"layout/item_qa_auth_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemQaAuthBinding(bindingComponent, view);
    }
}
