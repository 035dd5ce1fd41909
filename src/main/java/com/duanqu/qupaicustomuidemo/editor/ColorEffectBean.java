package com.duanqu.qupaicustomuidemo.editor;

import com.duanqu.qupai.asset.AssetInfo;

import java.io.File;

/**
 * 滤镜素材：由 config.json 所在的目录描述
 */
public class ColorEffectBean implements AssetInfo {

    private String configPath;

    public String getConfigPath() {
        return configPath;
    }

    public void setConfigPath(String configPath) {
        this.configPath = configPath;
    }

    /**
     * The filter is named by the folder of its config, e.g. "caihui" for
     * "assets://filter/caihui/config.json".
     */
    @Override
    public String getTitle() {
        return configPath == null ? null : new File(configPath).getParentFile().getName();
    }

    @Override
    public String getContentURIString() {
        return configPath;
    }
}
