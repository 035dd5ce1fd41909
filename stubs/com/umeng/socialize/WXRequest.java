// Stand-in for the requests Umeng share sends WeChat: a sign-in or a message to share.
package com.umeng.socialize;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;

final class WXRequest extends BaseReq {

    static final int AUTH = ConstantsAPI.COMMAND_SENDAUTH;
    static final int SHARE = ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX;

    private final int type;

    WXRequest(int type) {
        this.type = type;
    }

    @Override
    public int getType() {
        return type;
    }
}
