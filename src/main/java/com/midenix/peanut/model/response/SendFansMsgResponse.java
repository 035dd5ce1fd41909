package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;

public class SendFansMsgResponse extends BaseResponse {

    private int clientMsgId;

    public int getClientMsgId() {
        return clientMsgId;
    }

    public void setClientMsgId(int clientMsgId) {
        this.clientMsgId = clientMsgId;
    }
}
