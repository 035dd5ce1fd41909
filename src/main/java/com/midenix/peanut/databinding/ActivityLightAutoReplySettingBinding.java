/*
 * Gives typed access to the views of the light auto reply settings screen, with a navigation bar,
 * an image and a switch button. A static id table assigns slots 1 to 3, the constructor has
 * mapBindings fill a 4-element array, and the root layout sits in slot 0. The layout has no
 * variables, so mDirtyFlags only tracks whether executeBindings still has to run after
 * invalidateAll calls requestRebind. The inflate overloads reach the constructor through bind or
 * through DataBindingUtil.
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
import android.widget.LinearLayout;

import com.midenix.peanut.R;
import com.midenix.peanut.view.custome.UISwitchButton;
import com.midenix.peanut.view.widget.NavigationBar;

public class ActivityLightAutoReplySettingBinding extends ViewDataBinding {
    /**
     * No included layouts are handed to mapBindings for this screen.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot table for mapBindings, keyed by view id; slot 0 is left for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView imgSmart;
    /**
     * -1 marks the binding as pending from the start; invalidateAll sets it to 1 and
     * executeBindings to 0.
     */
    private long mDirtyFlags = -1;
    public final NavigationBar navigation;
    /**
     * Private because only the constructor needs the root to clear its tag.
     */
    private final LinearLayout rootLayout;
    public final UISwitchButton usbOpenAutoReply;

    static {
        // Each slot number here is the index the constructor casts from, e.g. img_smart in slot 2
        // becomes imgSmart.
        sViewsWithIds.put(R.id.navigation, 1);
        sViewsWithIds.put(R.id.img_smart, 2);
        sViewsWithIds.put(R.id.usb_open_auto_reply, 3);
    }

    @SuppressWarnings({"unchecked"})
    public ActivityLightAutoReplySettingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 4 is the three ids above plus the root in slot 0.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.imgSmart = (ImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings used to recognise the root.
        this.rootLayout.setTag(null);
        this.navigation = (NavigationBar) bindings[1];
        this.usbOpenAutoReply = (UISwitchButton) bindings[3];
        // Attaches this binding to the root so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets a nonzero flag under the lock, then schedules a pass outside it.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True until executeBindings has cleared the flags.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * This layout declares no variables, so any variable id is refused.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the dirty flags, since no expressions are bound.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityLightAutoReplySettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLightAutoReplySettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityLightAutoReplySettingBinding) DataBindingUtil.inflate(inflater, R.layout.activity_light_auto_reply_setting, root, attachToRoot, bindingComponent);
    }

    public static ActivityLightAutoReplySettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLightAutoReplySettingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.activity_light_auto_reply_setting, null, false), bindingComponent);
    }

    public static ActivityLightAutoReplySettingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLightAutoReplySettingBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view with a missing or different tag fails this check and throws below.
        if ("layout/activity_light_auto_reply_setting_0".equals(view.getTag())) {
            return new ActivityLightAutoReplySettingBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
