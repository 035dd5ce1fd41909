/*
 * Sends a WeChat open ID to the server for account binding and reports the outcome to the view as
 * a single boolean.
 */
package com.midenix.peanut.viewModel;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.dalmerel.viewModel.LibraryModel;
import com.midenix.peanut.model.request.SetWeChatUidRequest;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.view.IWeChatView;

public class WeChatModel extends LibraryModel<IWeChatView> {


    public WeChatModel(IWeChatView iWeChatView) {
        super(iWeChatView);
    }

    public void setWeChatUid(String openID){
        // Delegates with a fromPage of 0, so callers without a source page share one request path.
        setWeChatUid(openID,0);
    }

    public void setWeChatUid(String openID,int fromPage){
        SetWeChatUidRequest request = new SetWeChatUidRequest();
        request.setOpenId(openID);
        request.setFromPage(fromPage);
        NetworkDataApi.getInstance().setWeChatUid(request,this);
    }

    /**
     * 用户绑定微信
     */
    @Override
    public boolean onSuccess(String url, BaseResponse response) {
        // The view may be gone when the response arrives, hence the null check; success comes from
        // the response flag, not from reaching onSuccess.
        if(mView!=null)
            mView.onWechatBindCallback(response.isSuccessful());
        return true;
    }

    @Override
    public boolean onFailure(String url, HttpException e) {
        if(mView!=null)
            mView.onWechatBindCallback(false);
        return false;
    }
}
