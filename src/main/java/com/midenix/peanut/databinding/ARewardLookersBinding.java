/*
 * Gives callers typed fields for the a_reward_lookers layout, which holds a NavigationBar, a
 * BlurImageView, text views, containers and the root. Callers get a binding by inflating through
 * an overload or by passing a tagged root to bind. The constructor has the base class collect the
 * id-bearing views into a 12-slot array in one traversal, then casts each slot into its field. The
 * layout has no variables, so the only state is a dirty flag, which invalidateAll sets and
 * executeBindings clears.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midenix.peanut.R;
import com.midenix.peanut.view.widget.NavigationBar;
import com.midenix.peanut.view.widget.reward.BlurImageView;

public class ARewardLookersBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot number for each id; slot 0 is the root, so navigation is 1 and real_photo_iv is 11, the
     * last slot in the array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.navigation, 1);
        sViewsWithIds.put(R.id.bottom_layout, 2);
        sViewsWithIds.put(R.id.theme_tv, 3);
        sViewsWithIds.put(R.id.price_tv, 4);
        sViewsWithIds.put(R.id.looker_btn, 5);
        sViewsWithIds.put(R.id.price_txt, 6);
        sViewsWithIds.put(R.id.looker_container, 7);
        sViewsWithIds.put(R.id.frame_audio_video_container, 8);
        sViewsWithIds.put(R.id.forbid_btn, 9);
        sViewsWithIds.put(R.id.img_photo, 10);
        sViewsWithIds.put(R.id.real_photo_iv, 11);
    }
    /**
     * Every bit is set at first, so a rebind counts as pending from the moment the object exists.
     */
    private long mDirtyFlags = -1L;
    // views
    public final LinearLayout bottomLayout;
    public final RelativeLayout forbidBtn;
    public final FrameLayout frameAudioVideoContainer;
    public final BlurImageView imgPhoto;
    public final LinearLayout lookerBtn;
    public final RelativeLayout lookerContainer;
    private final RelativeLayout mboundView0;
    public final NavigationBar navigation;
    public final TextView priceTv;
    public final TextView priceTxt;
    public final ImageView realPhotoIv;
    public final TextView themeTv;

    public ARewardLookersBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Twelve slots: eleven ids plus the root; any id missing from the inflated tree leaves its
        // field null.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.bottomLayout = (LinearLayout) bindings[2];
        this.forbidBtn = (RelativeLayout) bindings[9];
        this.frameAudioVideoContainer = (FrameLayout) bindings[8];
        this.imgPhoto = (BlurImageView) bindings[10];
        this.lookerBtn = (LinearLayout) bindings[5];
        this.lookerContainer = (RelativeLayout) bindings[7];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the layout tag from the root, so bind rejects this same view if called again.
        this.mboundView0.setTag(null);
        this.navigation = (NavigationBar) bindings[1];
        this.priceTv = (TextView) bindings[4];
        this.priceTxt = (TextView) bindings[6];
        this.realPhotoIv = (ImageView) bindings[11];
        this.themeTv = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flags to one under the lock, then calls requestRebind outside it so that scheduling
     * does not hold the lock.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock the writers use, and is true until executeBindings runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables exist here, so every id is refused.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets the flags only; no view values are computed.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public static ARewardLookersBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ARewardLookersBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ARewardLookersBinding>inflate(inflater, com.midenix.peanut.R.layout.a_reward_lookers, root, attachToRoot, bindingComponent);
    }
    public static ARewardLookersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The parentless inflate skips layout parameter generation for the root, then bind checks the
     * root's tag.
     */
    public static ARewardLookersBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.midenix.peanut.R.layout.a_reward_lookers, null, false), bindingComponent);
    }
    public static ARewardLookersBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ARewardLookersBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root whose tag equals this layout's string; any other value, including
        // null, throws a RuntimeException that shows the tag found.
        if (!"layout/a_reward_lookers_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ARewardLookersBinding(bindingComponent, view);
    }
}
