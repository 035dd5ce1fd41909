package com.duanqu.qupaicustomuidemo.uicomponent;

import com.duanqu.qupai.android.camera.CameraClient;
import com.duanqu.qupai.media.Recorder9;
import com.duanqu.qupai.project.Clip;
import com.duanqu.qupai.recorder.ClipManager;
import com.duanqu.qupai.recorder.RecorderTask;

/**
 * 拍摄会话：每次开始录一个新片段，录到剩余时长为止。片段时长随录制进度更新
 */
public class RecordSession {

    public interface RecordSessionStateCallBack {
        void recordSessionStart();

        void recordSessionStop();
    }

    private final ClipManager clipManager;
    private final CameraClient cameraClient;
    private final Recorder9 recorder;

    private RecordSessionStateCallBack mRecordSessionStateCallBack;
    private Recorder9.OnFeedbackListener feedbackListener;

    /** 正在录的片段 */
    private Clip clip;
    /** ms the clip may take */
    private int clipLimit;

    public RecordSession(ClipManager clipManager, CameraClient cameraClient) {
        this.clipManager = clipManager;
        this.cameraClient = cameraClient;
        recorder = new Recorder9(cameraClient);
        recorder.setOnFeedbackListener(recorderFeedback);
    }

    public void setmRecordSessionStateCallBack(RecordSessionStateCallBack callBack) {
        mRecordSessionStateCallBack = callBack;
    }

    public void setFeedbackListener(Recorder9.OnFeedbackListener listener) {
        feedbackListener = listener;
    }

    /**
     * Does nothing while recording, while the camera is closed, or when the clips already fill
     * the maximum duration.
     */
    public void requestStart() {
        if (recorder.isRecording() || !cameraClient.isOpen()) {
            return;
        }
        int remaining = clipManager.getMaxDuration() - clipManager.getDuration();
        if (remaining <= 0) {
            return;
        }
        clipLimit = remaining;
        clip = clipManager.newClip();
        recorder.start(new RecorderTask(clip.getPath()), remaining * 1000L);
        // a recorder that could not open the clip's file has reported onError already
        if (recorder.isRecording() && mRecordSessionStateCallBack != null) {
            mRecordSessionStateCallBack.recordSessionStart();
        }
    }

    public void requestStop() {
        if (!recorder.isRecording()) {
            return;
        }
        clipManager.setClipDuration(clip, Math.min((int) (recorder.getTimestamp() / 1000), clipLimit));
        recorder.stop();
    }

    public void onResume() {
        cameraClient.open();
    }

    public void onPause() {
        requestStop();
        cameraClient.close();
    }

    public void onDestroy() {
        requestStop();
        cameraClient.close();
        recorder.setOnFeedbackListener(null);
    }

    private final Recorder9.OnFeedbackListener recorderFeedback = new Recorder9.OnFeedbackListener() {

        @Override
        public void onError(Recorder9 r, Throwable e) {
            // 录制失败的片段不保留
            if (clip != null) {
                clipManager.removeLastClip(null);
                clip = null;
            }
            if (feedbackListener != null) {
                feedbackListener.onError(r, e);
            }
            if (mRecordSessionStateCallBack != null) {
                mRecordSessionStateCallBack.recordSessionStop();
            }
        }

        @Override
        public void OnRecorderTaskCompletion(Recorder9 r, RecorderTask task) {
            if (feedbackListener != null) {
                feedbackListener.OnRecorderTaskCompletion(r, task);
            }
        }

        /**
         * The session reports its stop before the clip list changes, so list listeners see the
         * new clip with recording over; then the clip is in the list for the feedback listener.
         */
        @Override
        public void OnCompletion(Recorder9 r) {
            if (mRecordSessionStateCallBack != null) {
                mRecordSessionStateCallBack.recordSessionStop();
            }
            // 没有录到画面的片段不保留
            clipManager.completeClip(clip);
            clip = null;
            if (feedbackListener != null) {
                feedbackListener.OnCompletion(r);
            }
        }

        @Override
        public void onLimitReached(Recorder9 r, long ts) {
            if (feedbackListener != null) {
                feedbackListener.onLimitReached(r, ts);
            }
        }

        @Override
        public void onProgress(Recorder9 r, long ts) {
            clipManager.setClipDuration(clip, Math.min((int) (ts / 1000), clipLimit));
            if (feedbackListener != null) {
                feedbackListener.onProgress(r, ts);
            }
        }
    };
}
