/*
 * Gives typed access to the views of the f_space layout: a FrameLayout root with an
 * IneerScrollView and two containers. The factories either inflate the layout or check an existing
 * view's tag, and then the constructor maps the tree once and fills the public fields. No data is
 * bound, so the dirty flag only marks the first pending rebind.
 */
package com.midenix.peanut.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.midenix.peanut.R;
import com.midenix.peanut.view.widget.IneerScrollView;

public class FSpaceBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Holds the slot numbers for the child ids. Slot 0 is the root, so container_publish at 3 ends
     * up in bindings[3] and becomes containerPublish.
     */
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();
    private long mDirtyFlags = -1L;
    public final LinearLayout container;
    public final RelativeLayout containerPublish;
    public final FrameLayout layout;
    public final IneerScrollView scrollView;

    static {
        viewIdIndexes.put(R.id.scrollView, 1);
        viewIdIndexes.put(R.id.container, 2);
        viewIdIndexes.put(R.id.container_publish, 3);
    }

    public FSpaceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots hold the root and the three ids above. An id not found in the tree leaves its
        // slot, and so its field, null.
        Object[] bindings = mapBindings(bindingComponent, root, 4,
                includes, viewIdIndexes);
        this.container = ((LinearLayout) bindings[2]);
        this.containerPublish = ((RelativeLayout) bindings[3]);
        this.layout = ((FrameLayout) bindings[0]);
        this.layout.setTag(null);
        this.scrollView = ((IneerScrollView) bindings[1]);
        setRootTag(root);
        // Marks the binding dirty so that executeBindings is queued. hasPendingBindings returns
        // true until then.
        invalidateAll();
    }

    public static FSpaceBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FSpaceBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from f_space carries the tag "layout/f_space_0". Any other tag,
        // including null, throws before the constructor runs.
        if (!"layout/f_space_0".equals(view.getTag())) {
            throw new RuntimeException(
                    "view tag isn't correct on view:" + view.getTag());
        }
        return new FSpaceBinding(bindingComponent, view);
    }

    public static FSpaceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FSpaceBinding inflate(LayoutInflater inflater,
                                        DataBindingComponent bindingComponent) {
        // Passes null as the parent and false for attaching, so the caller must add the returned
        // root to a container itself.
        return bind(inflater.inflate(R.layout.f_space,
                null, false), bindingComponent);
    }

    public static FSpaceBinding inflate(LayoutInflater inflater,
                                        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static FSpaceBinding inflate(LayoutInflater inflater,
                                        ViewGroup root, boolean attachToRoot,
                                        DataBindingComponent bindingComponent) {
        return (FSpaceBinding) DataBindingUtil.inflate(inflater,
                R.layout.f_space, root, attachToRoot, bindingComponent);
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the same lock that invalidateAll and executeBindings use to write it.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * This layout has no variables, so every id is refused with false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
