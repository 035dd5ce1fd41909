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

/**
 * Binds female_auth_item_sound_record: the wave view, timer text and record action view under a
 * private LinearLayout root.
 */
public class FemaleAuthItemSoundRecordBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();
    public final RecordActionView action;
    public final TextView timer;
    public final WaveView wave;
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    static {
        // Slots 1..3 go to the three ids. Slot 0 is the root, which needs no entry here.
        viewIdIndexes.put(R.id.wave, 1);
        viewIdIndexes.put(R.id.timer, 2);
        viewIdIndexes.put(R.id.action, 3);
    }

    public FemaleAuthItemSoundRecordBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
        super(paramDataBindingComponent, paramView, 0);
        // The count 4 is the root plus three mapped views. Keep it in step with viewIdIndexes.
        Object[] arrayOfObject = mapBindings(paramDataBindingComponent, paramView, 4,
                includes, viewIdIndexes);
        // Each cast must match the view class used in the layout. A mismatch throws
        // ClassCastException during construction.
        this.action = ((RecordActionView) arrayOfObject[3]);
        this.rootLayout = ((LinearLayout) arrayOfObject[0]);
        // Dropping the root's layout tag after mapping stops a second bind on the same view.
        this.rootLayout.setTag(null);
        this.timer = ((TextView) arrayOfObject[2]);
        this.wave = ((WaveView) arrayOfObject[1]);
        setRootTag(paramView);
        invalidateAll();
    }

    public static FemaleAuthItemSoundRecordBinding bind(View paramView) {
        return bind(paramView, DataBindingUtil.getDefaultComponent());
    }

    public static FemaleAuthItemSoundRecordBinding bind(View paramView, DataBindingComponent paramDataBindingComponent) {
        // A missing tag comes back as null, which fails equals and also throws.
        if (!"layout/female_auth_item_sound_record_0".equals(paramView.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + paramView.getTag());
        }
        return new FemaleAuthItemSoundRecordBinding(paramDataBindingComponent, paramView);
    }

    public static FemaleAuthItemSoundRecordBinding inflate(LayoutInflater paramLayoutInflater) {
        return inflate(paramLayoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static FemaleAuthItemSoundRecordBinding inflate(LayoutInflater paramLayoutInflater, DataBindingComponent paramDataBindingComponent) {
        // The view is inflated detached and parentless, then routed through bind so the tag check
        // still applies.
        return bind(paramLayoutInflater.inflate(R.layout.female_auth_item_sound_record, null, false), paramDataBindingComponent);
    }

    public static FemaleAuthItemSoundRecordBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean) {
        return inflate(paramLayoutInflater, paramViewGroup, paramBoolean, DataBindingUtil.getDefaultComponent());
    }

    public static FemaleAuthItemSoundRecordBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean, DataBindingComponent paramDataBindingComponent) {
        return (FemaleAuthItemSoundRecordBinding) DataBindingUtil.inflate(paramLayoutInflater, R.layout.female_auth_item_sound_record, paramViewGroup, paramBoolean, paramDataBindingComponent);
    }

    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only dirty bit. It is written under the lock and read the same way in
            // hasPendingBindings.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
        // No observable fields were registered, so changes are never reported.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    public boolean setVariable(int paramInt, Object paramObject) {
        return false;
    }
}
