package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * @description: 获得系统设置响应
 */
public class GetSystemSettingResponse extends BaseResponse {
    /**
     * 0是关闭,1是开启, 2 是隐藏
     */
    public int costStatus;

    /**
     * 支付宝是否入驻了芝麻信用0否1是 2隐藏
     */
    public int alipaySign;
    /**
     * 女生输入联系方式时候是否提示入驻了芝麻信用
     */
    public int alipaySignFree;
}
