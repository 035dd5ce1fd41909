/*
 * Exposes the fourteen id-bearing views of the activity_chat_new layout as typed fields, from the
 * navigation bar and chat ListView to the ask buttons and their text views. The ResizeLayout root
 * is kept in the public field root. inflate and bind create or accept the root view, check its tag
 * and construct the binding, and mapBindings gathers the views into a fifteen-slot array that the
 * constructor casts field by field. The layout has no variables, so rebinding changes no view and
 * only clears mDirtyFlags.
 */
package com.midenix.peanut.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midenix.peanut.R;
import com.midenix.peanut.view.custome.ResizeLayout;
import com.midenix.peanut.view.widget.NavigationBar;

public class ActivityChatNewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers run 1 to 14 in the order listed; the constructor reads them back in
        // field-name order, so a slot change here must be matched there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.navigation, 1);
        sViewsWithIds.put(R.id.more, 2);
        sViewsWithIds.put(R.id.chat_listview, 3);
        sViewsWithIds.put(R.id.ll_light_interaction_layout, 4);
        sViewsWithIds.put(R.id.bottom, 5);
        sViewsWithIds.put(R.id.light_bottom, 6);
        sViewsWithIds.put(R.id.gift_icon, 7);
        sViewsWithIds.put(R.id.light_dmx_q_answer_w, 8);
        sViewsWithIds.put(R.id.ll_sincere_contanier, 9);
        sViewsWithIds.put(R.id.tv_need_indeed, 10);
        sViewsWithIds.put(R.id.btn_ask, 11);
        sViewsWithIds.put(R.id.ll_dmx_container, 12);
        sViewsWithIds.put(R.id.tv_need_dmx_indeed, 13);
        sViewsWithIds.put(R.id.btn_ask_dmx, 14);
    }
    // views
    public final RelativeLayout bottom;
    public final Button btnAsk;
    public final Button btnAskDmx;
    public final ListView chatListview;
    public final ImageView giftIcon;
    public final RelativeLayout lightBottom;
    public final RelativeLayout lightDmxQAnswerW;
    public final RelativeLayout llDmxContainer;
    public final RelativeLayout llLightInteractionLayout;
    public final RelativeLayout llSincereContanier;
    public final ImageView more;
    public final NavigationBar navigation;
    /**
     * This field shadows the constructor's root parameter, which is why the constructor writes
     * this.root for the field and passes the bare root, the View argument, to setRootTag.
     */
    public final ResizeLayout root;
    public final TextView tvNeedDmxIndeed;
    public final TextView tvNeedIndeed;
    private long mDirtyFlags = -1L;

    public ActivityChatNewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 15 slots: 14 ids plus the root at 0. For example bottom is mapped to 5 and btn_ask_dmx
        // to 14, so bindings[5] and bindings[14] hold them.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.bottom = (RelativeLayout) bindings[5];
        this.btnAsk = (Button) bindings[11];
        this.btnAskDmx = (Button) bindings[14];
        this.chatListview = (ListView) bindings[3];
        this.giftIcon = (ImageView) bindings[7];
        this.lightBottom = (RelativeLayout) bindings[6];
        this.lightDmxQAnswerW = (RelativeLayout) bindings[8];
        this.llDmxContainer = (RelativeLayout) bindings[12];
        this.llLightInteractionLayout = (RelativeLayout) bindings[4];
        this.llSincereContanier = (RelativeLayout) bindings[9];
        this.more = (ImageView) bindings[2];
        this.navigation = (NavigationBar) bindings[1];
        // The root slot must hold a ResizeLayout; a layout with a different root type fails this
        // cast with ClassCastException.
        this.root = (ResizeLayout) bindings[0];
        this.root.setTag(null);
        this.tvNeedDmxIndeed = (TextView) bindings[13];
        this.tvNeedIndeed = (TextView) bindings[10];
        // This root is the View parameter, which the field of the same name shadows.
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
        // No variable is declared for this layout, so any variableId is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the superclass was given 0 as their count), so
        // changes are never reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public static ActivityChatNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChatNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The root parameter here is the optional parent ViewGroup, unrelated to the root field.
        return DataBindingUtil.<ActivityChatNewBinding>inflate(inflater, R.layout.activity_chat_new, root, attachToRoot, bindingComponent);
    }
    public static ActivityChatNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChatNewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_chat_new, null, false), bindingComponent);
    }
    public static ActivityChatNewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChatNewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view carrying the tag layout/activity_chat_new_0 passes; a null tag fails the
        // equals and throws.
        if (!"layout/activity_chat_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChatNewBinding(bindingComponent, view);
    }
}
