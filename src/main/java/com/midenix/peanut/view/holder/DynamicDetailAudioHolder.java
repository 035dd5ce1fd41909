/*
 * Plays the audio clip of a dynamic detail entry, with a play button, an animated wave and a
 * "current / total" time label. One Boolean tag on the play button decides whether the next toggle
 * starts or pauses the MediaPlayUtils player. Both the click handler and the delayed auto-start in
 * refreshView read and flip that tag, and the state listener sets it back to true when playback
 * goes idle. Player callbacks keep the button icon, the wave animation and the time text in step
 * with playback. refreshView and the listener use the binding and player that initView creates.
 */
package com.midenix.peanut.view.holder;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.common.utils.MediaPlayUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.dalmerel.ui.holder.BaseHolder;
import com.midenix.peanut.R;
import com.midenix.peanut.databinding.ItemDynamicDetailAudioBinding;
import com.midenix.peanut.model.response.GetDynamicResponse;
import com.midenix.peanut.util.BlurBitmapDisplayer;
import com.midenix.peanut.util.TimeUtil;

/**
 * 动态详情语音Holder
 */
public class DynamicDetailAudioHolder extends BaseHolder<GetDynamicResponse.ContentBean.AudioBean> {

    private ItemDynamicDetailAudioBinding binding;
    /**
     * Created in initView; pausePlay and release check it for null because they can be called
     * before initView has run.
     */
    private MediaPlayUtils mediaPlayer;
    private AnimationDrawable waveDrawable;

    @Override
    protected View initView() {
        binding = (ItemDynamicDetailAudioBinding) inflate(R.layout.item_dynamic_detail_audio);
        mediaPlayer = new MediaPlayUtils();
        binding.play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tag of true makes this tap start playback of getData's URL, and false makes it
                // pause; the wave animates only when starting.
                boolean isPlaying = (boolean) binding.play.getTag();
                setWaveAnimating(isPlaying);
                if (isPlaying) {
                    if (getData() != null) {
                        mediaPlayer.startPlay(getData().getAudioUrl(), stateListener);
                    }
                } else {
                    mediaPlayer.pausePlay();
                }
                // The tag flips even when getData is null and the start is skipped, so the next
                // tap does the opposite action.
                binding.play.setTag(!isPlaying);
            }
        });
        // The wave drawable is loaded once and stopped straight away, so it stays still until a
        // start turns it on.
        waveDrawable = (AnimationDrawable) UIUtils.getDrawable(R.anim.wave_playing);
        binding.playWave.setImageDrawable(waveDrawable);
        waveDrawable.stop();
        // The initial true tag makes the first toggle, whether a tap or the delayed auto-start, a
        // start.
        binding.play.setTag(true);
        return binding.getRoot();
    }

    private void setWaveAnimating(boolean start){
        if(start){
            waveDrawable.start();
        }else{
            waveDrawable.stop();
        }
    }

    /**
     * Both arguments are in milliseconds; each goes through TimeUtil.formatTimer and the two
     * results are joined as "<current> / <total>".
     */
    private static String formatProgressText(long curProgressInMillis, long durationInMillis){
        return TimeUtil.formatTimer(curProgressInMillis) + " / " + TimeUtil.formatTimer(durationInMillis);
    }

    /**
     * Runs the player's callbacks against the views; the total time always comes from the bound
     * data's duration, not from the player.
     */
    private final MediaPlayUtils.OnStateChangedListener stateListener = new MediaPlayUtils.OnStateChangedListener() {
        @Override
        public void onStateChanged(MediaPlayUtils.State state) {
            LogUtil.i(TAG, "onStateChanged: " + state);
            switch (state) {
                case PLAYING_STATE:
                    binding.play.setImageResource(R.drawable.dynamic_detail_audio_pause);
                    break;
                case PLAYING_PAUSED_STATE:
                    binding.play.setImageResource(R.drawable.dynamic_detail_audio_play);
                    setWaveAnimating(false);
                    break;
                // Idle resets the label to zero progress and the tag to true, so the next tap
                // starts playback again instead of pausing.
                case IDLE_STATE:
                    binding.play.setImageResource(R.drawable.dynamic_detail_audio_play);
                    setWaveAnimating(false);
                    binding.time.setText(formatProgressText(0, getData().getAudioDuration()));
                    binding.play.setTag(true);
                    break;
            }
        }

        @Override
        public void onPlayingProgress(int currentPosition, int maxPosition, float speed) {
            // currentPosition is formatted as milliseconds, and maxPosition and speed are not
            // used.
            binding.time.setText(formatProgressText(currentPosition, getData().getAudioDuration()));
        }

        @Override
        public void onError(MediaPlayUtils.State state) {
            // On an error the icon and wave are reset, but the tag keeps its last value.
            if (state == MediaPlayUtils.State.DOWNLOAD_ERROR) {
                UIUtils.showToast("播放错误DD");
            } else {
                UIUtils.showToast("播放错误 " + state);
            }
            binding.play.setImageResource(R.drawable.dynamic_detail_audio_play);
            setWaveAnimating(false);
        }
    };

    @Override
    public void refreshView() {
        // Shows zero progress against the clip's duration before anything plays.
        binding.time.setText(formatProgressText(0, getData().getAudioDuration()));

        // 延迟后自动开始播放
        UIUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Does the same toggle as a tap, 200 ms after refresh; with a fresh true tag it
                // starts playback, but if a tap has already flipped the tag it pauses instead.
                boolean isPlaying = (boolean) binding.play.getTag();
                setWaveAnimating(isPlaying);
                if (isPlaying) {
                    if (getData() != null) {
                        mediaPlayer.startPlay(getData().getAudioUrl(), stateListener);
                    }
                } else {
                    mediaPlayer.pausePlay();
                }
                binding.play.setTag(!isPlaying);
            }
        }, 200);

    }

    public void setUserIcon(String iconUrl) {
        ImageLoader.load(binding.bg, iconUrl, new BlurBitmapDisplayer());
    }

    public void pausePlay(){
        if(mediaPlayer != null) {
            mediaPlayer.pausePlay();
        }
    }

    /**
     * Stops the player fully, whereas pausePlay only pauses it.
     */
    public void release(){
        if(mediaPlayer != null) {
            mediaPlayer.stopPlay();
        }
    }
}
