/*
 * Binds the item_city_wide_home layout: a LinearLayout root holding a spacer, an avatar image, a
 * video mark image, name and active-time texts, a follow FrameLayout and a say-hello text. One
 * constructor pass maps the eight views into typed public fields. The root is public as rootView.
 * No variables or observables are bound, so the rebind cycle only flips one dirty bit.
 */
package com.midenix.peanut.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midenix.peanut.R;

public class ItemCityWideHomeBinding extends ViewDataBinding {

    /**
     * Public handle on the LinearLayout from slot 0, reachable without casting getRoot.
     */
    public final LinearLayout rootView;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Seven ids take slots 1 to 7. The table and the constructor's indices must stay in step, or
     * fields receive the wrong views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.space, 1);
        sViewsWithIds.put(R.id.iv_user_avatar, 2);
        sViewsWithIds.put(R.id.iv_video_mark, 3);
        sViewsWithIds.put(R.id.tv_user_name, 4);
        sViewsWithIds.put(R.id.active_time, 5);
        sViewsWithIds.put(R.id.fl_follow, 6);
        sViewsWithIds.put(R.id.btn_say_hello, 7);
    }

    private long mDirtyFlags = -1L;

    // views
    public final TextView activeTime;
    public final TextView btnSayHello;
    public final FrameLayout flFollow;
    public final ImageView ivUserAvatar;
    public final ImageView ivVideoMark;
    public final View space;
    public final TextView tvUserName;

    public ItemCityWideHomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots hold the root plus seven ids. R.id.btn_say_hello maps to 7, so bindings[7]
        // is cast to TextView and stored as btnSayHello. R.id.space maps to 1 and is kept as a
        // plain View.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.activeTime = (TextView) bindings[5];
        this.btnSayHello = (TextView) bindings[7];
        this.flFollow = (FrameLayout) bindings[6];
        this.ivUserAvatar = (ImageView) bindings[2];
        this.ivVideoMark = (ImageView) bindings[3];
        this.rootView = (LinearLayout) bindings[0];
        // Removes the layout/item_city_wide_home_0 marker from the root once bind has checked it.
        this.rootView.setTag(null);
        this.space = (View) bindings[1];
        this.tvUserName = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Defers the actual pass to executeBindings instead of running it inline.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted, so the call is always refused.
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
    public static ItemCityWideHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCityWideHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        DataBindingComponent bindingComponent) {
        // Inflates into the given parent through DataBindingUtil. The parent only supplies layout
        // parameters unless attachToRoot is true.
        return (ItemCityWideHomeBinding)DataBindingUtil.<ItemCityWideHomeBinding>inflate(inflater, R.layout.item_city_wide_home,
                root, attachToRoot, bindingComponent);
    }
    public static ItemCityWideHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCityWideHomeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_city_wide_home, null, false), bindingComponent);
    }
    public static ItemCityWideHomeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCityWideHomeBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_city_wide_home_0".equals(view.getTag())) {
            // A missing or different tag means the view was not inflated from this layout, so
            // construction stops with a RuntimeException.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCityWideHomeBinding(bindingComponent, view);
    }
}
