/*
 * Wraps the views of the f_my_like_list layout so callers reach them as typed fields instead of
 * looking them up by id. The static inflate and bind factories either create the view tree or
 * check an existing one, and then the constructor walks it once through mapBindings, filling an
 * array whose slots match the viewIdIndexes table. The layout declares no variables, so the dirty
 * flag only records whether the first rebind has run.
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

public class FMyLikeListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();
    /**
     * Starts at -1 so that every bit is set and the binding counts as pending from construction.
     * Reads and writes happen under the lock on this.
     */
    private long mDirtyFlags = -1L;
    public final RelativeLayout activityMyLikeList;
    public final LinearLayout emptyPag;
    public final TextView emptyText;
    public final RecyclerView rcvLikeDynamicList;
    public final SwipeRefreshLayout swipeRefreshLayout;

    static {
        viewIdIndexes.put(R.id.swipe_refresh_layout, 1);
        viewIdIndexes.put(R.id.rcv_like_dynamic_list, 2);
        viewIdIndexes.put(R.id.empty_pag, 3);
        viewIdIndexes.put(R.id.empty_text, 4);
    }

    public FMyLikeListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 5 is the root plus the four ids above, so R.id.empty_text lands in bindings[4]
        // and is cast to TextView for emptyText.
        Object[] bindings = mapBindings(bindingComponent, root, 5,
                includes, viewIdIndexes);
        this.activityMyLikeList = ((RelativeLayout) bindings[0]);
        this.activityMyLikeList.setTag(null);
        this.emptyPag = ((LinearLayout) bindings[3]);
        this.emptyText = ((TextView) bindings[4]);
        this.rcvLikeDynamicList = ((RecyclerView) bindings[2]);
        this.swipeRefreshLayout = ((SwipeRefreshLayout) bindings[1]);
        setRootTag(root);
        invalidateAll();
    }

    public static FMyLikeListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FMyLikeListBinding bind(View view, DataBindingComponent bindingComponent) {
        // The data binding compiler writes this string as the tag on the layout root. A view from
        // any other layout, or one with no tag (equals on null is false), is rejected with its
        // actual tag in the message.
        if (!"layout/f_my_like_list_0".equals(view.getTag())) {
            throw new RuntimeException(
                    "view tag isn't correct on view:" + view.getTag());
        }
        return new FMyLikeListBinding(bindingComponent, view);
    }

    public static FMyLikeListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FMyLikeListBinding inflate(LayoutInflater inflater,
                                             DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, so the returned root stands alone. It is then
        // checked and mapped through bind.
        return bind(inflater.inflate(R.layout.f_my_like_list,
                null, false), bindingComponent);
    }

    public static FMyLikeListBinding inflate(LayoutInflater inflater,
                                             ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static FMyLikeListBinding inflate(LayoutInflater inflater,
                                             ViewGroup root, boolean attachToRoot,
                                             DataBindingComponent bindingComponent) {
        return (FMyLikeListBinding) DataBindingUtil.inflate(inflater,
                R.layout.f_my_like_list, root, attachToRoot, bindingComponent);
    }

    /**
     * Leaves a single dirty bit set and asks the framework to schedule executeBindings. The write
     * is locked because executeBindings clears the same field.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing is bound from data, so a rebind only clears the flag. After that, hasPendingBindings
     * reports false until invalidateAll runs again.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
