// Stand-in for the WeChat SDK's SendAuth: WeChat's answer to a sign-in, with the code it hands
// out for the account signed in on the phone.
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseResp;

public class SendAuth {

    public static class Resp extends BaseResp {

        /**
         * Traded once for the account's profile (WXAccounts.profile).
         */
        public String code;

        @Override
        public int getType() {
            return ConstantsAPI.COMMAND_SENDAUTH;
        }
    }
}
