// Stand-in for the WeChat SDK's BaseResp: WeChat's answer to a request, handed to the app's
// IWXAPIEventHandler.onResp.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
        int ERR_AUTH_DENIED = -4;
    }

    /**
     * One of ErrCode.
     */
    public int errCode;

    public String errStr;

    /**
     * The transaction of the request this answers.
     */
    public String transaction;

    /**
     * The command type of the request this answers.
     */
    public abstract int getType();

    @Override
    public String toString() {
        return "type=" + getType() + " errCode=" + errCode + " errStr=" + errStr;
    }
}
