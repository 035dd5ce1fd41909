/*
 * Gives callers typed fields for the four id-bearing views and the root of the a_full_screen_video
 * layout. Callers get a binding from an inflate overload or by calling bind on a root that carries
 * the layout tag. The constructor fills the fields from a single pass over the tree. Since the
 * layout declares no variables, the binding only tracks whether a rebind is pending.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.quabevo.hymvideoview.CustomVideoView;
import com.midenix.peanut.R;

public class AFullScreenVideoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers that mapBindings writes each view into; 0 is the root, so R.id.video gets 1 and
     * is read back as bindings[1].
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.video, 1);
        sViewsWithIds.put(R.id.ll_video_over, 2);
        sViewsWithIds.put(R.id.ll_video_identify_over, 3);
        sViewsWithIds.put(R.id.btn_to_video_identify, 4);
    }
    private long mDirtyFlags = -1L;
    // views
    public final Button btnToVideoIdentify;
    public final LinearLayout llVideoIdentifyOver;
    public final RelativeLayout llVideoOver;
    private final RelativeLayout mboundView0;
    public final CustomVideoView video;

    public AFullScreenVideoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the four ids above plus the root in slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnToVideoIdentify = (Button) bindings[4];
        this.llVideoIdentifyOver = (LinearLayout) bindings[3];
        this.llVideoOver = (RelativeLayout) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removing the root's tag means bind rejects this view if it is passed in again.
        this.mboundView0.setTag(null);
        this.video = (CustomVideoView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets one dirty bit and asks for a rebind, which here only clears the bit again.
     */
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Always false because the layout has no variables to accept.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets the flags so hasPendingBindings turns false; no view is touched.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public static AFullScreenVideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static AFullScreenVideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AFullScreenVideoBinding>inflate(inflater, com.midenix.peanut.R.layout.a_full_screen_video, root, attachToRoot, bindingComponent);
    }
    public static AFullScreenVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static AFullScreenVideoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.midenix.peanut.R.layout.a_full_screen_video, null, false), bindingComponent);
    }
    public static AFullScreenVideoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AFullScreenVideoBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view that lacks this exact tag, or whose tag was cleared by an earlier bind, throws.
        if (!"layout/a_full_screen_video_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AFullScreenVideoBinding(bindingComponent, view);
    }
}
