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
 * Holder for the item_sound_ready layout, giving direct access to its id-tagged views. It carries
 * no data variables.
 */
public class ItemSoundReadyBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.play, 1);
        sViewsWithIds.put(R.id.portrait, 2);
        sViewsWithIds.put(R.id.re_record, 3);
        sViewsWithIds.put(R.id.save, 4);
        sViewsWithIds.put(R.id.timer, 5);
        sViewsWithIds.put(R.id.tv_player_tips, 6);
    }
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout mboundView0;
    public final ImageView play;
    public final ImageView portrait;
    public final TextView reRecord;
    public final TextView save;
    public final TextView timer;
    public final TextView tvPlayerTips;

    public ItemSoundReadyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.play = (ImageView) bindings[1];
        this.portrait = (ImageView) bindings[2];
        this.reRecord = (TextView) bindings[3];
        this.save = (TextView) bindings[4];
        this.timer = (TextView) bindings[5];
        this.tvPlayerTips = (TextView) bindings[6];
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

    public static ItemSoundReadyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSoundReadyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemSoundReadyBinding>inflate(inflater, com.midenix.peanut.R.layout.item_sound_ready, root, attachToRoot, bindingComponent);
    }
    public static ItemSoundReadyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSoundReadyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.midenix.peanut.R.layout.item_sound_ready, null, false), bindingComponent);
    }
    public static ItemSoundReadyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSoundReadyBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_sound_ready_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSoundReadyBinding(bindingComponent, view);
    }
}
