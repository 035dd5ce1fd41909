/*
 * Success and failure callbacks for seven calls: updating user info, ILikeUserInfo and new info,
 * sending dating to fans, preparing a talk answer for fans, answering a talk QA, and getting all
 * fans; only the last two successes carry data.
 */
package com.midenix.peanut.view;

import com.midenix.peanut.model.bean.TalkUserAnswer;
import com.midenix.peanut.model.response.GetMyAllFansReponse;

/**编辑资料：标签+问答  的动作接口*/
public interface SpaceEditAndLabelView {

    void updateUserInfoSuccess();

    void updateUserInfoFailure();

    void updateILikeUserInfoSuccess();

    void updateILikeUserInfoFailure();

    void updateNewInfoSuccess();

    void updateNewInfoFailure();

    void sendDatingToFansSuccess();

    void sendDatingToFansFailure();

    void prepareTalkAnswerToFansSuccess();

    void prepareTalkAnswerToFansFailure();

    void answerTalkQASuccess(TalkUserAnswer response);

    void answerTalkQAFailure();

    void getMyAllFansSuccess(GetMyAllFansReponse response);

    void getMyAllFansFailure();

}
