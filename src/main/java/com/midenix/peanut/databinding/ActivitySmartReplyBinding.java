/*
 * Exposes the fifteen id-bearing views of the activity_smart_reply layout as public final fields,
 * along with its SoftInputResizeRelativeLayout root. They cover three title, state and content
 * groups, a tips area, a scroll container, the navigation bar and a commit button. Views are
 * looked up once by index when the constructor runs. That constructor is reached through the
 * inflate helpers or through bind, which first checks the root's layout tag. The binding declares
 * no variables and watches no observables, so rebinding only resets its single dirty flag. Callers
 * drive the screen by reading and writing the exposed views.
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
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.midenix.peanut.R;
import com.midenix.peanut.view.widget.NavigationBar;
import com.midenix.peanut.view.widget.SoftInputResizeRelativeLayout;

public class ActivitySmartReplyBinding extends ViewDataBinding {

    @SuppressWarnings("unused")
    private static final IncludedLayouts includedLayouts = null;
    /**
     * Slot numbers run 1 to 15 in the order the ids are put here; slot 0 is reserved for the root.
     * These numbers must agree with the casts in the constructor.
     */
    private static final SparseIntArray viewIndexById = new SparseIntArray();
    static {
        viewIndexById.put(R.id.navigation, 1);
        viewIndexById.put(R.id.scoller_container, 2);
        viewIndexById.put(R.id.rcv_smart_setting_list, 3);
        viewIndexById.put(R.id.ll_tips_container, 4);
        viewIndexById.put(R.id.tv_smart_tips, 5);
        viewIndexById.put(R.id.tv_smart_title1, 6);
        viewIndexById.put(R.id.tv_smart_state1, 7);
        viewIndexById.put(R.id.et_smart_content1, 8);
        viewIndexById.put(R.id.tv_smart_title2, 9);
        viewIndexById.put(R.id.tv_smart_state2, 10);
        viewIndexById.put(R.id.et_smart_content2, 11);
        viewIndexById.put(R.id.tv_smart_title3, 12);
        viewIndexById.put(R.id.tv_smart_state3, 13);
        viewIndexById.put(R.id.et_smart_content3, 14);
        viewIndexById.put(R.id.btn_smart_setting_commit, 15);
    }
    // views
    public final Button btnSmartSettingCommit;
    public final EditText etSmartContent1;
    public final EditText etSmartContent2;
    public final EditText etSmartContent3;
    public final LinearLayout llTipsContainer;
    public final NavigationBar navigation;
    /**
     * Declared as a LinearLayout, so anything stored here must be that type; the cast in the
     * constructor enforces it.
     */
    public final LinearLayout rcvSmartSettingList;
    /**
     * Unlike the other screens' private root fields, the root here is public, so callers can reach
     * the resizing container directly.
     */
    public final SoftInputResizeRelativeLayout rootContainer;
    public final ScrollView scollerContainer;
    public final TextView tvSmartState1;
    public final TextView tvSmartState2;
    public final TextView tvSmartState3;
    public final TextView tvSmartTips;
    public final TextView tvSmartTitle1;
    public final TextView tvSmartTitle2;
    public final TextView tvSmartTitle3;

    private long dirtyFlags = -1L;

    public ActivitySmartReplyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 16 slots = 15 mapped ids + the root. For example, R.id.btn_smart_setting_commit was put
        // at 15 and is therefore read from bindings[15] below.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, includedLayouts, viewIndexById);
        this.btnSmartSettingCommit = (Button) bindings[15];
        this.etSmartContent1 = (EditText) bindings[8];
        this.etSmartContent2 = (EditText) bindings[11];
        this.etSmartContent3 = (EditText) bindings[14];
        this.llTipsContainer = (LinearLayout) bindings[4];
        this.navigation = (NavigationBar) bindings[1];
        this.rcvSmartSettingList = (LinearLayout) bindings[3];
        this.rootContainer = (SoftInputResizeRelativeLayout) bindings[0];
        // Removes the layout tag once the root has been matched, before setRootTag stores this
        // binding on the view.
        this.rootContainer.setTag(null);
        this.scollerContainer = (ScrollView) bindings[2];
        this.tvSmartState1 = (TextView) bindings[7];
        this.tvSmartState2 = (TextView) bindings[10];
        this.tvSmartState3 = (TextView) bindings[13];
        this.tvSmartTips = (TextView) bindings[5];
        this.tvSmartTitle1 = (TextView) bindings[6];
        this.tvSmartTitle2 = (TextView) bindings[9];
        this.tvSmartTitle3 = (TextView) bindings[12];
        setRootTag(root);
        // Leaves dirtyFlags at 1 and asks for a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Called outside the synchronized block, so the lock is not held while the base class
        // schedules the rebind.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock that invalidateAll and executeBindings use to
            // write it, so the check cannot interleave with those writes.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, because the layout has no variables to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never reports a change, since no observable fields are registered with this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Rebinding only clears the flag; it writes nothing to the views.
            this.dirtyFlags = 0;
        }
    }

    public static ActivitySmartReplyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySmartReplyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Gives the parent to the inflater for layout parameters; attachToRoot decides whether the
        // inflated tree is added to that parent.
        return (ActivitySmartReplyBinding)DataBindingUtil.<ActivitySmartReplyBinding>inflate(inflater, com.midenix.peanut.R.layout.activity_smart_reply, root, attachToRoot, bindingComponent);
    }
    public static ActivitySmartReplyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySmartReplyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With no parent, the inflated root is checked by bind before the binding is built.
        return bind(inflater.inflate(com.midenix.peanut.R.layout.activity_smart_reply, null, false), bindingComponent);
    }
    public static ActivitySmartReplyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySmartReplyBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from any other layout, or one with no tag, makes bind throw instead of returning
        // a binding.
        if (!"layout/activity_smart_reply_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySmartReplyBinding(bindingComponent, view);
    }
}
