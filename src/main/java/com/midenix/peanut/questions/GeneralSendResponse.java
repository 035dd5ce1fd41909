/*
 * Reply carrying a send count and a message; getMsg returns this class's own msg field in place of
 * the inherited accessor.
 */
package com.midenix.peanut.questions;

import com.dalmerel.model.response.BaseResponse;

public class GeneralSendResponse extends BaseResponse {

    private int sendCount;
    private String msg;

    public int getSendCount() {
        return sendCount;
    }

    @Override
    public String getMsg() {
        return msg;
    }


    @Override
    public String toString() {
        return "GeneralSendResponse{" +
                "sendCount=" + sendCount +
                ", msg='" + msg + '\'' +
                '}';
    }
}
