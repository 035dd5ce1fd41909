/*
 * Gives typed access to the views of the light_dmx_q_audio_layout resource, so callers can reach
 * the close image, user image, content text and start-audio row without looking them up by id. The
 * inflate overloads that take a parent pass through DataBindingUtil. The overloads without a
 * parent inflate the view detached and hand it to bind, which checks the root tag before calling
 * the constructor. The constructor walks the view tree once, placing each view in an array slot
 * chosen by viewIndexMap, then registers itself on the root and schedules a rebind. No variables
 * are declared, so a rebind only clears dirtyFlags.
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

public class LightDmxQAudioLayoutBinding extends ViewDataBinding {
    public final ImageView imgClose;
    public final ImageView imgVideoUser;
    public final RelativeLayout llDmxContainer;
    public final LinearLayout llStartAudio;
    public final TextView tvVideoContent;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor
     * narrows it to 1 through invalidateAll.
     */
    private long dirtyFlags = -1L;

    public LightDmxQAudioLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills a five-slot array in which slot 0 is the root and slots 1 to 4 come from
        // viewIndexMap. For example, the view with id img_close lands in bindings[1]. Each cast
        // below must match the widget type used in the layout, or a ClassCastException is thrown.
        Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewIndexMap);
        this.imgClose = (ImageView) bindings[1];
        this.imgVideoUser = (ImageView) bindings[2];
        this.llDmxContainer = (RelativeLayout) bindings[0];
        // Removes the layout tag from the root once mapBindings has found the root through it,
        // because the view is now held in a field.
        this.llDmxContainer.setTag(null);
        this.llStartAudio = (LinearLayout) bindings[4];
        this.tvVideoContent = (TextView) bindings[3];
        setRootTag(root);
        // Sets dirtyFlags to 1 and asks for executeBindings to run, which clears the flag again.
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
        // The layout declares no variables, so this rejects every id by returning false.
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

    public static LightDmxQAudioLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LightDmxQAudioLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (LightDmxQAudioLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.light_dmx_q_audio_layout, root, attachToRoot, bindingComponent);
    }

    public static LightDmxQAudioLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LightDmxQAudioLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout params are not applied. The resulting view
        // then goes through the same tag check as any other view.
        return bind(inflater.inflate(R.layout.light_dmx_q_audio_layout, null, false), bindingComponent);
    }

    public static LightDmxQAudioLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LightDmxQAudioLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag, or a tag from another layout, fails equals. Any such view reaches the
        // exception below, and its message includes the tag it found.
        if ("layout/light_dmx_q_audio_layout_0".equals(view.getTag())) {
            return new LightDmxQAudioLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps each view id to its slot in the mapBindings array. Slot 0 is reserved for the root, so
     * the ids start at 1.
     */
    private static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        viewIndexMap.put(R.id.img_close, 1);
        viewIndexMap.put(R.id.img_video_user, 2);
        viewIndexMap.put(R.id.tv_video_content, 3);
        viewIndexMap.put(R.id.ll_start_audio, 4);
    }
}
