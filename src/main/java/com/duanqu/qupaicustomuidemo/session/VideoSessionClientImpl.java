package com.duanqu.qupaicustomuidemo.session;

import android.content.Context;

import com.duanqu.qupai.engine.session.ProjectOptions;
import com.duanqu.qupai.engine.session.VideoSessionClient;
import com.duanqu.qupai.engine.session.VideoSessionCreateInfo;
import com.duanqu.qupai.project.JSONSupport;
import com.duanqu.qupaicustomuidemo.editor.PackageAssetRepository;

/**
 * 拍摄 sdk 的会话客户端：项目参数、导出参数和素材库
 */
public class VideoSessionClientImpl extends VideoSessionClient {

    private final JSONSupport jsonSupport = new JSONSupport();
    private final PackageAssetRepository assetRepository = new PackageAssetRepository();
    private ProjectOptions projectOptions;
    private VideoSessionCreateInfo createInfo;

    /**
     * The client keeps nothing of the context: the pages that use it bring their own.
     */
    public VideoSessionClientImpl(Context context) {
    }

    public void setProjectOptions(ProjectOptions projectOptions) {
        this.projectOptions = projectOptions;
    }

    @Override
    public ProjectOptions getProjectOptions() {
        return projectOptions;
    }

    public void setCreateInfo(VideoSessionCreateInfo createInfo) {
        this.createInfo = createInfo;
    }

    @Override
    public VideoSessionCreateInfo getCreateInfo() {
        return createInfo;
    }

    @Override
    public JSONSupport getJSONSupport() {
        return jsonSupport;
    }

    @Override
    public PackageAssetRepository getAssetRepository() {
        return assetRepository;
    }
}
