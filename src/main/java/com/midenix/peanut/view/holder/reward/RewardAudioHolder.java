/*
 * Binds one HiBoyPush audio clip to a row with a play button, a wave animation, an elapsed/total
 * time label and a blurred background. initView inflates the layout, creates a MediaPlayUtils
 * player and wires the button; refreshView resets the label to zero against the clip's duration.
 * The button's tag is the toggle shared by the click handler and stateListener: true means the
 * next click starts playback, false that it pauses. Pause, idle and error callbacks set the tag
 * back to true and stop the wave, and progress callbacks keep the time label current.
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
import com.midenix.peanut.model.bean.HiBoyPush;
import com.midenix.peanut.util.BlurBitmapDisplayer;
import com.midenix.peanut.util.TimeUtil;

public class RewardAudioHolder extends BaseHolder<HiBoyPush.AudioBean> {
    private ItemDynamicDetailAudioBinding binding;
    /**
     * Frame animation from R.anim.wave_playing, shown in playWave; it runs from a start click
     * until the next pause, idle or error.
     */
    private AnimationDrawable waveDrawable;
    /**
     * Stays null until initView runs, which is why pausePlay and release check it first.
     */
    private MediaPlayUtils player;

    public RewardAudioHolder() {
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
                // Trace from a fresh row with tag true: the click starts the wave, stores false
                // and starts the player; the next click reads false, stops the wave, stores true
                // and pauses.
                setWaveAnimation(isStartPlay);
                binding.play.setTag(!isStartPlay);
                if (isStartPlay) {
                    if (getData() != null) {
                        // stateListener then receives this clip's state changes, errors and
                        // progress.
                        player.startPlay(getData().getAudioUrl(), stateListener);
                    }
                } else {
                    player.pausePlay();
                }
            }
        });
        waveDrawable = (AnimationDrawable) UIUtils.getDrawable(R.anim.wave_playing);
        binding.playWave.setImageDrawable(waveDrawable);
        // Stopped at once so the wave stays still until the first play click.
        waveDrawable.stop();
        // Seeds the toggle; without a Boolean tag, unboxing getTag() in onClick would throw a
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
     * Formats each time with TimeUtil.formatTimer and joins them as elapsed / total.
     */
    private static String formatTimeText(long elapsedTime, long totalTime) {
        return TimeUtil.formatTimer(elapsedTime) + " / " + TimeUtil.formatTimer(totalTime);
    }

    /**
     * Reads getData() on each callback, so the duration shown is that of the clip bound at that
     * moment.
     */
    private MediaPlayUtils.OnStateChangedListener stateListener = new MediaPlayUtils.OnStateChangedListener() {
        @Override
        public void onStateChanged(MediaPlayUtils.State state) {
            LogUtil.i(TAG, "onStateChanged: " + state);
            switch (state) {
                // A pause from any source returns the tag to true and stops the wave, so the next
                // click starts again.
                case PLAYING_PAUSED_STATE:
                    binding.play.setImageResource(R.drawable.dynamic_detail_audio_play);
                    binding.play.setTag(true);
                    setWaveAnimation(false);
                    break;
                // Only the icon changes here; the click has already set the tag and the wave.
                case PLAYING_STATE:
                    binding.play.setImageResource(R.drawable.dynamic_detail_audio_pause);
                    break;
                // Idle also rewinds the label to zero elapsed time against the clip duration.
                case IDLE_STATE:
                    binding.play.setImageResource(R.drawable.dynamic_detail_audio_play);
                    binding.play.setTag(true);
                    setWaveAnimation(false);
                    binding.time.setText(formatTimeText(0, getData().getAudioDuration()));
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onError(MediaPlayUtils.State state) {
            // Download errors get a fixed toast, any other state is named in it; either way the
            // button goes back to its play state.
            if (state == MediaPlayUtils.State.DOWNLOAD_ERROR)
                UIUtils.showToast("播放错误DD");
            else UIUtils.showToast("播放错误 " + state);
            binding.play.setImageResource(R.drawable.dynamic_detail_audio_play);
            binding.play.setTag(true);
            setWaveAnimation(false);
        }

        @Override
        public void onPlayingProgress(int currentPosition, int percentage, float percent) {
            // Shows the player's current position against the bound clip's duration.
            binding.time.setText(formatTimeText(currentPosition, getData().getAudioDuration()));
        }
    };

    @Override
    public void refreshView() {
        // With no data bound the views are left as they were; neither the player nor the tag is
        // touched.
        if (getData() != null) {
            binding.time.setText(formatTimeText(0, getData().getAudioDuration()));
            binding.play.setVisibility(View.VISIBLE);
            binding.play.setImageResource(R.drawable.dynamic_detail_audio_play);
        }
    }

    public void setUserIcon(String userIcon) {
        // Loads the image into the background through BlurBitmapDisplayer, with
        // dynamic_detail_audio_bg as its default drawable.
        ImageLoader.load(binding.bg, userIcon, R.drawable.dynamic_detail_audio_bg, new BlurBitmapDisplayer());
    }

    public void pausePlay() {
        if (null != player)
            player.pausePlay();
    }

    /**
     * Stops the player rather than pausing it, unlike pausePlay.
     */
    public void release() {
        if (null != player)
            player.stopPlay();
    }

}
