/*
 * Binds the a_reward_main_new layout to typed view fields. The constructor walks the inflated tree
 * once through mapBindings, uses the static id-to-slot table to place each view, and casts each
 * slot into its public final field. The layout declares no variables or observed fields, so the
 * rebind cycle of invalidateAll, hasPendingBindings and executeBindings only moves dirtyFlags
 * between 1 and 0. Every inflate overload ends in DataBindingUtil.inflate or in bind, and bind
 * accepts only a root whose tag names this layout.
 */
package com.midenix.peanut.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.midenix.peanut.R;
import com.midenix.peanut.view.widget.NavigationBar;

public class ARewardMainNewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is kept for the
     * root, so the ids start at 1 and the array needs 7 slots.
     */
    private static final SparseIntArray viewIndexById = new SparseIntArray();
    private final RelativeLayout rootLayout;
    public final ImageView btnPublish;
    public final Button btnRight;
    public final NavigationBar navigation;
    public final RecyclerView rewardList;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final ImageView testIv;

    /**
     * Every bit is set until the constructor's invalidateAll sets it to 1, and executeBindings
     * resets it to 0. Any non-zero value counts as pending.
     */
    private long dirtyFlags = -1L;

    static {
        viewIndexById.put(R.id.navigation, 1);
        viewIndexById.put(R.id.btn_right, 2);
        viewIndexById.put(R.id.swipe_refresh_layout, 3);
        viewIndexById.put(R.id.reward_list, 4);
        viewIndexById.put(R.id.btn_publish, 5);
        viewIndexById.put(R.id.test_iv, 6);
    }

    public ARewardMainNewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 7 is the root plus the six mapped ids. Each cast below must match the view's
        // real class in the layout, or construction throws ClassCastException.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIndexById);
        this.btnPublish = (ImageView) bindings[5];
        this.btnRight = (Button) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout marker tag once mapping has used it. setRootTag then ties this binding
        // to the same root view.
        this.rootLayout.setTag(null);
        this.navigation = (NavigationBar) bindings[1];
        this.rewardList = (RecyclerView) bindings[4];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[3];
        this.testIv = (ImageView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The constant 1 is the single flag a layout with no variables needs. requestRebind is
            // called after the lock is released.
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
        // The layout declares no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is copied into views, so clearing the flag is the whole pass. hasPendingBindings
        // returns false from here until the next invalidateAll.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    public static ARewardMainNewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ARewardMainNewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ARewardMainNewBinding>inflate(inflater, R.layout.a_reward_main_new, root, attachToRoot, bindingComponent);
    }

    public static ARewardMainNewBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ARewardMainNewBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then lets bind check the root tag and
        // build the binding.
        return bind(inflater.inflate(R.layout.a_reward_main_new, null, false), bindingComponent);
    }

    public static ARewardMainNewBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ARewardMainNewBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null tag also fails, because equals is called on the literal. For example, a root
        // inflated from a_topic_choose carries layout/a_topic_choose_0 and is refused here.
        if (!"layout/a_reward_main_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ARewardMainNewBinding(bindingComponent, view);
    }
}
