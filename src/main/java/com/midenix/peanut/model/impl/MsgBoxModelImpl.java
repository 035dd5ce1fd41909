/*
 * Supplies message-inbox data from two sources. Paged requests go to the server through
 * NetworkDataApi, with results delivered to the callback, and synchronous reads come from the
 * local ContactsContract store. Request objects are built fresh for each call. The two database
 * readers differ only in where they get their ContentResolver and in the integer flag they pass.
 */
package com.midenix.peanut.model.impl;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.NetWorkCallBack;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.dao.ContactsContract;
import com.midenix.peanut.model.IMsgBoxModel;
import com.midenix.peanut.model.bean.MessageInboxView;
import com.midenix.peanut.model.request.DeleteMsgInboxRequest;
import com.midenix.peanut.model.request.GetMsgInBoxRequest;
import com.midenix.peanut.model.request.GetPairListRequest;
import com.midenix.peanut.model.request.GetSimpleUserInfoReponse;
import com.midenix.peanut.model.request.GetSimpleUserInfoRequest;
import com.midenix.peanut.model.response.CommonResponse;
import com.midenix.peanut.model.response.GetMsgInboxResponse;
import com.midenix.peanut.net.NetworkDataApi;

import java.util.List;

public class MsgBoxModelImpl implements IMsgBoxModel {

    /**
     * mCWith and mCHeight go into the request's wide and high fields. Page and size pass through
     * unchanged, with no range checks.
     */
    @Override
    public void getMsgInBoxFromServer(int pageNumber, int pageSize, int mCWith, int mCHeight, NetWorkCallBack callBack) {
        GetMsgInBoxRequest request = new GetMsgInBoxRequest();
        request.setPage(pageNumber);
        request.setSize(pageSize);
        request.setWide(mCWith);
        request.setHigh(mCHeight);

        NetworkDataApi.getInstance().getMsgInbox(request, GetMsgInboxResponse.class, callBack);
    }

    @Override
    public List<MessageInboxView> getMsgInBoxFromDb() {
        // Runs on the calling thread, so a call from the UI thread waits on the query. It passes
        // flag 0, where getConversations passes 1.
        return ContactsContract.getMsgInbox(MyApplication.getInstance().getApplicationContext().getContentResolver(), 0);
    }

    @Override
    public void deleteMsgInbox(String msgInboxId, NetWorkCallBack callBack) {
        DeleteMsgInboxRequest request = new DeleteMsgInboxRequest();
        request.setMsgInboxId(msgInboxId);
        NetworkDataApi.getInstance().deleteMsgInBox(request, CommonResponse.class, callBack);
    }

    @Override
    public void getRecommendArea(int size, NetWorkCallBack callBack) {
        GetPairListRequest request = new GetPairListRequest();
        // The single size argument fills both width and height, so this request always asks for
        // square dimensions.
        request.setWith(size);
        request.setHeight(size);
        NetworkDataApi.getInstance().getRecommendArea(request, callBack);
    }

    public void getSimpleUserInfo(String visitorId, NetWorkCallBack callBack) {
        GetSimpleUserInfoRequest request = new GetSimpleUserInfoRequest();
        request.setUserId(visitorId);
        NetworkDataApi.getInstance().getSimpleUserInfo(request, GetSimpleUserInfoReponse.class, callBack);
    }

    public List<MessageInboxView> getConversations() {
        return ContactsContract.getMsgInbox(UIUtils.getContentResolver(), 1);
    }
}
