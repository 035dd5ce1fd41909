/*
 * Shows a finished recording with play, re-record and save buttons, and forwards each press to the
 * IRecord listener. Play locks its button, switches to the pause image and starts Recorder
 * playback at 0. updateTimerView, once called, sends the formatted playback time to the listener
 * and reposts itself every 500 ms while the shared Recorder reports state 2. When the state
 * changes, it unlocks play and reports completion. Save is disabled for 2 seconds, or until
 * onSaveFail re-enables it.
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
import com.midenix.peanut.databinding.ItemSoundReady3Binding;
import com.midenix.peanut.function.soundrecorder.IRecord;
import com.midenix.peanut.function.soundrecorder.Recorder;
import com.midenix.peanut.util.TimeUtil;

public class SoundReadyHolder3 extends BaseHolder implements View.OnClickListener {
    private ItemSoundReady3Binding binding;
    private IRecord recordListener;

    public SoundReadyHolder3(IRecord recordListener) {
        this.recordListener = recordListener;
    }

    @Override
    protected View initView() {
        // The root is inflated without a parent and is not attached here.
        binding = (ItemSoundReady3Binding) DataBindingUtil.inflate(LayoutInflater.from(UIUtils.getContext()), R.layout.item_sound_ready3, null, false);

        binding.play.setOnClickListener(this);
        binding.reRecord.setOnClickListener(this);
        binding.save.setOnClickListener(this);

        return binding.getRoot();
    }

    @Override
    public void refreshView() {
        Recorder.getInstance().sampleLength();
    }

    /**
     * Reposted by updateTimerView every 500 ms, so only one pending instance drives the loop.
     */
    private Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            updateTimerView();
        }};

	public void updateTimerView() {
		int state = Recorder.getInstance().state();

		// state 2: playback in progress
		boolean updateTimer = (state == 2);

        long playTime = Recorder.getInstance().playBackTimeless();

		LogUtil.e(TAG, " update timer play= " + TimeUtil.formatTimer(playTime) + " state= " + state);
        recordListener.onUpdate(TimeUtil.formatTimer(playTime));
        // For example, 2 seconds of playback yields roughly four updates, then a single completion
        // callback.
        if (updateTimer) {
			UIUtils.postDelayed(timerRunnable,500);
        } else {
            // Reverses the lock and pause image set in onClick.
            binding.play.setClickable(true);
            binding.play.setImageDrawable(UIUtils.getDrawable(R.drawable.voice_btn_play));
            recordListener.onPlayComplete();
        }
	}

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.play: {
                LogUtil.i(TAG, " 播放 ： " + Recorder.getInstance().playProgress());
                // Prevents starting playback again while it runs; the button is unlocked when the
                // polled state leaves 2.
                binding.play.setClickable(false);
                binding.play.setImageDrawable(UIUtils.getDrawable(R.drawable.voice_btn_pause));
                // Position 0 restarts playback from the beginning on every tap.
                Recorder.getInstance().startPlayback(0);
                recordListener.onStartRecord();
            }
            break;

            case R.id.re_record: {
                recordListener.onReRecord();
            }
            break;

            case R.id.save: {
                // Guards against double saves; the button comes back after 2000 ms even if the
                // save succeeded.
                view.setEnabled(false);
                recordListener.onSave();
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        view.setEnabled(true);
                    }
                }, 2000);
            }
            break;
        }
    }

	/**
	 * Lets a failed save be retried immediately instead of waiting for the 2-second re-enable.
	 */
	public void onSaveFail() {
		binding.save.setEnabled(true);
	}
}
