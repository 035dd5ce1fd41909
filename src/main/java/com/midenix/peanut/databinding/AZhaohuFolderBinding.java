/*
 * Gives typed access to the views of the a_zhaohu_folder layout: a navigation bar, the batchRepley
 * text view and a RecyclerView. The static inflate and bind methods produce the view, check its
 * root tag and run the constructor. The constructor has mapBindings collect the tagged views into
 * an array indexed by sViewsWithIds and casts each slot into a field. No variables exist, so the
 * dirty flag only goes from the pending bit set by invalidateAll to zero in executeBindings.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midenix.peanut.R;
import com.midenix.peanut.view.widget.NavigationBar;

public class AZhaohuFolderBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is kept for the
     * root, so the ids take 1 to 3.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.navigation, 1);
        sViewsWithIds.put(R.id.batch_repley, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    // views
    public final TextView batchRepley;
    private final LinearLayout rootLayout;
    public final NavigationBar navigation;
    public final RecyclerView recyclerView;
    /**
     * Starts with all bits set; invalidateAll narrows it to 0x1 and executeBindings clears it, and
     * every access is inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public AZhaohuFolderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots, the root plus three ids: batch_repley is mapped to 2, so its TextView comes
        // back in bindings[2].
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.batchRepley = (TextView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // The layout tag has done its work once mapBindings has read it, so it is cleared here.
        this.rootLayout.setTag(null);
        this.navigation = (NavigationBar) bindings[1];
        this.recyclerView = (RecyclerView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public static AZhaohuFolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static AZhaohuFolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AZhaohuFolderBinding>inflate(inflater, R.layout.a_zhaohu_folder, root, attachToRoot, bindingComponent);
    }
    public static AZhaohuFolderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static AZhaohuFolderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.a_zhaohu_folder, null, false), bindingComponent);
    }
    public static AZhaohuFolderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AZhaohuFolderBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is null or names another layout is rejected, so a mismatched view never
        // reaches the casts in the constructor.
        if (!"layout/a_zhaohu_folder_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AZhaohuFolderBinding(bindingComponent, view);
    }
}
