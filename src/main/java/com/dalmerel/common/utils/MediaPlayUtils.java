package com.dalmerel.common.utils;

import android.media.AudioManager;
import android.media.MediaPlayer;

import com.dalmerel.download.DownloadManager;

import java.io.File;

/**
 * Plays one audio clip at a time. A remote clip (http/https) is first downloaded into the cache
 * and played from there; a local path or content uri is played directly. Listener calls run on
 * the main thread. Call from the main thread.
 */
public class MediaPlayUtils {

    public enum State {
        IDLE_STATE,
        PLAYING_STATE,
        PLAYING_PAUSED_STATE,
        /** The remote clip could not be downloaded. */
        DOWNLOAD_ERROR,
        /** The player could not open or play the clip. */
        PLAY_ERROR
    }

    public interface OnStateChangedListener {
        void onStateChanged(State state);

        /**
         * While playing, about every 200 ms: position and duration in ms, progress from 0 to 1.
         */
        void onPlayingProgress(int position, int duration, float progress);

        void onError(State errorState);
    }

    private static final String TAG = "MediaPlayUtils";
    private static final long PROGRESS_INTERVAL = 200;

    private MediaPlayer player;
    private State state = State.IDLE_STATE;
    private String url;
    private OnStateChangedListener listener;
    /**
     * Changes with every start and stop, so that a download or a callback of an earlier clip is
     * dropped.
     */
    private int session;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (player != null && state == State.PLAYING_STATE) {
                reportProgress(player.getCurrentPosition(), player.getDuration());
                UIUtils.getHandler().postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    /**
     * Plays url. The clip that is paused is resumed when url is the same; anything else that is
     * playing is stopped first, and its listener hears IDLE_STATE.
     */
    public void startPlay(final String url, OnStateChangedListener listener) {
        if (state == State.PLAYING_PAUSED_STATE && player != null && url != null && url.equals(this.url)) {
            this.listener = listener;
            player.start();
            setState(State.PLAYING_STATE);
            UIUtils.getHandler().post(progressTask);
            return;
        }
        stopPlay();
        this.url = url;
        this.listener = listener;
        final int current = session;
        if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
            final String path = DownloadManager.getFilePath(url);
            File file = new File(path);
            if (file.isFile() && file.length() > 0) {
                play(path);
                return;
            }
            ThreadManager.getLongPool().execute(new Runnable() {
                @Override
                public void run() {
                    final boolean ok = DownloadManager.downloadSync(url, path);
                    UIUtils.post(new Runnable() {
                        @Override
                        public void run() {
                            if (current != session) {
                                return;
                            }
                            if (ok) {
                                play(path);
                            } else {
                                error(State.DOWNLOAD_ERROR);
                            }
                        }
                    });
                }
            });
        } else {
            play(url);
        }
    }

    private void play(String path) {
        final int current = session;
        try {
            player = new MediaPlayer();
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    if (current != session) {
                        return;
                    }
                    mp.start();
                    setState(State.PLAYING_STATE);
                    UIUtils.getHandler().post(progressTask);
                }
            });
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (current != session) {
                        return;
                    }
                    int duration = mp.getDuration();
                    reportProgress(duration, duration);
                    stopPlay();
                }
            });
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    LogUtil.e(TAG, "play error what=" + what + " extra=" + extra);
                    if (current == session) {
                        error(State.PLAY_ERROR);
                    }
                    return true;
                }
            });
            player.setDataSource(path);
            player.prepareAsync();
        } catch (Exception e) {
            LogUtil.e(TAG, "play " + path + " failed", e);
            error(State.PLAY_ERROR);
        }
    }

    public void pausePlay() {
        if (player != null && state == State.PLAYING_STATE) {
            player.pause();
            UIUtils.getHandler().removeCallbacks(progressTask);
            setState(State.PLAYING_PAUSED_STATE);
        }
    }

    /**
     * Stops and releases the player. The listener hears IDLE_STATE unless nothing was playing.
     */
    public void stopPlay() {
        session++;
        UIUtils.getHandler().removeCallbacks(progressTask);
        releasePlayer();
        if (state != State.IDLE_STATE) {
            setState(State.IDLE_STATE);
        }
    }

    public boolean isPlaying() {
        return state == State.PLAYING_STATE;
    }

    public State state() {
        return state;
    }

    private void releasePlayer() {
        if (player != null) {
            try {
                player.reset();
                player.release();
            } catch (Exception e) {
                LogUtil.e(TAG, "release failed", e);
            }
            player = null;
        }
    }

    private void error(State errorState) {
        session++;
        UIUtils.getHandler().removeCallbacks(progressTask);
        releasePlayer();
        state = State.IDLE_STATE;
        if (listener != null) {
            listener.onError(errorState);
        }
    }

    private void setState(State state) {
        this.state = state;
        if (listener != null) {
            listener.onStateChanged(state);
        }
    }

    private void reportProgress(int position, int duration) {
        if (listener != null) {
            float progress = duration > 0 ? (float) position / duration : 0f;
            listener.onPlayingProgress(position, duration, progress);
        }
    }
}
