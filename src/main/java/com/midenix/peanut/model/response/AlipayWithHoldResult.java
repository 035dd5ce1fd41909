/*
 * Holds a result code and a message as two Strings, and unlike the response classes here it does
 * not extend BaseResponse.
 */
package com.midenix.peanut.model.response;

public class AlipayWithHoldResult {
    private String ResMsg;
    private String ResCode;

    public String getResCode() {
        return ResCode;
    }

    public void setResCode(String resCode) {
        ResCode = resCode;
    }

    public String getResMsg() {
        return ResMsg;
    }

    public void setResMsg(String resMsg) {
        ResMsg = resMsg;
    }
}
