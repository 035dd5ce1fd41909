/*
 * Presents a dialog-style prompt that asks the user to authenticate through WeChat. The close
 * button just finishes the screen. The enter button shows a progress dialog and starts a WeChat
 * SSO login, and its callback reports the outcome with a toast. On success it stores the
 * certification status locally and, when user info is present, sends the WeChat uid to the server,
 * only logging whether that upload worked.
 */
package com.midenix.peanut.view.activityimpl;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.LibraryResponse;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.NetWorkCallBack;
import com.midenix.peanut.R;
import com.midenix.peanut.model.request.SetWeChatUidRequest;
import com.midenix.peanut.model.response.CommonResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.SharePreferenceUtil;
import com.midenix.peanut.util.UmsAgentManager;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.selritia.SSOCallback;
import com.selritia.ThirdUserInfo;
import com.selritia.UmengPlatform;

public class IDNoDialogActivty extends BaseActivity implements OnClickListener{
	public static final int REQUEST_TAG_VALUE = 11;
	
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.idno_dialog_layout);
        findViewById(R.id.idno_dialog_close).setOnClickListener(this);
        findViewById(R.id.idno_dialog_enter).setOnClickListener(this);
        // An analytics event for showing the dialog is logged each time the activity is created.
        UmsAgentManager.showIDNoDialog("message");
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.idno_dialog_close:
				finish();
				break;
			case R.id.idno_dialog_enter:
				DialogUtils.showProgressFragment(null, getSupportFragmentManager());
				UmengPlatform.loginSSO(IDNoDialogActivty.this, SHARE_MEDIA.WEIXIN, new SSOCallback() {

					@Override
					public void onSSOCallback(int code, ThirdUserInfo user) {
						// The progress dialog closes first for every callback code, including
						// codes none of the branches below handle.
						DialogUtils.closeProgressFragment();
						// Code 1 means success, 0 means failure and -1 means the user cancelled.
						// Any other code only closes the progress dialog.
						if(code == 1) {
							// The local certification status is saved before, and regardless of,
							// the server upload below.
							SharePreferenceUtil.saveWeChatCertiStatus(1);
							UIUtils.showToastSafe("认证成功");
							// The uid upload happens only when user info came back, and its result
							// only affects the log.
							if (user != null) {
								LogUtil.i(TAG, "WeChat uid == " + user.getUid());
								String wechatOpenId = user.getUid();
								LogUtil.i("UID", wechatOpenId);
						        SetWeChatUidRequest request = new SetWeChatUidRequest();
						        request.setOpenId(wechatOpenId);
						        NetworkDataApi.getInstance().setWeChatUid(request, new NetWorkCallBack<LibraryResponse>() {

						              @Override
						              public boolean onStart(String url) {
						                return false;
						              }

						              @Override
						              public boolean onSuccess(String url, LibraryResponse response) {
						                // Only a CommonResponse is inspected, and a status of 1
						                // counts as the server accepting the uid.
						                if(response instanceof CommonResponse) {
						                  if(((CommonResponse) response).getStatus() == 1) {
						                    LogUtil.i(TAG, "set wechat uid success !!");
						                  } else {
						                    LogUtil.i(TAG, "set wechat uid error !!");
						                  }
						                }
						                return false;
						              }

						              @Override
						              public boolean onFailure(String url, HttpException e) {
						                return false;
						              }

						              @Override
						              public boolean onLoading(String url, long total, long current, boolean isUploading) {
						                return false;
						              }
						            });
							}
			                
						} else if(code == 0) {
							UIUtils.showToastSafe("认证失败");
						} else if(code == -1) {
							UIUtils.showToastSafe("取消认证");
						}
					}
					
				});
				break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    super.onActivityResult(requestCode, resultCode, data);
	  }
	
}
