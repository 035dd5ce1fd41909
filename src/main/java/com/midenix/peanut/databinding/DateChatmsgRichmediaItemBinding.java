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
import android.widget.TextView;

import com.midenix.peanut.R;

/**
 * Holder for the date_chatmsg_richmedia_item layout, giving direct access to its id-tagged views.
 * It carries no data variables.
 */
public class DateChatmsgRichmediaItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.item_content, 1);
        sViewsWithIds.put(R.id.item_icon, 2);
        sViewsWithIds.put(R.id.item_image, 3);
        sViewsWithIds.put(R.id.item_image_tag, 4);
        sViewsWithIds.put(R.id.item_nick, 5);
        sViewsWithIds.put(R.id.item_tag1, 6);
        sViewsWithIds.put(R.id.item_tag2, 7);
        sViewsWithIds.put(R.id.item_tag3, 8);
        sViewsWithIds.put(R.id.item_time, 9);
    }
    private long mDirtyFlags = -1L;
    // views
    public final TextView itemContent;
    public final ImageView itemIcon;
    public final ImageView itemImage;
    public final ImageView itemImageTag;
    public final TextView itemNick;
    public final TextView itemTag1;
    public final TextView itemTag2;
    public final TextView itemTag3;
    public final TextView itemTime;
    private final LinearLayout mboundView0;

    public DateChatmsgRichmediaItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.itemContent = (TextView) bindings[1];
        this.itemIcon = (ImageView) bindings[2];
        this.itemImage = (ImageView) bindings[3];
        this.itemImageTag = (ImageView) bindings[4];
        this.itemNick = (TextView) bindings[5];
        this.itemTag1 = (TextView) bindings[6];
        this.itemTag2 = (TextView) bindings[7];
        this.itemTag3 = (TextView) bindings[8];
        this.itemTime = (TextView) bindings[9];
        this.mboundView0 = (LinearLayout) bindings[0];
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

    public static DateChatmsgRichmediaItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DateChatmsgRichmediaItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DateChatmsgRichmediaItemBinding>inflate(inflater, com.midenix.peanut.R.layout.date_chatmsg_richmedia_item, root, attachToRoot, bindingComponent);
    }
    public static DateChatmsgRichmediaItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DateChatmsgRichmediaItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.midenix.peanut.R.layout.date_chatmsg_richmedia_item, null, false), bindingComponent);
    }
    public static DateChatmsgRichmediaItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DateChatmsgRichmediaItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/date_chatmsg_richmedia_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DateChatmsgRichmediaItemBinding(bindingComponent, view);
    }
}
