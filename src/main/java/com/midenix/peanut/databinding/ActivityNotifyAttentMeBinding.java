/*
 * Exposes typed views for the screen listing who follows the user, with a navigation bar and a
 * RecyclerView wrapped in a SwipeRefreshLayout. The static table sends three ids to slots 1 to 3,
 * mapBindings fills a 4-slot array, and the root RelativeLayout fills slot 0. Since the layout
 * declares no variables, executeBindings only resets the dirty flag that invalidateAll raises
 * before requestRebind. The inflate overloads and bind all reach the constructor, which runs only
 * after the root tag check.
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
import android.widget.RelativeLayout;

import com.midenix.peanut.R;
import com.midenix.peanut.view.widget.NavigationBar;

public class ActivityNotifyAttentMeBinding extends ViewDataBinding {
    /**
     * No included layouts are mapped for this screen.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Gives each listed view id its slot in the bindings array, leaving slot 0 to the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Pending-state flag: -1 initially, 1 once invalidated, 0 after a pass.
     */
    private long mDirtyFlags = -1;
    public final NavigationBar navigation;
    public final RecyclerView rcvAttendList;
    /**
     * Private; read only by the constructor to clear the root tag.
     */
    private final RelativeLayout rootLayout;
    public final SwipeRefreshLayout swipeRefreshLayout;

    static {
        sViewsWithIds.put(R.id.navigation, 1);
        // The slot numbers 2 and 3 must match the casts of swipeRefreshLayout and rcvAttendList
        // below.
        sViewsWithIds.put(R.id.swipe_refresh_layout, 2);
        sViewsWithIds.put(R.id.rcv_attend_list, 3);
    }

    @SuppressWarnings({"unchecked"})
    public ActivityNotifyAttentMeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 4 covers three ids and the root.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // The layout tag is no longer needed after mapping, so it is removed from the root.
        this.rootLayout.setTag(null);
        this.navigation = (NavigationBar) bindings[1];
        this.rcvAttendList = (RecyclerView) bindings[3];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[2];
        // Records this binding on the root view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Raises the flag under the lock and then asks for a rebind outside it.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Reports whether executeBindings still has to run.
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
     * Returns false for any id since no variables exist.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flags; there is nothing else to bind.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityNotifyAttentMeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityNotifyAttentMeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityNotifyAttentMeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_notify_attent_me, root, attachToRoot, bindingComponent);
    }

    public static ActivityNotifyAttentMeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityNotifyAttentMeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then hands the root to bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_notify_attent_me, null, false), bindingComponent);
    }

    public static ActivityNotifyAttentMeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityNotifyAttentMeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's root tag is wrapped; any other tag leads to the
        // exception.
        if ("layout/activity_notify_attent_me_0".equals(view.getTag())) {
            return new ActivityNotifyAttentMeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
