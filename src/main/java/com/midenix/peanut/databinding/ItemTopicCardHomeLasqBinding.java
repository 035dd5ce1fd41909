/*
 * Wraps the item_topic_card_home_lasq layout, giving fields for its eight views: a private root
 * relative layout, a bottom relative layout, two image views and four text views. The constructor
 * collects them in a single mapBindings pass keyed by sViewsWithIds, clears the root's layout tag
 * and schedules a rebind. There are no variables or observed fields, so the dirty flag is the only
 * state, and rebinding just resets it.
 */
package com.midenix.peanut.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midenix.peanut.R;

public class ItemTopicCardHomeLasqBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids get slots 1 to 7 in this order; name at 4 is read back as bindings[4], and so on.
        sViewsWithIds.put(R.id.video_fisrtFrame, 1);
        sViewsWithIds.put(R.id.media_type, 2);
        sViewsWithIds.put(R.id.bottom, 3);
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.age, 5);
        sViewsWithIds.put(R.id.address, 6);
        sViewsWithIds.put(R.id.text_new, 7);
    }

    // views
    public final TextView address;
    public final TextView age;
    public final RelativeLayout bottom;
    private final RelativeLayout rootLayout;
    public final ImageView mediaType;
    public final TextView name;
    public final TextView textNew;
    public final ImageView videoFisrtFrame;

    // bindings
    private long mDirtyFlags = -1L;

    public ItemTopicCardHomeLasqBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots: root plus seven ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.address = (TextView) bindings[6];
        this.age = (TextView) bindings[5];
        this.bottom = (RelativeLayout) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing the tag means bind would reject this root if asked to wrap it again.
        this.rootLayout.setTag(null);
        this.mediaType = (ImageView) bindings[2];
        // A view of another type under this id would make the cast throw ClassCastException.
        this.name = (TextView) bindings[4];
        this.textNew = (TextView) bindings[7];
        this.videoFisrtFrame = (ImageView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Queues a rebind through the base class; it finishes in executeBindings.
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
        // No fields are observed, so changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing to zero is what turns hasPendingBindings false again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public static ItemTopicCardHomeLasqBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTopicCardHomeLasqBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root, attaching only if attachToRoot is true, and builds
        // this binding for the layout.
        return (ItemTopicCardHomeLasqBinding)DataBindingUtil.<ItemTopicCardHomeLasqBinding>inflate(inflater, com.midenix.peanut.R.layout.item_topic_card_home_lasq, root, attachToRoot, bindingComponent);
    }

    public static ItemTopicCardHomeLasqBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTopicCardHomeLasqBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.midenix.peanut.R.layout.item_topic_card_home_lasq, null, false), bindingComponent);
    }

    public static ItemTopicCardHomeLasqBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTopicCardHomeLasqBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any tag but this exact string, null included, throws rather than binding the wrong view.
        if (!"layout/item_topic_card_home_lasq_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTopicCardHomeLasqBinding(bindingComponent, view);
    }
}
