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
 * Holder for the date_item_msg_text_recv layout, giving direct access to its id-tagged views. It
 * carries no data variables.
 */
public class DateItemMsgTextRecvBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.chat_list_item_image, 1);
        sViewsWithIds.put(R.id.chat_list_item_time, 2);
        sViewsWithIds.put(R.id.chat_list_item_title, 3);
        sViewsWithIds.put(R.id.list_item_btn, 4);
        sViewsWithIds.put(R.id.list_item_tag1, 5);
        sViewsWithIds.put(R.id.list_item_tag2, 6);
    }
    private long mDirtyFlags = -1L;
    // views
    public final ImageView chatListItemImage;
    public final TextView chatListItemTime;
    public final TextView chatListItemTitle;
    public final TextView listItemBtn;
    public final TextView listItemTag1;
    public final TextView listItemTag2;
    private final RelativeLayout mboundView0;

    public DateItemMsgTextRecvBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.chatListItemImage = (ImageView) bindings[1];
        this.chatListItemTime = (TextView) bindings[2];
        this.chatListItemTitle = (TextView) bindings[3];
        this.listItemBtn = (TextView) bindings[4];
        this.listItemTag1 = (TextView) bindings[5];
        this.listItemTag2 = (TextView) bindings[6];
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

    public static DateItemMsgTextRecvBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DateItemMsgTextRecvBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DateItemMsgTextRecvBinding>inflate(inflater, com.midenix.peanut.R.layout.date_item_msg_text_recv, root, attachToRoot, bindingComponent);
    }
    public static DateItemMsgTextRecvBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DateItemMsgTextRecvBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.midenix.peanut.R.layout.date_item_msg_text_recv, null, false), bindingComponent);
    }
    public static DateItemMsgTextRecvBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DateItemMsgTextRecvBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/date_item_msg_text_recv_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DateItemMsgTextRecvBinding(bindingComponent, view);
    }
}
