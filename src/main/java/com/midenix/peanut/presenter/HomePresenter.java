/*
 * Drives the home screen: each request method passes this presenter as the callback to
 * NetworkDataApi, and onSuccess routes each reply by its URL path either to one IHomeView method
 * or to application state. Replies are handled only when the base Presenter's onSuccess returns
 * false. The two login-guide methods read a per-day login count for the current user from
 * SharePreferenceUtil. handleFirstLogin may send /user/loginGuide.gg on the day's first login, and
 * that reply can trigger onFirstLoginGuide. handleSecondLogin, on the day's second login, reads
 * local notification counts instead.
 */
package com.midenix.peanut.presenter;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.dao.NotifyContract;
import com.midenix.peanut.model.response.DynamicTopicListResponse;
import com.midenix.peanut.model.response.FollowCountsResponse;
import com.midenix.peanut.model.response.GetEGirlListResponse;
import com.midenix.peanut.model.response.GetTodayFateUsersResponse;
import com.midenix.peanut.model.response.GetTopicListNewResponse;
import com.midenix.peanut.model.response.InvitationStatusResponse;
import com.midenix.peanut.model.response.QuestionnaireResponse;
import com.midenix.peanut.model.response.VistorCountResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.SharePreferenceUtil;
import com.midenix.peanut.view.IHomeView;

public class HomePresenter extends Presenter {

    /**
     * Set once in the constructor and called by every reply branch without a null check, so the
     * constructor needs a non-null view.
     */
    private IHomeView view;

    private static final String TAG = HomePresenter.class.getSimpleName();

    public HomePresenter(IHomeView view) {
        this.view = view;
    }


    public void followerCount(long userId) {
        NetworkDataApi.followerCount(userId, this);
    }

    public void getVisitorCount(long userId) {
        NetworkDataApi.getVisitorCount(userId, this);
    }

    public void getEGirlList() {
        NetworkDataApi.getEGirlList(this);
    }

    public void getSpareTime() {
        NetworkDataApi.getSpareTime(this);
    }

    public void setLightAutoReply() {
        NetworkDataApi.setLightAutoReply(this);
    }

    /**
     * This method goes through the NetworkDataApi instance rather than a static call, as do
     * addInvitation, getMyQuestionnaireStatus and getDefaultTopic.
     */
    public void getTopicList(int type) {
        NetworkDataApi.getInstance().getTopicDymamicList(this, type);
    }


    public void addInvitation(String invitation) {
        NetworkDataApi.getInstance().addInvitation(invitation, this);

    }

    public void getMyInvitationStatus() {
        NetworkDataApi.getMyInvitationStatus(this);
    }

    public void getMyQuestionnaireStatus() {
        NetworkDataApi.getInstance().getMyQuestionnaireStatus(this);
    }

    public void getDefaultTopic(int topicId) {
        NetworkDataApi.getInstance().getListByTopicId(topicId, this);
    }

    public void getAllTopic() {
        NetworkDataApi.getAllTopic(this);
    }

    @Override
    public boolean onStart(String url) {

        // Returns true and shows no progress UI for any request.
        return true;

    }

    @Override
    public boolean onSuccess(String url, BaseResponse response) {
        if (!super.onSuccess(url, response)) {
            // The comparison calls equals on url itself, so a null url would throw before any
            // branch runs.
            if (url.equals("/dynamic/getTopicList.gg")) {
                // The cast is not guarded by instanceof, so a reply of another type on this path
                // would throw ClassCastException.
                DynamicTopicListResponse topicListResponse = (DynamicTopicListResponse) response;
                view.onLoadDynamicTopic(topicListResponse);
            } else if (url.equals("/user/loginGuide.gg")) {
                if (response instanceof GetTodayFateUsersResponse) {
                    GetTodayFateUsersResponse fateUsersResponse = (GetTodayFateUsersResponse) response;
                    // The guide shows only when the list has at least one user and showNum is
                    // positive. For example, a list of three users with showNum 0 shows nothing.
                    if (fateUsersResponse != null && fateUsersResponse.getList() != null && fateUsersResponse.getList().size() > 0
                            && fateUsersResponse.getShowNum() > 0) {
                        view.onFirstLoginGuide();
                    }
                }
            } else if (url.equals("/relationship/followerCount.gg")) {
                FollowCountsResponse followCountsResponse = (FollowCountsResponse) response;
                view.loadNewFollowerCount(followCountsResponse);
            } else if (url.equals("/space/getVisitorCount.gg")) {
                VistorCountResponse visitorCountResponse = (VistorCountResponse) response;
                view.loadNewVisitorCount(visitorCountResponse);
            } else if (url.equals("/dynamic/getListByTopicId.gg")) {
                DynamicTopicListResponse topicListResponse = (DynamicTopicListResponse) response;
                view.onLoadDefaultTopic(topicListResponse);
            } else if (url.equals("/topic/getAllTopic.gg")) {
                GetTopicListNewResponse allTopicResponse = (GetTopicListNewResponse) response;
                view.onLoadAllTopic(allTopicResponse);
            } else if (url.equals("/confidante/addInvitation.gg")) {
                // The reply is passed on uncast and unchecked, so the view decides how to treat
                // success or failure.
                view.pinResponse(response);
            } else if (url.equals("/truth/egirl.gg")) {
                if (response instanceof GetEGirlListResponse) {
                    // The list is stored on the application object instead of being sent to the
                    // view, so no view callback follows this reply.
                    MyApplication.getInstance().setEGirlList((GetEGirlListResponse) response);
                }
            } else if (url.equals("/lightTouch/openAuto.gg")) {
                // Only a successful reply notifies the view; a failed one is silently ignored.
                if (response.isSuccessful()) {
                    view.onSetLightReplySucc();
                }
            } else if (url.equals("/system/getSetting.gg")) {
                QuestionnaireResponse questionnaireResponse = (QuestionnaireResponse) response;
                view.onShowQuestionnaireDialog(questionnaireResponse);
            } else if (url.equals("/confidante/getMyInvitationStatus.gg")) {
                InvitationStatusResponse invitationStatusResponse = (InvitationStatusResponse) response;
                view.loadVirusPinVisable(invitationStatusResponse);
            }
        }
        // Returns true for every URL, including paths that match no branch.
        return true;
    }

    /**
     * 引导用户，处理当天第二次登录时候的逻辑
     */

    public void handleSecondLogin() {
        LogUtil.e("GUIDE_TEST_logincount", "" + SharePreferenceUtil.getLoginCountByDay(MyApplication.getInstance().getUser_2().getUserId()));
        // Only a count of exactly 2 enters this branch, so the third and later logins of the day
        // do nothing here.
        if (SharePreferenceUtil.getLoginCountByDay(MyApplication.getInstance().getUser_2().getUserId()) == 2) {
            String type = "0";
            String readStatus = "1";
            // The "0" and "1" set just above are passed as this query's filter values.
            long countUnReadNotify = NotifyContract.findCountByReadState(UIUtils.getContext(), type, readStatus);
            long countUnReadVistoryNotify = NotifyContract.findAttendCountByReadStateNew(UIUtils.getContext());
            // The entry with id "2102" is deleted whenever the count is 2, before the check below,
            // so it goes even when no guide is shown.
            NotifyContract.asycDeleteByIdNoNotify(UIUtils.getContext(), "2102");
            // Either count alone is enough. For example, 0 unread notifications and 3 unread
            // visitor notifications still show the guide.
            if (countUnReadNotify > 0 || countUnReadVistoryNotify > 0) {

                view.onSecondLoginGuide(countUnReadNotify, countUnReadVistoryNotify);
            }
        }
    }

    /**
     * 引导用户，处理当天第一次登录时候的逻辑
     */
    public void handleFirstLogin() {
        if (SharePreferenceUtil.getLoginCountByDay(MyApplication.getInstance().getUser_2().getUserId()) == 1) {
            // A stored non-zero time sends loginGuide with that time, but only when the user's sex
            // is not 1. A stored time of 0 takes the else branch instead.
            if (SharePreferenceUtil.getLastFirstLoginTime(MyApplication.getInstance().getUser_2().getUserId()) != 0) {
                if (MyApplication.getInstance().getUserView().getSex() != 1) {
                    NetworkDataApi.loginGuide(SharePreferenceUtil.getLastFirstLoginTime(MyApplication.getInstance().getUser_2().getUserId()), this);
                }
            } else {
                // Storing the time here means the next first login of a day takes the branch
                // above. The shown branch above never updates the stored time.
                SharePreferenceUtil.saveLastFirstLoginTime(MyApplication.getInstance().getUser_2().getUserId());
            }
        }
    }


    @Override
    public boolean onFailure(String url, HttpException e) {
        // Only this path informs the view on failure. The view's onLoadDynamicTopic receives null
        // here, so it must accept a null response.
        if (url.equals("/dynamic/getListByTopicId.gg")) {
            view.onLoadDynamicTopic(null);
        }

        // All other failures go straight to the base class's handling.
        return super.onFailure(url, e);
    }
}
