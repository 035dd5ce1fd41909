/*
 * Exposes the seventeen id-bearing views of the activity_get_reward_list layout as typed fields.
 * These include the navigation bar, a ViewPager, the category and surplus text views, a
 * CountdownView, several images and several RelativeLayout panels. inflate or bind supplies a root
 * view whose tag has been checked, and the constructor pulls an eighteen-slot array from
 * mapBindings and casts each slot into its field. The layout has no variables, so rebinding does
 * not touch the views and only clears the dirty flag.
 */
package com.midenix.peanut.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midenix.peanut.R;
import com.midenix.peanut.view.widget.NavigationBar;
import com.midenix.peanut.view.widget.countdown.CountdownView;

public class ActivityGetRewardListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.navigation, 1);
        sViewsWithIds.put(R.id.vp_response, 2);
        sViewsWithIds.put(R.id.tv_category_name, 3);
        sViewsWithIds.put(R.id.tv_surplus, 4);
        sViewsWithIds.put(R.id.tv_surplus_time, 5);
        sViewsWithIds.put(R.id.img_user_icon, 6);
        sViewsWithIds.put(R.id.ll_like_to_reward, 7);
        sViewsWithIds.put(R.id.iv_respond_left, 8);
        sViewsWithIds.put(R.id.tv_respond, 9);
        sViewsWithIds.put(R.id.img_new, 10);
        sViewsWithIds.put(R.id.rl_scroll_guide, 11);
        sViewsWithIds.put(R.id.img_reward_guide, 12);
        sViewsWithIds.put(R.id.rl_reward_end_wait, 13);
        sViewsWithIds.put(R.id.tv1, 14);
        sViewsWithIds.put(R.id.tv2, 15);
        sViewsWithIds.put(R.id.rl_random_girls, 16);
        sViewsWithIds.put(R.id.img_reward_random_girls, 17);
    }
    // views
    public final ImageView imgNew;
    public final ImageView imgRewardGuide;
    public final ImageView imgRewardRandomGirls;
    public final ImageView imgUserIcon;
    public final ImageView ivRespondLeft;
    public final LinearLayout llLikeToReward;
    /**
     * Private, unlike the other view fields; callers use getRoot() for the root.
     */
    private final RelativeLayout rootLayout;
    public final NavigationBar navigation;
    public final RelativeLayout rlRandomGirls;
    public final RelativeLayout rlRewardEndWait;
    public final RelativeLayout rlScrollGuide;
    public final TextView tv1;
    public final TextView tv2;
    public final TextView tvCategoryName;
    public final TextView tvRespond;
    public final TextView tvSurplus;
    /**
     * Typed CountdownView despite the tv prefix, matching the cast from slot 5.
     */
    public final CountdownView tvSurplusTime;
    public final ViewPager vpResponse;
    private long mDirtyFlags = -1L;

    public ActivityGetRewardListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 18 = 17 ids + the root at slot 0; img_reward_random_girls, mapped to 17, is the last
        // slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.imgNew = (ImageView) bindings[10];
        this.imgRewardGuide = (ImageView) bindings[12];
        this.imgRewardRandomGirls = (ImageView) bindings[17];
        this.imgUserIcon = (ImageView) bindings[6];
        this.ivRespondLeft = (ImageView) bindings[8];
        this.llLikeToReward = (LinearLayout) bindings[7];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Once the views are mapped, the root's layout tag is no longer needed and is cleared.
        this.rootLayout.setTag(null);
        this.navigation = (NavigationBar) bindings[1];
        this.rlRandomGirls = (RelativeLayout) bindings[16];
        this.rlRewardEndWait = (RelativeLayout) bindings[13];
        this.rlScrollGuide = (RelativeLayout) bindings[11];
        this.tv1 = (TextView) bindings[14];
        this.tv2 = (TextView) bindings[15];
        this.tvCategoryName = (TextView) bindings[3];
        this.tvRespond = (TextView) bindings[9];
        this.tvSurplus = (TextView) bindings[4];
        this.tvSurplusTime = (CountdownView) bindings[5];
        this.vpResponse = (ViewPager) bindings[2];
        // setRootTag stores this binding on the root view; invalidateAll then marks the binding
        // dirty and schedules the first pass.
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
            // Reports pending work from the end of construction until executeBindings clears the
            // flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every variableId is rejected and nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no variables or expressions, clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
    public static ActivityGetRewardListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityGetRewardListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate uses the given parent for layout params and attaches only when
        // attachToRoot is true.
        return DataBindingUtil.<ActivityGetRewardListBinding>inflate(inflater, R.layout.activity_get_reward_list, root, attachToRoot, bindingComponent);
    }
    public static ActivityGetRewardListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityGetRewardListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Without a parent, the inflated view goes straight to bind, which checks its tag.
        return bind(inflater.inflate(R.layout.activity_get_reward_list, null, false), bindingComponent);
    }
    public static ActivityGetRewardListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityGetRewardListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the tag layout/activity_get_reward_list_0 is accepted; null or any other tag throws
        // with the tag in the message.
        if (!"layout/activity_get_reward_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGetRewardListBinding(bindingComponent, view);
    }
}
