/*
 * Holds typed references to the nine views of the item_topic_card_home layout: a private root
 * relative layout, a bottom relative layout, five image views and two text views, topic_name among
 * them. The constructor maps all of them in one walk of the view tree, clears the root's layout
 * tag, registers itself on the root and requests the first rebind. Since nothing is bound from
 * variables, executeBindings only clears the dirty flag, and hasPendingBindings reports whether
 * that has happened yet.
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

public class ItemTopicCardHomeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers chosen here must match the casts in the constructor; topic_name at 8 is
        // read back as bindings[8].
        sViewsWithIds.put(R.id.video_fisrtFrame, 1);
        sViewsWithIds.put(R.id.media_type, 2);
        sViewsWithIds.put(R.id.bottom, 3);
        sViewsWithIds.put(R.id.sex_icon, 4);
        sViewsWithIds.put(R.id.state_text, 5);
        sViewsWithIds.put(R.id.state_icon, 6);
        sViewsWithIds.put(R.id.user_icon, 7);
        sViewsWithIds.put(R.id.topic_name, 8);
    }

    // views
    public final RelativeLayout bottom;
    private final RelativeLayout rootLayout;
    public final ImageView mediaType;
    public final ImageView sexIcon;
    public final ImageView stateIcon;
    public final TextView stateText;
    public final TextView topicName;
    public final ImageView userIcon;
    public final ImageView videoFisrtFrame;

    // bindings
    private long mDirtyFlags = -1L;

    public ItemTopicCardHomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root at 0 and the eight ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.bottom = (RelativeLayout) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Removes the layout tag checked in bind, so bind on this root view again throws.
        this.rootLayout.setTag(null);
        this.mediaType = (ImageView) bindings[2];
        this.sexIcon = (ImageView) bindings[4];
        this.stateIcon = (ImageView) bindings[6];
        this.stateText = (TextView) bindings[5];
        this.topicName = (TextView) bindings[8];
        this.userIcon = (ImageView) bindings[7];
        this.videoFisrtFrame = (ImageView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough to mark pending work; any non-zero value counts.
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
        // No variables in this layout; every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields passed to the base constructor, no field change ever needs a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public static ItemTopicCardHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTopicCardHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemTopicCardHomeBinding)DataBindingUtil.<ItemTopicCardHomeBinding>inflate(inflater, com.midenix.peanut.R.layout.item_topic_card_home, root, attachToRoot, bindingComponent);
    }

    public static ItemTopicCardHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTopicCardHomeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with a null parent and false leaves the root detached; bind then checks its
        // tag and builds the binding.
        return bind(inflater.inflate(com.midenix.peanut.R.layout.item_topic_card_home, null, false), bindingComponent);
    }

    public static ItemTopicCardHomeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTopicCardHomeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Both null and foreign tags fail this check and throw, reporting the tag found.
        if (!"layout/item_topic_card_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTopicCardHomeBinding(bindingComponent, view);
    }
}
