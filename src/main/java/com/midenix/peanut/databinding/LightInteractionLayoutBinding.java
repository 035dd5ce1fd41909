/*
 * Binds light_interaction_layout, whose RelativeLayout root holds a tips container with three tip
 * texts and four image views. The root is kept private and is not exposed, while every other view
 * is a public final field. The inflate overloads with a parent pass through DataBindingUtil. The
 * ones without a parent inflate detached and require the root tag to match in bind. The
 * constructor resolves all nine views in one mapBindings pass and then schedules a rebind. That
 * rebind only clears dirtyFlags, because no variables or observable fields are declared.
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

public class LightInteractionLayoutBinding extends ViewDataBinding {
    public final ImageView chatLightInputGift;
    public final ImageView imgDmx;
    public final ImageView imgNhwc;
    public final ImageView imgZxh;
    public final RelativeLayout llTipsContainer;
    /**
     * The root is held privately, so callers reach it through getRoot rather than through a field.
     */
    private final RelativeLayout rootContainer;
    public final TextView tvTip1;
    public final TextView tvTip2;
    public final TextView tvTip3;
    /**
     * Starts with all bits set, so hasPendingBindings is true until executeBindings first runs.
     */
    private long dirtyFlags = -1L;

    public LightInteractionLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array has nine slots: 0 for the root and 1 to 8 from viewIndexMap. For example,
        // chat_light_input_gift maps to 8 and is cast to ImageView. The slot order follows
        // viewIndexMap, not the order of the fields, so changing a slot number there moves the
        // view that a field receives.
        Object[] bindings = mapBindings(bindingComponent, root, 9, includedLayouts, viewIndexMap);
        this.chatLightInputGift = (ImageView) bindings[8];
        this.imgDmx = (ImageView) bindings[6];
        this.imgNhwc = (ImageView) bindings[7];
        this.imgZxh = (ImageView) bindings[5];
        this.llTipsContainer = (RelativeLayout) bindings[1];
        this.rootContainer = (RelativeLayout) bindings[0];
        // Clears the root's layout tag once mapping no longer needs it to find the root.
        this.rootContainer.setTag(null);
        this.tvTip1 = (TextView) bindings[2];
        this.tvTip2 = (TextView) bindings[3];
        this.tvTip3 = (TextView) bindings[4];
        setRootTag(root);
        // Sets dirtyFlags to 1 and requests executeBindings.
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
        // There are no layout variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    public static LightInteractionLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LightInteractionLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (LightInteractionLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.light_interaction_layout, root, attachToRoot, bindingComponent);
    }

    public static LightInteractionLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LightInteractionLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with a null parent drops the root's layout params, and the tag check in bind
        // still applies.
        return bind(inflater.inflate(R.layout.light_interaction_layout, null, false), bindingComponent);
    }

    public static LightInteractionLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LightInteractionLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view carrying any other tag, or none, fails equals and throws below.
        if ("layout/light_interaction_layout_0".equals(view.getTag())) {
            return new LightInteractionLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slots 1 to 4 cover the tips container and its three texts, and slots 5 to 8 cover the four
     * images.
     */
    private static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        viewIndexMap.put(R.id.ll_tips_container, 1);
        viewIndexMap.put(R.id.tv_tip1, 2);
        viewIndexMap.put(R.id.tv_tip2, 3);
        viewIndexMap.put(R.id.tv_tip3, 4);
        viewIndexMap.put(R.id.img_zxh, 5);
        viewIndexMap.put(R.id.img_dmx, 6);
        viewIndexMap.put(R.id.img_nhwc, 7);
        viewIndexMap.put(R.id.chat_light_input_gift, 8);
    }
}
