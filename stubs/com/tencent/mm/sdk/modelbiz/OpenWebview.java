// Stand-in for the WeChat SDK's OpenWebview: asks WeChat to open a page in its own browser.
package com.tencent.mm.sdk.modelbiz;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class OpenWebview {

    /**
     * A type of its own, apart from the ConstantsAPI ones.
     */
    private static final int TYPE = 12;

    public static class Req extends BaseReq {

        public String url;

        @Override
        public int getType() {
            return TYPE;
        }
    }
}
