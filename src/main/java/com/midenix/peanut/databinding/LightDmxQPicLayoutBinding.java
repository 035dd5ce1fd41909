/*
 * Holds typed references to the views of light_dmx_q_pic_layout: a close image, a user image, a
 * content text and a start-pic row inside a RelativeLayout root. The parentless inflate overloads
 * and bind both go through a check of the root tag. The DataBindingUtil path takes a parent and
 * can attach the view to it. The constructor reads the view tree into a five-slot array keyed by
 * viewIndexMap and fills the final fields. invalidateAll and executeBindings only set and clear
 * dirtyFlags, because the layout has no variables to push into its views.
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

public class LightDmxQPicLayoutBinding extends ViewDataBinding {
    public final ImageView imgClose;
    public final ImageView imgVideoUser;
    public final RelativeLayout llDmxContainer;
    public final LinearLayout llStartPic;
    public final TextView tvVideoContent;
    /**
     * Has all bits set at the start, so hasPendingBindings stays true until executeBindings first
     * runs.
     */
    private long dirtyFlags = -1L;

    public LightDmxQPicLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root and slots 1 to 4 follow viewIndexMap. For example, ll_start_pic maps
        // to 4, which is cast to LinearLayout below. A wrong cast fails at construction.
        Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewIndexMap);
        this.imgClose = (ImageView) bindings[1];
        this.imgVideoUser = (ImageView) bindings[2];
        this.llDmxContainer = (RelativeLayout) bindings[0];
        // The root's layout tag is cleared here because it is only needed to locate the root
        // during mapping.
        this.llDmxContainer.setTag(null);
        this.llStartPic = (LinearLayout) bindings[4];
        this.tvVideoContent = (TextView) bindings[3];
        setRootTag(root);
        // Marks the binding dirty with flag 1 and requests executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    public static LightDmxQPicLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LightDmxQPicLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (LightDmxQPicLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.light_dmx_q_pic_layout, root, attachToRoot, bindingComponent);
    }

    public static LightDmxQPicLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LightDmxQPicLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Passing null as the parent means the root's layout params are ignored, and attachment is
        // left to the caller.
        return bind(inflater.inflate(R.layout.light_dmx_q_pic_layout, null, false), bindingComponent);
    }

    public static LightDmxQPicLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LightDmxQPicLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view whose tag equals this exact string is accepted. Any other tag, including
        // null, throws.
        if ("layout/light_dmx_q_pic_layout_0".equals(view.getTag())) {
            return new LightDmxQPicLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps view ids to array slots 1 to 4. The root takes slot 0.
     */
    private static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        viewIndexMap.put(R.id.img_close, 1);
        viewIndexMap.put(R.id.img_video_user, 2);
        viewIndexMap.put(R.id.tv_video_content, 3);
        viewIndexMap.put(R.id.ll_start_pic, 4);
    }
}
