package com.midenix.peanut.function.soundrecorder;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.util.FileUtil;
import com.midenix.peanut.util.LogUtil;

import java.io.File;
import java.io.IOException;

/**
 * The one voice recorder of the app: records the microphone to a sample file and plays it back.
 * Screens share it through getInstance() and hear its state on the main thread.
 * <p>
 * States: IDLE_STATE (0), RECORDING_STATE (1), PLAYING_STATE (2). Errors: SDCARD_ACCESS_ERROR (1)
 * when no sample file can be made, INTERNAL_ERROR (2) when the recorder or player fails.
 */
public class Recorder implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    private static final String TAG = Recorder.class.getSimpleName();

    public static final int IDLE_STATE = 0;
    public static final int RECORDING_STATE = 1;
    public static final int PLAYING_STATE = 2;

    public static final int SDCARD_ACCESS_ERROR = 1;
    public static final int INTERNAL_ERROR = 2;

    public interface OnStateChangedListener {
        void onStateChanged(int state);

        void onError(int error);
    }

    private static final Recorder instance = new Recorder();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnStateChangedListener listener;
    private int state = IDLE_STATE;

    /**
     * When the recording or the playback started, in SystemClock.elapsedRealtime().
     */
    private long sampleStart;
    /**
     * Length of the last recording in seconds.
     */
    private int sampleLength;
    private File sampleFile;

    private MediaRecorder recorder;
    private MediaPlayer player;

    private Recorder() {
    }

    public static Recorder getInstance() {
        return instance;
    }

    /**
     * One listener at a time; a new one replaces the old.
     */
    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    public int state() {
        return state;
    }

    /**
     * Milliseconds recorded so far while recording, 0 otherwise.
     */
    public long progress() {
        return state == RECORDING_STATE ? SystemClock.elapsedRealtime() - sampleStart : 0;
    }

    /**
     * Milliseconds played so far while playing, 0 otherwise.
     */
    public long playBackTimeless() {
        if (state == PLAYING_STATE && player != null) {
            return player.getCurrentPosition();
        }
        return 0;
    }

    /**
     * How far the playback is, from 0 to 1; 0 when not playing.
     */
    public float playProgress() {
        if (state == PLAYING_STATE && player != null && player.getDuration() > 0) {
            return player.getCurrentPosition() / (float) player.getDuration();
        }
        return 0;
    }

    /**
     * Length of the last recording in whole seconds.
     */
    public int sampleLength() {
        return sampleLength;
    }

    /**
     * The last recording, or null when there is none.
     */
    public File sampleFile() {
        return sampleFile;
    }

    /**
     * Stops whatever runs and forgets the sample, deleting its file.
     */
    public void reset() {
        stop();
        if (sampleFile != null) {
            sampleFile.delete();
        }
        sampleFile = null;
        sampleLength = 0;
        signalStateChanged(IDLE_STATE);
    }

    /**
     * Starts a new recording into a new sample file, dropping the previous sample.
     */
    public void startRecording() {
        stop();
        if (sampleFile != null) {
            sampleFile.delete();
            sampleFile = null;
        }
        try {
            File dir = FileUtil.getDiskCacheDir(UIUtils.getContext(), "record");
            sampleFile = File.createTempFile("recording", ".amr", dir);
        } catch (IOException e) {
            LogUtil.e(TAG, "startRecording", e);
            setError(SDCARD_ACCESS_ERROR);
            return;
        }
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(sampleFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            // start fails as well when another app (a call) holds the microphone
            LogUtil.e(TAG, "startRecording", e);
            recorder.release();
            recorder = null;
            setError(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ? INTERNAL_ERROR : SDCARD_ACCESS_ERROR);
            return;
        }
        sampleStart = SystemClock.elapsedRealtime();
        setState(RECORDING_STATE);
    }

    public void stopRecording() {
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
        } catch (Exception e) {
            LogUtil.e(TAG, "stopRecording", e);
        }
        recorder.release();
        recorder = null;
        sampleLength = (int) ((SystemClock.elapsedRealtime() - sampleStart) / 1000);
        setState(IDLE_STATE);
    }

    /**
     * Plays the sample from the given fraction of its length (0 from the start).
     */
    public void startPlayback(float percentage) {
        if (sampleFile == null) {
            return;
        }
        stop();
        player = new MediaPlayer();
        try {
            player.setDataSource(sampleFile.getAbsolutePath());
            player.setOnCompletionListener(this);
            player.setOnErrorListener(this);
            player.prepare();
            player.seekTo((int) (percentage * player.getDuration()));
            player.start();
        } catch (Exception e) {
            LogUtil.e(TAG, "startPlayback", e);
            setError(INTERNAL_ERROR);
            player.release();
            player = null;
            return;
        }
        sampleStart = SystemClock.elapsedRealtime();
        setState(PLAYING_STATE);
    }

    public void stopPlayback() {
        if (player == null) {
            return;
        }
        try {
            player.stop();
        } catch (Exception e) {
            LogUtil.e(TAG, "stopPlayback", e);
        }
        player.release();
        player = null;
        setState(IDLE_STATE);
    }

    /**
     * Stops the recording or the playback, whichever runs.
     */
    public void stop() {
        stopRecording();
        stopPlayback();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        stopPlayback();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        stop();
        setError(INTERNAL_ERROR);
        return true;
    }

    private void setState(int state) {
        if (state == this.state) {
            return;
        }
        this.state = state;
        signalStateChanged(state);
    }

    private void signalStateChanged(final int state) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onStateChanged(state);
                }
            }
        });
    }

    private void setError(final int error) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(error);
                }
            }
        });
    }
}
