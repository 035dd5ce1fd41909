// Stand-in for the WeChat SDK's ConstantsAPI: the command types that requests and responses carry.
package com.tencent.mm.sdk.constants;

public final class ConstantsAPI {

    /**
     * A sign-in request and its response.
     */
    public static final int COMMAND_SENDAUTH = 1;

    /**
     * A message the app shares through WeChat, and its response.
     */
    public static final int COMMAND_SENDMESSAGE_TO_WX = 2;

    /**
     * WeChat asks the app for content.
     */
    public static final int COMMAND_GETMESSAGE_FROM_WX = 3;

    /**
     * WeChat asks the app to show a message.
     */
    public static final int COMMAND_SHOWMESSAGE_FROM_WX = 4;

    /**
     * A WeChat Pay request and its response.
     */
    public static final int COMMAND_PAY_BY_WX = 5;

    private ConstantsAPI() {
    }
}
