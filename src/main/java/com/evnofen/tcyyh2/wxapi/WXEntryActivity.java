/*
 * Closes the WeChat callback screen after a response arrives. The response goes first to the Umeng
 * base class. A success is then counted once as a share if the share flag is set, and the outcome
 * is shown as a toast in debug builds. Requests from WeChat are only logged.
 */
package com.evnofen.tcyyh2.wxapi;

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
	public void onResp(BaseResp resp)
	{
        try {
            DialogUtils.closeProgressFragment();
			// The base class sees the response first. If anything from here on throws, the logging
			// and toast are skipped, but finish() below still runs.
			super.onResp(resp);
            LogUtil.e("WXEntryActivity", "resp >>> " + resp );
            String result = null;
            switch(resp.errCode){
                case BaseResp.ErrCode.ERR_OK :
                    result = "成功";
                    // Clearing the flag after one report means a later success counts as a share
                    // only if the flag is set again.
                    if(UmengPlatform.isWeChatShare){
                        UmsAgentManager.successShareToLadybro();
                        UmengPlatform.isWeChatShare = false ;
                    }
                    break;
 	            // The default sits between the cases, but Java still matches the cancel and denied
 	            // codes below exactly. Any other code gives "错误", so result is never null when the
 	            // toast is built.
 	            default:
	                result = "错误";
	                break;
	            case BaseResp.ErrCode.ERR_USER_CANCEL:
	                result = "取消";
	                break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    result = "限制";
                    break;
            }

			if( ToolsUtil.isDebug() ) {
                UIUtils.showToastSafe("微信 " + result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This call is outside the try, so the screen closes even when handling throws.
        finish();
	}
	
	@Override
	public void onReq(BaseReq req) {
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
