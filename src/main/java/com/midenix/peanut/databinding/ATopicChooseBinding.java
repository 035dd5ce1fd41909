/*
 * Binds the a_topic_choose layout, a LinearLayout root holding a NavigationBar and a GridView, to
 * typed fields in one mapBindings pass. It declares no variables, so its bind cycle only toggles
 * dirtyFlags. The static inflate and bind methods create the instances, and bind checks the root
 * tag first.
 */
package com.midenix.peanut.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.midenix.peanut.R;
import com.midenix.peanut.view.widget.NavigationBar;

public class ATopicChooseBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Two ids map to slots 1 and 2. Slot 0 is the root, which is why the constructor asks for 3
     * slots.
     */
    private static final SparseIntArray viewIndexById = new SparseIntArray();
    public final NavigationBar navigation;
    public final GridView topicGrid;
    private final LinearLayout rootLayout;

    /**
     * Holds -1 until the constructor's invalidateAll sets it to 1, and executeBindings clears it
     * to 0.
     */
    private long dirtyFlags = -1L;

    static {
        viewIndexById.put(R.id.navigation, 1);
        viewIndexById.put(R.id.topic_grid, 2);
    }

    public ATopicChooseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The indexes read below must equal the slots in the static table. For example, topic_grid
        // was put at 2 and is read from bindings[2].
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIndexById);
        this.rootLayout = (LinearLayout) bindings[0];
        // The marker tag is needed only until bind and mapping have used it, so it is cleared
        // before setRootTag attaches the binding to the root.
        this.rootLayout.setTag(null);
        this.navigation = (NavigationBar) bindings[1];
        this.topicGrid = (GridView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Called outside the synchronized block, once the flag is already set.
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
        // The layout declares no variables, so any id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    public static ATopicChooseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates the layout and creates the binding itself, honouring the given
     * parent and attachToRoot.
     */
    public static ATopicChooseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ATopicChooseBinding>inflate(inflater, R.layout.a_topic_choose, root, attachToRoot, bindingComponent);
    }

    public static ATopicChooseBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ATopicChooseBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.a_topic_choose, null, false), bindingComponent);
    }

    public static ATopicChooseBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ATopicChooseBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null or foreign tag is refused with a RuntimeException that reports the tag it found.
        if (!"layout/a_topic_choose_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ATopicChooseBinding(bindingComponent, view);
    }
}
