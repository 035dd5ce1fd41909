/*
 * Implements every ISpaceView callback with an empty body, so any caller can send user info, sign,
 * say-hi, message, score, collect, scroll, QA, gift, report, block, photo, mood label,
 * relationship, interest and topic events to it and nothing happens. The class declares no fields,
 * so calls share no state and may arrive in any order or repeat. Because the class is not final, a
 * subclass can override only the callbacks it needs and inherit the empty rest.
 */
package com.midenix.peanut.view;

import com.midenix.peanut.model.bean.CollectView;
import com.midenix.peanut.model.bean.CommonQAView;
import com.midenix.peanut.model.bean.TalkUserAnswer;
import com.midenix.peanut.model.bean.UserReceiveGiftView;
import com.midenix.peanut.model.bean.UserView;
import com.midenix.peanut.model.response.CommonResponse;
import com.midenix.peanut.model.response.DynamicTopicListResponse;
import com.midenix.peanut.model.response.GetILikeUserInfoResponse;
import com.midenix.peanut.model.response.GetMedalListResponse;
import com.midenix.peanut.model.response.GetMoodLabelResponse;
import com.midenix.peanut.model.response.GetTopicListNewResponse;
import com.midenix.peanut.model.response.GetUserPhotosResponse;
import com.midenix.peanut.model.response.InterestedPersonResponse;
import com.midenix.peanut.model.response.RelationShipStatusResponse;

import java.util.List;

public class ISpaceViewImpl implements ISpaceView {
    /**
     * A null user is accepted without error, since the body never reads it.
     */
    @Override
    public void refreshUserInfo(UserView user) {

    }

    @Override
    public void onGetUserInfoServerError() {

    }

    @Override
    public void onUpdateUserSignFail() {

    }

    @Override
    public void onUpdateUserSignSuccess() {

    }

    @Override
    public void onSayHiFail() {

    }

    @Override
    public void onSayHiSuccess() {

    }

    @Override
    public void onSendMsgSuccess() {

    }

    @Override
    public void onSendMsgFail() {

    }

    @Override
    public void onScoreFail() {

    }

    @Override
    public void onScoreSuccess() {

    }

    @Override
    public void onCollectSuccess() {

    }

    @Override
    public void onCollectFail() {

    }

    /**
     * The y offset is ignored, so calling this scrolls nothing.
     */
    @Override
    public void smoothSrollBy(int y) {

    }

    /**
     * The target y is ignored in the same way as in smoothSrollBy.
     */
    @Override
    public void smoothSrollTo(int y) {

    }

    /**
     * The list is neither stored nor copied, so the caller keeps sole ownership of it.
     */
    @Override
    public void refreshOnGetCommonQAList(List<CommonQAView> qaList) {

    }

    @Override
    public void refreshMeCollect(List<CollectView> collectMe) {

    }

    @Override
    public void onUploadUserIconSuccess() {

    }

    @Override
    public void onUploadUserIconFail() {

    }

    /**
     * The CommonResponse describing the failure is never read, so a null response is also
     * accepted.
     */
    @Override
    public void onReportFail(CommonResponse response) {

    }

    @Override
    public void onReportSuccess() {

    }

    @Override
    public void onPullblackSuccess() {

    }

    @Override
    public void onPullblackFail() {

    }

    /**
     * Neither the gift list nor the total is kept, so a later call sees nothing from an earlier
     * one.
     */
    @Override
    public void refreshUserReceiveGiftView(List<UserReceiveGiftView> gifts, int total) {

    }

    @Override
    public void onGetUserReceiveGiftViewFail() {

    }

    /**
     * 获取勋章列表数据的回调
     */
    @Override
    public void refreshGetMedalList(GetMedalListResponse rsp) {

    }

    /**
     * 获取收藏数量的回调
     */
    @Override
    public void onGetCollectNum(int total) {

    }

    @Override
    public void onGetPhotosSuccess(GetUserPhotosResponse rsp) {

    }

    @Override
    public void onGetPhotosFailure() {

    }

    @Override
    public void onGetMoodLabelSuccess(GetMoodLabelResponse rsp) {

    }

    @Override
    public void onGetMoodLabelFailure() {

    }

    /**
     * Both the answer and answerCount are dropped, and no field keeps them.
     */
    @Override
    public void onGetEditorQuestionSuccess(TalkUserAnswer talkUserAnswer, int answerCount) {

    }

    @Override
    public void onGetEditorQuestionFailure() {

    }

    @Override
    public void onGetRelationShipStatusSuccess(RelationShipStatusResponse rsp) {

    }

    @Override
    public void onGetILikeUserInfoSuccess(GetILikeUserInfoResponse response) {

    }

    @Override
    public void onGetILikeUserInfoFailure() {

    }

    @Override
    public void onInterestedPersonSuccess(InterestedPersonResponse rsp) {

    }

    @Override
    public void onInterestedPersonFailure() {

    }

    /**
     * The full topic list response is dropped, and so is the default topic response in
     * onLoadDefaultTopic.
     */
    @Override
    public void onLoadAllTopic(GetTopicListNewResponse response) {

    }

    @Override
    public void onLoadDefaultTopic(DynamicTopicListResponse response) {

    }


}
