/*
 * Receives WeChat callbacks through the Umeng callback activity and counts a share as successful
 * only when the response code is 0 and the share flag was set.
 */
package com.midenix.peanut.wxapi;

import android.util.Log;

import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.UmsAgentManager;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.umeng.socialize.weixin.view.WXCallbackActivity;
import com.selritia.UmengPlatform;

public class WXEntryActivity extends WXCallbackActivity{
	@Override
	public void onResp(BaseResp resp) {
		try {
			super.onResp(resp);
			LogUtil.e("WXEntryActivity", "resp >>> " + resp);
			switch (resp.errCode) {
				// 发送成功
				case 0:
					//分享到微信
					if (UmengPlatform.isWeChatShare) {
						UmsAgentManager.successShareToLadybro();
						// Clearing the flag keeps a later non-share response from being counted as
						// another share.
						UmengPlatform.isWeChatShare=false;
					}
					break;
				default:
					break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onReq(BaseReq req) {
		switch (req.getType()) {
			case 3:
				Log.e("WXEntryActivity", "goToGetMsg");
				break;
			case 4:
				Log.e("WXEntryActivity", "goToShowMsg");
				break;
			default:
				break;
		}
	}


}
