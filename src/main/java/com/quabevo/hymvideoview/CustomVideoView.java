package com.quabevo.hymvideoview;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.dalmerel.net.image.ImageLoader;

/**
 * A VideoView with a preview picture (the video's first frame) over it until playback starts, a
 * play button while it is stopped, an optional progress circle while it loads, and the system
 * media controller unless setNoMeidaController() turns it off.
 */
public class CustomVideoView extends FrameLayout {

    /**
     * Playback events beyond those of VideoView.
     */
    public interface ExtendVideoViewCallBack {
        void onScaleChange(boolean isFullscreen);

        void onPause(MediaPlayer mediaPlayer);

        void onStart(MediaPlayer mediaPlayer);

        void onBufferingStart(MediaPlayer mediaPlayer);

        void onBufferingEnd(MediaPlayer mediaPlayer);
    }

    private VideoView videoView;
    private ImageView previewImage;
    private ImageView playButton;
    private ProgressBar loadingView;

    private boolean useMediaController = true;
    private boolean prepared;
    /** Playback was asked for and waits for the player to be prepared. */
    private boolean startPending;
    private MediaPlayer mediaPlayer;

    /** Where onActivityOnPause left off. */
    private int pausedPosition;
    private boolean playingWhenPaused;

    private MediaPlayer.OnPreparedListener onPreparedListener;
    private MediaPlayer.OnCompletionListener onCompletionListener;
    private MediaPlayer.OnErrorListener onErrorListener;
    private ExtendVideoViewCallBack extendCallBack;

    public CustomVideoView(Context context) {
        super(context);
        init(context);
    }

    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        previewImage = new ImageView(context);
        previewImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        previewImage.setVisibility(GONE);
        addView(previewImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        playButton = new ImageView(context);
        playButton.setImageResource(android.R.drawable.ic_media_play);
        playButton.setVisibility(GONE);
        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                start(true);
            }
        });
        addView(playButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        loadingView = new ProgressBar(context);
        loadingView.setVisibility(GONE);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mediaPlayer = mp;
                prepared = true;
                mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                            loadingView.setVisibility(VISIBLE);
                            if (extendCallBack != null) {
                                extendCallBack.onBufferingStart(mp);
                            }
                        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                            loadingView.setVisibility(GONE);
                            if (extendCallBack != null) {
                                extendCallBack.onBufferingEnd(mp);
                            }
                        }
                        return false;
                    }
                });
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared(mp);
                }
                if (startPending) {
                    startPending = false;
                    playStarted();
                }
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                loadingView.setVisibility(GONE);
                playButton.setVisibility(VISIBLE);
                if (onCompletionListener != null) {
                    onCompletionListener.onCompletion(mp);
                }
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                startPending = false;
                loadingView.setVisibility(GONE);
                playButton.setVisibility(VISIBLE);
                if (onErrorListener != null) {
                    return onErrorListener.onError(mp, what, extra);
                }
                // Handled here, so VideoView shows no dialog of its own.
                return true;
            }
        });
    }

    /**
     * A file path, a URL or a uri such as android.resource://...
     */
    public void setVideoPath(String path) {
        prepared = false;
        startPending = false;
        mediaPlayer = null;
        pausedPosition = 0;
        videoView.setVideoPath(path);
        if (!isPlaying()) {
            playButton.setVisibility(VISIBLE);
        }
    }

    /**
     * Shows the picture at url over the video until playback starts.
     */
    public void setVideoFirstFrame(String url) {
        previewImage.setVisibility(VISIBLE);
        ImageLoader.load(previewImage, url);
    }

    /**
     * The view of the preview picture.
     */
    public ImageView getPreviewImage() {
        return previewImage;
    }

    public void setNoMeidaController() {
        useMediaController = false;
        videoView.setMediaController(null);
    }

    /**
     * Starts (or resumes) playback. showLoading shows a progress circle until the video is
     * ready.
     */
    public void start(boolean showLoading) {
        if (useMediaController) {
            MediaController controller = new MediaController(getContext());
            controller.setAnchorView(this);
            videoView.setMediaController(controller);
        }
        playButton.setVisibility(GONE);
        videoView.start();
        if (prepared) {
            playStarted();
        } else {
            startPending = true;
            loadingView.setVisibility(showLoading ? VISIBLE : GONE);
        }
    }

    private void playStarted() {
        loadingView.setVisibility(GONE);
        previewImage.setVisibility(GONE);
        if (extendCallBack != null) {
            extendCallBack.onStart(mediaPlayer);
        }
    }

    public void pause() {
        startPending = false;
        videoView.pause();
        loadingView.setVisibility(GONE);
        playButton.setVisibility(VISIBLE);
        if (extendCallBack != null) {
            extendCallBack.onPause(mediaPlayer);
        }
    }

    private boolean isPlaying() {
        return videoView.isPlaying();
    }

    /**
     * Call from the host's onPause: remembers the position and whether it played, and pauses.
     */
    public void onActivityOnPause() {
        playingWhenPaused = videoView.isPlaying() || startPending;
        pausedPosition = videoView.getCurrentPosition();
        pause();
    }

    /**
     * Call from the host's onRestart: goes back to where onActivityOnPause left off, and plays on
     * if it was playing.
     */
    public void onActivityOnRestart() {
        if (pausedPosition > 0) {
            videoView.seekTo(pausedPosition);
        }
        if (playingWhenPaused) {
            start(false);
        }
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnExtendVideoViewCallBack(ExtendVideoViewCallBack callBack) {
        extendCallBack = callBack;
    }
}
