/*
 * Gives direct field access to each view of the item_publish_dynamic layout, so callers never have
 * to search the tree by id. The static inflate and bind factories produce or accept a root view.
 * bind() checks the root's tag, and the constructor reads every view out of the array that
 * mapBindings fills using sViewsWithIds. The layout declares no variables or expressions, so the
 * dirty-flag methods only record that a rebind was requested, and executeBindings only clears that
 * record.
 */
package com.midenix.peanut.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.midenix.peanut.R;

public class ItemPublishDynamicBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 belongs to the root, so these
     * entries use 1 to 8. Each slot must be unique and smaller than the size passed to
     * mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dynamic_publish_hidden_top, 1);
        sViewsWithIds.put(R.id.img_publish_layout, 2);
        sViewsWithIds.put(R.id.publish_photo, 3);
        sViewsWithIds.put(R.id.video_publish_layout, 4);
        sViewsWithIds.put(R.id.publish_video, 5);
        sViewsWithIds.put(R.id.voice_publish_layout, 6);
        sViewsWithIds.put(R.id.publish_voice, 7);
        sViewsWithIds.put(R.id.dynamic_publish_hidden_close, 8);
    }
    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true from construction until
     * the first executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;
    public final android.widget.RelativeLayout dynamicPublishHidden;
    public final android.widget.ImageView dynamicPublishHiddenClose;
    public final android.widget.RelativeLayout dynamicPublishHiddenTop;
    public final android.widget.LinearLayout imgPublishLayout;
    public final android.widget.ImageView publishPhoto;
    public final android.widget.ImageView publishVideo;
    public final android.widget.ImageView publishVoice;
    public final android.widget.LinearLayout videoPublishLayout;
    public final android.widget.LinearLayout voicePublishLayout;

    public ItemPublishDynamicBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 9 is the root plus the eight ids above. For example, publishVideo was
        // registered at 5, so it is read from bindings[5]. If a registered id is missing from the
        // layout, its slot is left null.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.dynamicPublishHidden = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag that bind() matched. setRootTag then stores this binding on the
        // root, so a second call to the static bind() on the same view throws.
        this.dynamicPublishHidden.setTag(null);
        this.dynamicPublishHiddenClose = (android.widget.ImageView) bindings[8];
        this.dynamicPublishHiddenTop = (android.widget.RelativeLayout) bindings[1];
        this.imgPublishLayout = (android.widget.LinearLayout) bindings[2];
        this.publishPhoto = (android.widget.ImageView) bindings[3];
        this.publishVideo = (android.widget.ImageView) bindings[5];
        this.publishVoice = (android.widget.ImageView) bindings[7];
        this.videoPublishLayout = (android.widget.LinearLayout) bindings[4];
        this.voicePublishLayout = (android.widget.LinearLayout) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as dirty. requestRebind schedules executeBindings,
                // which resets the flag to 0.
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
        // No variables are declared for this layout, so every variable id is refused with false.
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

    public static ItemPublishDynamicBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component. The four-argument overload lets a caller pass
        // its own.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemPublishDynamicBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemPublishDynamicBinding)android.databinding.DataBindingUtil.<ItemPublishDynamicBinding>inflate(inflater, com.midenix.peanut.R.layout.item_publish_dynamic, root, attachToRoot, bindingComponent);
    }
    public static ItemPublishDynamicBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemPublishDynamicBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the new root gets no layout params
        // from a container before bind() checks its tag.
        return bind(inflater.inflate(com.midenix.peanut.R.layout.item_publish_dynamic, null, false), bindingComponent);
    }
    public static ItemPublishDynamicBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemPublishDynamicBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is anything else, including null, fails here, and the message shows the
        // tag it actually had.
        if (!"layout/item_publish_dynamic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPublishDynamicBinding(bindingComponent, view);
    }
}
