/*
 * Declares the callbacks an implementing space class receives: user info, Q&A list, received
 * gifts, medals, topics, mood labels, photos and relationship data, plus success and failure
 * outcomes for collecting, messaging, blocking, greeting, reporting, signature updates, avatar
 * upload and scoring, and two scroll requests.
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

public interface ISpaceView {

	public void refreshUserInfo(UserView userView);

	public void onGetUserInfoServerError();

	public void refreshOnGetCommonQAList(List<CommonQAView> qaList);


	/**
	 * Takes one gift list and a separate int totalCount, whereas ISpaceGiftView's method of the
	 * same name also takes a second, grouped list.
	 */
	public void refreshUserReceiveGiftView(List<UserReceiveGiftView> userReceiveGiftViews, int totalCount);

	public void onGetUserReceiveGiftViewFail();

	public void refreshGetMedalList(GetMedalListResponse medalListResponse);

	public void onCollectSuccess();

	public void onCollectFail();

	public void onSendMsgSuccess();

	public void onSendMsgFail();

	public void onPullblackSuccess();

	public void onPullblackFail();

	void onLoadDefaultTopic(DynamicTopicListResponse response);

	void onLoadAllTopic(GetTopicListNewResponse response);

	void onGetCollectNum(int num);

	void onSayHiFail();

	void onSayHiSuccess();

	void onReportSuccess();

	/**
	 * onReportFail is the only failure callback in this interface that receives a response object,
	 * here a CommonResponse.
	 */
	void onReportFail(CommonResponse response);

	/**
	 * Both scroll methods take a single int; smoothSrollTo names it scrollHeight and smoothSrollBy
	 * names it y.
	 */
	void smoothSrollTo(int scrollHeight);

	void smoothSrollBy(int y);

	void onUpdateUserSignSuccess();

	void onUpdateUserSignFail();

	void onUploadUserIconSuccess();

	void onUploadUserIconFail();

	void refreshMeCollect(List<CollectView> collectMe);

	void onScoreSuccess();

	void onScoreFail();

	void onGetMoodLabelSuccess(GetMoodLabelResponse moodLabelResponse);

	void onGetMoodLabelFailure();


	void onGetPhotosFailure();

	void onGetPhotosSuccess(GetUserPhotosResponse result);

	void onInterestedPersonSuccess(InterestedPersonResponse interestedPersonResponse);

	void onInterestedPersonFailure();

	/**
	 * Relationship status has only this success callback, with no matching failure method.
	 */
	void onGetRelationShipStatusSuccess(RelationShipStatusResponse relationShipStatusResponse);

	void onGetILikeUserInfoFailure();

	void onGetILikeUserInfoSuccess(GetILikeUserInfoResponse getILikeUserInfoResponse);

    /**
     * answerCount arrives as a separate int next to the TalkUserAnswer.
     */
    void onGetEditorQuestionSuccess(TalkUserAnswer talkUserAnswer, int answerCount);

    void onGetEditorQuestionFailure();

}
