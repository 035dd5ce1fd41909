/*
 * Shows one diary entry's text and an audio clip, with a play/pause control, a wave animation and
 * an elapsed/total time label. Playback goes through a MediaPlayUtils passed in by the caller,
 * which reports back through stateListener; that listener updates the icon, the wave and the
 * label. A Boolean stored as the tag of llRadioContainer records whether the next tap should start
 * (true) or pause (false). refreshView, the idle state and an error all reset it to true.
 * refreshView must have run with media present before any tap or callback, because both use the
 * wave animation it creates.
 */
package com.midenix.peanut.date.holder;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.common.utils.MediaPlayUtils;
import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.dalmerel.ui.holder.BaseHolder;
import com.midenix.peanut.R;
import com.midenix.peanut.databinding.DateDiaryVoiceHolderBinding;
import com.midenix.peanut.date.bean.DateDiaryBean;
import com.midenix.peanut.util.BlurBitmapDisplayer;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.util.TimeUtil;

import java.util.Map;

public class DateDiaryVoiceHolder extends BaseHolder<DateDiaryBean> {
    private DateDiaryVoiceHolderBinding binding;
    /**
     * Player passed in by the caller. This holder only starts and pauses it and never releases it.
     */
    private MediaPlayUtils mediaPlayer;
    /**
     * Total clip length taken from the media map. It stays the right-hand side of the time label
     * for every progress update.
     */
    private long audioDuration;
    private AnimationDrawable waveAnimation;

    public DateDiaryVoiceHolder(MediaPlayUtils mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    @Override
    protected View initView() {
        binding = (DateDiaryVoiceHolderBinding) inflate(R.layout.date_diary_voice_holder);
        return binding.getRoot();
    }

    @Override
    public void refreshView() {
        DateDiaryBean data = getData();
        if (data != null) {
            //基础数据
            binding.tvDateDiaryContent.setText(data.getDescription());
            //媒体数据
            Map<String, Object> media = data.getMedia();
            if (media != null && media.size() > 0) {
                binding.llRadioContainer.setVisibility(View.VISIBLE);
                //音波
                waveAnimation = (AnimationDrawable) UIUtils.getDrawable(R.anim.wave_playing);
                binding.playWave.setImageDrawable(waveAnimation);
                binding.llRadioContainer.setTag(true);
                waveAnimation.stop();
                //音频
                audioDuration = (int) media.get("time");
                final String url = (String) media.get("url");
                String bgImageUrl = (String) media.get("bgImg");
                binding.tvAudioTime.setText(formatProgress(0, audioDuration));
                if (StringUtil.isUrl(bgImageUrl)) {
                    ImageLoader.load(binding.imgListenUser, bgImageUrl, R.drawable.loading_item, new BlurBitmapDisplayer());
                } else {
                    binding.imgListenUser.setImageResource(R.drawable.voice_bg_default);
                }
                binding.llRadioContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reads and flips the play/pause tag. true starts playback of url, which
                        // is skipped when url is empty, and sets the tag to false. false pauses
                        // and sets the tag back to true. The wave starts or stops to match before
                        // the player is called.
                        boolean isPlay = (boolean) binding.llRadioContainer.getTag();
                        updateWaveState(isPlay);
                        if (isPlay) {
                            if (!StringUtils.isEmpty(url)) {
                                mediaPlayer.startPlay(url, stateListener);
                            }
                        } else {
                            mediaPlayer.pausePlay();
                        }
                        binding.llRadioContainer.setTag(!isPlay);
                    }
                });
            } else {
                binding.llRadioContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Created along with the holder; its callbacks use the binding that initView sets. IDLE and
     * errors restore the play icon, stop the wave and set the tag back to true. A pause leaves the
     * tag as the tap already set it.
     */
    private MediaPlayUtils.OnStateChangedListener stateListener = new MediaPlayUtils.OnStateChangedListener() {
        @Override
        public void onStateChanged(MediaPlayUtils.State state) {
            LogUtil.i(TAG, "onStateChanged: " + state);
            switch (state) {
                case PLAYING_STATE:
                    binding.imgListenAudio.setImageResource(R.drawable.dynamic_detail_audio_pause);
                    break;
                case IDLE_STATE:
                    binding.imgListenAudio.setImageResource(R.drawable.dynamic_detail_audio_play);
                    updateWaveState(false);
                    binding.llRadioContainer.setTag(true);
                    //重置时长显示
                    binding.tvAudioTime.setText(formatProgress(0, audioDuration));
                    break;
                case PLAYING_PAUSED_STATE:
                    binding.imgListenAudio.setImageResource(R.drawable.dynamic_detail_audio_play);
                    updateWaveState(false);
                    break;
            }
        }

        @Override
        public void onPlayingProgress(int progress, int max, float p) {
            // Shows progress against audioDuration from the media map; the player's max and p are
            // not used.
            binding.tvAudioTime.setText(formatProgress(progress, audioDuration));
        }

        @Override
        public void onError(MediaPlayUtils.State errStatus) {
            // A download error shows a fixed message; any other error state is shown by name after
            // the same prefix.
            if (errStatus == MediaPlayUtils.State.DOWNLOAD_ERROR) {
                UIUtils.showToast("播放错误DD");
            } else {
                UIUtils.showToast("播放错误 " + errStatus);
            }
            binding.imgListenAudio.setImageResource(R.drawable.dynamic_detail_audio_play);
            updateWaveState(false);
            binding.llRadioContainer.setTag(true);
        }
    };

    private void updateWaveState(boolean isPlay) {
        if (isPlay) {
            waveAnimation.start();
        } else {
            waveAnimation.stop();
        }
    }

    /**
     * Returns "current / total" through TimeUtil.formatTimer, or the fixed "00:00/00:00" when max
     * is 0, so a clip with no length shows zero time. The fixed text has no spaces around the
     * slash.
     */
    private static String formatProgress(long curProgress, long max) {
        String s = "00:00/00:00";
        if(max != 0) {
            s = TimeUtil.formatTimer(curProgress) + " / " + TimeUtil.formatTimer(max);
        }
        return s;
    }
}
