package com.midenix.peanut.config.data;

/**
 * A downloaded setting file; localPath is where it was saved.
 */
public class SettingBean {

    private String localPath;

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
