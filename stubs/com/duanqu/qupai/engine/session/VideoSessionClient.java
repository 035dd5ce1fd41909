// Stand-in for the qupai engine's video session client: what the engine reads from the app for a
// recording or an export (project options, export options, JSON support, asset repository).
package com.duanqu.qupai.engine.session;

import com.duanqu.qupai.asset.AssetRepository;
import com.duanqu.qupai.project.JSONSupport;

public abstract class VideoSessionClient {

    public abstract ProjectOptions getProjectOptions();

    public abstract VideoSessionCreateInfo getCreateInfo();

    public abstract JSONSupport getJSONSupport();

    public abstract AssetRepository getAssetRepository();
}
