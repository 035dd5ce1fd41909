/*
 * Gives typed fields for the fifteen views of the item_zhaohu_list layout: a private root linear
 * layout, nested containers, text views, image views, a GifView and a plain View. The constructor
 * fills them all from one mapBindings walk that places each view at the index sViewsWithIds
 * assigns. It then clears the root's layout tag, stores itself on the root and requests a rebind.
 * The layout has no variables and no observed fields, so the single dirty flag, set by
 * invalidateAll and reset by executeBindings, is all the state kept.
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
import com.midenix.peanut.view.widget.GifView;

public class ItemZhaohuListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 14 in this order; the constructor reads each back by the same number, for
        // example purpose at 14 as bindings[14].
        sViewsWithIds.put(R.id.left, 1);
        sViewsWithIds.put(R.id.msg_list_item_icon, 2);
        sViewsWithIds.put(R.id.msg_list_relative, 3);
        sViewsWithIds.put(R.id.top, 4);
        sViewsWithIds.put(R.id.msg_list_item_nickname, 5);
        sViewsWithIds.put(R.id.sex_icon, 6);
        sViewsWithIds.put(R.id.age, 7);
        sViewsWithIds.put(R.id.msg_list_item_time, 8);
        sViewsWithIds.put(R.id.msg_list_item_content_icon, 9);
        sViewsWithIds.put(R.id.style_icon, 10);
        sViewsWithIds.put(R.id.tag, 11);
        sViewsWithIds.put(R.id.state_text, 12);
        sViewsWithIds.put(R.id.match, 13);
        sViewsWithIds.put(R.id.purpose, 14);
    }

    // views
    public final TextView age;
    public final RelativeLayout left;
    public final TextView match;
    private final LinearLayout rootLayout;
    public final GifView msgListItemContentIcon;
    public final ImageView msgListItemIcon;
    public final TextView msgListItemNickname;
    public final TextView msgListItemTime;
    public final RelativeLayout msgListRelative;
    public final TextView purpose;
    public final ImageView sexIcon;
    public final TextView stateText;
    public final ImageView styleIcon;
    /**
     * Typed as plain View, so its cast accepts any view under this id.
     */
    public final View tag;
    public final LinearLayout top;

    // bindings
    private long mDirtyFlags = -1L;

    public ItemZhaohuListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fifteen slots: the root at 0 and the fourteen ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.age = (TextView) bindings[7];
        this.left = (RelativeLayout) bindings[1];
        this.match = (TextView) bindings[13];
        this.rootLayout = (LinearLayout) bindings[0];
        // After clearing, the root no longer carries the "layout/item_zhaohu_list_0" tag, so bind
        // on it again throws.
        this.rootLayout.setTag(null);
        // Throws ClassCastException if the view under this id is not a GifView.
        this.msgListItemContentIcon = (GifView) bindings[9];
        this.msgListItemIcon = (ImageView) bindings[2];
        this.msgListItemNickname = (TextView) bindings[5];
        this.msgListItemTime = (TextView) bindings[8];
        this.msgListRelative = (RelativeLayout) bindings[3];
        this.purpose = (TextView) bindings[14];
        this.sexIcon = (ImageView) bindings[6];
        this.stateText = (TextView) bindings[12];
        this.styleIcon = (ImageView) bindings[10];
        this.tag = (View) bindings[11];
        this.top = (LinearLayout) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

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
            // Any non-zero value, the initial -1L or the 0x1L from invalidateAll, means pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so every id is refused and false returned.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to copy into views, this only marks the binding as clean.
            mDirtyFlags = 0;
        }
    }

    public static ItemZhaohuListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemZhaohuListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemZhaohuListBinding)DataBindingUtil.<ItemZhaohuListBinding>inflate(inflater, com.midenix.peanut.R.layout.item_zhaohu_list, root, attachToRoot, bindingComponent);
    }

    public static ItemZhaohuListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemZhaohuListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The null parent leaves the root without a container's layout params; bind then checks
        // its tag.
        return bind(inflater.inflate(com.midenix.peanut.R.layout.item_zhaohu_list, null, false), bindingComponent);
    }

    public static ItemZhaohuListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemZhaohuListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Null and foreign tags both fail the equals and throw, with the found tag in the message.
        if (!"layout/item_zhaohu_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemZhaohuListBinding(bindingComponent, view);
    }
}
