package com.duanqu.qupaicustomuidemo.uicomponent;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.duanqu.qupai.android.camera.CameraClient;

/**
 * 预览画面：把 SurfaceView 交给相机显示预览；双指缩放调焦距，单击对焦
 */
public class PreviewSurface implements SurfaceHolder.Callback, View.OnTouchListener {

    private final SurfaceView surfaceView;
    private final CameraClient cameraClient;
    private final ScaleGestureDetector scaleDetector;
    private ZoomIndicator zoomIndicator;
    private FocusAreaMediator focusAreaMediator;

    /**
     * @param width  the video's width, which the preview shows
     * @param height the video's height
     */
    public PreviewSurface(SurfaceView surfaceView, int width, int height, CameraClient cameraClient) {
        this.surfaceView = surfaceView;
        this.cameraClient = cameraClient;
        surfaceView.getHolder().setFixedSize(width, height);
        surfaceView.getHolder().addCallback(this);
        surfaceView.setOnTouchListener(this);
        scaleDetector = new ScaleGestureDetector(surfaceView.getContext(), scaleListener);
    }

    public void setZoomIndicator(ZoomIndicator zoomIndicator) {
        this.zoomIndicator = zoomIndicator;
    }

    public void setFocusAreaMediator(FocusAreaMediator focusAreaMediator) {
        this.focusAreaMediator = focusAreaMediator;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        cameraClient.setDisplaySurface(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        cameraClient.setDisplaySurface(null);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP && !scaleDetector.isInProgress()
                && event.getEventTime() - event.getDownTime() < 300) {
            float x = event.getX();
            float y = event.getY();
            cameraClient.autoFocus(x / surfaceView.getWidth(), y / surfaceView.getHeight());
            if (focusAreaMediator != null) {
                focusAreaMediator.showFocusArea(x, y);
            }
        }
        return true;
    }

    private final ScaleGestureDetector.SimpleOnScaleGestureListener scaleListener = new ScaleGestureDetector.SimpleOnScaleGestureListener() {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            cameraClient.setZoom(cameraClient.getZoom() * detector.getScaleFactor());
            if (zoomIndicator != null) {
                zoomIndicator.setZoom(cameraClient.getZoom());
            }
            return true;
        }
    };
}
