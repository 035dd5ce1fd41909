/*
 * Binds the views of the f_dynamic_home layout to typed fields once, when the binding is built,
 * and carries no data variables: setVariable and onFieldChange refuse every id. The static inflate
 * and bind methods all lead to the constructor. The constructor calls mapBindings with the
 * id-to-slot table to collect the root and three id views into an array, then casts each slot to
 * its field. A long dirty-flag field, guarded by the instance lock, tracks whether a rebind is
 * pending: invalidateAll sets it and executeBindings clears it.
 */
package com.midenix.peanut.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.midenix.peanut.R;

public class FDynamicHomeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root, so
     * ids start at 1, and a new slot here needs the constructor's array size raised to at least
     * the highest slot plus one.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_adv_container, 1);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    // views
    public final android.widget.LinearLayout llAdvContainer;
    public final android.widget.LinearLayout llContainer;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final com.midenix.peanut.view.widget.HandleConfinctSwipeRefreshLayout swipeRefreshLayout;

    public FDynamicHomeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 4 covers slots 0 to 3. For example, ll_adv_container is put at slot 1 and read back
        // from bindings[1] as a LinearLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.llAdvContainer = (android.widget.LinearLayout) bindings[1];
        this.llContainer = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, once the root has been mapped.
        this.llContainer.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.swipeRefreshLayout = (com.midenix.peanut.view.widget.HandleConfinctSwipeRefreshLayout) bindings[2];
        setRootTag(root);
        // Runs after the field initializer has set every dirty bit, narrowing the flags to one bit
        // and scheduling the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole rebind, since no view here takes bound values. After
            // this, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static FDynamicHomeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FDynamicHomeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FDynamicHomeBinding>inflate(inflater, R.layout.f_dynamic_home, root, attachToRoot, bindingComponent);
    }
    public static FDynamicHomeBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FDynamicHomeBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.f_dynamic_home, null, false), bindingComponent);
    }
    public static FDynamicHomeBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FDynamicHomeBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Views not inflated from this layout lack this exact root tag and get a RuntimeException.
        // A null tag fails the same way, because equals is called on the literal.
        if (!"layout/f_dynamic_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FDynamicHomeBinding(bindingComponent, view);
    }
}
