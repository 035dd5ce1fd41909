/*
 * Gives typed access to the views of the item_my_reward layout. These are fourteen children, among
 * them the playback and contact buttons and a CountdownView in txtTimer, plus the root, which this
 * class exposes publicly. Instances come from the inflate or bind factories. Both end in the
 * constructor, which fills every field in one pass over the view tree. No variables or observables
 * are bound. The dirty flag only records whether executeBindings has run since the last
 * invalidateAll, and no view is ever updated by it.
 */
package com.midenix.peanut.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midenix.peanut.R;
import com.midenix.peanut.view.widget.countdown.CountdownView;

public class ItemMyRewardBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Ids take slots 1 to 14 in the mapped array, with slot 0 reserved for the root.
     */
    private static final android.util.SparseIntArray viewIdIndexes;
    static {
        viewIdIndexes = new android.util.SparseIntArray();
        viewIdIndexes.put(R.id.img_hi_girl_icon, 1);
        viewIdIndexes.put(R.id.tv_hi_girl_name, 2);
        viewIdIndexes.put(R.id.tv_reward_from, 3);
        viewIdIndexes.put(R.id.img_hi_girl_gift, 4);
        viewIdIndexes.put(R.id.tv_hi_girl_gift_name, 5);
        viewIdIndexes.put(R.id.looker_layout, 6);
        viewIdIndexes.put(R.id.looker_count_tv, 7);
        viewIdIndexes.put(R.id.beibi_txt, 8);
        viewIdIndexes.put(R.id.replay_layout, 9);
        viewIdIndexes.put(R.id.btn_playback, 10);
        viewIdIndexes.put(R.id.btn_contact_her, 11);
        viewIdIndexes.put(R.id.time_layout, 12);
        viewIdIndexes.put(R.id.count_tv, 13);
        viewIdIndexes.put(R.id.txt_timer, 14);
    }
    // views
    public final TextView beibiTxt;
    public final Button btnContactHer;
    public final Button btnPlayback;
    public final TextView countTv;
    public final ImageView imgHiGirlGift;
    public final ImageView imgHiGirlIcon;
    public final TextView lookerCountTv;
    public final LinearLayout lookerLayout;
    public final LinearLayout replayLayout;
    public final LinearLayout rootLayout;
    public final RelativeLayout timeLayout;
    public final TextView tvHiGirlGiftName;
    public final TextView tvHiGirlName;
    public final TextView tvRewardFrom;
    public final CountdownView txtTimer;

    /**
     * A value of 0 means no rebind is pending; it becomes 1 on invalidateAll and returns to 0 in
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemMyRewardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Length 15 covers the root plus the fourteen ids above, so slot 14, the countdown view,
        // is the last index read.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 15, includedLayouts, viewIdIndexes);
        this.beibiTxt = (TextView) bindings[8];
        this.btnContactHer = (Button) bindings[11];
        this.btnPlayback = (Button) bindings[10];
        this.countTv = (TextView) bindings[13];
        this.imgHiGirlGift = (ImageView) bindings[4];
        this.imgHiGirlIcon = (ImageView) bindings[1];
        this.lookerCountTv = (TextView) bindings[7];
        this.lookerLayout = (LinearLayout) bindings[6];
        this.replayLayout = (LinearLayout) bindings[9];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root is kept in a public field here, and its layout tag is cleared so the view
        // cannot be bound a second time through bind.
        this.rootLayout.setTag(null);
        this.timeLayout = (RelativeLayout) bindings[12];
        this.tvHiGirlGiftName = (TextView) bindings[5];
        this.tvHiGirlName = (TextView) bindings[2];
        this.tvRewardFrom = (TextView) bindings[3];
        this.txtTimer = (CountdownView) bindings[14];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Set under the monitor so that hasPendingBindings, which reads under the same
                // lock, sees a consistent value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected, because no variable is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag, because there are no expressions to push into the views.
            mDirtyFlags = 0;
        }
    }
    public static ItemMyRewardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMyRewardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Passing a parent with attachToRoot false still applies the parent's layout params to the
        // root without adding it.
        return (ItemMyRewardBinding) DataBindingUtil.inflate(inflater, com.midenix.peanut.R.layout.item_my_reward, root, attachToRoot, bindingComponent);
    }
    public static ItemMyRewardBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMyRewardBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The inflated view is detached, so its XML layout params are not applied before bind
        // checks its tag.
        return bind(inflater.inflate(com.midenix.peanut.R.layout.item_my_reward, null, false), bindingComponent);
    }
    public static ItemMyRewardBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMyRewardBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Throws with the actual tag, which is null for a view already bound or a different string
        // for another layout.
        if (!"layout/item_my_reward_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMyRewardBinding(bindingComponent, view);
    }
    
}
