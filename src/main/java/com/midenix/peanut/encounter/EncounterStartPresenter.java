/*
 * Wraps the encounter network calls of NetworkDataApi and routes each reply by request path to an
 * EncounterStartView callback. onSuccess acts only when the base Presenter does not handle the
 * reply, and it always reports the reply as consumed. Only the online-count path reports failures
 * to the view. Two static helpers act on local data: one stores a preference flag for the current
 * user and a female id, and one creates a local conversation record.
 */
package com.midenix.peanut.encounter;

import android.content.Context;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.dao.MessageContract;
import com.midenix.peanut.model.bean.MessageView;
import com.midenix.peanut.model.bean.User;
import com.midenix.peanut.model.response.GetSpareTimeResponse;
import com.midenix.peanut.model.response.InfiniteMeetResponse;
import com.midenix.peanut.model.response.OnlineCountResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.presenter.Presenter;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.SharePreferenceUtil;

/**
 * Function :       偶遇开始Presenter
 */
public class EncounterStartPresenter extends Presenter {
    /**
     * The target of every callback. It is set once in the constructor.
     */
    private EncounterStartView view;

    public EncounterStartPresenter(EncounterStartView view) {
        this.view = view;
    }

    public void getSpareTime() {
        NetworkDataApi.getSpareTime(this);
    }

    public void infiniteMeet(int meetMode) {
        NetworkDataApi.infiniteMeet(this, meetMode);
    }

    /**
     * The reply arrives on the getHistoryCount path and is shown through getOnLineCountSuccess.
     */
    public void getHistoryCount(int sex) {
        NetworkDataApi.getInstance().getHistoryCount(sex, this);
    }

    /**
     * The reply arrives on the getTodayMeetCount path and is passed to showTodayMeetCount.
     */
    public void getTodayMeetCount() {

        NetworkDataApi.getInstance().getTodayMeetCount(this);
    }

    @Override
    public boolean onStart(String url) {
        return super.onStart(url);
    }

    @Override
    public boolean onSuccess(String path, BaseResponse response) {
        // Replies that the base class has already handled skip all routing below.
        if (!super.onSuccess(path, response)) {
            if (path.equals("/meet/getSpareTime.gg")) {
                if (response instanceof GetSpareTimeResponse) {
                    GetSpareTimeResponse getSpareTimeResponse = (GetSpareTimeResponse) response;
                    // A countdown is shown only when both status and showType are 1. Every other
                    // case, including a wrong response type, calls donotShowCountDownTime.
                    if (getSpareTimeResponse.getStatus() == 1) {
                        if (getSpareTimeResponse.getShowType() == 1) {
                            view.showCountDownTime(getSpareTimeResponse.getSpareTime());
                        } else {
                            view.donotShowCountDownTime();
                        }
                    } else {
                        view.donotShowCountDownTime();
                    }
                } else {
                    view.donotShowCountDownTime();
                }
            } else if ("/meet/infiniteMeet.gg".equals(path)) {
                // A reply counts as a success only when it has the right type and isSuccessful()
                // is true. Both bei (the cost) and balance are passed on for the pay decision.
                if (response != null && response instanceof InfiniteMeetResponse && response.isSuccessful()) {
                    view.infiniteMeetSuccess(((InfiniteMeetResponse) response).getBei(),
                            ((InfiniteMeetResponse) response).getBalance());
                } else {
                    view.infiniteMeetFailure();
                }
            } else if ("/meet/getOnlineCount.gg".equals(path)) {
                if (response != null && response instanceof OnlineCountResponse) {
                    int onlineCount = ((OnlineCountResponse) response).getOnlineCount();
                    // Raised to at least 1, so the fragment never displays a count below 100.
                    if (onlineCount <= 0) {
                        onlineCount = 1;
                    }
                    view.getOnLineCountSuccess(onlineCount);
                } else {
                    view.getOnLineCountFailure();
                }
            } else if ("/meet/getHistoryCount.gg".equals(path)) {
                // A reply of the wrong type does nothing. A status other than 1 only closes the
                // progress dialog.
                if (null != response && response instanceof HistoryCountResponse) {
                    if (response.getStatus() == 1) {
                        HistoryCountResponse historyResponse = (HistoryCountResponse) response;
                        LogUtil.i("getRandomUserIcon", historyResponse.toString());
                        // The same floor of 1 as on the online-count path. It is written back into
                        // the response before being shown.
                        if (historyResponse.count <= 0) {
                            historyResponse.count = 1;
                        }
                        view.getOnLineCountSuccess(historyResponse.count);
                    } else {
                        DialogUtils.closeProgressFragment();
                    }
                }
            } else if (path.equals("/meet/getTodayMeetCount.gg")) {
                if (response != null && (response instanceof TodayMeetCountResponse)) {
                    TodayMeetCountResponse countResponse = (TodayMeetCountResponse) response;
                    if (countResponse != null) {
                     view.showTodayMeetCount(countResponse.count);
                    }
                }
            }
        }
        // Returns true even for paths not handled here.
        return true;
    }

    @Override
    public boolean onFailure(String path, HttpException error) {
        // Failures on other paths are left to the base class, so the view gets no callback for
        // them.
        if ("/meet/getOnlineCount.gg".equals(path)) {
            view.getOnLineCountFailure();
        }
        return super.onFailure(path, error);
    }

    /**
     * A separator placed between the user id and the female id in the preference key.
     */
    public static final String FLAG = "__==_=_=";
    public static void setMeetFemale(String femaleId) {
        User me = MyApplication.getInstance().getUser_2();
        if(null == me){
            return;
        }
        // Records the flag only when the current user's sex is 0. It returns early when no user is
        // available.
        if(me.getSex() != 0){
            return;
        }
        // For example, user u1 and female f9 give the key "u1__==_=_=f9", stored as true.
        SharePreferenceUtil.saveBoolean(me.getUserId() + FLAG + femaleId,true);
    }

    public static void insertEmptyConversation(Context context, String receiverId, String receiverIcon, String receiverName) {
        MessageView message = new MessageView();
        // Builds a message marked as created by the current user, addressed to the receiver, and
        // shown in the list (isShow 1). It carries the receiver's avatar and name, so the
        // conversation row can display them.
        message.setMsgType("12");
        message.setSendTime(System.currentTimeMillis());
        message.setIsCreateByMyself(true);
        message.setSendId(MyApplication.getInstance().getUser_2().getUserId());
        message.setReceiveId(receiverId);
        message.setAvatar(receiverIcon);
        message.setNickName(receiverName);
        message.setIsShow(1);
        // 在本地建会话
        MessageContract.createConversation(message, context.getContentResolver());
    }
}
