/*
 * Wraps the activity_ally_guide layout, exposing its RelativeLayout root as a public field along
 * with the close image, the guide container and the tvAllyCode text view. Construction goes
 * through inflate or bind, which hand the checked root to the constructor, where mapBindings fills
 * a four-slot array and each slot is cast to its field. With no variables or observed fields, a
 * rebind has nothing to set and executeBindings only resets the dirty flag.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midenix.peanut.R;

public class ActivityAllyGuideBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_close, 1);
        sViewsWithIds.put(R.id.ll_guide, 2);
        sViewsWithIds.put(R.id.tv_ally_code, 3);
    }
    // views
    public final RelativeLayout activitySecondLoginGuide;
    public final ImageView imgClose;
    public final LinearLayout llGuide;
    public final TextView tvAllyCode;
    private long mDirtyFlags = -1L;

    public ActivityAllyGuideBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 4 is the highest slot, 3, plus one; the root takes index 0, which is why the
        // RelativeLayout is read from bindings[0].
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.activitySecondLoginGuide = (RelativeLayout) bindings[0];
        this.activitySecondLoginGuide.setTag(null);
        this.imgClose = (ImageView) bindings[1];
        this.llGuide = (LinearLayout) bindings[2];
        this.tvAllyCode = (TextView) bindings[3];
        // setRootTag stores this binding on the root view, and invalidateAll then asks for the
        // first binding pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind defers the pass; executeBindings runs later, not inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from the end of construction until executeBindings has run.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused and false tells the caller
        // nothing was set.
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
    public static ActivityAllyGuideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAllyGuideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Passing the parent lets the inflater use its layout params; attachToRoot decides whether
        // the view is also added to it.
        return DataBindingUtil.<ActivityAllyGuideBinding>inflate(inflater, R.layout.activity_ally_guide, root, attachToRoot, bindingComponent);
    }
    public static ActivityAllyGuideBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAllyGuideBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_ally_guide, null, false), bindingComponent);
    }
    public static ActivityAllyGuideBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAllyGuideBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_ally_guide_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAllyGuideBinding(bindingComponent, view);
    }
}
