/*
 * Plays the voice clip of a ManOrderView through a MediaPlayUtils player, with a play button, a
 * wave animation, an elapsed/total time label and a blurred background. initView inflates the
 * layout, creates the player and seeds the button tag; clicks toggle playback, and stateListener
 * brings the icon, tag, wave and label back in line with what the player reports. The tag is the
 * shared toggle: true means the next click starts, false that it pauses. pausePlay and release
 * forward to the player and do nothing before initView has created it.
 */
package com.midenix.peanut.view.holder.reward;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.common.utils.MediaPlayUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.dalmerel.ui.holder.BaseHolder;
import com.midenix.peanut.R;
import com.midenix.peanut.databinding.ItemDynamicDetailAudioBinding;
import com.midenix.peanut.model.bean.reward.ManOrderView;
import com.midenix.peanut.util.BlurBitmapDisplayer;
import com.midenix.peanut.util.TimeUtil;

public class RewardLookersAudioHolder extends BaseHolder<ManOrderView.AudioBean> {
    private ItemDynamicDetailAudioBinding binding;
    /**
     * Wave animation loaded from R.anim.wave_playing into playWave; it runs between a start click
     * and the next pause, idle or error.
     */
    private AnimationDrawable waveDrawable;
    /**
     * Player owned by this holder, created in initView and stopped by release.
     */
    private MediaPlayUtils player;

    public RewardLookersAudioHolder() {
    }

    @Override
    protected View initView() {
        binding = (ItemDynamicDetailAudioBinding) inflate(R.layout.item_dynamic_detail_audio);
        player = new MediaPlayUtils();
        binding.play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag holds whether the next click starts playback
                boolean isStartPlay = (boolean) binding.play.getTag();
                // From a fresh row the tag is true: the click starts the wave, stores false and
                // asks the player to start; the following click reads false, stops the wave,
                // stores true and pauses.
                setWaveAnimation(isStartPlay);
                binding.play.setTag(!isStartPlay);
                if (isStartPlay) {
                    if (getData() != null) {
                        // Every start passes the same stateListener, which receives the state
                        // changes, errors and progress.
                        player.startPlay(getData().getAudioUrl(), stateListener);
                    }
                } else {
                    player.pausePlay();
                }
            }
        });
        waveDrawable = (AnimationDrawable) UIUtils.getDrawable(R.anim.wave_playing);
        binding.playWave.setImageDrawable(waveDrawable);
        // Kept still until a click starts playback.
        waveDrawable.stop();
        // Without an initial Boolean tag, unboxing getTag() in onClick would throw a
        // NullPointerException.
        binding.play.setTag(true);
        return binding.getRoot();
    }

    private void setWaveAnimation(boolean isStartPlay) {
        if (isStartPlay)
            waveDrawable.start();
        else
            waveDrawable.stop();
    }

    /**
     * Formats both times with TimeUtil.formatTimer and joins them with a slash, as elapsed /
     * total.
     */
    private static String formatTimeText(long elapsedTime, long totalTime) {
        return TimeUtil.formatTimer(elapsedTime) + " / " + TimeUtil.formatTimer(totalTime);
    }

    /**
     * Reads getData() on each callback, so label values always use the currently bound clip.
     */
    private MediaPlayUtils.OnStateChangedListener stateListener = new MediaPlayUtils.OnStateChangedListener() {
        @Override
        public void onStateChanged(MediaPlayUtils.State state) {
            LogUtil.i(TAG, "onStateChanged: " + state);
            switch (state) {
                // A pause from any source puts the button back to play and the tag to true, so the
                // next click starts again.
                case PLAYING_PAUSED_STATE:
                    binding.play.setImageResource(R.drawable.dynamic_detail_audio_play);
                    setWaveAnimation(false);
                    binding.play.setTag(true);
                    break;
                // Only the icon changes; the click already updated the tag and the wave.
                case PLAYING_STATE:
                    binding.play.setImageResource(R.drawable.dynamic_detail_audio_pause);
                    break;
                // Idle additionally rewinds the label to zero against the clip duration.
                case IDLE_STATE:
                    binding.play.setImageResource(R.drawable.dynamic_detail_audio_play);
                    setWaveAnimation(false);
                    binding.play.setTag(true);
                    binding.time.setText(formatTimeText(0, getData().getAudioDuration()));
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onError(MediaPlayUtils.State state) {
            // Download errors toast a fixed message; for other states the state name is appended,
            // and the button returns to play.
            if (state == MediaPlayUtils.State.DOWNLOAD_ERROR)
                UIUtils.showToast("播放错误DD");
            else UIUtils.showToast("播放错误 " + state);
            binding.play.setImageResource(R.drawable.dynamic_detail_audio_play);
            setWaveAnimation(false);
            binding.play.setTag(true);
        }

        @Override
        public void onPlayingProgress(int currentPosition, int percentage, float percent) {
            // The label tracks the player's position against the bound clip's duration.
            binding.time.setText(formatTimeText(currentPosition, getData().getAudioDuration()));
        }
    };

    @Override
    public void refreshView() {
        // Resets the row to its stopped look without touching the player or the tag; null data
        // leaves it unchanged.
        if (getData() != null) {
            binding.play.setVisibility(View.VISIBLE);
            binding.play.setImageResource(R.drawable.dynamic_detail_audio_play);
            binding.time.setText(formatTimeText(0, getData().getAudioDuration()));
        }
    }

    public void setUserIcon(String userIcon) {
        // The background image goes through BlurBitmapDisplayer, with dynamic_detail_audio_bg as
        // the default drawable.
        ImageLoader.load(binding.bg, userIcon, R.drawable.dynamic_detail_audio_bg, new BlurBitmapDisplayer());
    }

    public void pausePlay() {
        if (null != player)
            player.pausePlay();
    }

    public void release() {
        // Stops the player rather than pausing it.
        if (null != player)
            player.stopPlay();
    }
}
