/*
 * Binds the activity_today_fate layout: a RelativeLayout root named activityTodayFate, a
 * navigation bar, a tips TextView, a middle LinearLayout with a RecyclerView, and a bottom
 * LinearLayout with a button and a TextView. Each view is looked up once during construction,
 * through the inflate helpers or through bind after a check of the root's layout tag. Because no
 * variables are declared, each rebind only resets the dirty flag, leaving all view content to the
 * callers.
 */
package com.midenix.peanut.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midenix.peanut.R;
import com.midenix.peanut.view.widget.NavigationBar;

public class ActivityTodayFateBinding extends ViewDataBinding {

    @SuppressWarnings("unused")
    private static final IncludedLayouts includedLayouts = null;
    /**
     * Seven ids take slots 1 to 7; the root uses slot 0 and so does not appear here.
     */
    private static final SparseIntArray viewIndexById = new SparseIntArray();
    static {
        viewIndexById.put(R.id.navigation, 1);
        viewIndexById.put(R.id.tv_fate_tips, 2);
        viewIndexById.put(R.id.ll_middle, 3);
        viewIndexById.put(R.id.recyclerView, 4);
        viewIndexById.put(R.id.ll_bottom, 5);
        viewIndexById.put(R.id.btn_attent, 6);
        viewIndexById.put(R.id.tv_attent_all, 7);
    }
    // views
    public final RelativeLayout activityTodayFate;
    public final Button btnAttent;
    public final LinearLayout llBottom;
    public final LinearLayout llMiddle;
    public final NavigationBar navigation;
    public final RecyclerView recyclerView;
    public final TextView tvAttentAll;
    public final TextView tvFateTips;

    /**
     * Starts at -1; invalidateAll sets 1 and executeBindings resets it to 0.
     */
    private long dirtyFlags = -1L;

    public ActivityTodayFateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 8 is seven mapped ids plus the root. For example, R.id.recyclerView was given slot
        // 4 and is cast from bindings[4] below.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includedLayouts, viewIndexById);
        this.activityTodayFate = (RelativeLayout) bindings[0];
        // Clears the root's layout tag once it is matched, before setRootTag stores this binding
        // on the view.
        this.activityTodayFate.setTag(null);
        this.btnAttent = (Button) bindings[6];
        this.llBottom = (LinearLayout) bindings[5];
        this.llMiddle = (LinearLayout) bindings[3];
        this.navigation = (NavigationBar) bindings[1];
        this.recyclerView = (RecyclerView) bindings[4];
        this.tvAttentAll = (TextView) bindings[7];
        this.tvFateTips = (TextView) bindings[2];
        setRootTag(root);
        // Leaves a pending rebind behind, so hasPendingBindings is true right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Scheduled outside the lock, after the flag update is complete.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the binding's own lock, matching the locked writes elsewhere.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false since nothing observable is registered with this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag changes; the views are never written by the binding itself.
            this.dirtyFlags = 0;
        }
    }

    public static ActivityTodayFateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTodayFateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Hands the parent and attachToRoot to DataBindingUtil together with the
        // activity_today_fate layout id.
        return (ActivityTodayFateBinding)DataBindingUtil.<ActivityTodayFateBinding>inflate(inflater, com.midenix.peanut.R.layout.activity_today_fate, root, attachToRoot, bindingComponent);
    }
    public static ActivityTodayFateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTodayFateBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag is checked.
        return bind(inflater.inflate(com.midenix.peanut.R.layout.activity_today_fate, null, false), bindingComponent);
    }
    public static ActivityTodayFateBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTodayFateBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws when the tag is null or belongs to another layout, so a binding is never built
        // over the wrong tree.
        if (!"layout/activity_today_fate_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTodayFateBinding(bindingComponent, view);
    }
}
