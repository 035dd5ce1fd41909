/*
 * Declares callbacks that deliver home data: an unread count refresh, login guide steps, topic
 * lists, visitor and follower counts, invitation status, a pin response, a light reply result and
 * a questionnaire.
 */
package com.midenix.peanut.view;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.response.DynamicTopicListResponse;
import com.midenix.peanut.model.response.FollowCountsResponse;
import com.midenix.peanut.model.response.GetTopicListNewResponse;
import com.midenix.peanut.model.response.InvitationStatusResponse;
import com.midenix.peanut.model.response.QuestionnaireResponse;
import com.midenix.peanut.model.response.VistorCountResponse;

public interface IHomeView {
    void refreshUnreadCount();

    void onFirstLoginGuide();

    /**
     * Both parameters are long, so the compiler cannot catch the two start times being passed in
     * swapped order.
     */
    void onSecondLoginGuide(long mediaAuthStartTime, long audioVideoStartTime);

    void onFirstLoginGuideHotDynamics();

    /**
     * onLoadDefaultTopic and onLoadDynamicTopic take the same DynamicTopicListResponse type; only
     * the method chosen tells the two results apart.
     */
    void onLoadDefaultTopic(DynamicTopicListResponse response);

    void onLoadDynamicTopic(DynamicTopicListResponse response);

    void onLoadAllTopic(GetTopicListNewResponse response);

    void loadNewVisitorCount(VistorCountResponse countResponse);

    void loadNewFollowerCount(FollowCountsResponse countsResponse);

    void loadVirusPinVisable(InvitationStatusResponse response);

    void pinResponse(BaseResponse response);

    void onSetLightReplySucc();

    void onShowQuestionnaireDialog(QuestionnaireResponse response);
}
