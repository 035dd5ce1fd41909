/*
 * Receives WeChat callbacks for the Umeng WeChat integration. Incoming requests are only logged.
 * Each response goes to the Umeng superclass and is turned into a short status label. A successful
 * response also reports a share to analytics if the shared UmengPlatform.isWeChatShare flag was
 * set elsewhere. The activity finishes after every response, whatever its outcome.
 */
package com.yy.pt03.wxapi;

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
    public void onReq(BaseReq req) {
        // Only the two message commands are logged; any other request type is ignored.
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

    @Override
    public void onResp(BaseResp resp) {
        try {
            // Closed first, before the superclass handles the response, so the dialog is dismissed
            // even if a later step throws.
            DialogUtils.closeProgressFragment();
            super.onResp(resp);
            LogUtil.e("WXEntryActivity", "resp >>> "+resp);
            String result = "";
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    result = "成功";
                    // The flag is cleared right after reporting, so one share is counted once.
                    if(UmengPlatform.isWeChatShare) {
                        UmsAgentManager.successShareToLadybro();// 友盟分享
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
            // The label is shown only in debug builds; release users see no toast.
            if (ToolsUtil.isDebug()) {
                UIUtils.showToastSafe("微信 " + result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Kept outside the try so the activity closes even when handling the response throws.
        finish();
    }
}
