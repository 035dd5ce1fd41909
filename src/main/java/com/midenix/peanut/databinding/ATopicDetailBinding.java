/*
 * Binds the a_topic_detail layout to typed fields. Its RelativeLayout root holds eight id-carrying
 * views, among them a back ImageButton, two TextViews, and a RecyclerView inside a
 * SwipeRefreshLayout. The constructor fills every field from a single mapBindings walk that is
 * keyed by the static slot table. No variables are declared, so the binding pass never writes to
 * views and the dirty flag only tracks whether that pass is due. Instances come from the static
 * inflate and bind methods.
 */
package com.midenix.peanut.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midenix.peanut.R;

public class ATopicDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Eight ids take slots 1 to 8. Together with root slot 0, this gives the 9 slots the
     * constructor asks for.
     */
    private static final SparseIntArray viewIndexById = new SparseIntArray();

    public final ImageButton btnBack;
    public final TextView countTxt;
    public final RecyclerView dynamicRecyclerview;
    public final LinearLayout joinBtn;
    public final LinearLayout onlineLayout;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TextView titleTxt;
    public final RelativeLayout topLayout;
    private final RelativeLayout rootLayout;

    /**
     * Holds -1 until the constructor's invalidateAll sets it to 1. executeBindings sets it back to
     * 0.
     */
    private long dirtyFlags = -1L;

    static {
        viewIndexById.put(R.id.top_layout, 1);
        viewIndexById.put(R.id.btn_back, 2);
        viewIndexById.put(R.id.online_layout, 3);
        viewIndexById.put(R.id.count_txt, 4);
        viewIndexById.put(R.id.title_txt, 5);
        viewIndexById.put(R.id.swipe_refresh_layout, 6);
        viewIndexById.put(R.id.dynamic_recyclerview, 7);
        viewIndexById.put(R.id.join_btn, 8);
    }

    public ATopicDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 9 is the highest slot, 8, plus one. A smaller size would leave no room for
        // join_btn's slot.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIndexById);
        this.btnBack = (ImageButton) bindings[2];
        this.countTxt = (TextView) bindings[4];
        this.dynamicRecyclerview = (RecyclerView) bindings[7];
        this.joinBtn = (LinearLayout) bindings[8];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root is kept private as a RelativeLayout, and callers reach it through getRoot. Its
        // marker tag is cleared once mapping is done.
        this.rootLayout.setTag(null);
        this.onlineLayout = (LinearLayout) bindings[3];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[6];
        this.titleTxt = (TextView) bindings[5];
        this.topLayout = (RelativeLayout) bindings[1];
        setRootTag(root);
        // Leaves dirtyFlags at 1 with a rebind requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value counts as pending, including the initial -1 if it were read
            // before invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so the call always reports that nothing was set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call reserves no observed fields, so no change can arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so the pass only resets the flag.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    public static ATopicDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ATopicDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ATopicDetailBinding>inflate(inflater, R.layout.a_topic_detail, root, attachToRoot, bindingComponent);
    }

    public static ATopicDetailBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ATopicDetailBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, and hands the new root to bind for the tag check.
        return bind(inflater.inflate(R.layout.a_topic_detail, null, false), bindingComponent);
    }

    public static ATopicDetailBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ATopicDetailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // For example, a root carrying layout/a_topic_online_0 fails this check and throws instead
        // of being mapped with the wrong slots.
        if (!"layout/a_topic_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ATopicDetailBinding(bindingComponent, view);
    }
}
