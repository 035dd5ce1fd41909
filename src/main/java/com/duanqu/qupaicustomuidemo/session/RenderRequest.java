package com.duanqu.qupaicustomuidemo.session;

import com.duanqu.qupai.bean.PhotoModule;
import com.duanqu.qupai.engine.session.SessionClientFactory;
import com.duanqu.qupai.engine.session.SessionPageRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 渲染页面的请求：要合成的照片和渲染模式
 */
public abstract class RenderRequest extends SessionPageRequest {

    private static final long serialVersionUID = 1L;

    /** 照片合成视频 */
    public static final int RENDER_MODE_PHOTO = 4;

    private ArrayList<PhotoModule> photoList = new ArrayList<>();
    private int renderMode;

    public RenderRequest(SessionClientFactory factory, Serializable implicit) {
        super(factory, implicit);
    }

    public RenderRequest(SessionPageRequest parent) {
        super(parent);
    }

    /** The list is copied, so later changes to the caller's list do not reach the request. */
    public RenderRequest setPhotoList(List<PhotoModule> photos) {
        photoList = new ArrayList<>(photos);
        return this;
    }

    public List<PhotoModule> getPhotoList() {
        return photoList;
    }

    public RenderRequest setRenderMode(int renderMode) {
        this.renderMode = renderMode;
        return this;
    }

    public int getRenderMode() {
        return renderMode;
    }
}
