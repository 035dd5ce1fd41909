/*
 * Receives WeChat callbacks for this app package and closes itself after each one it handles.
 * onResp hands the response to the Umeng base class first, then turns its error code into a short
 * label, and on success counts a share when the shared UmengPlatform.isWeChatShare flag is set.
 * onReq only logs two incoming command types and does nothing else.
 */
package com.calraro.tcyyhz.wxapi;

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
        // Any exception in the handling is caught here, so the finish() below is still reached and
        // the activity never stays open after a response.
        try {
            DialogUtils.closeProgressFragment();
            super.onResp(resp);
            LogUtil.e("WXEntryActivity", "resp >>> " + resp);
            String result = "";
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    result = "限制";
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    result = "成功";
                    // The flag is static state set outside this class; clearing it right after
                    // counting means each share is counted once, and a later success with the flag
                    // unset is not counted.
                    if (UmengPlatform.isWeChatShare) {
                        // 分享成功
                        UmsAgentManager.successShareToLadybro();
                        UmengPlatform.isWeChatShare = false ;
                    }
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    result = "取消";
                    break;
                default:
                    // Every code other than the three above, e.g. a communication or send failure,
                    // falls here.
                    result = "错误";
                    break;
            }
            // The toast with the label appears only when ToolsUtil.isDebug() is true; otherwise
            // the label is built but only the log line above shows the response.
            if (ToolsUtil.isDebug()) {
                UIUtils.showToastSafe("微信 "+result);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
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
