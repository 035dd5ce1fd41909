package com.midenix.peanut.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midenix.peanut.R;

/**
 * Holder for the date_diary_voice_holder layout, giving direct access to its id-tagged views. It
 * carries no data variables.
 */
public class DateDiaryVoiceHolderBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.img_listen_audio, 1);
        sViewsWithIds.put(R.id.img_listen_user, 2);
        sViewsWithIds.put(R.id.ll_radio_container, 3);
        sViewsWithIds.put(R.id.play_wave, 4);
        sViewsWithIds.put(R.id.tv_audio_time, 5);
        sViewsWithIds.put(R.id.tv_date_diary_content, 6);
    }
    private long mDirtyFlags = -1L;
    // views
    public final ImageView imgListenAudio;
    public final ImageView imgListenUser;
    public final RelativeLayout llRadioContainer;
    private final RelativeLayout mboundView0;
    public final ImageView playWave;
    public final TextView tvAudioTime;
    public final TextView tvDateDiaryContent;

    public DateDiaryVoiceHolderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.imgListenAudio = (ImageView) bindings[1];
        this.imgListenUser = (ImageView) bindings[2];
        this.llRadioContainer = (RelativeLayout) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.playWave = (ImageView) bindings[4];
        this.tvAudioTime = (TextView) bindings[5];
        this.tvDateDiaryContent = (TextView) bindings[6];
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

    public static DateDiaryVoiceHolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DateDiaryVoiceHolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DateDiaryVoiceHolderBinding>inflate(inflater, com.midenix.peanut.R.layout.date_diary_voice_holder, root, attachToRoot, bindingComponent);
    }
    public static DateDiaryVoiceHolderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DateDiaryVoiceHolderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.midenix.peanut.R.layout.date_diary_voice_holder, null, false), bindingComponent);
    }
    public static DateDiaryVoiceHolderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DateDiaryVoiceHolderBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/date_diary_voice_holder_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DateDiaryVoiceHolderBinding(bindingComponent, view);
    }
}
