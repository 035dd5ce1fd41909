/*
 * Holds typed references to the four id-bearing views of the activity_send_multi_media_with_text
 * layout and to its root LinearLayout, all found once at construction. The static inflate and bind
 * helpers either inflate that layout or check a given view's tag, then call the constructor. The
 * constructor maps views by index and schedules one rebind. No variables are declared, so that
 * rebind only clears the dirty flag, and callers work with the exposed view fields directly.
 */
package com.midenix.peanut.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midenix.peanut.R;
import com.midenix.peanut.view.widget.NavigationBar;

public class ActivitySendMultiMediaWithTextBinding extends ViewDataBinding {

    @SuppressWarnings("unused")
    private static final IncludedLayouts includedLayouts = null;
    /**
     * Maps each view id to its slot in the array returned by mapBindings; slot 0 holds the root,
     * so ids start at 1.
     */
    private static final SparseIntArray viewIndexById = new SparseIntArray();
    static {
        viewIndexById.put(R.id.navigation, 1);
        viewIndexById.put(R.id.tv_commit, 2);
        viewIndexById.put(R.id.img_content, 3);
        viewIndexById.put(R.id.et_text, 4);
    }
    // views
    public final EditText etText;
    public final ImageView imgContent;
    public final NavigationBar navigation;
    public final TextView tvCommit;

    /**
     * Starts at -1 (all bits set), but the constructor's invalidateAll narrows it to 1;
     * executeBindings sets it back to 0, and any nonzero value means a rebind is still pending.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public ActivitySendMultiMediaWithTextBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 5 is the four mapped ids plus the root in slot 0; a ClassCastException in the casts
        // below means the layout's view types no longer match these fields.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewIndexById);
        this.etText = (EditText) bindings[4];
        this.imgContent = (ImageView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that bind() matched, so the tag no longer sits on the root;
        // setRootTag then ties this binding to the root view.
        this.rootLayout.setTag(null);
        this.navigation = (NavigationBar) bindings[1];
        this.tvCommit = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever set, because there are no variables or observed fields that
                // would need their own bits.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, telling callers that this layout accepts no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Writes no view properties; resetting the flag is the whole rebind, which makes
        // hasPendingBindings false afterwards.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    public static ActivitySendMultiMediaWithTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySendMultiMediaWithTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivitySendMultiMediaWithTextBinding)DataBindingUtil.<ActivitySendMultiMediaWithTextBinding>inflate(inflater, com.midenix.peanut.R.layout.activity_send_multi_media_with_text, root, attachToRoot, bindingComponent);
    }
    public static ActivitySendMultiMediaWithTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySendMultiMediaWithTextBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent and without attaching, then sends the view through bind so
        // its tag is checked.
        return bind(inflater.inflate(com.midenix.peanut.R.layout.activity_send_multi_media_with_text, null, false), bindingComponent);
    }
    public static ActivitySendMultiMediaWithTextBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySendMultiMediaWithTextBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view with a null tag, or with the tag of a different layout, fails here; the message
        // then shows "null" or that other tag.
        if (!"layout/activity_send_multi_media_with_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySendMultiMediaWithTextBinding(bindingComponent, view);
    }
}
