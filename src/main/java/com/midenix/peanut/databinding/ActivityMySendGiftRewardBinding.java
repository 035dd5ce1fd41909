/*
 * Binds the views of the sent gift rewards screen: a navigation bar, a refreshable RecyclerView,
 * and an empty-state panel with its text and an action label. The static table numbers 6 view ids
 * as slots 1 to 6, mapBindings fills a 7-element array from the inflated tree, and the constructor
 * casts each slot into a field, with the RelativeLayout root in slot 0. No layout variables exist,
 * so mDirtyFlags only tracks a pending pass between invalidateAll and executeBindings. Every
 * inflate and bind overload ends in the constructor, either directly or through DataBindingUtil.
 */
package com.midenix.peanut.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midenix.peanut.R;
import com.midenix.peanut.view.widget.NavigationBar;

public class ActivityMySendGiftRewardBinding extends ViewDataBinding {
    /**
     * Null since no included layouts take part in mapping.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot numbers keyed by view id; the root owns slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout emptyPage;
    public final TextView emptyText;
    /**
     * -1 at first so a pass counts as pending; 1 after invalidateAll and 0 once executeBindings
     * has run.
     */
    private long mDirtyFlags = -1;
    public final NavigationBar navigation;
    /**
     * Kept private; it is only needed to clear the root tag during construction.
     */
    private final RelativeLayout rootLayout;
    public final RecyclerView rvMyRewards;
    public final TextView sendDynamic;
    public final SwipeRefreshLayout spRefresh;

    static {
        sViewsWithIds.put(R.id.navigation, 1);
        sViewsWithIds.put(R.id.sp_refresh, 2);
        sViewsWithIds.put(R.id.rv_my_rewards, 3);
        // The empty state views take slots 4 to 6, matching the casts of emptyPage, emptyText and
        // sendDynamic below.
        sViewsWithIds.put(R.id.empty_page, 4);
        sViewsWithIds.put(R.id.empty_text, 5);
        sViewsWithIds.put(R.id.send_dynamic, 6);
    }

    @SuppressWarnings({"unchecked"})
    public ActivityMySendGiftRewardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: six ids plus the root.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.emptyPage = (LinearLayout) bindings[4];
        this.emptyText = (TextView) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag that identified the root during mapping.
        this.rootLayout.setTag(null);
        this.navigation = (NavigationBar) bindings[1];
        this.rvMyRewards = (RecyclerView) bindings[3];
        this.sendDynamic = (TextView) bindings[6];
        this.spRefresh = (SwipeRefreshLayout) bindings[2];
        // Links the binding to its root view for later lookup.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Flags all state dirty and schedules the pass that clears it.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True from construction until a pass has reset the flags.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * No variables are declared, so every id is reported as unhandled.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No bound expressions, so a pass just sets the flags to 0.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityMySendGiftRewardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMySendGiftRewardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast holds because DataBindingUtil builds the binding that matches this layout
        // resource.
        return (ActivityMySendGiftRewardBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_send_gift_reward, root, attachToRoot, bindingComponent);
    }

    public static ActivityMySendGiftRewardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMySendGiftRewardBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attachment, then validates through bind.
        return bind(inflater.inflate(R.layout.activity_my_send_gift_reward, null, false), bindingComponent);
    }

    public static ActivityMySendGiftRewardBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMySendGiftRewardBinding bind(View view, DataBindingComponent bindingComponent) {
        // Requires the root tag of this layout; a view from another layout, or with no tag, is
        // rejected.
        if ("layout/activity_my_send_gift_reward_0".equals(view.getTag())) {
            return new ActivityMySendGiftRewardBinding(bindingComponent, view);
        }
        // The message shows the tag found, which helps trace which layout was passed in.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
