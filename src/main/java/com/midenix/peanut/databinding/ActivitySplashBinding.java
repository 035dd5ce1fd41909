/*
 * Binds the activity_splash layout: a RelativeLayout root named videoLayout holding a
 * CustomVideoView and an ImageView. Both child views are looked up once by index. A binding is
 * built either by inflating the layout or by bind, which first checks that the root's tag names
 * this layout. With no variables declared, the scheduled rebind only resets the dirty flag.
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

import com.quabevo.hymvideoview.CustomVideoView;
import com.midenix.peanut.R;

public class ActivitySplashBinding extends ViewDataBinding {

    @SuppressWarnings("unused")
    private static final IncludedLayouts includedLayouts = null;
    /**
     * Only two ids are mapped, to slots 1 and 2; slot 0 is left for the root.
     */
    private static final SparseIntArray viewIndexById = new SparseIntArray();
    static {
        viewIndexById.put(R.id.video, 1);
        viewIndexById.put(R.id.video_prepare_pic, 2);
    }
    // views
    public final CustomVideoView video;
    /**
     * The root is exposed here as a public field, taken from slot 0 of the bindings array.
     */
    public final RelativeLayout videoLayout;
    public final ImageView videoPreparePic;

    /**
     * -1 until the constructor's invalidateAll sets it to 1; executeBindings sets 0.
     */
    private long dirtyFlags = -1L;

    public ActivitySplashBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 3 slots = root + video + video_prepare_pic; a view of another type under those ids makes
        // the casts below throw.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIndexById);
        this.video = (CustomVideoView) bindings[1];
        this.videoLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind() checked, before setRootTag links the binding to the
        // root.
        this.videoLayout.setTag(null);
        this.videoPreparePic = (ImageView) bindings[2];
        setRootTag(root);
        // Marks the binding dirty so the base class schedules one rebind, which only clears that
        // flag again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                // Reports true whenever the flag is nonzero; it is read under the same lock that
                // guards its writes.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable ids, so every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Setting 0 under the lock ends the pending state that the constructor began.
            this.dirtyFlags = 0;
        }
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Uses the supplied parent for layout parameters and attaches to it only when attachToRoot
        // is true.
        return (ActivitySplashBinding)DataBindingUtil.<ActivitySplashBinding>inflate(inflater, com.midenix.peanut.R.layout.activity_splash, root, attachToRoot, bindingComponent);
    }
    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySplashBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A detached inflate followed by bind, so the result's root tag is verified before use.
        return bind(inflater.inflate(com.midenix.peanut.R.layout.activity_splash, null, false), bindingComponent);
    }
    public static ActivitySplashBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySplashBinding bind(View view, DataBindingComponent bindingComponent) {
        // Fails with a RuntimeException when the view's tag is null or names another layout.
        if (!"layout/activity_splash_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySplashBinding(bindingComponent, view);
    }
}
