/*
 * Gives callers typed fields for the a_reward_gift_select_new layout: three CustomGiftView
 * children, a line view, a text view and the root. A binding is made through an inflate overload
 * or through bind on a root that carries the layout tag. The constructor runs one mapping pass and
 * casts the results into fields. There are no variables, so the binding only keeps a
 * pending-rebind flag that executeBindings clears.
 */
package com.midenix.peanut.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midenix.peanut.R;
import com.midenix.peanut.view.widget.reward.CustomGiftView;

public class ARewardGiftSelectNewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id gets the slot it will occupy in the mapped array; gift1 to gift3 take slots 1 to 3,
     * because slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.gift1, 1);
        sViewsWithIds.put(R.id.gift2, 2);
        sViewsWithIds.put(R.id.gift3, 3);
        sViewsWithIds.put(R.id.bottom_line, 4);
        sViewsWithIds.put(R.id.hint_tv, 5);
    }
    private long mDirtyFlags = -1L;
    // views
    public final View bottomLine;
    public final CustomGiftView gift1;
    public final CustomGiftView gift2;
    public final CustomGiftView gift3;
    public final TextView hintTv;
    private final RelativeLayout mboundView0;

    public ARewardGiftSelectNewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots, which is five ids plus the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.bottomLine = (View) bindings[4];
        this.gift1 = (CustomGiftView) bindings[1];
        this.gift2 = (CustomGiftView) bindings[2];
        this.gift3 = (CustomGiftView) bindings[3];
        this.hintTv = (TextView) bindings[5];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // After this the root no longer carries the layout tag, so a second bind on it throws.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Narrows the flags to one bit under the lock, then schedules a rebind outside it.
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
     * Returns false for every id because the layout declares no variables.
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
     * Clearing the flags is the whole rebind; view content is left to callers.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public static ARewardGiftSelectNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ARewardGiftSelectNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ARewardGiftSelectNewBinding>inflate(inflater, com.midenix.peanut.R.layout.a_reward_gift_select_new, root, attachToRoot, bindingComponent);
    }
    public static ARewardGiftSelectNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, then goes through bind, so the new root must still carry its tag
     * for the check to pass.
     */
    public static ARewardGiftSelectNewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.midenix.peanut.R.layout.a_reward_gift_select_new, null, false), bindingComponent);
    }
    public static ARewardGiftSelectNewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ARewardGiftSelectNewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged with this exact string is accepted; anything else throws.
        if (!"layout/a_reward_gift_select_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ARewardGiftSelectNewBinding(bindingComponent, view);
    }
}
