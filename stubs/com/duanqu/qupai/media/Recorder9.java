// Stand-in for the qupai engine's recorder: takes the camera client's frames into the file of a
// RecorderTask until stopped, and reports progress, the limit and completion to its feedback
// listener. The file is the stand-in's plain clip format (text): a header with what the camera was
// set up with, then one line per frame, "frame <us since start> <frame state>"; there is no
// encoder here, and the frames carry no pixels (see CameraClient).
package com.duanqu.qupai.media;

import com.duanqu.qupai.android.camera.CameraClient;
import com.duanqu.qupai.recorder.RecorderTask;

import android.os.SystemClock;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

public class Recorder9 {

    public static final String CLIP_MAGIC = "qupai-standin-clip 1";

    public interface OnFeedbackListener {

        void onError(Recorder9 recorder, Throwable e);

        void OnRecorderTaskCompletion(Recorder9 recorder, RecorderTask task);

        void OnCompletion(Recorder9 recorder);

        /** the task has as much as it may take; the listener stops the recorder */
        void onLimitReached(Recorder9 recorder, long ts);

        /** @param ts us since the task started */
        void onProgress(Recorder9 recorder, long ts);
    }

    private final CameraClient camera;
    private OnFeedbackListener feedbackListener;

    private RecorderTask task;
    private Writer writer;
    private long startUs;
    private long limitUs;
    private boolean limitReached;

    private final CameraClient.OnFrameListener frameListener = new CameraClient.OnFrameListener() {
        @Override
        public void onFrameAvailable(CameraClient client, long timestampUs, String frame) {
            if (task == null) {
                return;
            }
            long ts = timestampUs - startUs;
            try {
                writer.write("frame " + ts + " " + frame + "\n");
            } catch (IOException e) {
                fail(e);
                return;
            }
            if (feedbackListener != null) {
                feedbackListener.onProgress(Recorder9.this, ts);
            }
            if (task != null && !limitReached && ts >= limitUs) {
                limitReached = true;
                if (feedbackListener != null) {
                    feedbackListener.onLimitReached(Recorder9.this, ts);
                }
            }
        }
    };

    public Recorder9(CameraClient camera) {
        this.camera = camera;
    }

    public void setOnFeedbackListener(OnFeedbackListener listener) {
        feedbackListener = listener;
    }

    public boolean isRecording() {
        return task != null;
    }

    /**
     * @param limitUs how long the task may run, in us
     */
    public void start(RecorderTask task, long limitUs) {
        try {
            writer = new OutputStreamWriter(new FileOutputStream(task.getVideoFile()), StandardCharsets.UTF_8);
            writer.write(CLIP_MAGIC + "\n");
            writer.write("size " + camera.getContentWidth() + "x" + camera.getContentHeight() + "\n");
            writer.write("mode " + camera.getMode() + "\n");
            writer.write("rate " + CameraClient.FRAME_RATE + "\n");
        } catch (IOException e) {
            fail(e);
            return;
        }
        this.task = task;
        this.limitUs = limitUs;
        limitReached = false;
        startUs = SystemClock.uptimeMillis() * 1000;
        camera.setOnFrameListener(frameListener);
    }

    /** @return us since the task started */
    public long getTimestamp() {
        return task == null ? 0 : SystemClock.uptimeMillis() * 1000 - startUs;
    }

    /** Closes the task's file and reports the task and the recording complete. */
    public void stop() {
        if (task == null) {
            return;
        }
        camera.setOnFrameListener(null);
        RecorderTask done = task;
        task = null;
        try {
            writer.close();
        } catch (IOException e) {
            if (feedbackListener != null) {
                feedbackListener.onError(this, e);
            }
            return;
        }
        if (feedbackListener != null) {
            feedbackListener.OnRecorderTaskCompletion(this, done);
            feedbackListener.OnCompletion(this);
        }
    }

    private void fail(IOException e) {
        camera.setOnFrameListener(null);
        task = null;
        if (writer != null) {
            try {
                writer.close();
            } catch (IOException ignored) {
            }
        }
        if (feedbackListener != null) {
            feedbackListener.onError(this, e);
        }
    }
}
