/*
 * Binds the views of one item_dynamic_home layout to typed fields: user icon, nickname, age, time,
 * a media area, content text and a bottom row of location, attend and like controls. Each inflate
 * overload and bind ends in the constructor, which walks the view tree once, places each id-tagged
 * view into the bindings array by the index in sViewsWithIds, and casts each slot into its field.
 * The root LinearLayout stays private, so callers use the named children. No data is bound, so
 * invalidateAll and executeBindings only move mDirtyFlags between 1 and 0.
 */
package com.midenix.peanut.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midenix.peanut.R;

public class ItemDynamicHomeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds fifteen id-to-index pairs, indices 1 to 15; slot 0 is taken by the root, so the array
     * needs 16 slots.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView age;
    public final ImageView attend;
    public final LinearLayout bottom;
    public final TextView contentText;
    public final FrameLayout mediaContainer;
    public final ImageView mediaType;
    public final TextView nickname;
    public final ImageView sexIcon;
    public final TextView time;
    public final ImageView userIcon;
    public final ImageView videoFisrtFrame;
    /**
     * The root view, kept private; callers get to it through the binding's root rather than
     * through a field.
     */
    private final LinearLayout mboundView0;
    public final TextView like;
    public final ImageView likeImg;
    public final RelativeLayout likeImgLayout;
    public final TextView location;
    /**
     * Holds -1 until invalidateAll sets 1, so hasPendingBindings is true from construction onward.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_icon, 1);
        sViewsWithIds.put(R.id.sex_icon, 2);
        sViewsWithIds.put(R.id.nickname, 3);
        sViewsWithIds.put(R.id.age, 4);
        sViewsWithIds.put(R.id.time, 5);
        sViewsWithIds.put(R.id.media_container, 6);
        sViewsWithIds.put(R.id.video_fisrtFrame, 7);
        sViewsWithIds.put(R.id.media_type, 8);
        sViewsWithIds.put(R.id.content_text, 9);
        sViewsWithIds.put(R.id.bottom, 10);
        sViewsWithIds.put(R.id.location, 11);
        sViewsWithIds.put(R.id.attend, 12);
        sViewsWithIds.put(R.id.like_img_layout, 13);
        sViewsWithIds.put(R.id.like_img, 14);
        sViewsWithIds.put(R.id.like, 15);
    }

    public ItemDynamicHomeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // For example R.id.user_icon maps to 1 and bindings[1] becomes userIcon, while R.id.like
        // maps to 15 and bindings[15] becomes like. A view whose id is absent from the layout
        // leaves its slot null, and a view of the wrong type makes its cast throw
        // ClassCastException.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.age = (TextView) bindings[4];
        this.attend = (ImageView) bindings[12];
        this.bottom = (LinearLayout) bindings[10];
        this.contentText = (TextView) bindings[9];
        this.like = (TextView) bindings[15];
        this.likeImg = (ImageView) bindings[14];
        this.likeImgLayout = (RelativeLayout) bindings[13];
        this.location = (TextView) bindings[11];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag, which bind had matched against the layout name.
        this.mboundView0.setTag(null);
        this.mediaContainer = (FrameLayout) bindings[6];
        this.mediaType = (ImageView) bindings[8];
        this.nickname = (TextView) bindings[3];
        this.sexIcon = (ImageView) bindings[2];
        this.time = (TextView) bindings[5];
        this.userIcon = (ImageView) bindings[1];
        this.videoFisrtFrame = (ImageView) bindings[7];
        // Stores this binding on the root view so the library can map the view back to it.
        setRootTag(root);
        // Placed after every field is assigned, because it calls requestRebind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the same lock used by invalidateAll and executeBindings, so it never
     * sees a write that is only partly done.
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
     * With no variables in this layout, any id returns false and nothing is stored.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observable objects are registered, so field changes never trigger a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing is bound into the views, so only the dirty flag is reset to 0.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public static ItemDynamicHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root supplies layout parameters and receives the view only when attachToRoot is true.
     */
    public static ItemDynamicHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemDynamicHomeBinding) DataBindingUtil.inflate(inflater, R.layout.item_dynamic_home, root, attachToRoot, bindingComponent);
    }

    public static ItemDynamicHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDynamicHomeBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's layout_ attributes are ignored, then checks the
        // tag through bind.
        return bind(inflater.inflate(R.layout.item_dynamic_home, null, false), bindingComponent);
    }

    public static ItemDynamicHomeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDynamicHomeBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Compares from the literal so a null tag yields false rather than NullPointerException.
        if ("layout/item_dynamic_home_0".equals(view.getTag())) {
            return new ItemDynamicHomeBinding(bindingComponent, view);
        }
        // Thrown for any view that does not come from this layout; the message includes the tag
        // found, which may be null.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
