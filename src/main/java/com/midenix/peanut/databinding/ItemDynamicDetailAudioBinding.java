/*
 * Binds the item_dynamic_detail_audio layout: a FrameLayout root with a background image, a play
 * image, a wave image and a time text. The constructor maps the five views once with mapBindings
 * and publishes them as final fields, the root included as container. No data is bound into them.
 * invalidateAll sets one dirty bit, and executeBindings clears it under the same lock.
 */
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
import android.widget.TextView;

import com.midenix.peanut.R;

public class ItemDynamicDetailAudioBinding extends ViewDataBinding {

    /**
     * The FrameLayout from slot 0 is public, so callers can reach the root directly.
     */
    public final FrameLayout container;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.bg, 1);
        sViewsWithIds.put(R.id.play, 2);
        sViewsWithIds.put(R.id.play_wave, 3);
        sViewsWithIds.put(R.id.time, 4);
    }

    /**
     * -1 marks every bit as dirty until the constructor's invalidateAll sets the single bit in
     * use.
     */
    private long mDirtyFlags = -1L;

    // views
    public final ImageView bg;
    public final ImageView play;
    public final ImageView playWave;
    public final TextView time;

    public ItemDynamicDetailAudioBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root plus four ids. R.id.play_wave maps to 3, so bindings[3] is cast to
        // ImageView and becomes playWave.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.bg = (ImageView) bindings[1];
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.play = (ImageView) bindings[2];
        this.playWave = (ImageView) bindings[3];
        this.time = (TextView) bindings[4];
        setRootTag(root);
        // Ends construction with a pending rebind, so hasPendingBindings reads true until the
        // first executeBindings.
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
        // Reached only once the flags are zero, meaning no rebind is outstanding.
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
            // The only work a pass does, since the layout has no expressions to apply.
            mDirtyFlags = 0;
        }
    }
    public static ItemDynamicDetailAudioBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemDynamicDetailAudioBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        DataBindingComponent bindingComponent) {
        return (ItemDynamicDetailAudioBinding)DataBindingUtil.<ItemDynamicDetailAudioBinding>inflate(inflater, R.layout.item_dynamic_detail_audio,
                root, attachToRoot, bindingComponent);
    }
    public static ItemDynamicDetailAudioBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemDynamicDetailAudioBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The root is inflated without a parent, so it is not attached and gets no layout
        // parameters from one.
        return bind(inflater.inflate(R.layout.item_dynamic_detail_audio, null, false), bindingComponent);
    }
    public static ItemDynamicDetailAudioBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemDynamicDetailAudioBinding bind(View view, DataBindingComponent bindingComponent) {
        // The view must carry the layout/item_dynamic_detail_audio_0 tag. Otherwise a
        // RuntimeException reports the tag that was found.
        if (!"layout/item_dynamic_detail_audio_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDynamicDetailAudioBinding(bindingComponent, view);
    }
}
