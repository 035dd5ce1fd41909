/*
 * Wires a clickable view to play or pause a voice recording at a URL through MediaPlayUtils, and
 * keeps an icon and a countdown label in step with the player. Each click is first offered to an
 * optional PlayClickListener. The handler then pauses a playing player, or starts playback with a
 * state listener. That listener swaps icons, shows the remaining time as progress arrives, and
 * restores the stop icon and the full duration on idle, pause or error. setPlayViewWithAnim
 * differs only in how PLAYING_STATE applies the playing icon.
 */
package com.midenix.peanut.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.common.utils.MediaPlayUtils;
import com.dalmerel.common.utils.UIUtils;

/**
 * 播放录音按钮的帮助类
 */
public class PlayViewHelperForVoiceSign {

      /**
       * The views, URL and icon resource ids are captured by the click listener, so every click
       * uses the values passed here. Calling this again on the same playView replaces the earlier
       * listener.
       */
      public static void setPlayView(final View playView, final ImageView iconView, final TextView timeView,
                                      final int durationSeconds, final String url, final int playingIcon, final int stopIcon,
                                      final MediaPlayUtils playUtils, final PlayClickListener clickListener) {

        playView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A listener that returns true consumes the click and playback is left alone;
                // false, or a null listener, falls through to play or pause.
                if (clickListener != null && clickListener.onClick(v)) {
                    return;
                }
                // Passing a shared playUtils lets a later click reach the same player; when it is
                // null, a new MediaPlayUtils is created on every click.
                MediaPlayUtils player = playUtils != null ? playUtils : new MediaPlayUtils();
                if (player.isPlaying()) {
                    player.pausePlay();
                } else {
                    // The playing icon is shown before startPlay, so the button changes at once
                    // rather than waiting for the first state callback.
                    iconView.setImageResource(playingIcon);
                    player.startPlay(url, new MediaPlayUtils.OnStateChangedListener() {
                        @Override
                        public void onStateChanged(MediaPlayUtils.State state) {
                            LogUtil.i("PlayViewHelper", "onStateChanged: "+ state);
                            switch (state) {
                                // Idle and paused share one branch that restores the stop icon and
                                // the full length text; for example, durationSeconds 8 gives "8s".
                                case IDLE_STATE:
                                case PLAYING_PAUSED_STATE:
                                    playView.setClickable(true);
                                    iconView.setImageResource(stopIcon);
                                    timeView.setText(durationSeconds + "s");
                                    break;
                                case PLAYING_STATE:
                                    iconView.setImageResource(playingIcon);
                                    break;
                            }
                        }

                        @Override
                        public void onPlayingProgress(int duration, int totalDuration, float percent) {
                            LogUtil.i("PlayViewHelper", "onPlayingProgress: "+ duration + " total:" + totalDuration + " percent: "+percent);
                            // Subtraction runs before string concatenation, so totalDuration 15000
                            // and duration 4 give 15 - 4 = 11 and the text "11s". Integer division
                            // also turns 15900 into 15.
                            timeView.setText(totalDuration/1000 - duration + "s");
                        }

                        @Override
                        public void onError(MediaPlayUtils.State state) {
                            // DOWNLOAD_ERROR gets its own toast text; for any other state, the
                            // state is appended to the message.
                            if (state == MediaPlayUtils.State.DOWNLOAD_ERROR) {
                                UIUtils.showToast("播放错误DD");
                            } else {
                                UIUtils.showToast("播放错误 " + state);
                            }
                            // Resets the button the same way as the idle branch, so a failed
                            // attempt leaves it ready to be tapped again.
                            playView.setClickable(true);
                            iconView.setImageResource(stopIcon);
                            timeView.setText(durationSeconds + "s");
                        }
                    });
                }
            }
        });
    }

    /**
     * 带动画的播放录音按钮的帮助类
     */

    public static void setPlayViewWithAnim(final View playView, final ImageView iconView, final TextView timeView,
                                     final int durationSeconds, final String url, final int playingIcon, final int stopIcon,
                                     final MediaPlayUtils playUtils, final PlayClickListener clickListener) {

        playView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null && clickListener.onClick(v)) {
                    return;
                }
                MediaPlayUtils player = playUtils != null ? playUtils : new MediaPlayUtils();
                if (player.isPlaying()) {
                    player.pausePlay();
                } else {
                    iconView.setImageResource(playingIcon);
                    player.startPlay(url, new MediaPlayUtils.OnStateChangedListener() {
                        @Override
                        public void onStateChanged(MediaPlayUtils.State state) {
                            LogUtil.i("PlayViewHelper", "onStateChanged: "+ state);
                            switch (state) {
                                case IDLE_STATE:
                                case PLAYING_PAUSED_STATE:
                                    playView.setClickable(true);
                                    iconView.setImageResource(stopIcon);
                                    timeView.setText(durationSeconds + "s");
                                    break;
                                case PLAYING_STATE:
                                    // Here the playing icon is set as the view's background
                                    // drawable rather than its image. If loading it throws, the
                                    // stack trace is printed and playView is made clickable again
                                    // instead of the callback failing.
                                    try {
                                        iconView.setBackgroundDrawable(UIUtils.getDrawable(playingIcon));

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        playView.setClickable(true);
                                    }
                                    break;
                            }
                        }

                        @Override
                        public void onPlayingProgress(int duration, int totalDuration, float percent) {
                            LogUtil.i("PlayViewHelper", "onPlayingProgress: "+ duration + " total:" + totalDuration + " percent: "+percent);
                            timeView.setText(totalDuration/1000 - duration + "s");
                        }

                        @Override
                        public void onError(MediaPlayUtils.State state) {
                            if (state == MediaPlayUtils.State.DOWNLOAD_ERROR) {
                                UIUtils.showToast("播放错误DD");
                            } else {
                                UIUtils.showToast("播放错误 " + state);
                            }
                            playView.setClickable(true);
                            iconView.setImageResource(stopIcon);
                            timeView.setText(durationSeconds + "s");
                        }
                    });
                }
            }
        });
    }

    /**
     * Hook that runs before the default play/pause handling; returning true means the caller has
     * handled the click.
     */
    public interface PlayClickListener {
        boolean onClick(View v);
    }
}
