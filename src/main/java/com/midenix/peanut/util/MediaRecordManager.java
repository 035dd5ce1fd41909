package com.midenix.peanut.util;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.dalmerel.common.utils.UIUtils;

import java.io.File;

/**
 * Records the microphone to an AAC file in the disk cache, reports the volume every 100 ms and the
 * elapsed seconds every second, and hands over the file when stopped.
 */
public class MediaRecordManager {

    private static final String TAG = MediaRecordManager.class.getSimpleName();
    private static final int VOLUME_INTERVAL = 100;

    private MediaRecorder recorder;
    private RecordVolumeListener listener;
    private String path;
    private long startTime;
    private int lastSecond;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable volumeTask = new Runnable() {
        @Override
        public void run() {
            if (recorder == null) {
                return;
            }
            if (listener != null) {
                // Volume as a percentage of the largest amplitude since the last call.
                listener.onListenVolume(recorder.getMaxAmplitude() * 100 / 32767);
                int second = (int) ((System.currentTimeMillis() - startTime) / 1000);
                if (second != lastSecond) {
                    lastSecond = second;
                    listener.onListenTime(second);
                }
            }
            handler.postDelayed(this, VOLUME_INTERVAL);
        }
    };

    public void setRecorderListener(RecordVolumeListener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing while a recording runs. A recorder that fails to start is released and logged.
     */
    public void startRecord() {
        if (recorder != null) {
            return;
        }
        path = new File(FileUtil.getDiskCacheDir(UIUtils.getContext(), "record"), System.currentTimeMillis() + ".aac").getAbsolutePath();
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(path);
            recorder.prepare();
            recorder.start();
            startTime = System.currentTimeMillis();
            lastSecond = 0;
            handler.post(volumeTask);
        } catch (Exception e) {
            LogUtil.e(TAG, "startRecord", e);
            recorder.release();
            recorder = null;
        }
    }

    /**
     * Stops and hands the recording's length in milliseconds and its path to the listener.
     */
    public void stopRecord() {
        if (recorder == null) {
            return;
        }
        handler.removeCallbacks(volumeTask);
        long time = System.currentTimeMillis() - startTime;
        try {
            recorder.stop();
        } catch (Exception e) {
            LogUtil.e(TAG, "stopRecord", e);
        }
        recorder.release();
        recorder = null;
        if (listener != null) {
            listener.onRecordCallback(time, path);
        }
    }

    public interface RecordVolumeListener {
        void onListenVolume(int volume);

        void onListenTime(int time);

        void onRecordCallback(long time, String path);
    }
}
