/*
 * Exposes the views of female_auth_item_sound_record as typed fields: a WaveView, a timer TextView
 * and a RecordActionView on a LinearLayout root. Both factory paths end in the constructor: one
 * inflates the layout, the other binds an existing view after its tag check. The constructor maps
 * the tree once into four slots. The layout declares no variables, so the binding work reduces to
 * clearing a dirty flag.
 */
package com.midenix.peanut.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midenix.peanut.R;
import com.midenix.peanut.function.soundrecorder.RecordActionView;
import com.midenix.peanut.view.custome.WaveView;

public class FemaleAuthItemSoundRecordBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * wave, timer and action take slots 1 to 3 in that order, and the root takes slot 0.
     */
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();
    public final RecordActionView action;
    public final TextView timer;
    public final WaveView wave;
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    static {
        viewIdIndexes.put(R.id.wave, 1);
        viewIdIndexes.put(R.id.timer, 2);
        viewIdIndexes.put(R.id.action, 3);
    }

    public FemaleAuthItemSoundRecordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4,
                includes, viewIdIndexes);
        // bindings[3] is action because R.id.action was given slot 3 in the static table.
        this.action = ((RecordActionView) bindings[3]);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.timer = ((TextView) bindings[2]);
        this.wave = ((WaveView) bindings[1]);
        setRootTag(root);
        // Sets the dirty flag and requests the first rebind only after all fields are assigned.
        invalidateAll();
    }

    public static FemaleAuthItemSoundRecordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FemaleAuthItemSoundRecordBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view with any tag other than this layout's marker, including no tag, is rejected
        // before construction.
        if (!"layout/female_auth_item_sound_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FemaleAuthItemSoundRecordBinding(bindingComponent, view);
    }

    public static FemaleAuthItemSoundRecordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FemaleAuthItemSoundRecordBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.female_auth_item_sound_record, null, false), bindingComponent);
    }

    public static FemaleAuthItemSoundRecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Fills in the default DataBindingComponent and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FemaleAuthItemSoundRecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FemaleAuthItemSoundRecordBinding) DataBindingUtil.inflate(inflater, R.layout.female_auth_item_sound_record, root, attachToRoot, bindingComponent);
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Runs outside the lock; the flag is the only state the lock guards.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Always false, because no field of this binding observes data.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        // Clears every bit, so hasPendingBindings becomes false.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * Any variable id is refused because the layout declares none.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
