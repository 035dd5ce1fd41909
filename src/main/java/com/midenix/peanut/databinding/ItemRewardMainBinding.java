/*
 * Exposes the views of the item_reward_main layout as fields, covering the images, the texts and a
 * RecyclerView. The root RelativeLayout is held privately rather than exposed. Callers create the
 * binding through inflate or bind, and bind rejects any view whose tag does not name this layout.
 * The constructor then takes each view from the array that mapBindings fills from sViewsWithIds.
 * With no variables or expressions in the layout, invalidateAll and executeBindings only set and
 * clear mDirtyFlags.
 */
package com.midenix.peanut.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.midenix.peanut.R;

public class ItemRewardMainBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Twelve ids are numbered 1 to 12 here. Slot 0 is left for the root, and the highest number
     * must stay below the array size given to mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.state_iv, 1);
        sViewsWithIds.put(R.id.gift_iv, 2);
        sViewsWithIds.put(R.id.avatar_layout, 3);
        sViewsWithIds.put(R.id.avatar_iv, 4);
        sViewsWithIds.put(R.id.shangzhu_tv, 5);
        sViewsWithIds.put(R.id.theme_hint_tv, 6);
        sViewsWithIds.put(R.id.theme_txt, 7);
        sViewsWithIds.put(R.id.price_hint_tv, 8);
        sViewsWithIds.put(R.id.price_txt, 9);
        sViewsWithIds.put(R.id.yl_grid, 10);
        sViewsWithIds.put(R.id.state_tv, 11);
        sViewsWithIds.put(R.id.count_tv, 12);
    }
    /**
     * Starts at -1 so that a fresh binding reports pending bindings until it is first executed.
     */
    private long mDirtyFlags = -1L;
    public final android.widget.ImageView avatarIv;
    public final android.widget.LinearLayout avatarLayout;
    public final android.widget.TextView countTv;
    public final android.widget.ImageView giftIv;
    /**
     * Private, unlike the other fields, so outside code reaches the root RelativeLayout through
     * getRoot().
     */
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView priceHintTv;
    public final android.widget.TextView priceTxt;
    public final android.widget.TextView shangzhuTv;
    public final android.widget.ImageView stateIv;
    public final android.widget.TextView stateTv;
    public final android.widget.TextView themeHintTv;
    public final android.widget.TextView themeTxt;
    public final android.support.v7.widget.RecyclerView ylGrid;

    public ItemRewardMainBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Thirteen slots: the root plus twelve ids. For example, count_tv is the highest at 12, so
        // countTv reads bindings[12].
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.avatarIv = (android.widget.ImageView) bindings[4];
        this.avatarLayout = (android.widget.LinearLayout) bindings[3];
        this.countTv = (android.widget.TextView) bindings[12];
        this.giftIv = (android.widget.ImageView) bindings[2];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that bind() matched on. setRootTag then attaches this binding, so a
        // repeated static bind() on the view throws.
        this.rootLayout.setTag(null);
        this.priceHintTv = (android.widget.TextView) bindings[8];
        this.priceTxt = (android.widget.TextView) bindings[9];
        this.shangzhuTv = (android.widget.TextView) bindings[5];
        this.stateIv = (android.widget.ImageView) bindings[1];
        this.stateTv = (android.widget.TextView) bindings[11];
        this.themeHintTv = (android.widget.TextView) bindings[6];
        this.themeTxt = (android.widget.TextView) bindings[7];
        // The cast needs the support-library RecyclerView class at this id in the layout.
        this.ylGrid = (android.support.v7.widget.RecyclerView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flag to 1 so hasPendingBindings turns true. requestRebind then
                // schedules executeBindings to clear it.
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
        // Rejects every variable id because the layout declares none.
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registered 0 observable fields, so no change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public static ItemRewardMainBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemRewardMainBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout into the given parent. attachToRoot decides
        // whether the new view is added to it.
        return (ItemRewardMainBinding)android.databinding.DataBindingUtil.<ItemRewardMainBinding>inflate(inflater, com.midenix.peanut.R.layout.item_reward_main, root, attachToRoot, bindingComponent);
    }
    public static ItemRewardMainBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemRewardMainBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then passes the view to bind() for the tag check.
        return bind(inflater.inflate(com.midenix.peanut.R.layout.item_reward_main, null, false), bindingComponent);
    }
    public static ItemRewardMainBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemRewardMainBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view carrying any other tag, or a null tag, throws here. The message shows the tag it
        // had.
        if (!"layout/item_reward_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRewardMainBinding(bindingComponent, view);
    }
}
