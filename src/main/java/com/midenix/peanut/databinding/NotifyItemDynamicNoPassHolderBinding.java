/*
 * Gives typed access to the twelve views of notify_item_dynamic_no_pass_holder, whose LinearLayout
 * root contains a like container, notice texts and images, and a dynamic section with a picture,
 * an audio/video overlay, a type icon and text. Unlike some sibling bindings, this one exposes its
 * root as a public field. The inflate overloads with a parent pass through DataBindingUtil, while
 * the parentless overloads and bind require the root tag to match before the constructor runs. The
 * constructor resolves every view in one mapBindings pass using viewIndexMap. Because the layout
 * declares no variables, invalidateAll and executeBindings only set and clear dirtyFlags.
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

public class NotifyItemDynamicNoPassHolderBinding extends ViewDataBinding {
    public final LinearLayout contentContainer;
    public final LinearLayout dynamicContainer;
    public final ImageView imgLookPic;
    public final ImageView imgSysNoticePic;
    public final ImageView imgTypeIcon;
    public final ImageView imgUnread;
    public final LinearLayout llAudioVideoOverlay;
    public final RelativeLayout rlLikeContainer;
    public final LinearLayout rootContainer;
    public final TextView tvDynamicTxt;
    public final TextView tvNoticeTime;
    public final TextView tvSysNoticeContent;
    /**
     * The initial value of -1 sets every bit, so hasPendingBindings is true before the first
     * executeBindings call.
     */
    private long dirtyFlags = -1L;

    public NotifyItemDynamicNoPassHolderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array has twelve slots: 0 for the root and 1 to 11 from viewIndexMap. For example,
        // img_type_icon maps to 10 and is cast to ImageView, and tv_dynamic_txt maps to 11 and is
        // cast to TextView. A type mismatch in the layout throws here during construction.
        Object[] bindings = mapBindings(bindingComponent, root, 12, includedLayouts, viewIndexMap);
        this.contentContainer = (LinearLayout) bindings[4];
        this.dynamicContainer = (LinearLayout) bindings[7];
        this.imgLookPic = (ImageView) bindings[8];
        this.imgSysNoticePic = (ImageView) bindings[2];
        this.imgTypeIcon = (ImageView) bindings[10];
        this.imgUnread = (ImageView) bindings[3];
        this.llAudioVideoOverlay = (LinearLayout) bindings[9];
        this.rlLikeContainer = (RelativeLayout) bindings[1];
        this.rootContainer = (LinearLayout) bindings[0];
        // Clears the root's layout tag once mapping has used it to locate the root.
        this.rootContainer.setTag(null);
        this.tvDynamicTxt = (TextView) bindings[11];
        this.tvNoticeTime = (TextView) bindings[6];
        this.tvSysNoticeContent = (TextView) bindings[5];
        setRootTag(root);
        // Marks the binding dirty with flag 1 and schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    public static NotifyItemDynamicNoPassHolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static NotifyItemDynamicNoPassHolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (NotifyItemDynamicNoPassHolderBinding) DataBindingUtil.inflate(inflater, R.layout.notify_item_dynamic_no_pass_holder, root, attachToRoot, bindingComponent);
    }

    public static NotifyItemDynamicNoPassHolderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static NotifyItemDynamicNoPassHolderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's layout params are ignored. The view is then
        // passed through bind's tag check.
        return bind(inflater.inflate(R.layout.notify_item_dynamic_no_pass_holder, null, false), bindingComponent);
    }

    public static NotifyItemDynamicNoPassHolderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static NotifyItemDynamicNoPassHolderBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view with a missing or foreign tag fails this test and throws instead of being bound.
        if ("layout/notify_item_dynamic_no_pass_holder_0".equals(view.getTag())) {
            return new NotifyItemDynamicNoPassHolderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps view ids to slots 1 to 11. The numbers must stay unique and below the array size of 12
     * that is passed to mapBindings.
     */
    private static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        viewIndexMap.put(R.id.rl_like_container, 1);
        viewIndexMap.put(R.id.img_sys_notice_pic, 2);
        viewIndexMap.put(R.id.img_unread, 3);
        viewIndexMap.put(R.id.content_container, 4);
        viewIndexMap.put(R.id.tv_sys_notice_content, 5);
        viewIndexMap.put(R.id.tv_notice_time, 6);
        viewIndexMap.put(R.id.dynamic_container, 7);
        viewIndexMap.put(R.id.img_look_pic, 8);
        viewIndexMap.put(R.id.ll_audio_video_overlay, 9);
        viewIndexMap.put(R.id.img_type_icon, 10);
        viewIndexMap.put(R.id.tv_dynamic_txt, 11);
    }
}
