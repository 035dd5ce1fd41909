/*
 * Receives WeChat SDK callbacks for the Umeng callback activity. Each response first closes any
 * progress dialog and goes to the Umeng base class. Its error code then becomes a short label,
 * shown as a toast only when ToolsUtil.isDebug() holds. A successful response also reports a share
 * once, when the shared UmengPlatform.isWeChatShare flag is set. The activity finishes after every
 * response, even if handling throws.
 */
package com.calraro.lasq.wxapi;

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

public class WXEntryActivity extends WXCallbackActivity {

    @Override
    public void onResp(BaseResp resp) {
        try {
            // Closed first, so the progress dialog is gone whatever the outcome and even if a
            // later step throws.
            DialogUtils.closeProgressFragment();
            super.onResp(resp);
            LogUtil.e("WXEntryActivity", "resp >>> " + resp);
            String result = "";
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    result = "成功";
                    // The flag is cleared right after reporting, so a later successful response
                    // with no new share is not counted again.
                    if (UmengPlatform.isWeChatShare) {
                        // 分享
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
        // Kept outside the try so the activity still closes when any step above throws.
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
        switch (req.getType()) {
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
