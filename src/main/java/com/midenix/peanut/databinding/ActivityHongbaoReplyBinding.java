/*
 * Wraps the views of the red packet reply screen layout so callers can reach them as typed fields
 * without repeated findViewById calls. The static table gives each of 16 view ids a slot number,
 * the constructor has mapBindings fill an array by walking the inflated tree, and it then casts
 * each slot into its field, with the root in slot 0. The layout declares no variables, so the
 * dirty flag only records whether a rebind is pending. It is cleared when the data binding runtime
 * calls executeBindings after requestRebind. The inflate overloads all reach the constructor
 * through bind, directly or through DataBindingUtil.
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.midenix.peanut.R;
import com.midenix.peanut.view.widget.NavigationBar;
import com.midenix.peanut.view.widget.SoftInputResizeRelativeLayout;

public class ActivityHongbaoReplyBinding extends ViewDataBinding {
    /**
     * Null because this layout passes no included layouts to mapBindings; only id lookups fill the
     * array.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each R.id to its slot in the bindings array; slot 0 is reserved for the root, so ids
     * take 1 to 16.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button btnSmartSettingCommit;
    public final EditText etSmartContent1;
    public final EditText etSmartContent2;
    public final EditText etSmartContent3;
    public final EditText etSmartContent4;
    public final EditText etSmartContent5;
    public final FrameLayout llTipsContainer;
    /**
     * Starts at -1 so the binding counts as pending even before invalidateAll runs; 1 means a
     * rebind is requested and 0 means bindings have run.
     */
    private long mDirtyFlags = -1;
    public final NavigationBar navigation;
    public final LinearLayout rcvSmartSettingList;
    public final SoftInputResizeRelativeLayout rootContainer;
    public final ScrollView scollerContainer;
    public final ImageView state1;
    public final ImageView state2;
    public final ImageView state3;
    public final ImageView state4;
    public final ImageView state5;
    public final TextView tvSmartTips;

    static {
        // The slot numbers here must match the indexes cast in the constructor, e.g. navigation is
        // slot 1 and is read back as bindings[1].
        sViewsWithIds.put(R.id.navigation, 1);
        sViewsWithIds.put(R.id.scoller_container, 2);
        sViewsWithIds.put(R.id.rcv_smart_setting_list, 3);
        sViewsWithIds.put(R.id.ll_tips_container, 4);
        sViewsWithIds.put(R.id.tv_smart_tips, 5);
        sViewsWithIds.put(R.id.et_smart_content1, 6);
        sViewsWithIds.put(R.id.state1, 7);
        sViewsWithIds.put(R.id.et_smart_content2, 8);
        sViewsWithIds.put(R.id.state2, 9);
        sViewsWithIds.put(R.id.et_smart_content3, 10);
        sViewsWithIds.put(R.id.state3, 11);
        sViewsWithIds.put(R.id.et_smart_content4, 12);
        sViewsWithIds.put(R.id.state4, 13);
        sViewsWithIds.put(R.id.et_smart_content5, 14);
        sViewsWithIds.put(R.id.state5, 15);
        sViewsWithIds.put(R.id.btn_smart_setting_commit, 16);
    }

    @SuppressWarnings({"unchecked"})
    public ActivityHongbaoReplyBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable local fields, which matches onFieldChange never reporting a change.
        super(bindingComponent, root, 0);
        // Array size 17 is the 16 mapped ids plus slot 0 for the root view.
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.btnSmartSettingCommit = (Button) bindings[16];
        this.etSmartContent1 = (EditText) bindings[6];
        this.etSmartContent2 = (EditText) bindings[8];
        this.etSmartContent3 = (EditText) bindings[10];
        this.etSmartContent4 = (EditText) bindings[12];
        this.etSmartContent5 = (EditText) bindings[14];
        this.llTipsContainer = (FrameLayout) bindings[4];
        this.navigation = (NavigationBar) bindings[1];
        this.rcvSmartSettingList = (LinearLayout) bindings[3];
        this.rootContainer = (SoftInputResizeRelativeLayout) bindings[0];
        // The root's layout tag has served its purpose once mapBindings has run, so it is cleared
        // and the tag is free for other uses.
        this.rootContainer.setTag(null);
        this.scollerContainer = (ScrollView) bindings[2];
        this.state1 = (ImageView) bindings[7];
        this.state2 = (ImageView) bindings[9];
        this.state3 = (ImageView) bindings[11];
        this.state4 = (ImageView) bindings[13];
        this.state5 = (ImageView) bindings[15];
        this.tvSmartTips = (TextView) bindings[5];
        // Stores this binding on the root view so DataBindingUtil can later find it from that
        // view.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, which only resets the flags here.
        invalidateAll();
    }

    public void invalidateAll() {
        // The lock guards mDirtyFlags, which may be written from other threads; requestRebind is
        // called outside it.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Reports true from construction until executeBindings has reset the flags to 0.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * No binding variables exist, so every id is rejected with false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no expressions to evaluate, a pass only marks the binding clean.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityHongbaoReplyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHongbaoReplyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding from the root tag, so the
        // cast holds for this layout resource.
        return (ActivityHongbaoReplyBinding) DataBindingUtil.inflate(inflater, R.layout.activity_hongbao_reply, root, attachToRoot, bindingComponent);
    }

    public static ActivityHongbaoReplyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHongbaoReplyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.activity_hongbao_reply, null, false), bindingComponent);
    }

    public static ActivityHongbaoReplyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHongbaoReplyBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view whose tag equals this layout's first root tag is accepted; a null or foreign
        // tag falls through to the exception.
        if ("layout/activity_hongbao_reply_0".equals(view.getTag())) {
            return new ActivityHongbaoReplyBinding(bindingComponent, view);
        }
        // Fails fast when the view was not inflated from this layout, naming the tag it found.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
