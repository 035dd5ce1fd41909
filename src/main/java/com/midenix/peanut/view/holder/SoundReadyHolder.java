/*
 * Shows the review screen for a finished voice recording: the recorded length, a play button,
 * re-record and save, each action reported to the IRecord given to the constructor. Once playback
 * starts, updateTimerView reports progress every 500 ms until Recorder leaves state 2, then
 * restores the play button and calls onPlayComplete.
 */
package com.midenix.peanut.view.holder;

import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.ui.holder.BaseHolder;
import com.midenix.peanut.R;
import com.midenix.peanut.databinding.ItemSoundReadyBinding;
import com.midenix.peanut.function.soundrecorder.IRecord;
import com.midenix.peanut.function.soundrecorder.Recorder;
import com.midenix.peanut.util.TimeUtil;

public class SoundReadyHolder extends BaseHolder implements View.OnClickListener {

    private ItemSoundReadyBinding binding;
    private IRecord recordCallback;

    public SoundReadyHolder(IRecord callback) {
        recordCallback = callback;
    }

    @Override
    protected View initView() {
        binding = (ItemSoundReadyBinding) DataBindingUtil.inflate(LayoutInflater.from(UIUtils.getContext())
                , R.layout.item_sound_ready, null, false);
        binding.play.setOnClickListener(this);
        binding.portrait.setOnClickListener(this);
        binding.reRecord.setOnClickListener(this);
        binding.save.setOnClickListener(this);

        return binding.getRoot();
    }

    @Override
    public void refreshView() {

        // Shows the length of the recorded sample held by the shared Recorder instance, formatted
        // by TimeUtil.
        int duration = Recorder.getInstance().sampleLength();
        binding.timer.setText(TimeUtil.formatTimer(duration));
    }

    private Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            updateTimerView();
        }
    };

    /**
     * Each call reports the current playback time through onUpdate; while playing it posts itself
     * again through timerRunnable after 500 ms, and once stopped it resets the play button and
     * tips text.
     */
    public void updateTimerView() {
        int state = Recorder.getInstance().state();
        // state 2 means playback is still running
        boolean playing = state == 2;
        long timer = Recorder.getInstance().playBackTimeless();

        LogUtil.e(TAG, " update timer play= " + TimeUtil.formatTimer(timer) + " state= " + state);
        recordCallback.onUpdate(TimeUtil.formatTimer(timer));

        if (playing) {
            UIUtils.postDelayed(timerRunnable, 500);
        } else {
            binding.play.setClickable(true);
            binding.play.setImageDrawable(UIUtils.getDrawable(R.drawable.voice_btn_play));
            binding.tvPlayerTips.setText("点击试听");

            recordCallback.onPlayComplete();
        }

    }


    public void onSaveFail() {
        binding.save.setEnabled(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.play:
                LogUtil.i(TAG, " 播放 ： " + Recorder.getInstance().playProgress());
                // The play button stays unclickable until updateTimerView sees that playback has
                // stopped; playback always starts from position 0.
                binding.play.setClickable(false);
                binding.play.setImageDrawable(UIUtils.getDrawable(R.drawable.voice_btn_pause));
                Recorder.getInstance().startPlayback(0.f);
                recordCallback.onStartRecord();
                break;
            case R.id.re_record:
                recordCallback.onReRecord();
                break;
            case R.id.save:
                // Disabled to block repeated saves; it becomes enabled again after 2000 ms, or
                // sooner through onSaveFail.
                v.setEnabled(false);
                recordCallback.onSave();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        v.setEnabled(true);
                    }
                }, 2000);
                break;
            // The portrait view's click, registered in initView, lands here and does nothing.
            default:

                break;
        }
    }
}
