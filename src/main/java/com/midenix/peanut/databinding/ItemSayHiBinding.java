/*
 * Maps the item_say_hi layout to fields: the root RelativeLayout sayHiMain, a pager, a dot row,
 * texts, an image and a button. The factories either inflate the layout or take an existing view,
 * and bind() checks that view's layout tag before the constructor reads each view out of the
 * mapBindings array. No variables or observed fields exist, so the only binding state is
 * mDirtyFlags, which invalidateAll raises and executeBindings clears.
 */
package com.midenix.peanut.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.midenix.peanut.R;

public class ItemSayHiBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns the eleven child ids to slots 1 to 11. Slot 0 is the root's, and mapBindings uses
     * these numbers to place each found view.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.send_layout, 1);
        sViewsWithIds.put(R.id.text_alert, 2);
        sViewsWithIds.put(R.id.retu_img_boy, 3);
        sViewsWithIds.put(R.id.vip_layout, 4);
        sViewsWithIds.put(R.id.vip_btn, 5);
        sViewsWithIds.put(R.id.retu_desc, 6);
        sViewsWithIds.put(R.id.viewpager, 7);
        sViewsWithIds.put(R.id.dot_layout, 8);
        sViewsWithIds.put(R.id.cheng_yi_jin_text, 9);
        sViewsWithIds.put(R.id.send, 10);
        sViewsWithIds.put(R.id.money, 11);
    }
    /**
     * The initial -1 means pending until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;
    public final android.widget.TextView chengYiJinText;
    public final android.widget.LinearLayout dotLayout;
    public final android.widget.TextView money;
    public final android.widget.TextView retuDesc;
    public final android.widget.ImageView retuImgBoy;
    public final android.widget.RelativeLayout sayHiMain;
    public final android.widget.TextView send;
    public final android.widget.LinearLayout sendLayout;
    public final android.widget.TextView textAlert;
    public final com.midenix.peanut.view.widget.WrapContentHeightViewPager viewpager;
    public final android.widget.Button vipBtn;
    public final android.widget.LinearLayout vipLayout;

    public ItemSayHiBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Twelve slots: the root plus eleven ids. For example, money was registered at 11, so it
        // is read from bindings[11].
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.chengYiJinText = (android.widget.TextView) bindings[9];
        this.dotLayout = (android.widget.LinearLayout) bindings[8];
        this.money = (android.widget.TextView) bindings[11];
        this.retuDesc = (android.widget.TextView) bindings[6];
        this.retuImgBoy = (android.widget.ImageView) bindings[3];
        this.sayHiMain = (android.widget.RelativeLayout) bindings[0];
        // Removes the layout tag that bind() tested, so the static bind() cannot bind this same
        // view twice.
        this.sayHiMain.setTag(null);
        this.send = (android.widget.TextView) bindings[10];
        this.sendLayout = (android.widget.LinearLayout) bindings[1];
        this.textAlert = (android.widget.TextView) bindings[2];
        // Requires the layout to declare com.midenix.peanut.view.widget.WrapContentHeightViewPager at
        // this id, otherwise ClassCastException is thrown.
        this.viewpager = (com.midenix.peanut.view.widget.WrapContentHeightViewPager) bindings[7];
        // vip_btn must remain a Button (or a subclass) in the layout, or this cast fails.
        this.vipBtn = (android.widget.Button) bindings[5];
        this.vipLayout = (android.widget.LinearLayout) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Raises the dirty flag under the lock before requestRebind schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any nonzero flag, including the initial -1, counts as pending.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared for this layout, so false is returned for every id.
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered in the super call, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public static ItemSayHiBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemSayHiBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemSayHiBinding)android.databinding.DataBindingUtil.<ItemSayHiBinding>inflate(inflater, com.midenix.peanut.R.layout.item_say_hi, root, attachToRoot, bindingComponent);
    }
    public static ItemSayHiBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemSayHiBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then validates the result through bind().
        return bind(inflater.inflate(com.midenix.peanut.R.layout.item_say_hi, null, false), bindingComponent);
    }
    public static ItemSayHiBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemSayHiBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Fails for a missing or foreign tag and reports the tag it found.
        if (!"layout/item_say_hi_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSayHiBinding(bindingComponent, view);
    }
}
