/*
 * Builds a recording screen with a record action view and a progress bar capped at 60 seconds, and
 * forwards recording events to the IRecord listener. onStartRecord is triggered by the action
 * view. It asks music players to pause, starts the shared Recorder and begins a 500 ms polling
 * loop in updateTimerView. Each tick while the Recorder state is 1 reports the formatted progress
 * and adds 500 ms to the bar. onRecordComplete stops the Recorder, resets the bar and counters,
 * and reports a short or a complete recording based on wall-clock duration.
 */
package com.midenix.peanut.view.holder;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.ui.holder.BaseHolder;
import com.midenix.peanut.R;
import com.midenix.peanut.databinding.ItemSoundRecord2Binding;
import com.midenix.peanut.function.soundrecorder.IRecord;
import com.midenix.peanut.function.soundrecorder.RecordActionView;
import com.midenix.peanut.function.soundrecorder.Recorder;
import com.midenix.peanut.util.TimeUtil;
import com.midenix.peanut.view.RegistVoiceView;

public class SoundRecordHolder2 extends BaseHolder implements RecordActionView.ActionListener {

    private ItemSoundRecord2Binding binding;

    /**
     * Tick-based milliseconds driving the bar; cleared when recording ends.
     */
    private int elapsedTime = 0;
    /**
     * Recorded when recording starts, to measure its wall-clock length at completion.
     */
    private long startTime;
    /**
     * Stops the loop: a tick posted before completion finds this true and returns.
     */
    private boolean recordStopped;

    private Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            if (!recordStopped){
                updateTimerView();
            }
        }
    };
    IRecord recordListener;
    private RegistVoiceView registVoiceView;

    public SoundRecordHolder2(IRecord recordListener) {
        this.recordListener = recordListener;
    }

    public void updateTimerView() {
        int state = Recorder.getInstance().state();
        // state 1: recording in progress
        boolean updateTimer = (state == 1);
        // The listener gets the Recorder's own progress, and the bar gets elapsedTime.
        long timer = Recorder.getInstance().progress();
        LogUtil.i(TAG, " update timer= " + timer + " state= " + state);
        recordListener.onUpdate(TimeUtil.formatTimer(timer));
        if (updateTimer) {
            elapsedTime += 500;
            // After 121 ticks elapsedTime is 60500, over the 60000 cap, so recording is stopped
            // and completed. elapsedTime drops back to 0, and the next posted tick is ignored.
            if (elapsedTime > 60000) {
                binding.action.stop();
                onRecordComplete();
            }
            UIUtils.postDelayed(timerRunnable,500);
            binding.progress.setProgress(elapsedTime);
        }
    }

    @Override
    protected View initView() {
        binding = (ItemSoundRecord2Binding) DataBindingUtil.inflate(LayoutInflater.from(UIUtils.getContext()), R.layout.item_sound_record2, null, false);
        binding.action.setActionListener(this);
        // Matches the 60000 ms cap so elapsedTime maps one to one onto the bar.
        binding.progress.setMax(60000);

        return binding.getRoot();
    }

    @Override
    public void refreshView() {
    }

    @Override
    public void onStartRecord() {
        LogUtil.i(TAG,"|---------------开始录音");
        startTime = System.currentTimeMillis();
        recordStopped = false;

        // stop play music before recording
        Intent i = new Intent("com.android.music.musicservicecommand");
        i.putExtra("command", "pause");
        UIUtils.getContext().sendBroadcast(i);

        // The first polling call happens before startRecording.
        updateTimerView();

        Recorder.getInstance().startRecording();
        recordListener.onStartRecord();
        binding.progress.setVisibility(View.VISIBLE);

    }

    @Override
    public void onRecordComplete() {
        binding.progress.setVisibility(View.INVISIBLE);
        binding.progress.setProgress(0);
        LogUtil.i(TAG,"|---------------结束----录音");
        recordStopped = true;
        elapsedTime = 0;
        Recorder.getInstance().stopRecording();

        // Recordings shorter than 1100 ms of wall time, such as a 700 ms tap, are reported through
        // onRecordShortVoice instead of onRecordComplete.
        if (System.currentTimeMillis() - startTime < 1100){
            UIUtils.showToast("时间太短");
            recordListener.onRecordShortVoice();
        }else {
            recordListener.onRecordComplete();
        }
    }

    public void setmView(RegistVoiceView view) {
        this.registVoiceView = view;
    }
}
