/*
 * Response for sending a topic message, returning one BaseInfo object through a plain getter and
 * setter with no checks.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.BaseInfo;

public class SendTopicMsgResponse extends BaseResponse {

    private BaseInfo baseInfo;

    public BaseInfo getBaseInfo() {
        return baseInfo;
    }

    public void setBaseInfo(BaseInfo baseInfo) {
        this.baseInfo = baseInfo;
    }
}
