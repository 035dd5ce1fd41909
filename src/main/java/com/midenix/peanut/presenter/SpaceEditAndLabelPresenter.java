/*
 * Sends space-edit and fan-related requests through the shared NetworkDataApi and turns each reply
 * into a success or failure call on the injected view. Every request method passes this presenter
 * as the callback. Both overrides route replies by comparing the request path with fixed strings,
 * so a path written here must match the one the API reports. Most paths have their own pair of
 * view callbacks. After that dispatch, both overrides still hand the reply to the BasePresenter
 * versions and return their results.
 */
package com.midenix.peanut.presenter;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.model.request.UpdateILikeUserInfoRequest;
import com.midenix.peanut.model.request.UpdateNewInfoRequest;
import com.midenix.peanut.model.request.UpdateUserInfoRequest;
import com.midenix.peanut.model.response.AnswerTalkQaResponse;
import com.midenix.peanut.model.response.CommonResponse;
import com.midenix.peanut.model.response.GetMyAllFansReponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.view.SpaceEditAndLabelView;

public class SpaceEditAndLabelPresenter extends BasePresenter {

    /**
     * View that receives every result callback; it is set once in the constructor and used without
     * a null check.
     */
    private SpaceEditAndLabelView spaceEditAndLabelView;
    
    public SpaceEditAndLabelPresenter(SpaceEditAndLabelView spaceEditAndLabelView) {
        this.spaceEditAndLabelView = spaceEditAndLabelView;
    }
    
    public void updateUserInfo(UpdateUserInfoRequest updateUserInfoRequest) {
        // The response class is passed to the API along with the request. The reply comes back to
        // this presenter's onSuccess or onFailure.
        NetworkDataApi.getInstance().updateUserInfo(updateUserInfoRequest, CommonResponse.class, this);
    }
    
    public void answerTalkQA(String questionId, String answer) {
        NetworkDataApi.getInstance().answerTalkQA(questionId, answer, this);
    }
    
    public void updateNewInfo(UpdateNewInfoRequest updateNewInfoRequest) {
        NetworkDataApi.getInstance().updateNewInfo(updateNewInfoRequest, this);
    }
    
    public void updateILikeUserInfo(UpdateILikeUserInfoRequest updateILikeUserInfoRequest) {
        // Unlike the other requests, this one calls a static NetworkDataApi method instead of
        // going through getInstance(). The reply still comes back to this presenter.
        NetworkDataApi.updateILikeUserInfo(updateILikeUserInfoRequest, this);
    }
    
    public void getMyAllFans() {
        NetworkDataApi.getInstance().getMyAllFans(this);
    }
    
    public void prepareTalkAnswerToFans(String content) {
        NetworkDataApi.getInstance().prepareTalkAnswerToFans(content, this);
    }
    
    public void sendDatingToFans(String content, String chooseGroups) {
        NetworkDataApi.getInstance().sendDatingToFans(content, chooseGroups, this);
    }

    @Override
    public boolean onSuccess(String url, BaseResponse object) {
        // The answer path needs the reply to be an AnswerTalkQaResponse, because the success
        // callback receives its content. A null reply, another type or an unsuccessful answer all
        // report failure.
        if("/qa/answerTalkQA.gg".equals(url)) {
            if(object != null && object instanceof AnswerTalkQaResponse) {
                final AnswerTalkQaResponse answerTalkQaResponse = (AnswerTalkQaResponse) object;
                if(answerTalkQaResponse.isSuccessful()) {
                    spaceEditAndLabelView.answerTalkQASuccess(answerTalkQaResponse.getContent());
                } else {
                    spaceEditAndLabelView.answerTalkQAFailure();
                }
            } else {
                spaceEditAndLabelView.answerTalkQAFailure();
            }
        } else if("/space/updateNewInfo.gg".equals(url)) { //发布新牢骚
            // The plain branches below need only BaseResponse.isSuccessful(), and a null reply
            // counts as failure.
            if(object != null && object.isSuccessful()) {
                spaceEditAndLabelView.updateNewInfoSuccess();
            } else {
                spaceEditAndLabelView.updateNewInfoFailure();
            }
        } else if("/space/updateUserInfo.gg".equals(url)) {
            if(object != null && object.isSuccessful()) {
                spaceEditAndLabelView.updateUserInfoSuccess();
            } else {
                spaceEditAndLabelView.updateUserInfoFailure();
            }
        } else if("/strategy/prepareTalkAnswerToFans.gg".equals(url)) { //发布后续问候
            if(object != null && object.isSuccessful()) {
                spaceEditAndLabelView.prepareTalkAnswerToFansSuccess();
            } else {
                spaceEditAndLabelView.prepareTalkAnswerToFansFailure();;
            }
        } else if("/user/getMyAllFans.gg".equals(url)) { //得到我粉丝列表
            // Success needs all three checks, non-null, isSuccessful and the fan-list type,
            // because the view receives the cast response.
            if(object != null && object.isSuccessful() && object instanceof GetMyAllFansReponse) {
                spaceEditAndLabelView.getMyAllFansSuccess((GetMyAllFansReponse) object);
            } else {
                spaceEditAndLabelView.getMyAllFansFailure();;
            }
        } else if("/strategy/sendDatingToFans.gg".equals(url)) { //发起约会
            if(object != null && object.isSuccessful()) {
                spaceEditAndLabelView.sendDatingToFansSuccess();
            } else {
                spaceEditAndLabelView.sendDatingToFansFailure();;
            }
        } else if("/space/updateILikeUserInfo.gg".equals(url)) { //我喜欢女生基本信息更新
            if(object != null && object.isSuccessful()) {
                spaceEditAndLabelView.updateILikeUserInfoSuccess();
            } else {
                spaceEditAndLabelView.updateILikeUserInfoFailure();;
            }
        }
        
        // This runs for every path, matched or not, after the view has been told. The base class
        // therefore sees the reply last, and its return value becomes this method's.
        return super.onSuccess(url, object);
    }

    @Override
    public boolean onFailure(String url, HttpException error) {
        
        // Transport failures skip the response checks and go straight to the failure callback for
        // the matched path. Paths not listed here reach only the base handler.
        if("/qa/answerTalkQA.gg".equals(url)) {
            spaceEditAndLabelView.answerTalkQAFailure();
        } else if("/space/updateNewInfo.gg".equals(url)) { //发布新牢骚
            spaceEditAndLabelView.updateNewInfoFailure();
        } else if("/strategy/prepareTalkAnswerToFans.gg".equals(url)) { //发布后续问候
            spaceEditAndLabelView.prepareTalkAnswerToFansFailure();
        } else if("/user/getMyAllFans.gg".equals(url)) { //得到我粉丝列表
            spaceEditAndLabelView.getMyAllFansFailure();;
        } else if("/strategy/sendDatingToFans.gg".equals(url)) { //发起约会
            spaceEditAndLabelView.sendDatingToFansFailure();;
        } else if("/space/updateILikeUserInfo.gg".equals(url)) { //我喜欢女生基本信息更新
            spaceEditAndLabelView.updateILikeUserInfoFailure();
        }
        return super.onFailure(url, error);
    }

    
}
