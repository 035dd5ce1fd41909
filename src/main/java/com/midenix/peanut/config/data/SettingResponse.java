package com.midenix.peanut.config.data;

import com.dalmerel.model.response.BaseResponse;

import java.util.List;

public class SettingResponse extends BaseResponse {

    private List<SettingBean> settings;

    public List<SettingBean> getSettings() {
        return settings;
    }

    public void setSettings(List<SettingBean> settings) {
        this.settings = settings;
    }
}
