/*
 * Gives typed access to the views of the fragment_reward_content layout: a frame container and a
 * reward image under a root relative layout. A binding comes either from one of the inflate
 * overloads or from bind on a root that is already inflated, and bind checks the root's layout tag
 * before it constructs anything. The constructor gathers all views in one tree walk, clears the
 * root's tag, attaches the binding to the root and marks it dirty. The layout declares no
 * variables and no observed fields, so a rebind only resets the dirty flag and never touches a
 * view.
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

public class FragmentRewardContentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps each view id to its slot in the array built by mapBindings. Slot 0 is reserved for the
     * root, so the array needs one slot more than there are entries: three here.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.frame_audio_video_container, 1);
        viewIds.put(R.id.img_reward, 2);
    }
    // views
    public final android.widget.FrameLayout frameAudioVideoContainer;
    public final android.widget.ImageView imgReward;
    private final android.widget.RelativeLayout rootLayout;

    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 1 at once. Any
     * non-zero value means a rebind is pending, and executeBindings sets it back to zero. Reads
     * and writes happen only while holding this binding's monitor.
     */
    private long dirtyFlags = -1L;

    public FragmentRewardContentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One walk of the tree fills the array. For example, R.id.img_reward maps to 2, so that
        // ImageView lands in bindings[2], while the tagged root lands in bindings[0].
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIds);
        this.frameAudioVideoContainer = (android.widget.FrameLayout) bindings[1];
        this.imgReward = (android.widget.ImageView) bindings[2];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Removes the layout tag string from the root, so a second bind call on this same view
        // fails the tag check and throws.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Called outside the lock, so the base class can schedule executeBindings without holding
        // this monitor.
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
            // Returns false for every id, because the layout declares no variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing here is bound to data, so clearing the flag is the whole rebind and
            // hasPendingBindings turns false.
            this.dirtyFlags = 0;
        }
    }

    public static FragmentRewardContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRewardContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentRewardContentBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.midenix.peanut.R.layout.fragment_reward_content, root, attachToRoot, bindingComponent);
    }
    public static FragmentRewardContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRewardContentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root is not attached anywhere. The view then passes
        // through bind and its tag check like any other view.
        return bind(inflater.inflate(com.midenix.peanut.R.layout.fragment_reward_content, null, false), bindingComponent);
    }
    public static FragmentRewardContentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRewardContentBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null view throws NullPointerException on getTag. A view from another layout, or one
        // already bound here, throws RuntimeException.
        if (!"layout/fragment_reward_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRewardContentBinding(bindingComponent, view);
    }

}
