package com.duanqu.qupaicustomuidemo.uicomponent;

import android.hardware.Camera;
import android.view.View;

import com.duanqu.qupai.android.camera.CameraClient;

/**
 * 前后摄像头切换按钮
 */
public class CameraSwitch implements View.OnClickListener {

    private final CameraClient cameraClient;

    public CameraSwitch(View switchButton, CameraClient cameraClient) {
        this.cameraClient = cameraClient;
        switchButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        cameraClient.setCameraFacing(cameraClient.getCameraFacing() == Camera.CameraInfo.CAMERA_FACING_FRONT
                ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT);
    }
}
