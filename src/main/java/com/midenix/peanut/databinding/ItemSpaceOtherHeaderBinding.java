/*
 * Wraps an inflated item_space_other_header view tree and exposes ten of its views, among them a
 * ViewPager, a Button and several text views, as typed final fields, with the root FrameLayout
 * kept private. The constructor asks mapBindings to place each view into an eleven-slot array by
 * way of the static id-to-slot table, casts every slot into its field, and then stores this
 * binding on the root. The static inflate and bind overloads all lead to the constructor, and bind
 * first checks that the root carries this layout's tag. A lock-guarded flag records whether a
 * rebind is pending, and executeBindings only clears it.
 */
package com.midenix.peanut.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.midenix.peanut.R;

public class ItemSpaceOtherHeaderBinding extends ViewDataBinding {

    /**
     * There are no included layouts, so mapBindings builds no nested bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 10, with slot 0 kept for the root; each number must match the index cast in
        // the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewpager, 1);
        sViewsWithIds.put(R.id.fl_no_data, 2);
        sViewsWithIds.put(R.id.invite_alum, 3);
        sViewsWithIds.put(R.id.tv_city, 4);
        sViewsWithIds.put(R.id.tv_time, 5);
        sViewsWithIds.put(R.id.tv_user_name, 6);
        sViewsWithIds.put(R.id.tv_user_info, 7);
        sViewsWithIds.put(R.id.tv_photo_num, 8);
        sViewsWithIds.put(R.id.ll_attend, 9);
        sViewsWithIds.put(R.id.attend, 10);
    }

    /**
     * Each public field is assigned once in the constructor and keeps that view for the life of
     * the binding.
     */
    public final android.widget.TextView attend;
    public final android.widget.FrameLayout flNoData;
    /**
     * Declared as Button, so the view with this id must be a Button or a subclass, or the
     * constructor's cast fails.
     */
    public final android.widget.Button inviteAlum;
    public final android.widget.LinearLayout llAttend;
    /**
     * The root view, taken from slot 0 and used only to clear its tag.
     */
    private final android.widget.FrameLayout mboundView0;
    public final android.widget.TextView tvCity;
    public final android.widget.TextView tvPhotoNum;
    public final android.widget.TextView tvTime;
    public final android.widget.TextView tvUserInfo;
    public final android.widget.TextView tvUserName;
    public final android.support.v4.view.ViewPager viewpager;
    /**
     * -1 sets every bit, so the binding counts as dirty before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ItemSpaceOtherHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eleven slots: the root in slot 0 plus the ten mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.attend = (android.widget.TextView) bindings[10];
        this.flNoData = (android.widget.FrameLayout) bindings[2];
        this.inviteAlum = (android.widget.Button) bindings[3];
        this.llAttend = (android.widget.LinearLayout) bindings[9];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the layout marker tag that bind checked.
        this.mboundView0.setTag(null);
        this.tvCity = (android.widget.TextView) bindings[4];
        this.tvPhotoNum = (android.widget.TextView) bindings[8];
        this.tvTime = (android.widget.TextView) bindings[5];
        this.tvUserInfo = (android.widget.TextView) bindings[7];
        this.tvUserName = (android.widget.TextView) bindings[6];
        this.viewpager = (android.support.v4.view.ViewPager) bindings[1];
        // Stores this binding on the root so that DataBindingUtil.getBinding can find it from the
        // view.
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is written under the lock; requestRebind runs after the lock is released
            // and schedules executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending for any nonzero flag, so both the starting -1 and the 0x1 set by
            // invalidateAll count.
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
        // No observable fields, so every id returns false and nothing here causes a rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // The layout binds no expressions, so a rebind only marks the binding clean.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    public static ItemSpaceOtherHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemSpaceOtherHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaches it only when attachToRoot is
        // true, and returns the binding for it.
        return android.databinding.DataBindingUtil.<ItemSpaceOtherHeaderBinding>inflate(inflater, R.layout.item_space_other_header, root, attachToRoot, bindingComponent);
    }
    public static ItemSpaceOtherHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemSpaceOtherHeaderBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent, so the root's XML layout parameters are not applied; bind
        // then checks the tag.
        return bind(inflater.inflate(R.layout.item_space_other_header, null, false), bindingComponent);
    }
    public static ItemSpaceOtherHeaderBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemSpaceOtherHeaderBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry "layout/item_space_other_header_0"; otherwise, including when the
        // tag is null, a RuntimeException naming the actual tag is thrown.
        if (!"layout/item_space_other_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSpaceOtherHeaderBinding(bindingComponent, view);
    }

}
