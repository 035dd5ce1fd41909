/*
 * Fetches question-and-answer data through SpaceModelImpl: the user's own QA list, a random
 * question, a QA by id, a shared QA list and another user's question. Replies are routed first by
 * error code: -36 signals that random questions have run out, and -31 a missing question on the
 * common list. After that they are routed by request path to a matching refresh callback on the
 * view. Transport failures call one error callback per path, and only the user-question path
 * separates server errors from other errors.
 */
package com.midenix.peanut.presenter;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.model.ISpaceModel;
import com.midenix.peanut.model.impl.SpaceModelImpl;
import com.midenix.peanut.model.response.GetCommonQAListResponse;
import com.midenix.peanut.model.response.GetMeQAListResponse;
import com.midenix.peanut.model.response.GetQAByIdResponse;
import com.midenix.peanut.model.response.GetRandomQuestionResponse;
import com.midenix.peanut.model.response.GetUserQuestionResponse;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.view.ISpaceQAView;

public class SpaceQAPresenter extends Presenter {
	
	
	private ISpaceModel spaceModel;

	private ISpaceQAView spaceQaView;
	
	public SpaceQAPresenter(ISpaceQAView spaceQaView){
		this.spaceModel = new SpaceModelImpl();
		this.spaceQaView = spaceQaView;
	}
	
	public void getMeQAList(int page, int pageSize){
		spaceModel.getMeQAList(page, pageSize, this);
	}
	
	public void getRandomQA(){
		// The random-question request is always sent with the fixed string "0".
		spaceModel.getRandomQuestion("0", this);
	}
	
	
	public void getQAById(String qaId,String questionType,int  indexAndLimitl,int index){
	    spaceModel.getQAById(qaId, questionType, indexAndLimitl, index, this);
	}
	
	public void getCommonQAList(String qaIdAndLimitl,int qaIdAndIndex,int limitNum){
        spaceModel.getCommonQAList(qaIdAndLimitl,qaIdAndIndex,limitNum,this);
    }
	
	public void getUserQuestion(String userId) {
	    spaceModel.getUserQuestion(userId, this);
	}
	
	@Override
	public boolean onSuccess(String tag, BaseResponse object) {
		LogUtil.i(TAG, "onSuccess tag="+ tag +"  object="+object);
		boolean isSuper = super.onSuccess(tag, object);
		if (isSuper) {
			return true;
		}
		// Error codes are matched before tags. -36 ends random questions whatever the path, and
		// -31 is acted on only for the common list.
		switch (object.getErrorCode()) {
		case -36: //咨询没有了
		    spaceQaView.onGetRamdonQAEnd();
            break;
		case -31: //问题不存在
		    if("/qa/getCommonQAList.gg".equals(tag)){
		        spaceQaView.onCommonQAListNotFound();
		    }
			break;
		default:
		    if("/qa/getMeQAList.gg".equals(tag)){
                if(object instanceof GetMeQAListResponse){
                    GetMeQAListResponse res = (GetMeQAListResponse) object;
                    // The QA count in the reply is replaced with the count held on the
                    // application's cached user view before the view refreshes, so that cached
                    // user view must be non-null here.
                    res.setUserQACount(MyApplication.getInstance().getUserView().getUserQACount());
                    spaceQaView.refresh(res);
                }
            }else if("/qa/getRandomQuestion.gg".equals(tag)){
                if(object instanceof GetRandomQuestionResponse){
                    GetRandomQuestionResponse res = (GetRandomQuestionResponse) object;
                    // Only the QA view from the reply is passed on, not the whole response.
                    spaceQaView.refreshOGetRamdonQA(res.getQaView());
                }
            }else if("/qa/getCommonQAList.gg".equals(tag)){
                if(object instanceof GetCommonQAListResponse){
                    GetCommonQAListResponse res = (GetCommonQAListResponse) object;
                    spaceQaView.refreshOnGetCommonQAList(res.getCommonQAList());
                }
            }else if("/qa/getQAById.gg".equals(tag)){
                if(object instanceof GetQAByIdResponse){
                    GetQAByIdResponse res = (GetQAByIdResponse) object;
                    spaceQaView.refreshOnGetQaById(res);
                }
            }else if("/qa/getUserQuestion.gg".equals(tag)){
                if(object instanceof GetUserQuestionResponse){
                    GetUserQuestionResponse res = (GetUserQuestionResponse) object;
                    spaceQaView.refreshOnGetUserQuestion(res.getQaView());
                }
            }else {
                LogUtil.i(TAG, "the tag is not expected");
            }
            break;
		}
		return true;
	}
	
	@Override
	public boolean onFailure(String tag, HttpException error) {
		// For the own-list and random paths both branches make the same call, so the HTTP code
		// does not change the outcome. Only getUserQuestion reports 500 or 502 as a server error
		// and other codes as a plain error.
		switch (error.code) {
        case 500:
        case 502:
            if("/qa/getMeQAList.gg".equals(tag)){
                spaceQaView.onGetQAListServerError();
            }else if("/qa/getRandomQuestion.gg".equals(tag)){
                spaceQaView.onGetRamdonQAServerError();
            }else if("/qa/getUserQuestion.gg".equals(tag)){
                spaceQaView.onGetUserQuestionServerError();
            }
            break;
        default:
            if("/qa/getMeQAList.gg".equals(tag)){
                spaceQaView.onGetQAListServerError();
            }else if("/qa/getRandomQuestion.gg".equals(tag)){
                spaceQaView.onGetRamdonQAServerError();
            }else if("/qa/getUserQuestion.gg".equals(tag)){
                spaceQaView.onGetUserQuestionError();
            }
            break;
        }
		
		return true;
	}
	
	
}
