// Stand-in for Umeng share's UMShareAPI: sign-in with a platform, and the share that ShareAction
// starts. WeChat is reached through the WeChat SDK stand-in: a request goes out with IWXAPI.sendReq
// and its answer comes back through the app's wxapi.WXEntryActivity (a WXCallbackActivity), which
// hands it here; a sign-in's code is traded with WeChat for the user's profile. There is no QQ
// stand-in, so QQ counts as not installed.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXAccounts;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.DeviceConfig;

import java.util.Map;

public class UMShareAPI {

    /**
     * The action a sign-in reports to its UMAuthListener: fetching the user's profile.
     */
    private static final int ACTION_GET_INFO = 2;

    private static UMShareAPI instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    // The sign-in or the share that waits for WeChat's answer; a new one replaces it.
    private SHARE_MEDIA pendingPlatform;
    private UMAuthListener pendingAuth;
    private UMShareListener[] pendingShare;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
            DeviceConfig.context = context.getApplicationContext();
        }
        return instance;
    }

    private UMShareAPI() {
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return isWeixin(platform) && weixin(activity).isWXAppInstalled();
    }

    /**
     * Signs in with the platform and hands the user's profile to the listener.
     */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (!isInstall(activity, platform)) {
            final Throwable t = new IllegalStateException(platform + " is not installed");
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(platform, ACTION_GET_INFO, t);
                }
            });
            return;
        }
        pendingPlatform = platform;
        pendingAuth = listener;
        pendingShare = null;
        weixin(activity).sendReq(new WXRequest(WXRequest.AUTH));
    }

    /**
     * Results come back here only from QQ, which has no stand-in: nothing waits for one.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    void share(Activity activity, final SHARE_MEDIA platform, final UMShareListener[] listeners) {
        if (!isInstall(activity, platform)) {
            final Throwable t = new IllegalStateException(platform + " is not installed");
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (listeners != null) {
                        for (UMShareListener listener : listeners) {
                            if (listener != null) {
                                listener.onError(platform, t);
                            }
                        }
                    }
                }
            });
            return;
        }
        pendingPlatform = platform;
        pendingShare = listeners;
        pendingAuth = null;
        weixin(activity).sendReq(new WXRequest(WXRequest.SHARE));
    }

    /**
     * WeChat's answer to the pending sign-in or share, from WXCallbackActivity.
     */
    public void onWXResp(BaseResp resp) {
        SHARE_MEDIA platform = pendingPlatform;
        if (resp.getType() == WXRequest.AUTH && pendingAuth != null) {
            UMAuthListener listener = pendingAuth;
            pendingAuth = null;
            // The code is traded with WeChat for the user's profile: openid, name and gender.
            Map<String, String> profile = resp instanceof SendAuth.Resp
                    ? WXAccounts.profile(((SendAuth.Resp) resp).code) : null;
            if (resp.errCode == BaseResp.ErrCode.ERR_OK && profile != null) {
                listener.onComplete(platform, ACTION_GET_INFO, profile);
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                listener.onCancel(platform, ACTION_GET_INFO);
            } else {
                listener.onError(platform, ACTION_GET_INFO, new IllegalStateException(resp.errStr));
            }
        } else if (resp.getType() == WXRequest.SHARE && pendingShare != null) {
            UMShareListener[] listeners = pendingShare;
            pendingShare = null;
            for (UMShareListener listener : listeners) {
                if (listener == null) {
                    continue;
                }
                if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                    listener.onResult(platform);
                } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                    listener.onCancel(platform);
                } else {
                    listener.onError(platform, new IllegalStateException(resp.errStr));
                }
            }
        }
    }

    private static boolean isWeixin(SHARE_MEDIA platform) {
        return platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE;
    }

    private static IWXAPI weixin(Context context) {
        return WXAPIFactory.createWXAPI(context, PlatformConfig.getWeixinId());
    }
}
