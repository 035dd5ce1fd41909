/*
 * Provides a do-nothing implementation of ISpaceView. Every callback has an empty body, from
 * user-info refreshes and the results of say-hi, scoring, collecting, reporting and blacklisting,
 * to photo, mood label, medal, gift, topic and relationship loads. A subclass can therefore
 * override only the callbacks it cares about, and any event it leaves alone is silently dropped.
 */
package com.midenix.peanut.util;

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
import com.midenix.peanut.view.ISpaceView;

import java.util.List;

    /**
     * Holds no state, so one instance can be passed wherever an ISpaceView is needed, with no
     * setup or teardown order.
     */
    public class SpacePresenterWrap implements ISpaceView {
        /**
         * The UserView argument is neither read nor kept.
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

        @Override
        public void smoothSrollBy(int dy) {

        }

        @Override
        public void smoothSrollTo(int position) {

        }

        @Override
        public void refreshOnGetCommonQAList(List<CommonQAView> views) {

        }

        @Override
        public void refreshMeCollect(List<CollectView> views) {

        }

        @Override
        public void onUploadUserIconSuccess() {

        }

        @Override
        public void onUploadUserIconFail() {

        }

        /**
         * The failure response is received but not inspected, so any error code or message in it
         * is lost unless a subclass overrides this.
         */
        @Override
        public void onReportFail(CommonResponse response) {

        }

        @Override
        public void onReportSuccess() {

        }

        @Override
        public void onPullblackFail() {

        }

        @Override
        public void onPullblackSuccess() {

        }

        /**
         * Neither the gift list nor totalCount is stored; a subclass must override this to page or
         * display the gifts.
         */
        @Override
        public void refreshUserReceiveGiftView(List<UserReceiveGiftView> views, int totalCount) {

        }

        @Override
        public void onGetUserReceiveGiftViewFail() {

        }

        @Override
        public void refreshGetMedalList(GetMedalListResponse medalListResponse) {

        }

        /**
         * The collect count is discarded.
         */
        @Override
        public void onGetCollectNum(int collectNum) {

        }

        @Override
        public void onGetPhotosSuccess(GetUserPhotosResponse response) {

        }

        @Override
        public void onGetPhotosFailure() {

        }

        @Override
        public void onGetMoodLabelSuccess(GetMoodLabelResponse response) {

        }

        @Override
        public void onGetMoodLabelFailure() {

        }

        @Override
        public void onGetEditorQuestionSuccess(TalkUserAnswer editorQuestion, int answerCount) {

        }

        @Override
        public void onGetEditorQuestionFailure() {

        }

        @Override
        public void onGetRelationShipStatusSuccess(RelationShipStatusResponse response) {

        }

        @Override
        public void onGetILikeUserInfoSuccess(GetILikeUserInfoResponse response) {

        }

        @Override
        public void onGetILikeUserInfoFailure() {

        }

        @Override
        public void onInterestedPersonSuccess(InterestedPersonResponse response) {

        }

        @Override
        public void onInterestedPersonFailure() {

        }

        /**
         * Both topic loads are ignored; they arrive as different types, GetTopicListNewResponse
         * here and DynamicTopicListResponse below.
         */
        @Override
        public void onLoadAllTopic(GetTopicListNewResponse getTopicListResponse) {

        }

        @Override
        public void onLoadDefaultTopic(DynamicTopicListResponse getTopicListResponse) {

        }

}
