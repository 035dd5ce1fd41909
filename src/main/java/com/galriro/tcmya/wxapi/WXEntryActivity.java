/*
 * Handles WeChat responses delivered through the Umeng social callback activity. It closes any
 * progress dialog, lets the base class process the response, records a successful WeChat share
 * once through the shared UmengPlatform.isWeChatShare flag, and in debug builds shows a toast
 * naming the outcome. The activity finishes after every response. Requests from WeChat are only
 * logged.
 */
package com.galriro.tcmya.wxapi;

import android.util.Log;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.util.UmsAgentManager;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.umeng.socialize.weixin.view.WXCallbackActivity;
import com.selritia.UmengPlatform;

public class WXEntryActivity extends WXCallbackActivity {

    @Override
    public void onResp(BaseResp resp) {
        try {
            // Runs first, so the dialog is closed before any later step can throw into the catch
            // below.
            DialogUtils.closeProgressFragment();
            super.onResp(resp);
            LogUtil.e("WXEntryActivity", "resp >>> " + resp);
            String result;
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    result = "成功";
                    // The flag is cleared after reporting. A later ERR_OK response is counted as a
                    // share only if the flag has been set again.
                    if (UmengPlatform.isWeChatShare) {
                        UmsAgentManager.successShareToLadybro();
                        UmengPlatform.isWeChatShare = false;
                    }
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    result = "取消";
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    result = "限制";
                    break;
                default:
                    result = "错误";
                    break;
            }

            if (ToolsUtil.isDebug()) {
                UIUtils.showToastSafe("微信 " + result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Sits outside the try, so the activity closes even when handling the response throws.
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
        switch (req.getType()) {
            // get message from WeChat
            case 3:
                Log.e("WXEntryActivity", "goToGetMsg");
                break;
            // show message from WeChat
            case 4:
                Log.e("WXEntryActivity", "goToShowMsg");
                break;
            default:
                break;
        }
    }
}
