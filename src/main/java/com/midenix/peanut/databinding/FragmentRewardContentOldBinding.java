/*
 * Gives typed access to the views of the fragment_reward_content_old layout: a custom video view,
 * an audio container holding two images, a wave image and a time label, plus a reward image, all
 * under a root relative layout. Callers get an instance from an inflate overload or from bind, and
 * bind rejects any view whose tag is not this layout's root tag. The constructor pulls the seven
 * views and the root out of a single tree walk, clears the root's tag, registers the binding on
 * the root and marks it dirty. No variables or observable fields exist, so rebinding changes no
 * view and only resets the dirty flag.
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

public class FragmentRewardContentOldBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Each entry gives the array slot for one view id; slot 0 belongs to the root, which is why
     * mapBindings is asked for eight slots for seven entries.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.video, 1);
        viewIds.put(R.id.ll_radio_container, 2);
        viewIds.put(R.id.img_listen_user, 3);
        viewIds.put(R.id.img_listen_audio, 4);
        viewIds.put(R.id.play_wave, 5);
        viewIds.put(R.id.tv_audio_time, 6);
        viewIds.put(R.id.img_reward, 7);
    }
    // views
    public final android.widget.ImageView imgListenAudio;
    public final android.widget.ImageView imgListenUser;
    public final android.widget.ImageView imgReward;
    public final android.widget.RelativeLayout llRadioContainer;
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.ImageView playWave;
    public final android.widget.TextView tvAudioTime;
    public final com.quabevo.hymvideoview.CustomVideoView video;

    /**
     * Set to 1 by the constructor's invalidateAll, cleared by executeBindings. A non-zero value is
     * what hasPendingBindings reports as pending. It is always accessed under the lock on this
     * binding.
     */
    private long dirtyFlags = -1L;

    public FragmentRewardContentOldBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Every view lands at the index its id maps to. For example, R.id.tv_audio_time maps to 6,
        // so bindings[6] holds the time TextView, and the slot order does not have to match the
        // order the fields are declared in.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includedLayouts, viewIds);
        this.imgListenAudio = (android.widget.ImageView) bindings[4];
        this.imgListenUser = (android.widget.ImageView) bindings[3];
        this.imgReward = (android.widget.ImageView) bindings[7];
        this.llRadioContainer = (android.widget.RelativeLayout) bindings[2];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag string left on the root view; from here on, bind on the same view
        // throws because the tag no longer matches.
        this.rootLayout.setTag(null);
        this.playWave = (android.widget.ImageView) bindings[5];
        this.tvAudioTime = (android.widget.TextView) bindings[6];
        this.video = (com.quabevo.hymvideoview.CustomVideoView) bindings[1];
        // Must run after the root tag is cleared, because it stores this binding on the root so
        // the binding can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // The flag is set inside the lock and the rebind is requested after the lock is released.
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
            // No variables are declared, so every id is refused with false.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered zero observable fields, so this always reports that nothing
        // changed.
        return false;
    }



    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view depends on data, so marking the binding clean is all a rebind does.
            this.dirtyFlags = 0;
        }
    }

    public static FragmentRewardContentOldBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRewardContentOldBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentRewardContentOldBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.midenix.peanut.R.layout.fragment_reward_content_old, root, attachToRoot, bindingComponent);
    }
    public static FragmentRewardContentOldBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRewardContentOldBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflation without a parent leaves the view detached; bind then checks its tag before
        // construction.
        return bind(inflater.inflate(com.midenix.peanut.R.layout.fragment_reward_content_old, null, false), bindingComponent);
    }
    public static FragmentRewardContentOldBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRewardContentOldBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from a different layout, or one whose tag was already cleared by an earlier bind,
        // fails here with a RuntimeException; a null view fails one step earlier, inside getTag.
        if (!"layout/fragment_reward_content_old_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRewardContentOldBinding(bindingComponent, view);
    }

}
