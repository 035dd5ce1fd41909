// Stand-in for the qupai engine's camera client, the device side of recording. The stand-in is
// the device: once opened it delivers frames at FRAME_RATE while a frame listener (the recorder)
// takes them, each drawn by the renderer callback. A frame is its timestamp and the state it was
// taken in (camera facing, rotation, zoom, how the renderer drew it); there is no image sensor
// here, so frames carry no pixels. Frames come on the main thread, timed by its clock.
package com.duanqu.qupai.android.camera;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceHolder;

public class CameraClient {

    public static final int FRAME_RATE = 30;
    public static final float MAX_ZOOM = 4f;

    public interface OnErrorListener {
        void onError(CameraClient client, int error);
    }

    public interface RendererCallback {
        /** @return how the frame was drawn */
        String onDrawFrame(CameraClient client, long timestampUs);
    }

    public interface OnFrameListener {
        void onFrameAvailable(CameraClient client, long timestampUs, String frame);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());

    private int cameraFacing;
    private int displayRotation;
    private int mode;
    private int contentWidth;
    private int contentHeight;
    private float zoom = 1f;
    private boolean open;
    private SurfaceHolder displaySurface;
    private OnErrorListener onErrorListener;
    private RendererCallback rendererCallback;
    private OnFrameListener onFrameListener;

    private final Runnable frameTick = new Runnable() {
        @Override
        public void run() {
            if (!open || onFrameListener == null) {
                return;
            }
            long ts = SystemClock.uptimeMillis() * 1000;
            String drawn = rendererCallback != null ? rendererCallback.onDrawFrame(CameraClient.this, ts) : "none";
            String frame = "facing=" + cameraFacing + " rotation=" + displayRotation + " zoom=" + zoom + " render=" + drawn;
            onFrameListener.onFrameAvailable(CameraClient.this, ts, frame);
            if (open && onFrameListener != null) {
                handler.postDelayed(this, 1000 / FRAME_RATE);
            }
        }
    };

    /** one of Camera.CameraInfo.CAMERA_FACING_* */
    public void setCameraFacing(int facing) {
        cameraFacing = facing;
    }

    public int getCameraFacing() {
        return cameraFacing;
    }

    /** degrees */
    public void setDisplayRotation(int rotation) {
        displayRotation = rotation;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }

    /** the size of the frames, the video's size */
    public void setContentSize(int width, int height) {
        contentWidth = width;
        contentHeight = height;
    }

    public int getContentWidth() {
        return contentWidth;
    }

    public int getContentHeight() {
        return contentHeight;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setRendererCallback(RendererCallback callback) {
        rendererCallback = callback;
    }

    /** where the preview is shown; null while there is none. The stand-in has no picture to show on it. */
    public void setDisplaySurface(SurfaceHolder holder) {
        displaySurface = holder;
    }

    public void setZoom(float zoom) {
        this.zoom = Math.max(1f, Math.min(MAX_ZOOM, zoom));
    }

    public float getZoom() {
        return zoom;
    }

    /** Focuses on a point of the frame, x and y from 0 to 1. The stand-in has no lens: nothing to do. */
    public void autoFocus(float x, float y) {
    }

    public void open() {
        open = true;
        if (onFrameListener != null) {
            handler.removeCallbacks(frameTick);
            handler.post(frameTick);
        }
    }

    public void close() {
        open = false;
        handler.removeCallbacks(frameTick);
    }

    public boolean isOpen() {
        return open;
    }

    /** Frames go to the listener from now on; null stops them. */
    public void setOnFrameListener(OnFrameListener listener) {
        onFrameListener = listener;
        handler.removeCallbacks(frameTick);
        if (open && listener != null) {
            handler.postDelayed(frameTick, 1000 / FRAME_RATE);
        }
    }
}
