/*
 * Gives typed access to the views of the a_send_multi_media layout: twenty-eight id-carrying views
 * under a LinearLayout root. The constructor makes one pass over the tree with mapBindings, guided
 * by the static id-to-slot table, and casts each slot into its public final field, so callers use
 * fields instead of looking views up. No variables or observables are declared, so the dirty flag
 * only records whether the single empty binding pass has run since the last invalidateAll. The
 * static inflate and bind methods are the entry points, and bind refuses any root whose tag does
 * not name this layout.
 */
package com.midenix.peanut.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midenix.peanut.R;
import com.midenix.peanut.view.widget.NavigationBar;
import com.midenix.peanut.view.widget.ScrollGridView;
import com.midenix.peanut.view.widget.tag.FlowTagLayout;

public class ASendMultiMediaBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slot numbers run from 1 to 28 in the order the ids are put below, and slot 0 belongs to the
     * root, which gives the 29-slot array in the constructor. Changing a number here means
     * changing the matching bindings index in the constructor as well.
     */
    private static final SparseIntArray viewIndexById = new SparseIntArray();
    public final FrameLayout actionSend;
    public final RelativeLayout audioPanel;
    public final ImageView audioPlay;
    public final TextView audioTime;
    public final RelativeLayout cencleTopic;
    public final EditText dynamicText;
    public final TextView frameSet;
    public final FrameLayout frameVideo;
    public final ImageView imgListenUser;
    public final RelativeLayout joinTalk;
    public final RelativeLayout joinTopic;
    public final ImageView joinTopicArrow;
    public final NavigationBar navigation;
    public final RelativeLayout panel;
    public final ScrollGridView photoGridview;
    public final RecyclerView photoRecycleview;
    public final TextView sendNew;
    public final LinearLayout tagLayout;
    public final FlowTagLayout tagView;
    public final TextView talkContent;
    public final TextView talkLeft;
    public final TextView topicContent;
    public final TextView topicLeft;
    public final TextView tvDynamicTopicName;
    public final EditText videoDes;
    public final TextView videoDesProm;
    public final RelativeLayout videoLayout;
    public final ImageView videoView;
    private final LinearLayout rootLayout;

    /**
     * Starts at -1 with every bit set. The constructor's invalidateAll resets it to 1, and
     * executeBindings resets it to 0.
     */
    private long dirtyFlags = -1L;

    static {
        viewIndexById.put(R.id.navigation, 1);
        viewIndexById.put(R.id.send_new, 2);
        viewIndexById.put(R.id.tv_dynamic_topic_name, 3);
        viewIndexById.put(R.id.cencle_topic, 4);
        viewIndexById.put(R.id.dynamic_text, 5);
        viewIndexById.put(R.id.panel, 6);
        viewIndexById.put(R.id.audio_panel, 7);
        viewIndexById.put(R.id.img_listen_user, 8);
        viewIndexById.put(R.id.audio_play, 9);
        viewIndexById.put(R.id.audio_time, 10);
        viewIndexById.put(R.id.photo_recycleview, 11);
        viewIndexById.put(R.id.photo_gridview, 12);
        viewIndexById.put(R.id.video_layout, 13);
        viewIndexById.put(R.id.frame_video, 14);
        viewIndexById.put(R.id.video_view, 15);
        viewIndexById.put(R.id.frame_set, 16);
        viewIndexById.put(R.id.video_des, 17);
        viewIndexById.put(R.id.video_des_prom, 18);
        viewIndexById.put(R.id.tag_layout, 19);
        viewIndexById.put(R.id.tag_view, 20);
        viewIndexById.put(R.id.join_topic, 21);
        viewIndexById.put(R.id.topic_left, 22);
        viewIndexById.put(R.id.topic_content, 23);
        viewIndexById.put(R.id.join_topic_arrow, 24);
        viewIndexById.put(R.id.join_talk, 25);
        viewIndexById.put(R.id.talk_left, 26);
        viewIndexById.put(R.id.talk_content, 27);
        viewIndexById.put(R.id.action_send, 28);
    }

    public ASendMultiMediaBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Finds every id from the table in one walk of the tree. The 29 is one more than the
        // highest slot number, 28. Each cast below must match the view's real class in the layout,
        // or construction throws ClassCastException.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 29, includedLayouts, viewIndexById);
        this.actionSend = (FrameLayout) bindings[28];
        this.audioPanel = (RelativeLayout) bindings[7];
        this.audioPlay = (ImageView) bindings[9];
        this.audioTime = (TextView) bindings[10];
        this.cencleTopic = (RelativeLayout) bindings[4];
        this.dynamicText = (EditText) bindings[5];
        this.frameSet = (TextView) bindings[16];
        this.frameVideo = (FrameLayout) bindings[14];
        this.imgListenUser = (ImageView) bindings[8];
        this.joinTalk = (RelativeLayout) bindings[25];
        this.joinTopic = (RelativeLayout) bindings[21];
        this.joinTopicArrow = (ImageView) bindings[24];
        // The root is the only view taken from slot 0. Its layout marker tag is cleared here,
        // after mapping, and setRootTag below ties the binding to the same view.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.navigation = (NavigationBar) bindings[1];
        this.panel = (RelativeLayout) bindings[6];
        // Slots 12 and 11 hold two distinct views of different types, a ScrollGridView and a
        // RecyclerView, and both are filled by the same mapping pass.
        this.photoGridview = (ScrollGridView) bindings[12];
        this.photoRecycleview = (RecyclerView) bindings[11];
        this.sendNew = (TextView) bindings[2];
        this.tagLayout = (LinearLayout) bindings[19];
        this.tagView = (FlowTagLayout) bindings[20];
        this.talkContent = (TextView) bindings[27];
        this.talkLeft = (TextView) bindings[26];
        this.topicContent = (TextView) bindings[23];
        this.topicLeft = (TextView) bindings[22];
        this.tvDynamicTopicName = (TextView) bindings[3];
        this.videoDes = (EditText) bindings[17];
        this.videoDesProm = (TextView) bindings[18];
        this.videoLayout = (RelativeLayout) bindings[13];
        this.videoView = (ImageView) bindings[15];
        setRootTag(root);
        // Ends construction with the dirty flag at 1 and a rebind requested, so hasPendingBindings
        // reports true until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is written under the lock on this, the same lock that hasPendingBindings
            // and executeBindings take, so a rebind on another thread sees a consistent value.
            // requestRebind is called only after the lock is released.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id, known or not, returns false to tell the
        // caller that nothing was set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call reserves 0 local fields, so no observable is ever registered and there is
        // no change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound from data, so resetting the flag is the entire pass.
            this.dirtyFlags = 0;
        }
    }

    public static ASendMultiMediaBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ASendMultiMediaBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ASendMultiMediaBinding>inflate(inflater, R.layout.a_send_multi_media, root, attachToRoot, bindingComponent);
    }

    public static ASendMultiMediaBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ASendMultiMediaBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Passes null as the parent and false for attach, so the new tree stands alone. bind then
        // checks its root tag and builds the binding.
        return bind(inflater.inflate(R.layout.a_send_multi_media, null, false), bindingComponent);
    }

    public static ASendMultiMediaBinding bind(android.view.View view) {
        // Uses whatever default DataBindingComponent DataBindingUtil currently holds.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ASendMultiMediaBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag check keeps a view from another layout from being mapped with this slot table. A
        // missing tag also makes equals false, and the exception message then ends in null.
        if (!"layout/a_send_multi_media_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ASendMultiMediaBinding(bindingComponent, view);
    }
}
