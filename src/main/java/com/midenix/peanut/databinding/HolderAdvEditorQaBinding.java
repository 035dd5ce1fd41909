/*
 * Gives typed access to the views of the holder_adv_editor_qa layout: an ad container with its
 * image, and an editor Q&A container with an image and a question text, all under a root linear
 * layout. A binding is produced by an inflate overload or by bind, which checks that the root
 * still carries this layout's tag. The constructor reads all five views out of a single tree walk,
 * clears the root's tag, registers itself on the root and marks itself dirty. Because nothing is
 * bound to data, each rebind only resets the dirty flag.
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

public class HolderAdvEditorQaBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Five ids take slots 1 to 5; slot 0 is the root, so mapBindings is sized for six.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.adv_container, 1);
        viewIds.put(R.id.img_adv_dating, 2);
        viewIds.put(R.id.rl_editor_qa_container, 3);
        viewIds.put(R.id.img_editor_adv, 4);
        viewIds.put(R.id.tv_adv_question, 5);
    }
    // views
    public final android.widget.RelativeLayout advContainer;
    public final android.widget.ImageView imgAdvDating;
    public final android.widget.ImageView imgEditorAdv;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.RelativeLayout rlEditorQaContainer;
    public final android.widget.TextView tvAdvQuestion;

    /**
     * The constructor's invalidateAll narrows this from all ones to 1; executeBindings sets it to
     * zero. It is read and written only while synchronized on this binding.
     */
    private long dirtyFlags = -1L;

    public HolderAdvEditorQaBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // For instance, R.id.tv_adv_question maps to 5, so bindings[5] is cast to TextView and
        // stored as the question label.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewIds);
        this.advContainer = (android.widget.RelativeLayout) bindings[1];
        this.imgAdvDating = (android.widget.ImageView) bindings[2];
        this.imgEditorAdv = (android.widget.ImageView) bindings[4];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root loses its layout tag string here, so bind cannot be called on this view again
        // without throwing.
        this.rootLayout.setTag(null);
        this.rlEditorQaContainer = (android.widget.RelativeLayout) bindings[3];
        this.tvAdvQuestion = (android.widget.TextView) bindings[5];
        // Stores this binding on the root view so that later lookups from the view find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Requested outside the lock, once the flag is already set.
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
            // The layout has no variables, so no id is ever accepted.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so this always returns false.
        return false;
    }



    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no data-bound views, clearing the flag completes the rebind.
            this.dirtyFlags = 0;
        }
    }

    public static HolderAdvEditorQaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static HolderAdvEditorQaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (HolderAdvEditorQaBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.midenix.peanut.R.layout.holder_adv_editor_qa, root, attachToRoot, bindingComponent);
    }
    public static HolderAdvEditorQaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static HolderAdvEditorQaBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with a null parent, so the root is not attached; bind then checks its tag
        // before the binding is built.
        return bind(inflater.inflate(com.midenix.peanut.R.layout.holder_adv_editor_qa, null, false), bindingComponent);
    }
    public static HolderAdvEditorQaBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HolderAdvEditorQaBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null view throws NullPointerException at getTag. A root from another layout, or one
        // whose tag was cleared by an earlier bind, throws RuntimeException showing the tag it
        // found.
        if (!"layout/holder_adv_editor_qa_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HolderAdvEditorQaBinding(bindingComponent, view);
    }

}
