// Stand-in for the WeChat SDK's BaseReq: a request that the app sends to WeChat, or WeChat to the app.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {

    /**
     * Copied into the response, so the sender can match the two.
     */
    public String transaction;

    /**
     * One of the ConstantsAPI command types.
     */
    public abstract int getType();
}
