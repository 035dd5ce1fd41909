/*
 * Turns a container view into a play/stop toggle for an audio clip, with an ImageView that shows
 * either an animated playing background or an idle one. On each click, the ImageView clicked
 * before this one is first set back to idle. A Boolean tag on the image then decides whether
 * playback starts or stops through a MediaPlayUtils. State callbacks from the player switch the
 * background between idle and playing. The static lastPlayView is shared by every view set up this
 * way, so clicking one view resets the look of the one clicked before it.
 */
package com.midenix.peanut.util;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import com.dalmerel.common.utils.MediaPlayUtils;
import com.dalmerel.common.utils.UIUtils;

public class PlayViewHelper {

    /**
     * mediaPlayUtils may be null, in which case each click builds a new MediaPlayUtils. listener
     * may be null, or it may take over the click by returning true.
     */
    public static void setPlayView(final View container, final ImageView imageView, final String path,
                                   final int playDrawableRes, final int idleDrawableRes, final MediaPlayUtils mediaPlayUtils, final PlayClickListener listener) {

        container.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Setting the previous view's tag back to true means its next click plays again.
                // The equals check keeps a repeated click on the same image from resetting its own
                // state.
                if (lastPlayView != null && !imageView.equals(lastPlayView)) {
                    lastPlayView.setBackgroundDrawable(UIUtils.getDrawable(idleDrawableRes));
                    lastPlayView.setTag(true);
                }
                lastPlayView = imageView;

                // The tag is the toggle: true means this click plays, false means it stops.
                // Untagged views start from defaultTagState. It is read before the listener runs,
                // so a stop the listener makes does not change what this click does.
                if (imageView.getTag() == null) {
                    imageView.setTag(defaultTagState);
                }
                final boolean play = (Boolean) imageView.getTag();

                // A listener that returns true ends the click after the tag has been defaulted and
                // lastPlayView updated, but before any drawable change, playback or tag flip.
                if (listener != null && listener.onClick(view)) {
                    return;
                }

                final MediaPlayUtils mediaPlayTool = mediaPlayUtils != null ? mediaPlayUtils : new MediaPlayUtils();

                if (play) {
                    try {
                        // The cast only works if playDrawableRes is an animation-list. Any other
                        // drawable throws, and the exception is caught so playback still starts
                        // with a still background.
                        imageView.setBackgroundDrawable(UIUtils.getDrawable(playDrawableRes));
                        ((AnimationDrawable) imageView.getBackground()).start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mediaPlayTool.startPlay(path, new MediaPlayUtils.OnStateChangedListener() {

                        @Override
                        public void onStateChanged(MediaPlayUtils.State state) {
                            com.dalmerel.common.utils.LogUtil.i("PlayViewHelper", "onStateChanged: " + state);
                            switch (state) {
                                // Idle means playback has ended or been stopped. The image resets,
                                // and setting the tag to true re-arms the next click to play.
                                case IDLE_STATE:
                                    imageView.setBackgroundDrawable(UIUtils.getDrawable(idleDrawableRes));
                                    imageView.setTag(true);
                                    com.dalmerel.common.utils.LogUtil.i("PlayViewHelper", "onStateChanged: " + imageView.toString());
                                    break;
                                case PLAYING_STATE:
                                    try {
                                        imageView.setBackgroundDrawable(UIUtils.getDrawable(playDrawableRes));
                                        ((AnimationDrawable) imageView.getBackground()).start();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }

                        @Override
                        public void onPlayingProgress(int position, int duration, float progress) {
                        }

                        @Override
                        public void onError(MediaPlayUtils.State state) {
                            // DOWNLOAD_ERROR gets its own message, while other states show their
                            // name. The tag is not changed here, so after a failed start it stays
                            // false unless an idle state also arrives, and the next click takes
                            // the stop branch.
                            if (state == MediaPlayUtils.State.DOWNLOAD_ERROR) {
                                UIUtils.showToast("播放错误DD");
                            } else {
                                UIUtils.showToast("播放错误 " + state);
                            }
                            imageView.setBackgroundDrawable(UIUtils.getDrawable(idleDrawableRes));
                        }
                    });
                } else {
                    imageView.setBackgroundDrawable(UIUtils.getDrawable(idleDrawableRes));
                    mediaPlayTool.stopPlay();
                }
                // Flipped after either branch, so clicks alternate between start and stop; the
                // idle state sets it back to true.
                imageView.setTag(!play);
            }
        });
    }

    public interface PlayClickListener {
        boolean onClick(View view);
    }

    /**
     * Shared across every view set up by this helper, and it keeps a reference to the last
     * ImageView that was clicked.
     */
    static ImageView lastPlayView;
    /**
     * Starting tag for untagged views. Being true means a view's first click plays.
     */
    static boolean defaultTagState = true;
}
