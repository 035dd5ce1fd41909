/*
 * Takes WeChat authorization and share callbacks, extending the Umeng WeChat callback activity.
 * onResp closes any progress dialog and lets the superclass hand the response to Umeng. It then
 * maps the error code to a short label, shown as a toast only in debug builds, and records a share
 * success when UmengPlatform.isWeChatShare is set. The activity then finishes, even if an
 * exception was caught. onReq just logs two request types.
 */
package com.yy.pt10.wxapi;

import android.util.Log;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.util.UmsAgentManager;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.umeng.socialize.weixin.view.WXCallbackActivity;
import com.selritia.UmengPlatform;

/**
 * This activity should be invoked when user authorized or shared to weixin.
 */
public class WXEntryActivity extends WXCallbackActivity {

    @Override
    public void onResp(BaseResp baseResp) {
        try {
            // Called first, so a progress dialog opened before WeChat launched is removed
            // regardless of outcome.
            DialogUtils.closeProgressFragment();

            // Inside the try, so an exception during Umeng's handling still lets finish() below
            // run.
            super.onResp(baseResp);
            LogUtil.e("WXEntryActivity", "resp >>> " + baseResp);
            String result;
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    result = "限制";
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    result = "成功";
                    // Clearing the static flag after recording means a later ERR_OK response is
                    // not counted as a share unless the flag is set again.
                    if (UmengPlatform.isWeChatShare) {
                        UmsAgentManager.successShareToLadybro();
                        UmengPlatform.isWeChatShare = false;
                    }
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    result = "取消";
                    break;
                // Any error code not matched above lands here.
                default:
                    result = "错误";
                    break;
            }
            // The label is only toasted in debug builds; release builds just log the response.
            if (ToolsUtil.isDebug()) {
                UIUtils.showToastSafe("微信 " + result);
            }
        } catch (Exception e) {
            // Swallowed so finish() is still reached.
            e.printStackTrace();
        }
        // Outside the try, so the callback screen closes after each response.
        finish();
    }

    /**
     * Requests coming from WeChat are only logged.
     */
    @Override
    public void onReq(BaseReq baseReq) {
        // Only logs at error level; other request types are ignored.
        switch (baseReq.getType()) {
            case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
                Log.e("WXEntryActivity", "goToGetMsg");
                break;
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                Log.e("WXEntryActivity", "goToShowMsg");
                break;
            default:
                break;
        }
    }
}
