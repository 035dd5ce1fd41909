package com.midenix.peanut.config.data;

import com.dalmerel.model.response.BaseResponse;

public class SettingResponse extends BaseResponse {
}
