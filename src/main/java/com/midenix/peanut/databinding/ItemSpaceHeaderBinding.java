/*
 * Wraps one inflated item_space_header view tree and exposes 22 of its views, plus the private
 * root, as typed final fields. The constructor runs mapBindings over the tree, which uses the
 * static id-to-slot table to place each view in an array slot, and then casts each slot into its
 * field. Every static inflate and bind overload ends in the constructor, either through
 * DataBindingUtil or through bind, which first checks the root's layout tag. The dirty-flag
 * methods only track whether a rebind is pending, and executeBindings writes no values into the
 * views.
 */
package com.midenix.peanut.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.midenix.peanut.R;

public class ItemSpaceHeaderBinding extends ViewDataBinding {

    /**
     * The layout has no included layouts, so mapBindings has no nested bindings to build.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to the slot of the bindings array that the view fills; slot 0 is kept for
     * the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 22 are used here, and each number must match the index cast in the
        // constructor, so moving a view means editing both places.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cover, 1);
        sViewsWithIds.put(R.id.cover_bg,2);
        sViewsWithIds.put(R.id.header_tag_2, 3);
        sViewsWithIds.put(R.id.header_tag_1, 4);
        sViewsWithIds.put(R.id.header_tag_purpose, 5);
        sViewsWithIds.put(R.id.gift_heart_top, 6);
        sViewsWithIds.put(R.id.btn_set_smart_reply, 7);
        sViewsWithIds.put(R.id.voice_layout, 8);
        sViewsWithIds.put(R.id.voice_sign, 9);
        sViewsWithIds.put(R.id.voice_sign_text, 10);
        sViewsWithIds.put(R.id.back, 11);
        sViewsWithIds.put(R.id.title, 12);
        sViewsWithIds.put(R.id.more, 13);
        sViewsWithIds.put(R.id.portrait, 14);
        sViewsWithIds.put(R.id.v_video_play, 15);
        sViewsWithIds.put(R.id.birthday,16);
        sViewsWithIds.put(R.id.tv_constellation, 17);
        sViewsWithIds.put(R.id.location, 18);
        sViewsWithIds.put(R.id.edit, 19);
        sViewsWithIds.put(R.id.active_time, 20);
        sViewsWithIds.put(R.id.sign, 21);
        sViewsWithIds.put(R.id.tv_look_video_tip, 22);
    }

    /**
     * Each public field is set once in the constructor and points at the same view for the life of
     * this binding.
     */
    public final android.widget.TextView activeTime;
    public final android.widget.ImageView back;
    public final TextView birthday;
    public final android.widget.ImageView btnSetSmartReply;
    public final android.widget.FrameLayout cover;
    public final ImageView coverBg;
    public final android.widget.ImageView edit;
    public final android.widget.TextView giftHeartTop;
    public final android.widget.TextView headerTag1;
    public final android.widget.TextView headerTag2;
    public final android.widget.TextView headerTagPurpose;
    public final android.widget.TextView location;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.ImageView more;
    public final android.widget.ImageView portrait;
    public final android.widget.TextView sign;
    public final android.widget.TextView title;
    public final android.widget.TextView tvConstellation;
    public final TextView tvLookVideoTip;
    public final android.widget.LinearLayout vVideoPlay;
    public final android.widget.LinearLayout voiceLayout;
    public final android.widget.ImageView voiceSign;
    public final android.widget.TextView voiceSignText;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemSpaceHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 23 is the root in slot 0 plus the 22 mapped ids; a smaller count would leave
        // the higher slots out of the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        // If a mapped id sits on a view of another class in the layout, this cast throws
        // ClassCastException during construction.
        this.activeTime = (android.widget.TextView) bindings[20];
        this.back = (android.widget.ImageView) bindings[11];
        this.birthday = (TextView) bindings[16];
        this.btnSetSmartReply = (android.widget.ImageView) bindings[7];
        this.cover = (android.widget.FrameLayout) bindings[1];
        this.coverBg = (ImageView) bindings[2];
        this.edit = (android.widget.ImageView) bindings[19];
        this.giftHeartTop = (android.widget.TextView) bindings[6];
        this.headerTag1 = (android.widget.TextView) bindings[4];
        this.headerTag2 = (android.widget.TextView) bindings[3];
        this.headerTagPurpose = (android.widget.TextView) bindings[5];
        this.location = (android.widget.TextView) bindings[18];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout marker tag from the root once bind has checked it.
        this.mboundView0.setTag(null);
        this.more = (android.widget.ImageView) bindings[13];
        this.portrait = (android.widget.ImageView) bindings[14];
        this.sign = (android.widget.TextView) bindings[21];
        this.title = (android.widget.TextView) bindings[12];
        this.tvConstellation = (android.widget.TextView) bindings[17];
        this.tvLookVideoTip = (TextView) bindings[22];
        this.vVideoPlay = (android.widget.LinearLayout) bindings[15];
        this.voiceLayout = (android.widget.LinearLayout) bindings[8];
        this.voiceSign = (android.widget.ImageView) bindings[9];
        this.voiceSignText = (android.widget.TextView) bindings[10];
        // Stores this binding on the root view so that DataBindingUtil.getBinding can later find
        // it from the view.
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are read and written only under this instance's lock, so a rebind request from
        // one thread and executeBindings on another see the same value.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released and schedules a pending rebind, which ends in
        // executeBindings below.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until executeBindings resets the flag to 0; child
        // bindings are not checked.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every id reports no change and nothing here
        // triggers a rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // With no variables there is nothing to copy into the views, so the only work is marking
        // the binding clean.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Behaves like the four-argument form, using DataBindingUtil's default component.
     */
    public static ItemSpaceHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates R.layout.item_space_header into root, attaches it only when
     * attachToRoot is true, and returns the binding it builds for that layout.
     */
    public static ItemSpaceHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemSpaceHeaderBinding>inflate(inflater, R.layout.item_space_header, root, attachToRoot, bindingComponent);
    }
    public static ItemSpaceHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemSpaceHeaderBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the XML layout parameters of the root are not applied until
        // the view is added to a container; the result then goes through bind and its tag check.
        return bind(inflater.inflate(R.layout.item_space_header, null, false), bindingComponent);
    }
    public static ItemSpaceHeaderBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemSpaceHeaderBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/item_space_header_0"; any other tag, or no tag,
        // throws, so a view from another layout cannot be wrapped.
        if (!"layout/item_space_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSpaceHeaderBinding(bindingComponent, view);
    }

}
