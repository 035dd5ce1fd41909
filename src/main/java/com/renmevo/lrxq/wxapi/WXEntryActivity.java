/*
 * Handles WeChat callbacks for the Umeng social integration. onResp closes the progress dialog,
 * passes the response to WXCallbackActivity, logs it, and maps its errCode to a short Chinese
 * status label that is toasted only in debug builds. A success while UmengPlatform.isWeChatShare
 * is set is reported through UmsAgentManager. onReq only logs the two WeChat message commands. The
 * activity finishes after each response.
 */
package com.renmevo.lrxq.wxapi;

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

            // 关闭 ProgressDialog
            DialogUtils.closeProgressFragment();

            // The base class handles the response first. If it throws, the logging and mapping
            // below are skipped, but finish() still runs.
            super.onResp(resp);

            LogUtil.e("WXEntryActivity","resp >>> " + resp);

            String helpl;

            switch (resp.errCode){

                case BaseResp.ErrCode.ERR_OK:
                    helpl = "成功";
                    if (UmengPlatform.isWeChatShare) {
                        UmsAgentManager.successShareToLadybro();
                        // Clearing the flag means one report per time the flag is set. A later
                        // ERR_OK with the flag false is not reported.
                        UmengPlatform.isWeChatShare = false;
                    }
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    helpl = "取消";
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    helpl = "限制";
                    break;

                // Any other code, including codes not named above, gets the error label.
                default:
                    helpl = "错误";
                    break;
            }

            // 测试用
            if (ToolsUtil.isDebug()){
                UIUtils.showToastSafe("微信 " + helpl);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        // This sits outside the try, so it runs even when a step above throws an Exception.
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
        // This only logs. No request type is acted on, and other types are ignored.
        switch (req.getType()) {
            case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX: // get message from WeChat
                Log.e("WXEntryActivity", "goToGetMsg");
                break;
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX: // show message from WeChat
                Log.e("WXEntryActivity", "goToShowMsg");
                break;
            default:
                break;
        }
    }


}
