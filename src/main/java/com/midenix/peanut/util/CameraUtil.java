package com.midenix.peanut.util;

import android.app.Activity;
import android.hardware.Camera;
import android.view.Surface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Picks camera preview and picture sizes and turns the preview to the screen.
 */
public class CameraUtil {

    private static final CameraUtil instance = new CameraUtil();

    private final Comparator<Camera.Size> ascending = new Comparator<Camera.Size>() {
        @Override
        public int compare(Camera.Size lhs, Camera.Size rhs) {
            return Integer.compare(lhs.width, rhs.width);
        }
    };

    private CameraUtil() {
    }

    public static CameraUtil getInstance() {
        return instance;
    }

    /**
     * The smallest size at least minWidth wide, or the largest when none is that wide.
     */
    public Camera.Size getPropPreviewSize(List<Camera.Size> sizes, int minWidth) {
        return getPropSize(sizes, minWidth);
    }

    public Camera.Size getPropPictureSize(List<Camera.Size> sizes, int minWidth) {
        return getPropSize(sizes, minWidth);
    }

    private Camera.Size getPropSize(List<Camera.Size> sizes, int minWidth) {
        List<Camera.Size> sorted = new ArrayList<>(sizes);
        Collections.sort(sorted, ascending);
        for (Camera.Size size : sorted) {
            if (size.width >= minWidth) {
                return size;
            }
        }
        return sorted.get(sorted.size() - 1);
    }

    /**
     * Rotates the preview so it stands upright in the activity's current orientation (the usual
     * computation of Camera.setDisplayOrientation's documentation).
     */
    public void setCameraDisplayOrientation(Activity activity, int cameraId, Camera camera) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees = 0;
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        int result;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360;
        } else {
            result = (info.orientation - degrees + 360) % 360;
        }
        camera.setDisplayOrientation(result);
    }
}
