// Stand-in for the qupai engine's beauty renderer, which draws each camera frame with or without
// skin smoothing. The stand-in's camera frames carry no pixels (see CameraClient), so it draws
// nothing and loads no shaders from the assets; it tells each frame's consumers how the frame was
// drawn.
package com.duanqu.qupai.render;

import android.content.res.AssetManager;

import com.duanqu.qupai.android.camera.CameraClient;

public class BeautyRenderer implements CameraClient.RendererCallback {

    private boolean beautyEnabled;

    public BeautyRenderer(AssetManager assets) {
    }

    public void setBeautyEnabled(boolean enabled) {
        beautyEnabled = enabled;
    }

    public boolean isBeautyEnabled() {
        return beautyEnabled;
    }

    @Override
    public String onDrawFrame(CameraClient client, long timestampUs) {
        return beautyEnabled ? "beauty" : "plain";
    }
}
