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

/**
 * Holder for the chat_item_upload_avatar layout, giving direct access to its id-tagged views. It
 * carries no data variables.
 */
public class ChatItemUploadAvatarBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.chat_list_item_time, 1);
        sViewsWithIds.put(R.id.img_type_icon, 2);
        sViewsWithIds.put(R.id.play_layout, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.topic_content, 5);
        sViewsWithIds.put(R.id.video_fisrtFrame, 6);
    }
    private long mDirtyFlags = -1L;
    // views
    public final TextView chatListItemTime;
    public final ImageView imgTypeIcon;
    private final LinearLayout mboundView0;
    public final RelativeLayout playLayout;
    public final TextView title;
    public final TextView topicContent;
    public final ImageView videoFisrtFrame;

    public ChatItemUploadAvatarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.chatListItemTime = (TextView) bindings[1];
        this.imgTypeIcon = (ImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.playLayout = (RelativeLayout) bindings[3];
        this.title = (TextView) bindings[4];
        this.topicContent = (TextView) bindings[5];
        this.videoFisrtFrame = (ImageView) bindings[6];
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

    public static ChatItemUploadAvatarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ChatItemUploadAvatarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ChatItemUploadAvatarBinding>inflate(inflater, com.midenix.peanut.R.layout.chat_item_upload_avatar, root, attachToRoot, bindingComponent);
    }
    public static ChatItemUploadAvatarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ChatItemUploadAvatarBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.midenix.peanut.R.layout.chat_item_upload_avatar, null, false), bindingComponent);
    }
    public static ChatItemUploadAvatarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ChatItemUploadAvatarBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/chat_item_upload_avatar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChatItemUploadAvatarBinding(bindingComponent, view);
    }
}
