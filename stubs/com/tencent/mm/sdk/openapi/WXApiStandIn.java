// Stand-in for the WeChat app behind the SDK's IWXAPI. WeChat counts as installed when the
// package manager knows "com.tencent.mm" (a test installs it). A request sent to it is answered
// as WeChat answers: it starts the app's <package>.wxapi.WXPayEntryActivity (pay) or
// <package>.wxapi.WXEntryActivity (everything else) with the response in the intent, and that
// activity's handleIntent hands it to its handler. A share is answered ERR_OK; a sign-in ERR_OK
// with a code for the account the phone's WeChat is signed in to (WXAccounts), or ERR_COMM when it
// is signed in to none; pay ERR_COMM (unpaid) unless a test set another pay answer
// (WXAPIFactory.setPayAnswer); anything else ERR_COMM.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;

final class WXApiStandIn implements IWXAPI {

    private static final String WX_PACKAGE = "com.tencent.mm";

    /**
     * The level from which WeChat supports pay (PayManager.canPayByWX asks for it).
     */
    private static final int PAY_SUPPORTED_API = 0x22000001;

    private static final String KEY_RESP_TYPE = "wx_resp_type";
    private static final String KEY_RESP_ERR_CODE = "wx_resp_err_code";
    private static final String KEY_RESP_ERR_STR = "wx_resp_err_str";
    private static final String KEY_RESP_CODE = "wx_resp_code";
    private static final String KEY_REQ_TYPE = "wx_req_type";
    private static final String KEY_TRANSACTION = "wx_transaction";

    static volatile int payAnswer = BaseResp.ErrCode.ERR_COMM;

    private final Context context;

    WXApiStandIn(Context context) {
        this.context = context;
    }

    /**
     * The stand-in WeChat keeps no list of apps: every app id is taken.
     */
    @Override
    public boolean registerApp(String appId) {
        return true;
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null || handler == null) {
            return false;
        }
        if (extras.containsKey(KEY_RESP_TYPE)) {
            BaseResp resp;
            if (extras.containsKey(KEY_RESP_CODE)) {
                SendAuth.Resp auth = new SendAuth.Resp();
                auth.code = extras.getString(KEY_RESP_CODE);
                resp = auth;
            } else {
                resp = new Response(extras.getInt(KEY_RESP_TYPE));
            }
            resp.errCode = extras.getInt(KEY_RESP_ERR_CODE);
            resp.errStr = extras.getString(KEY_RESP_ERR_STR);
            resp.transaction = extras.getString(KEY_TRANSACTION);
            handler.onResp(resp);
            return true;
        }
        if (extras.containsKey(KEY_REQ_TYPE)) {
            Request req = new Request(extras.getInt(KEY_REQ_TYPE));
            req.transaction = extras.getString(KEY_TRANSACTION);
            handler.onReq(req);
            return true;
        }
        return false;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        if (req == null || !isWXAppInstalled()) {
            return false;
        }
        int type = req.getType();
        String code = type == ConstantsAPI.COMMAND_SENDAUTH ? WXAccounts.newCode() : null;
        int errCode = type == ConstantsAPI.COMMAND_PAY_BY_WX ? payAnswer
                : type == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX || code != null ? BaseResp.ErrCode.ERR_OK
                : BaseResp.ErrCode.ERR_COMM;

        String pkg = context.getPackageName();
        Intent intent = new Intent();
        intent.setClassName(pkg, pkg + (type == ConstantsAPI.COMMAND_PAY_BY_WX
                ? ".wxapi.WXPayEntryActivity" : ".wxapi.WXEntryActivity"));
        intent.putExtra(KEY_RESP_TYPE, type);
        intent.putExtra(KEY_RESP_ERR_CODE, errCode);
        if (code != null) {
            intent.putExtra(KEY_RESP_CODE, code);
        }
        if (errCode == BaseResp.ErrCode.ERR_COMM) {
            intent.putExtra(KEY_RESP_ERR_STR, type == ConstantsAPI.COMMAND_SENDAUTH
                    ? "no WeChat account signed in on the phone" : "no WeChat service behind the stand-in");
        }
        intent.putExtra(KEY_TRANSACTION, req.transaction);
        // WeChat starts the app's entry activity from its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    @Override
    public boolean isWXAppInstalled() {
        try {
            context.getPackageManager().getPackageInfo(WX_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public int getWXAppSupportAPI() {
        return isWXAppInstalled() ? PAY_SUPPORTED_API : 0;
    }

    /**
     * A response as it comes out of an intent.
     */
    private static final class Response extends BaseResp {
        private final int type;

        Response(int type) {
            this.type = type;
        }

        @Override
        public int getType() {
            return type;
        }
    }

    /**
     * A request from WeChat as it comes out of an intent.
     */
    private static final class Request extends BaseReq {
        private final int type;

        Request(int type) {
            this.type = type;
        }

        @Override
        public int getType() {
            return type;
        }
    }
}
