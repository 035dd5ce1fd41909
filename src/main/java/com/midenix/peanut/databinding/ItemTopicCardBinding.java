/*
 * Gives typed access to the eight views of the item_topic_card layout: the root relative layout
 * (kept private), a bottom relative layout, five image views and one text view. One mapBindings
 * pass in the constructor places each view at the index sViewsWithIds assigns, and each public
 * field is cast from its slot. No variables or observed fields exist, so rebinding only resets the
 * dirty flag that hasPendingBindings reads.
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

public class ItemTopicCardBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The indices here are what the constructor reads back: R.id.bottom maps to 3, so
        // bindings[3] becomes bottom.
        sViewsWithIds.put(R.id.video_fisrtFrame, 1);
        sViewsWithIds.put(R.id.media_type, 2);
        sViewsWithIds.put(R.id.bottom, 3);
        sViewsWithIds.put(R.id.sex_icon, 4);
        sViewsWithIds.put(R.id.state_text, 5);
        sViewsWithIds.put(R.id.state_icon, 6);
        sViewsWithIds.put(R.id.user_icon, 7);
    }

    // views
    public final RelativeLayout bottom;
    private final RelativeLayout rootLayout;
    public final ImageView mediaType;
    public final ImageView sexIcon;
    public final ImageView stateIcon;
    public final TextView stateText;
    public final ImageView userIcon;
    public final ImageView videoFisrtFrame;

    // bindings
    private long mDirtyFlags = -1L;

    public ItemTopicCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots: root at 0 plus ids 1 through 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.bottom = (RelativeLayout) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        // After this the root no longer carries "layout/item_topic_card_0", so bind cannot wrap it
        // a second time.
        this.rootLayout.setTag(null);
        this.mediaType = (ImageView) bindings[2];
        this.sexIcon = (ImageView) bindings[4];
        this.stateIcon = (ImageView) bindings[6];
        // Each cast throws ClassCastException if the layout's view with that id is of another
        // type.
        this.stateText = (TextView) bindings[5];
        this.userIcon = (ImageView) bindings[7];
        this.videoFisrtFrame = (ImageView) bindings[1];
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
            // Any non-zero flag, including the initial -1L, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused.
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

    public static ItemTopicCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTopicCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Passes parent and attachToRoot through to DataBindingUtil, which inflates the layout and
        // builds this binding via the constructor.
        return (ItemTopicCardBinding)DataBindingUtil.<ItemTopicCardBinding>inflate(inflater, com.midenix.peanut.R.layout.item_topic_card, root, attachToRoot, bindingComponent);
    }

    public static ItemTopicCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTopicCardBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.midenix.peanut.R.layout.item_topic_card, null, false), bindingComponent);
    }

    public static ItemTopicCardBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTopicCardBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from another layout, or one whose tag was already cleared, fails here
        // and throws.
        if (!"layout/item_topic_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTopicCardBinding(bindingComponent, view);
    }
}
