/*
 * Gives typed access to the views of the fragment_topic_list layout: a swipe-refresh layout with a
 * recycler view, a linear layout named nowafi, and a count-down group made of a relative layout,
 * an image and a text label, all under a root relative layout. Instances come from the inflate
 * overloads or from bind, which first checks the root view's layout tag. Construction walks the
 * tree once, stores each view in its field, clears the root's tag, attaches the binding to the
 * root and marks it dirty. There is nothing bound to data, so rebinds just clear the dirty flag
 * and leave the views as they are.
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

public class FragmentTopicListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps view ids to array slots from 1 to 6; slot 0 is left for the root, so mapBindings gets a
     * size of seven.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.swipe_refresh_layout, 1);
        viewIds.put(R.id.topic_recyclerview, 2);
        viewIds.put(R.id.nowafi_layout, 3);
        viewIds.put(R.id.rl_meet_count_down, 4);
        viewIds.put(R.id.iv_meet_count_down, 5);
        viewIds.put(R.id.tv_meet_count_down, 6);
    }
    // views
    public final android.widget.ImageView ivMeetCountDown;
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.LinearLayout nowafiLayout;
    public final android.widget.RelativeLayout rlMeetCountDown;
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefreshLayout;
    public final android.support.v7.widget.RecyclerView topicRecyclerview;
    public final android.widget.TextView tvMeetCountDown;

    /**
     * Begins as all ones and becomes 1 when the constructor invalidates. Cleared only by
     * executeBindings. Guarded by synchronizing on this binding.
     */
    private long dirtyFlags = -1L;

    public FragmentTopicListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // For example, R.id.swipe_refresh_layout maps to 1, so bindings[1] is cast to
        // SwipeRefreshLayout. If the layout's view with that id had another type, this cast would
        // throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts, viewIds);
        this.ivMeetCountDown = (android.widget.ImageView) bindings[5];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Drops the layout tag string from the root, so the same view cannot pass bind's tag check
        // again.
        this.rootLayout.setTag(null);
        this.nowafiLayout = (android.widget.LinearLayout) bindings[3];
        this.rlMeetCountDown = (android.widget.RelativeLayout) bindings[4];
        this.swipeRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[1];
        this.topicRecyclerview = (android.support.v7.widget.RecyclerView) bindings[2];
        this.tvMeetCountDown = (android.widget.TextView) bindings[6];
        // Stores this binding on the root view, so the binding can later be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings; the lock is already released by then.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings runs, and again after
            // each invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
            // No variables exist in this layout, so the result is false for every id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable fields were registered in the constructor, so no change ever needs a
        // rebind.
        return false;
    }



    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The rebind has no view updates to make; it only records that nothing is pending.
            this.dirtyFlags = 0;
        }
    }

    public static FragmentTopicListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTopicListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflation and binding happen together here; the binding is created from the inflated
        // root of this layout id.
        return (FragmentTopicListBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.midenix.peanut.R.layout.fragment_topic_list, root, attachToRoot, bindingComponent);
    }
    public static FragmentTopicListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTopicListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Passing null as the parent means the root is not attached and gets no layout params from
        // a parent.
        return bind(inflater.inflate(com.midenix.peanut.R.layout.fragment_topic_list, null, false), bindingComponent);
    }
    public static FragmentTopicListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTopicListBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null view throws NullPointerException on getTag; any other tag, including the cleared
        // tag of a view bound before, ends in a RuntimeException.
        if (!"layout/fragment_topic_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTopicListBinding(bindingComponent, view);
    }

}
