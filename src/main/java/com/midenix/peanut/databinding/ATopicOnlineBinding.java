/*
 * Binds the a_topic_online layout, a LinearLayout root with a NavigationBar and a RecyclerView
 * inside a SwipeRefreshLayout, to typed fields. The constructor maps the tree once with
 * mapBindings, using the static id-to-slot table, and then requests the first rebind. The layout
 * declares no variables, so that rebind and any later one only clear dirtyFlags. Callers obtain
 * instances through the inflate overloads or through bind, which checks the root tag.
 */
package com.midenix.peanut.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.midenix.peanut.R;
import com.midenix.peanut.view.widget.NavigationBar;

public class ATopicOnlineBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * The three ids take slots 1 to 3 and the root takes slot 0, so the constructor asks for 4
     * slots.
     */
    private static final SparseIntArray viewIndexById = new SparseIntArray();

    public final RecyclerView dynamicRecyclerview;
    public final NavigationBar navigation;
    public final SwipeRefreshLayout swipeRefreshLayout;
    private final LinearLayout rootLayout;

    /**
     * Holds -1 until invalidateAll in the constructor sets it to 1, and holds 0 after
     * executeBindings.
     */
    private long dirtyFlags = -1L;

    static {
        viewIndexById.put(R.id.navigation, 1);
        viewIndexById.put(R.id.swipe_refresh_layout, 2);
        viewIndexById.put(R.id.dynamic_recyclerview, 3);
    }

    public ATopicOnlineBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Every cast below reads the slot given in the table. For example, dynamic_recyclerview
        // was put at 3 and comes from bindings[3].
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIndexById);
        this.dynamicRecyclerview = (RecyclerView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the layout marker tag from the root now that mapping has used it. setRootTag then
        // stores this binding against the root.
        this.rootLayout.setTag(null);
        this.navigation = (NavigationBar) bindings[1];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[2];
        setRootTag(root);
        // After this call, hasPendingBindings returns true until the requested pass runs
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set under the lock on this, which hasPendingBindings and executeBindings also take.
            // requestRebind follows once the lock is released.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so any id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were reserved in the super call, so this never has a change to
        // handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resets the flag and does nothing else, since there is no data to bind.
            this.dirtyFlags = 0;
        }
    }

    public static ATopicOnlineBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ATopicOnlineBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ATopicOnlineBinding>inflate(inflater, R.layout.a_topic_online, root, attachToRoot, bindingComponent);
    }

    public static ATopicOnlineBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ATopicOnlineBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attach, then passes the root to bind.
        return bind(inflater.inflate(R.layout.a_topic_online, null, false), bindingComponent);
    }

    public static ATopicOnlineBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ATopicOnlineBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Both a null tag and another layout's tag fail this check. The exception message shows
        // the tag that was found.
        if (!"layout/a_topic_online_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ATopicOnlineBinding(bindingComponent, view);
    }
}
