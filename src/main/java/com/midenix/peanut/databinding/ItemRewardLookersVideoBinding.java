/*
 * Holds references to the four views of the item_reward_lookers_video layout: the root
 * FrameLayout, a custom video view, a first-frame image and a media-type icon. bind() accepts only
 * a view carrying this layout's tag, and the constructor reads each view from the array that
 * mapBindings fills. No data is bound, so executeBindings only clears the dirty flag that
 * invalidateAll sets.
 */
package com.midenix.peanut.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.midenix.peanut.R;

public class ItemRewardLookersVideoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Three ids occupy slots 1 to 3, and the root FrameLayout takes slot 0.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.video, 1);
        sViewsWithIds.put(R.id.video_fisrtFrame, 2);
        sViewsWithIds.put(R.id.media_type, 3);
    }
    /**
     * The initial -1 keeps hasPendingBindings true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    public final android.widget.FrameLayout container;
    public final android.widget.ImageView mediaType;
    public final com.quabevo.hymvideoview.CustomVideoView video;
    public final android.widget.ImageView videoFisrtFrame;

    public ItemRewardLookersVideoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root plus the three ids. For example, media_type was registered at 3 and
        // is read from bindings[3].
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.container = (android.widget.FrameLayout) bindings[0];
        // Removes the layout tag that bind() checked. After this, a second static bind() on the
        // same root throws.
        this.container.setTag(null);
        this.mediaType = (android.widget.ImageView) bindings[3];
        // The cast needs the layout to still use com.quabevo.hymvideoview.CustomVideoView at this id.
        this.video = (com.quabevo.hymvideoview.CustomVideoView) bindings[1];
        this.videoFisrtFrame = (android.widget.ImageView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the binding dirty under the lock. hasPendingBindings reads the flag under
                // the same lock.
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
        // No variables exist in this layout, so every id returns false.
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable fields were passed to super, so nothing here reacts to field changes.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public static ItemRewardLookersVideoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemRewardLookersVideoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemRewardLookersVideoBinding)android.databinding.DataBindingUtil.<ItemRewardLookersVideoBinding>inflate(inflater, com.midenix.peanut.R.layout.item_reward_lookers_video, root, attachToRoot, bindingComponent);
    }
    public static ItemRewardLookersVideoBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemRewardLookersVideoBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, then validates the result through
        // bind().
        return bind(inflater.inflate(com.midenix.peanut.R.layout.item_reward_lookers_video, null, false), bindingComponent);
    }
    public static ItemRewardLookersVideoBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemRewardLookersVideoBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws for any view not inflated with this exact layout tag. The message includes the
        // tag that was found.
        if (!"layout/item_reward_lookers_video_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRewardLookersVideoBinding(bindingComponent, view);
    }
}
