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
import android.widget.TextView;

import com.midenix.peanut.R;

/**
 * Holder for the item_message_buiness_card layout, giving direct access to its id-tagged views. It
 * carries no data variables.
 */
public class ItemMessageBuinessCardBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.card_avatar, 1);
        sViewsWithIds.put(R.id.card_content, 2);
        sViewsWithIds.put(R.id.card_name, 3);
        sViewsWithIds.put(R.id.chat_list_item_content_layout, 4);
        sViewsWithIds.put(R.id.chat_list_item_image, 5);
        sViewsWithIds.put(R.id.chat_list_item_time, 6);
    }
    private long mDirtyFlags = -1L;
    // views
    public final ImageView cardAvatar;
    public final TextView cardContent;
    public final TextView cardName;
    public final RelativeLayout chatListItemContentLayout;
    public final ImageView chatListItemImage;
    public final TextView chatListItemTime;
    private final RelativeLayout mboundView0;

    public ItemMessageBuinessCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.cardAvatar = (ImageView) bindings[1];
        this.cardContent = (TextView) bindings[2];
        this.cardName = (TextView) bindings[3];
        this.chatListItemContentLayout = (RelativeLayout) bindings[4];
        this.chatListItemImage = (ImageView) bindings[5];
        this.chatListItemTime = (TextView) bindings[6];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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

    public static ItemMessageBuinessCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMessageBuinessCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemMessageBuinessCardBinding>inflate(inflater, com.midenix.peanut.R.layout.item_message_buiness_card, root, attachToRoot, bindingComponent);
    }
    public static ItemMessageBuinessCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMessageBuinessCardBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.midenix.peanut.R.layout.item_message_buiness_card, null, false), bindingComponent);
    }
    public static ItemMessageBuinessCardBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMessageBuinessCardBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_message_buiness_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMessageBuinessCardBinding(bindingComponent, view);
    }
}
