/*
 * Binds the views of the guide shown on a later login: a close image, a guide panel, two count
 * labels and two buttons. The static table gives these 6 ids slots 1 to 6, mapBindings fills a
 * 7-element array from the inflated tree, and the constructor casts each slot into its field, with
 * the RelativeLayout root in slot 0 and its tag cleared. No layout variables exist, so the dirty
 * flag only shows whether executeBindings is still pending after invalidateAll. Instances come
 * from the inflate overloads or bind, which checks the root tag first.
 */
package com.midenix.peanut.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midenix.peanut.R;

public class ActivitySecondLoginGuideBinding extends ViewDataBinding {
    /**
     * Null since the layout passes no included bindings to mapBindings.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot table for mapBindings, keyed by view id; slot 0 holds the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final RelativeLayout activitySecondLoginGuide;
    public final Button btnPublishDynamic;
    public final Button btnToLook;
    public final ImageView imgClose;
    public final LinearLayout llGuide;
    /**
     * -1 at construction marks a pending pass; invalidateAll sets it to 1 and executeBindings to
     * 0.
     */
    private long mDirtyFlags = -1;
    public final TextView tvAttentionCount;
    public final TextView tvLikeCount;

    static {
        sViewsWithIds.put(R.id.img_close, 1);
        sViewsWithIds.put(R.id.ll_guide, 2);
        sViewsWithIds.put(R.id.tv_attention_count, 3);
        sViewsWithIds.put(R.id.tv_like_count, 4);
        // The two buttons take slots 5 and 6, which the constructor reads back as btnToLook and
        // btnPublishDynamic.
        sViewsWithIds.put(R.id.btn_to_look, 5);
        sViewsWithIds.put(R.id.btn_publish_dynamic, 6);
    }

    @SuppressWarnings({"unchecked"})
    public ActivitySecondLoginGuideBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: six mapped ids plus the root view.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.activitySecondLoginGuide = (RelativeLayout) bindings[0];
        // Removes the root's layout tag once mapping no longer needs it.
        this.activitySecondLoginGuide.setTag(null);
        this.btnPublishDynamic = (Button) bindings[6];
        this.btnToLook = (Button) bindings[5];
        this.imgClose = (ImageView) bindings[1];
        this.llGuide = (LinearLayout) bindings[2];
        this.tvAttentionCount = (TextView) bindings[3];
        this.tvLikeCount = (TextView) bindings[4];
        // Stores this binding on the root so it can be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks everything dirty and schedules a pass through requestRebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True until executeBindings resets the flags to 0.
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
     * No variables are declared, so every variable id is refused.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * A pass has no expressions to evaluate and only clears the flags.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public static ActivitySecondLoginGuideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySecondLoginGuideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates this layout and returns its matching binding, which makes the
        // cast valid.
        return (ActivitySecondLoginGuideBinding) DataBindingUtil.inflate(inflater, R.layout.activity_second_login_guide, root, attachToRoot, bindingComponent);
    }

    public static ActivitySecondLoginGuideBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySecondLoginGuideBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without attaching to a parent, then checks the root through bind.
        return bind(inflater.inflate(R.layout.activity_second_login_guide, null, false), bindingComponent);
    }

    public static ActivitySecondLoginGuideBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySecondLoginGuideBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only this layout's root tag; a null or different tag goes to the exception.
        if ("layout/activity_second_login_guide_0".equals(view.getTag())) {
            return new ActivitySecondLoginGuideBinding(bindingComponent, view);
        }
        // Reports the tag that was found so the mismatched view can be traced.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
