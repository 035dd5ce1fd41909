/*
 * Maps the views of light_dmx_q_video_layout onto typed public fields: the close and user images,
 * the content text and the start-video row. Callers obtain an instance through an inflate overload
 * or through bind. The parentless paths inflate without a parent and require the root tag to match
 * before the constructor runs. The constructor resolves every view in one pass through
 * mapBindings, with viewIndexMap giving each id its slot. Because no variables are declared, the
 * rebind cycle consists of invalidateAll setting dirtyFlags to 1 and executeBindings resetting it
 * to 0.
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

public class LightDmxQVideoLayoutBinding extends ViewDataBinding {
    public final ImageView imgClose;
    public final ImageView imgVideoUser;
    public final RelativeLayout llDmxContainer;
    public final LinearLayout llStartVideo;
    public final TextView tvVideoContent;
    /**
     * The initial value of -1 sets every bit, so a pending rebind is reported before any
     * executeBindings call.
     */
    private long dirtyFlags = -1L;

    public LightDmxQVideoLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array has five slots: 0 for the root and 1 to 4 from viewIndexMap. For example,
        // tv_video_content goes to slot 3, which becomes tvVideoContent.
        Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewIndexMap);
        this.imgClose = (ImageView) bindings[1];
        this.imgVideoUser = (ImageView) bindings[2];
        this.llDmxContainer = (RelativeLayout) bindings[0];
        // The root's layout tag has served its purpose in mapping and is cleared.
        this.llDmxContainer.setTag(null);
        this.llStartVideo = (LinearLayout) bindings[4];
        this.tvVideoContent = (TextView) bindings[3];
        setRootTag(root);
        // Schedules the first executeBindings, which resets dirtyFlags to 0.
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
        // No variable ids exist for this layout, so every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    public static LightDmxQVideoLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LightDmxQVideoLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // When attachToRoot is true, the inflated view is added to root. Otherwise root only
        // supplies layout params.
        return (LightDmxQVideoLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.light_dmx_q_video_layout, root, attachToRoot, bindingComponent);
    }

    public static LightDmxQVideoLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LightDmxQVideoLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.light_dmx_q_video_layout, null, false), bindingComponent);
    }

    public static LightDmxQVideoLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LightDmxQVideoLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // A tag that is missing or comes from another layout fails this test, and the method
        // throws instead of building a binding.
        if ("layout/light_dmx_q_video_layout_0".equals(view.getTag())) {
            return new LightDmxQVideoLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Keys are view ids and values are slots in the mapBindings array. Slot 0 is left for the
     * root.
     */
    private static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        viewIndexMap.put(R.id.img_close, 1);
        viewIndexMap.put(R.id.img_video_user, 2);
        viewIndexMap.put(R.id.tv_video_content, 3);
        viewIndexMap.put(R.id.ll_start_video, 4);
    }
}
