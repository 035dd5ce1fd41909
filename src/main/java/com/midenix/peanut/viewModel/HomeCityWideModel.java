/*
 * Loads the city-wide user list and sends greetings for the home fragment, routing results by
 * request URL. A greeting reply that carries a chat is turned into a local message record and
 * stored before the fragment is notified.
 */
package com.midenix.peanut.viewModel;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.dalmerel.utils.UserPreference;
import com.dalmerel.viewModel.LibraryModel;
import com.midenix.peanut.dao.ContactsDao;
import com.midenix.peanut.dao.MessageDao;
import com.midenix.peanut.model.bean.Chat;
import com.midenix.peanut.model.bean.MessageBean;
import com.midenix.peanut.model.response.GetTheCityUsersResponse;
import com.midenix.peanut.model.response.SendZhaoHuResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.view.fragmentimpl.HomeCityWideFragment;

public class HomeCityWideModel extends LibraryModel<HomeCityWideFragment> {

    public HomeCityWideModel(HomeCityWideFragment view) {
        super(view);
    }

    @Override
    public boolean onSuccess(String url, BaseResponse response) {

        if ("/user/getTheCityUsers.gg".equals(url)) {
            // A null response, a response of another type or an unsuccessful one is reported as a
            // failure.
            if (response != null && (response instanceof GetTheCityUsersResponse) && response.isSuccessful()) {
                mView.onGetTheCityWideSuccess((GetTheCityUsersResponse) response);
            } else {
                mView.onGetTheCityWideFailure();
            }
        } else if ("/dynamic/sendZhaohu.gg".equals(url)) {
            if (response != null && (response instanceof SendZhaoHuResponse) && response.isSuccessful()) {
                SendZhaoHuResponse responseContent = (SendZhaoHuResponse) response;
                // A successful reply without a chat still reports success but stores nothing.
                Chat chat = responseContent.getChat();
                if (chat != null) {
                    MessageBean msg = new MessageBean();
                    msg.setMsgId(chat.getMsgId());
                    msg.setSendId(chat.getFrom());
                    msg.setReceiveId(chat.getToUser());
                    msg.setNickName(chat.getNickname());
                    msg.setAvatar(chat.getIcon());
                    msg.setContent(chat.getMsg());
                    // The send time is taken from the local clock at the moment the reply arrives.
                    msg.syncSendTime(System.currentTimeMillis());
                    msg.setTypeId(chat.getType());
                    // Marked as own message first, then cleared when the sender differs from the
                    // stored user id.
                    msg.setIsCreateByMyself(true);
                    msg.setExt(chat.getExt());
                    msg.setAvatar(chat.getIcon());
                    msg.setPic(chat.getPic());
                    if (!UserPreference.getUserId().equals(chat.getFrom())) {
                        msg.setIsCreateByMyself(false);
                    }
                    // 将聊天数据存入本地数据库
                    MessageDao.insertMsg(msg);
                    // After storing, the receiver's contact entry is flagged to be shown.
                    ContactsDao.updateShow(msg.getReceiveId(), true, true);
                }
                mView.onSendZhaohuSuccess();
            } else {
                mView.onSendZhaohuFailure();
            }
        }
        // Both handlers end by delegating to the superclass and returning its result.
        return super.onSuccess(url, response);
    }

    @Override
    public boolean onFailure(String url, HttpException e) {
        if ("/user/getTheCityUsers.gg".equals(url)) {
            mView.onGetTheCityWideFailure();
        } else if ("/dynamic/sendZhaohu.gg".equals(url)) {
            mView.onSendZhaohuFailure();
        }
        return super.onFailure(url, e);
    }

    public void getTheCityUsers(int pageNumber, int smallHeight) {
        NetworkDataApi.getTheCityUsers(pageNumber, smallHeight, this);
    }

    /**
     * Returns the response directly from the network layer instead of through the callbacks above,
     * so the result does not pass through onSuccess.
     */
    public GetTheCityUsersResponse getTheCityUsersImme(int smallHeight, long uid) {
        return NetworkDataApi.getTheCityUsersImme(smallHeight, uid);
    }

    public void sendZhaohu(long uid) {
        NetworkDataApi.sendZhaohu(uid, this);
    }
}
