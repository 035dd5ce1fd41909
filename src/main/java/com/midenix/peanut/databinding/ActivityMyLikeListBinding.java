/*
 * Holds typed references to the views of the liked list screen, with a navigation bar and a
 * RecyclerView inside a SwipeRefreshLayout. mapBindings fills a 4-slot array using the static id
 * table, with the RelativeLayout root in slot 0 and the three ids in slots 1 to 3. With no layout
 * variables, the dirty flag only signals whether requestRebind has a pass pending, and
 * executeBindings clears it. Callers get an instance from the inflate or bind overloads, which all
 * end in the constructor.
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

public class ActivityMyLikeListBinding extends ViewDataBinding {
    /**
     * The layout includes no other binding layouts, so mapBindings gets null.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * View id to array slot; slot 0 is the root and is not listed.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final RelativeLayout activityMyLikeList;
    /**
     * Nonzero means pending: -1 at construction, 1 after invalidateAll, 0 after executeBindings.
     */
    private long mDirtyFlags = -1;
    public final NavigationBar navigation;
    public final RecyclerView rcvLikeDynamicList;
    public final SwipeRefreshLayout swipeRefreshLayout;

    static {
        sViewsWithIds.put(R.id.navigation, 1);
        // The swipe layout takes slot 2 and the list slot 3; the constructor casts must use these
        // same indexes.
        sViewsWithIds.put(R.id.swipe_refresh_layout, 2);
        sViewsWithIds.put(R.id.rcv_like_dynamic_list, 3);
    }

    @SuppressWarnings({"unchecked"})
    public ActivityMyLikeListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: three listed ids plus the root.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.activityMyLikeList = (RelativeLayout) bindings[0];
        // Drops the layout tag from the root once mapping has used it.
        this.activityMyLikeList.setTag(null);
        this.navigation = (NavigationBar) bindings[1];
        this.rcvLikeDynamicList = (RecyclerView) bindings[3];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[2];
        // Registers the binding on the root view for later lookup through DataBindingUtil.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Requests a rebind after flagging the state dirty under the lock.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Lets the data binding runtime see whether a pass is still owed.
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
     * Returns false for any id because the layout defines no variables.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The pass has no expressions to run and simply clears the flags.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityMyLikeListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyLikeListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityMyLikeListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_like_list, root, attachToRoot, bindingComponent);
    }

    public static ActivityMyLikeListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyLikeListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent before validating the root tag.
        return bind(inflater.inflate(R.layout.activity_my_like_list, null, false), bindingComponent);
    }

    public static ActivityMyLikeListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyLikeListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only this layout's root tag passes; anything else, null included, reaches the exception.
        if ("layout/activity_my_like_list_0".equals(view.getTag())) {
            return new ActivityMyLikeListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
