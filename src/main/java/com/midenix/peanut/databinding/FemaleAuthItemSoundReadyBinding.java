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
import android.widget.TextView;

import com.midenix.peanut.R;

/**
 * Binds female_auth_item_sound_ready: the portrait, play, timer, save and re_record views under a
 * private LinearLayout root.
 */
public class FemaleAuthItemSoundReadyBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();
    public final ImageView play;
    public final ImageView portrait;
    public final TextView reRecord;
    public final TextView save;
    public final TextView timer;
    /**
     * Declaring this after the view fields has no effect. The initial -1 marks everything as
     * pending.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    static {
        viewIdIndexes.put(R.id.portrait, 1);
        viewIdIndexes.put(R.id.play, 2);
        viewIdIndexes.put(R.id.timer, 3);
        viewIdIndexes.put(R.id.save, 4);
        viewIdIndexes.put(R.id.re_record, 5);
    }

    public FemaleAuthItemSoundReadyBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
        super(paramDataBindingComponent, paramView, 0);
        // 6 is one past the highest slot, which is 5 for re_record. A lower count would leave
        // later slots unmapped.
        Object[] arrayOfObject = mapBindings(paramDataBindingComponent, paramView, 6,
                includes, viewIdIndexes);
        this.rootLayout = ((LinearLayout) arrayOfObject[0]);
        // The root is slot 0. Nulling its tag makes a repeat bind on this view throw.
        this.rootLayout.setTag(null);
        this.play = ((ImageView) arrayOfObject[2]);
        this.portrait = ((ImageView) arrayOfObject[1]);
        this.reRecord = ((TextView) arrayOfObject[5]);
        this.save = ((TextView) arrayOfObject[4]);
        this.timer = ((TextView) arrayOfObject[3]);
        setRootTag(paramView);
        invalidateAll();
    }

    public static FemaleAuthItemSoundReadyBinding bind(View paramView) {
        return bind(paramView, DataBindingUtil.getDefaultComponent());
    }

    public static FemaleAuthItemSoundReadyBinding bind(View paramView, DataBindingComponent paramDataBindingComponent) {
        // Only a root carrying this layout's tag is accepted. Any other view throws a
        // RuntimeException that includes the tag it found.
        if (!"layout/female_auth_item_sound_ready_0".equals(paramView.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + paramView.getTag());
        }
        return new FemaleAuthItemSoundReadyBinding(paramDataBindingComponent, paramView);
    }

    public static FemaleAuthItemSoundReadyBinding inflate(LayoutInflater paramLayoutInflater) {
        return inflate(paramLayoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static FemaleAuthItemSoundReadyBinding inflate(LayoutInflater paramLayoutInflater, DataBindingComponent paramDataBindingComponent) {
        // No parent is given, so the root's layout_ attributes are dropped before bind runs its
        // tag check.
        return bind(paramLayoutInflater.inflate(R.layout.female_auth_item_sound_ready, null, false), paramDataBindingComponent);
    }

    public static FemaleAuthItemSoundReadyBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean) {
        return inflate(paramLayoutInflater, paramViewGroup, paramBoolean, DataBindingUtil.getDefaultComponent());
    }

    public static FemaleAuthItemSoundReadyBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean, DataBindingComponent paramDataBindingComponent) {
        return (FemaleAuthItemSoundReadyBinding) DataBindingUtil.inflate(paramLayoutInflater, R.layout.female_auth_item_sound_ready, paramViewGroup, paramBoolean, paramDataBindingComponent);
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        // True after construction or invalidateAll, and false only after executeBindings has run.
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // There are no variables or expressions, so executing just marks the binding clean.
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * Returning false tells the caller that no variable with this id exists in the layout.
     */
    public boolean setVariable(int paramInt, Object paramObject) {
        return false;
    }
}
