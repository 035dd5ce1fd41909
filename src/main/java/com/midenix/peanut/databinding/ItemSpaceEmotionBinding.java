package com.midenix.peanut.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midenix.peanut.R;

/**
 * Holder for the item_space_emotion layout, giving direct access to its id-tagged views. It
 * carries no data variables.
 */
public class ItemSpaceEmotionBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.add_btn, 1);
        sViewsWithIds.put(R.id.emotion_number, 2);
        sViewsWithIds.put(R.id.flowLayout, 3);
        sViewsWithIds.put(R.id.ll_emotion_content, 4);
        sViewsWithIds.put(R.id.more, 5);
        sViewsWithIds.put(R.id.tv_no_emotion, 6);
    }
    private long mDirtyFlags = -1L;
    // views
    public final TextView addBtn;
    public final TextView emotionNumber;
    public final LinearLayout flowLayout;
    public final TextView llEmotionContent;
    private final FrameLayout mboundView0;
    public final ImageView more;
    public final TextView tvNoEmotion;

    public ItemSpaceEmotionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.addBtn = (TextView) bindings[1];
        this.emotionNumber = (TextView) bindings[2];
        this.flowLayout = (LinearLayout) bindings[3];
        this.llEmotionContent = (TextView) bindings[4];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.more = (ImageView) bindings[5];
        this.tvNoEmotion = (TextView) bindings[6];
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

    public static ItemSpaceEmotionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSpaceEmotionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemSpaceEmotionBinding>inflate(inflater, com.midenix.peanut.R.layout.item_space_emotion, root, attachToRoot, bindingComponent);
    }
    public static ItemSpaceEmotionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSpaceEmotionBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.midenix.peanut.R.layout.item_space_emotion, null, false), bindingComponent);
    }
    public static ItemSpaceEmotionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSpaceEmotionBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_space_emotion_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSpaceEmotionBinding(bindingComponent, view);
    }
}
