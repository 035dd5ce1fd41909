package com.midenix.peanut.databinding;

import android.databinding.DataBindingComponent;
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

/**
 * Holder for the holder_editor_question layout, giving direct access to its id-tagged views. It
 * carries no data variables.
 */
public class HolderEditorQuestionBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.emotion_number, 1);
        sViewsWithIds.put(R.id.empty, 2);
        sViewsWithIds.put(R.id.iv_edit_action, 3);
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.more, 5);
        sViewsWithIds.put(R.id.tv_a, 6);
        sViewsWithIds.put(R.id.tv_answer, 7);
        sViewsWithIds.put(R.id.tv_q, 8);
        sViewsWithIds.put(R.id.tv_question, 9);
    }
    private long mDirtyFlags = -1L;
    // views
    public final TextView emotionNumber;
    public final View empty;
    public final ImageView ivEditAction;
    public final View line;
    private final RelativeLayout mboundView0;
    public final ImageView more;
    public final TextView tvA;
    public final TextView tvAnswer;
    public final TextView tvQ;
    public final TextView tvQuestion;

    public HolderEditorQuestionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.emotionNumber = (TextView) bindings[1];
        this.empty = (View) bindings[2];
        this.ivEditAction = (ImageView) bindings[3];
        this.line = (View) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.more = (ImageView) bindings[5];
        this.tvA = (TextView) bindings[6];
        this.tvAnswer = (TextView) bindings[7];
        this.tvQ = (TextView) bindings[8];
        this.tvQuestion = (TextView) bindings[9];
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

    public static HolderEditorQuestionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static HolderEditorQuestionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<HolderEditorQuestionBinding>inflate(inflater, com.midenix.peanut.R.layout.holder_editor_question, root, attachToRoot, bindingComponent);
    }
    public static HolderEditorQuestionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static HolderEditorQuestionBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.midenix.peanut.R.layout.holder_editor_question, null, false), bindingComponent);
    }
    public static HolderEditorQuestionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HolderEditorQuestionBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/holder_editor_question_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HolderEditorQuestionBinding(bindingComponent, view);
    }
}
